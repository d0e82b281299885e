/*
 * Handles the adapter's options cell. It starts OptionListActivity from the adapter's activity,
 * with isExtends set to true and HideAccount copied from the loaded config's hideAccount.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client3213690.OptionListActivity;
import cn.zhui.client3213690.main;

final class OptionsClickListener implements View.OnClickListener {
    private ItemAdapter adapter;

    OptionsClickListener(ItemAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(adapter.activity, OptionListActivity.class);
        intent.putExtra("isExtends", true);
        intent.putExtra("HideAccount", main.getConfig(adapter.activity).hideAccount);
        adapter.activity.startActivity(intent);
    }
}
