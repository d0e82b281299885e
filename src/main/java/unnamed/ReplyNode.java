package unnamed;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * One object of a server reply (JSON); a missing child reads as an empty node.
 */
public final class ReplyNode {
    private final JSONObject json;

    public ReplyNode(JSONObject json) {
        this.json = json == null ? new JSONObject() : json;
    }

    public final ReplyNode getNode(String name) {
        return new ReplyNode(json.optJSONObject(name));
    }

    public final String getString(String name) {
        return json.isNull(name) ? "" : json.optString(name, "");
    }

    public final int getInt(String name) {
        return json.optInt(name, 0);
    }

    public final long getLong(String name) {
        return json.optLong(name, 0);
    }

    public final boolean getBoolean(String name) {
        return json.optBoolean(name, false);
    }

    /** The objects of an array; an absent array gives an empty list. */
    public final ArrayList<ReplyNode> getList(String name) {
        ArrayList<ReplyNode> list = new ArrayList<ReplyNode>();
        JSONArray array = json.optJSONArray(name);
        for (int i = 0; array != null && i < array.length(); i++) {
            list.add(new ReplyNode(array.optJSONObject(i)));
        }
        return list;
    }
}
