package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/** A page of the friends' dynamics: the status and the rows (type 1 with pictures, type 2 with a count of items). */
public class DynamicResult implements Serializable {
    private static final long serialVersionUID = 1L;
    public ResponseStatus status;
    public ArrayList<Row> rows = new ArrayList<Row>();

    public DynamicResult(ReplyNode node) {
        status = new ResponseStatus(node.getNode("StatusInfo"));
        for (ReplyNode row : node.getList("rows")) {
            rows.add(new Row(row));
        }
    }

    /** One friend's dynamic: who and when, what, its pictures or count, who liked it and the comments ("name: text"). */
    public static class Row implements Serializable {
        private static final long serialVersionUID = 1L;
        public int type;
        public int count;
        public String avatarUrl, name, time, title, content, likes;
        public ArrayList<String> pictures = new ArrayList<String>();
        public ArrayList<String> comments = new ArrayList<String>();

        Row(ReplyNode node) {
            type = node.getInt("type");
            count = node.getInt("count");
            avatarUrl = node.getString("avatar");
            name = node.getString("name");
            time = node.getString("time");
            title = node.getString("title");
            content = node.getString("content");
            likes = node.getString("likes");
            for (ReplyNode picture : node.getList("pictures")) {
                pictures.add(picture.getString("url"));
            }
            for (ReplyNode comment : node.getList("comments")) {
                comments.add(comment.getString("name") + ": " + comment.getString("text"));
            }
        }
    }
}
