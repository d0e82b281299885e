package cn.zhui.client3213690;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;

import unnamed.ActionItem;
import unnamed.PayCheckDialogClickListener;
import unnamed.PayConfirmClickListener;
import unnamed.PayResultHandler2;

/** The pay screen of an order (extras TID, toUID, PayTypeList, ResultCode): its pay types paid as the pay list's, a "Paid?" check and giving up. */
public class WeShopPayActivity extends PaylistActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        actionItem = new ActionItem();
        actionItem.extraParams = "&TID=" + getTid(this);
        actionItem.uiControl = getResultCode(this);
        actionItem.payTypeList = getIntent().getSerializableExtra("PayTypeList");
        handler = new PayResultHandler2(this);
        super.onCreate(savedInstanceState);
        setTitle(R.string.pay_title);
        View check = findViewById(R.id.pay_check);
        check.setVisibility(View.VISIBLE);
        check.setOnClickListener(v -> new AlertDialog.Builder(this).setIcon(R.drawable.tip).setTitle(R.string.alert).setMessage(R.string.pay_check_ask)
                .setPositiveButton(R.string.pay_check, new PayCheckDialogClickListener(this, getResultCode(this))).setNegativeButton(R.string.cancel, null).show());
        View giveUp = findViewById(R.id.pay_give_up);
        giveUp.setVisibility(View.VISIBLE);
        giveUp.setOnClickListener(new PayConfirmClickListener(this));
    }

    public static long getTid(WeShopPayActivity a) { return a.getIntent().getLongExtra("TID", 0); }
    /** The trade ids the check asks about: extra "TIDs", else the TID. */
    public static String getTids(WeShopPayActivity a) { return a.getIntent().hasExtra("TIDs") ? a.getIntent().getStringExtra("TIDs") : String.valueOf(getTid(a)); }
    public static long getToUid(WeShopPayActivity a) { return a.getIntent().getLongExtra("toUID", 0); }
    /** The result when paid: extra "ResultCode"; an order just placed changed too (60235). */
    public static int getResultCode(WeShopPayActivity a) { return a.getIntent().getIntExtra("ResultCode", 60235); }
}
