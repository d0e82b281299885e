/*
 * A click handler made by the options list adapter. It starts LocalSettingsActivity, using the
 * adapter's activity as the context, and does not read the clicked view.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client3213690.LocalSettingsActivity;

final class OpenSettingsClickListener implements View.OnClickListener {

    private OptionListAdapter owner;

    OpenSettingsClickListener(OptionListAdapter owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(owner.activity, LocalSettingsActivity.class);
        owner.activity.startActivity(intent);
    }
}
