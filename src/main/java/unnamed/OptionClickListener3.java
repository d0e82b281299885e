package unnamed;

import android.view.View;

/**
 * Option 3: asks the server whether a newer version of the app exists.
 */
final class OptionClickListener3 implements View.OnClickListener {
    final OptionListAdapter owner;

    OptionClickListener3(OptionListAdapter owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        new Thread(new UpdateCheckTask(this)).start();
    }
}
