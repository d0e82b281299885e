/*
 * Builds one parcel's logistics view data from a reply node. Parcel tabs come from
 * ActionItem.list, and one of them is marked selected from the reply's "parcel" index.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/** One parcel's logistics (Logger.loadLogistic): the order's parcels as tabs (the shown one selected), its courier, number and traces. */
public class LogisticInfo implements Serializable {
    private static final long serialVersionUID = 1L;
    public ResponseStatus status;
    public ArrayList<ActionItem> parcels;
    public String company, number;
    public ArrayList<String> traces = new ArrayList<String>();

    public LogisticInfo(ReplyNode node) {
        status = new ResponseStatus(node.getNode("StatusInfo"));
        parcels = ActionItem.list(node, "parcels");
        // The reply's "parcel" is a 0-based index, so with 3 parcels and parcel=1 only the second
        // tab is selected. An index outside the list selects none.
        for (int i = 0; i < parcels.size(); i++) {
            parcels.get(i).selected = i == node.getInt("parcel");
        }
        company = node.getString("company");
        number = node.getString("number");
        for (ReplyNode trace : node.getList("traces")) {
            // Each trace becomes one line of its time and its text, joined by two spaces.
            traces.add(trace.getString("time") + "  " + trace.getString("text"));
        }
    }
}
