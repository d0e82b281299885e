package cn.zhui.client3213690;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import unnamed.ActionItem;
import unnamed.Logger;

/**
 * Shares an action's page (extras "ActionItem", "Title"): the title and the page's link go to
 * the app the user picks, then the screen closes. "ImageURL" is not used: the share is text.
 */
public class ShareActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActionItem item = (ActionItem) getIntent().getSerializableExtra("ActionItem");
        String title = getIntent().getStringExtra("Title");
        String link = item.url.equals("") ? Logger.getImageUrl(this, item.sourceId, 0, 0) : item.url;
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_SUBJECT, title).putExtra(Intent.EXTRA_TEXT, title + " " + link);
        startActivity(Intent.createChooser(send, getString(R.string.share_via)));
        finish();
    }
}
