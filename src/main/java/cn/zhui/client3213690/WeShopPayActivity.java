package cn.zhui.client3213690;

import android.app.Activity;

/** The pay screen of an order (extras TID, toUID, PayTypeList); its payment comes with the payment issue. */
public class WeShopPayActivity extends Activity {
}
