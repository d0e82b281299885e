/*
 * Handles a pick in the text size dialog: the choice is stored, the dialog closes, and the content
 * is fetched again from its first page on a new thread.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

/**
 * Stores the chosen text size (small, medium, large) and loads the content again from page 1.
 */
public final class TextSizeChoiceListener implements DialogInterface.OnClickListener {
    private static final int[] SIZES = {android.R.style.TextAppearance_Small, android.R.style.TextAppearance_Medium, android.R.style.TextAppearance_Large};
    private final TextSizeMenuListener listener;

    public TextSizeChoiceListener(TextSizeMenuListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // which indexes SIZES, so 0 stores the small appearance and 2 the large; commit writes
        // synchronously, before the reload starts.
        listener.view.context.getSharedPreferences("htmlshow", Context.MODE_PRIVATE).edit().putInt("txtSize", SIZES[which]).commit();
        listener.view.dialog.dismiss();
        listener.view.CurrentPage = 1;
        new Thread(listener.view.loadContent).start();
    }
}
