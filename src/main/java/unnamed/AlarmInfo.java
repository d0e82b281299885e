package unnamed;

import java.io.Serializable;

/**
 * New content found by the background check (CheckNew's reply): what it is and what it opens.
 */
public class AlarmInfo implements Serializable {
    private static final long serialVersionUID = 1L;
    public int scid;
    public int softId;
    public int zhuiType;
    public int zhuiId;
    public long newLastId;
    public String newContent;

    public AlarmInfo(ReplyNode node) {
        scid = node.getInt("scid");
        softId = node.getInt("softId");
        zhuiType = node.getInt("zhuiType");
        zhuiId = node.getInt("zhuiId");
        newLastId = node.getLong("newLastId");
        newContent = node.getString("newContent");
    }
}
