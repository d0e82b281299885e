package cn.zhui.client3213690.view;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.zhui.client3213690.BaseActivity;
import cn.zhui.client3213690.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.CartDiscountAdapter;
import unnamed.CartGroupInfo;
import unnamed.CartItem;
import unnamed.CartItemSelection;
import unnamed.CartOption;
import unnamed.CouponInfo;
import unnamed.OrderCartAdapter;
import unnamed.OrderCartItemClickListener;
import unnamed.ShopCartListResult;

/**
 * The cart (CartTask's): each shop group's row and its products with their quantities, the group's coupons, the
 * shop rows' options (tap the row) and the total: goods - the coupons' discount + the options' sum, at least 0.
 */
public class WeShopOrderCartView extends LinearLayout {
    /** A group's entries (offers), by groupId. */
    public final Map<Integer, ArrayList<CartGroupInfo>> groupInfoMap = new HashMap<Integer, ArrayList<CartGroupInfo>>();
    /** A group's coupons, by groupId. */
    public final Map<Integer, ArrayList<CouponInfo>> couponMap = new HashMap<Integer, ArrayList<CouponInfo>>();
    /** A row's options, by its position. */
    public final Map<Integer, ArrayList<CartOption>> optionMap = new HashMap<Integer, ArrayList<CartOption>>();
    /** Each row's chosen option, by position. */
    public final List<CartItemSelection> selections = new ArrayList<CartItemSelection>();
    private final Map<Integer, Integer> selectedCouponIds = new HashMap<Integer, Integer>();
    private ShopCartListResult cart;
    private OrderCartAdapter adapter;
    private double goodsTotal, discount, optionSum;

    public WeShopOrderCartView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        inflate(context, R.layout.shopping_cart, this);
    }

    /** Shows cart with the server's totals. */
    public void setData(BaseActivity activity, ShopCartListResult cart) {
        this.cart = cart;
        goodsTotal = cart.goodsTotal;
        discount = cart.discount;
        optionSum = cart.optionSum;
        for (int i = 0; i < cart.items.size(); i++) {
            CartItem item = cart.items.get(i);
            CartItemSelection selection = new CartItemSelection(this);
            selection.id = item.groupId;
            selections.add(selection);
            if (item.name != null) {
                continue;
            }
            ArrayList<CartGroupInfo> infos = new ArrayList<CartGroupInfo>();
            for (CartItem entry : item.entries) {
                CartGroupInfo info = new CartGroupInfo(this);
                info.quantity = entry.count;
                info.title = entry.title;
                info.name = entry.name;
                infos.add(info);
            }
            groupInfoMap.put(item.groupId, infos);
            couponMap.put(item.groupId, item.coupons);
            if (!item.options.isEmpty()) {
                optionMap.put(i, item.options);
            }
            for (CartOption option : item.options) {
                if (option.checked) {
                    selection.selected = option.flag != 0;
                    selection.selectedId = option.flag != 0 ? option.id : -1;
                }
            }
        }
        adapter = new OrderCartAdapter(this, cart.items, activity);
        ListView list = (ListView) findViewById(R.id.cart_list);
        list.setAdapter(adapter);
        list.setOnItemClickListener((parent, row, position, id) -> showOptions(position));
        showTotal();
    }

    /** A group's entries, one line each, in layout. */
    public void fillGroupLayout(List<CartGroupInfo> infos, LinearLayout layout) {
        layout.removeAllViews();
        for (CartGroupInfo info : infos) {
            TextView line = new TextView(getContext());
            line.setText(info.title + "  " + info.name);
            layout.addView(line);
        }
    }

    /** The options of the row at position, if it has any; OrderCartItemClickListener takes the one picked. */
    private void showOptions(int position) {
        ArrayList<CartOption> options = optionMap.get(position);
        if (options == null) {
            return;
        }
        String[] labels = new String[options.size()];
        int checked = -1;
        for (int i = 0; i < labels.length; i++) {
            labels[i] = options.get(i).name + "  " + cart.currency + options.get(i).amount.text;
            checked = options.get(i).checked ? i : checked;
        }
        AlertDialog dialog = new AlertDialog.Builder(getContext()).setSingleChoiceItems(labels, checked, null).create();
        dialog.getListView().setOnItemClickListener(new OrderCartItemClickListener(this, position, dialog));
        dialog.show();
    }

    private void showTotal() {
        getTotalText(this).setText(cart.currency + String.format("%.2f", Math.max(0, goodsTotal - discount + optionSum)));
    }

    /** Each group's count and goods, the goods total and the chosen coupons' discount again, after an edit. */
    public static void updateTotals(WeShopOrderCartView v) {
        CartItem shop = null;
        v.goodsTotal = 0;
        v.discount = 0;
        for (CartItem item : v.cart.items) {
            if (item.name == null) {
                shop = item;
                shop.totalCount = 0;
                shop.price = 0;
            } else {
                shop.totalCount += item.count;
                shop.price += item.price * item.count;
                v.goodsTotal += item.price * item.count;
            }
        }
        for (CartItem item : v.cart.items) {
            if (item.name == null) {
                item.totalPrice = v.cart.currency + String.format("%.2f", item.price);
                for (CouponInfo coupon : item.coupons) {
                    if (coupon.selected && (coupon.type == 3 || coupon.type == 1 && item.price >= CartItem.amount(coupon.condition.value))) {
                        v.discount += CartItem.amount(coupon.discount.value);
                    }
                }
            }
        }
        v.adapter.notifyDataSetChanged();
        v.showTotal();
    }

    /** The coupons of group groupId, titled with its first entry; the one picked becomes the group's only chosen one. */
    public static void showCouponDialog(WeShopOrderCartView v, int groupId, List groupInfos, ArrayList coupons) {
        AlertDialog dialog = new AlertDialog.Builder(v.getContext()).setTitle(((CartGroupInfo) groupInfos.get(0)).name)
                .setAdapter(new CartDiscountAdapter(v, v.getContext(), coupons), null).create();
        dialog.getListView().setOnItemClickListener((parent, row, position, id) -> {
            for (int i = 0; i < coupons.size(); i++) {
                ((CouponInfo) coupons.get(i)).selected = i == position;
            }
            dialog.dismiss();
            updateTotals(v);
        });
        dialog.show();
    }

    public static String getCurrencySymbol(WeShopOrderCartView v) {
        return v.cart.currency;
    }

    /** The coupon group groupId uses (-1 none), as its row shows it. */
    public static void setSelectedCouponId(WeShopOrderCartView v, int groupId, int couponId) {
        v.selectedCouponIds.put(groupId, couponId);
    }

    /** Takes an unchecked option's amount out of the options' sum. */
    public static void subtractOptionAmount(WeShopOrderCartView v, double amount) {
        v.optionSum -= amount;
    }

    /** Adds a checked option's amount to the options' sum. */
    public static void addOptionAmount(WeShopOrderCartView v, double amount) {
        v.optionSum += amount;
    }

    /** The list's adapter. */
    public static BaseAdapter getAdapter(WeShopOrderCartView v) {
        return v.adapter;
    }

    /** The goods total. */
    public static double getGoodsTotal(WeShopOrderCartView v) {
        return v.goodsTotal;
    }

    /** The chosen coupons' discount. */
    public static double getDiscount(WeShopOrderCartView v) {
        return v.discount;
    }

    /** The checked options' sum. */
    public static double getOptionSum(WeShopOrderCartView v) {
        return v.optionSum;
    }

    /** The total's text. */
    public static TextView getTotalText(WeShopOrderCartView v) {
        return (TextView) v.findViewById(R.id.cart_total);
    }
}
