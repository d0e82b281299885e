package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client3213690.OptionListActivity;

/**
 * The menu bar's options item: closes the bar and opens the options screen.
 */
final class MenuNearbyClickListener implements View.OnClickListener {
    private MenuAdapter adapter;

    MenuNearbyClickListener(MenuAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View view) {
        adapter.menuBar.toggle();
        Intent intent = new Intent(adapter.activity, OptionListActivity.class);
        intent.putExtra("isExtends", true);
        adapter.activity.startActivity(intent);
    }
}
