package unnamed;

/** An uploaded picture's id, sent with the review (PicIds). */
public class PicIdItem {
    public String picId;

    public PicIdItem(String picId) {
        this.picId = picId;
    }
}
