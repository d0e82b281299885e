/*
 * Menu handler that opens a single-choice dialog of small, medium and large text sizes, with the
 * size stored under txtSize preselected. The stored value is a platform TextAppearance style id,
 * and Small is the default. TextSizeChoiceListener receives this listener, so it can reach the
 * content view through the package-visible field.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.MenuItem;

import cn.zhui.client3213690.R;
import cn.zhui.client3213690.view.ContentShowView;

public final class TextSizeMenuListener implements MenuItem.OnMenuItemClickListener
{
	final ContentShowView view;

	public TextSizeMenuListener(ContentShowView contentShowView) {
		this.view=contentShowView;
	}

	@Override
	public final boolean onMenuItemClick(MenuItem item)
    {
    	
        SharedPreferences preferences = this.view.context.getSharedPreferences("htmlshow", Context.MODE_PRIVATE);
        int textSize = preferences.getInt("txtSize", android.R.style.TextAppearance_Small);
        // Any stored style other than Small or Medium preselects Large, at index 2.
        int checkedItem = 0;
        if(textSize == android.R.style.TextAppearance_Small)
            checkedItem = 0;
        else
        if(textSize == android.R.style.TextAppearance_Medium)
            checkedItem = 1;
        else
            checkedItem = 2;
        // The shown dialog is kept on the content view so other code can reach it.
        this.view.dialog = (new android.app.AlertDialog.Builder(view.context)).setIcon(R.drawable.ic_appmain).setTitle(R.string.str_text_size).setSingleChoiceItems(new CharSequence[] {
            view.context.getString(R.string.font_small), view.context.getString(R.string.font_medium), view.context.getString(R.string.font_large)
        }, checkedItem, new TextSizeChoiceListener(this))
         .show();
        return false;
    }
}
