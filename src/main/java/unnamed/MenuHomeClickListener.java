/*
 * Menu home entry: toggles the menu bar, then brings the main activity forward. With CLEAR_TOP and
 * SINGLE_TOP together, an existing main instance in the task has the activities above it finished
 * and receives the intent instead of being recreated.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client3213690.main;

final class MenuHomeClickListener implements View.OnClickListener {

    private MenuAdapter adapter;

    MenuHomeClickListener(MenuAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View v) {
        adapter.menuBar.toggle();
        Intent intent = new Intent(adapter.activity, main.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        adapter.activity.startActivity(intent);
    }

}
