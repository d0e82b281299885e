/*
 * Starts the main screen from the options list's activity.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client3213690.main;

/**
 * Option 1: back to the home screen.
 */
final class OptionClickListener implements View.OnClickListener {
    final OptionListAdapter owner;

    OptionClickListener(OptionListAdapter owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(owner.activity, main.class);
        // CLEAR_TOP finishes the screens above an existing main screen, and SINGLE_TOP reuses that
        // instance rather than creating a new one.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        owner.activity.startActivity(intent);
    }
}
