package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/** A photo of the picker (type 1 shows url, a file path or an address); the list's hidden last entry has type 0. */
public class AlbumImage implements Parcelable {
    public int type;
    public String url;
    /** How much of it a review has uploaded (100: done; EvaluationPicUploadTask). */
    public int uploadProgress;

    public AlbumImage(int type, String url) {
        this.type = type;
        this.url = url;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(type);
        out.writeString(url);
    }

    public static final Parcelable.Creator<AlbumImage> CREATOR = new Parcelable.Creator<AlbumImage>() {
        @Override
        public AlbumImage createFromParcel(Parcel in) {
            return new AlbumImage(in.readInt(), in.readString());
        }

        @Override
        public AlbumImage[] newArray(int size) {
            return new AlbumImage[size];
        }
    };
}
