package unnamed;

import java.util.ArrayList;
import java.util.List;

/** The ids the server gave one uploaded picture of a review. */
public class PicGroup {
    public List<PicIdItem> items = new ArrayList<PicIdItem>();
}
