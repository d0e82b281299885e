/*
 * Builds a column of padded text rows in code: a loading line, the user's name and intro, and two
 * version rows. bindData keeps the activity, fills in the name and intro, and copies the login
 * string into the shared UpdateState's session. It then posts a refresher and a hide task to the
 * handler, so both run after the current message. refresh starts PersonalCenterLoader on a new
 * thread. The static getters give those helper tasks the rows, the handler, the activity and the
 * state.
 */
package cn.zhui.client3213690.view;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import cn.zhui.client3213690.BaseActivity;
import cn.zhui.client3213690.R;
import unnamed.ActionItem;
import unnamed.HomePageResult;
import unnamed.PersonalCenterHideTask;
import unnamed.PersonalCenterLoader;
import unnamed.PersonalCenterRefresher;
import unnamed.ServerConfig;

/** The personal center (action 200009): a user's name and intro, then the app's version rows checked with the server. */
public class WeShopPersonalCenterView extends LinearLayout {
    /**
     * The no-argument Handler binds to the looper of the thread that builds the view, so posted
     * tasks run on that thread.
     */
    private final Handler handler = new Handler();
    /**
     * One state object per view, shared with the helper tasks through getUpdateState.
     */
    private final UpdateState state = new UpdateState();
    private BaseActivity activity;
    private TextView loading, name, intro, versionTitle, versionDesc;

    public WeShopPersonalCenterView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        // The rows appear in the order these calls add them: loading, name, intro, version title,
        // version description.
        loading = row(R.string.center_loading);
        name = row(0);
        intro = row(0);
        versionTitle = row(R.string.app_version_widget_desc);
        versionDesc = row(0);
    }

    /**
     * A text of 0 leaves the row blank, since 0 is not passed on as a resource id; padding is 16
     * pixels on each side.
     */
    private TextView row(int text) {
        TextView view = new TextView(getContext());
        view.setPadding(16, 16, 16, 16);
        if (text != 0) {
            view.setText(text);
        }
        addView(view);
        return view;
    }

    public void bindData(BaseActivity activity, ActionItem item, HomePageResult result) {
        this.activity = activity;
        name.setText(result.name);
        intro.setText(result.intro);
        // The login string is copied at bind time, so a later change to it is not seen by this
        // session.
        state.session.token = ServerConfig.loginString;
        // Both tasks run in the order they were posted, after bindData returns.
        handler.post(new PersonalCenterRefresher(this));
        handler.post(new PersonalCenterHideTask(this));
    }

    /** Checks the version again. */
    public static void refresh(WeShopPersonalCenterView view) {
        // Each refresh starts a new thread.
        new Thread(new PersonalCenterLoader(view)).start();
    }

    public static View getLoadingView(WeShopPersonalCenterView view) {
        return view.loading;
    }

    public static BaseActivity getHostActivity(WeShopPersonalCenterView view) {
        return view.activity;
    }

    public static Handler getUiHandler(WeShopPersonalCenterView view) {
        return view.handler;
    }

    public static TextView getVersionTitleView(WeShopPersonalCenterView view) {
        return view.versionTitle;
    }

    public static TextView getVersionDescView(WeShopPersonalCenterView view) {
        return view.versionDesc;
    }

    public static UpdateState getUpdateState(WeShopPersonalCenterView view) {
        return view.state;
    }

    /** Whether the version was checked, the new version's text, the session it was checked with. */
    public static final class UpdateState {
        public boolean checked;
        public String versionInfo;
        public final Session session = new Session();
    }

    /** The session's login string. */
    public static final class Session {
        public String token;
    }
}
