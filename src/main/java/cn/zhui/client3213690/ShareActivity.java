package cn.zhui.client3213690;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import unnamed.ActionItem;
import unnamed.Logger;

/**
 * Shares an action's page (extras "ActionItem", "Title", "ImageURL"): the title, the page's whole
 * address (its url with its parameter, or its sourceId) and the picture's address, when one is
 * given, go to the app the user picks, then the screen closes.
 */
public class ShareActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActionItem item = (ActionItem) getIntent().getSerializableExtra("ActionItem");
        String title = getIntent().getStringExtra("Title");
        String link = Logger.getImageUrl(this, item.url.equals("") ? item.sourceId : item.url + (item.parameter.equals("") ? "" : (item.url.indexOf('?') < 0 ? "?" : "&") + item.parameter), 0, 0);
        String image = Logger.getImageUrl(this, getIntent().getStringExtra("ImageURL"), 0, 0);
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_SUBJECT, title).putExtra(Intent.EXTRA_TEXT, title + " " + link + (image.equals("") ? "" : " " + image));
        startActivity(Intent.createChooser(send, getString(R.string.share_via)));
        finish();
    }
}
