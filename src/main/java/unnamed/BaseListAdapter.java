package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import cn.zhui.client3213690.BaseActivity;

import java.util.List;

/**
 * The base of the app's list adapters (a screen's rows with its list settings): a row is made by
 * createItemView.
 */
public abstract class BaseListAdapter extends BaseAdapter {
    public BaseListAdapter(BaseActivity activity, ListConfig config, List list) {
    }

    protected abstract View createItemView(int position, View convertView, ViewGroup parent);

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return createItemView(position, convertView, parent);
    }
}
