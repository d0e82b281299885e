package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import cn.zhui.client3213690.view.WeShopOrderCartView;

/** A product row's quantity field: a whole number typed in becomes the item's count, and the cart's totals follow. */
public final class QuantityTextWatcher implements TextWatcher {
    private final OrderCartAdapter adapter;
    private final CartItem item;

    public QuantityTextWatcher(OrderCartAdapter adapter, CartItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    /** Binds field to watcher's item: the last item's watcher goes, the item's count shows, then watcher listens. */
    public static void attach(EditText field, QuantityTextWatcher watcher) {
        field.removeTextChangedListener((QuantityTextWatcher) field.getTag());
        if (!field.getText().toString().equals(String.valueOf(watcher.item.count))) {
            field.setText(String.valueOf(watcher.item.count));
        }
        field.setTag(watcher);
        field.addTextChangedListener(watcher);
    }

    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    /** An empty or unreadable field (while typing) keeps the count. */
    public void afterTextChanged(Editable s) {
        try {
            int count = Integer.parseInt(s.toString().trim());
            if (count >= 0 && count != item.count) {
                item.count = count;
                WeShopOrderCartView.updateTotals(adapter.cartView);
            }
        } catch (NumberFormatException e) {
        }
    }
}
