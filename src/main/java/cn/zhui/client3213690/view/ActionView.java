/*
 * Builds and reloads an action page. The constructor shows the loading dialog and runs ActionTask
 * on a new thread. setResult and onActionSuccess are the way back: the stored result is posted to
 * the main-thread handler, which rebuilds the rows. Submit gathers the check and comment rows'
 * values into the request's data and runs the same task again, and a failed reply can be shown
 * through showStatus. The static getters and setters are how other classes reach this view's
 * fields.
 */
package cn.zhui.client3213690.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import cn.zhui.client3213690.BaseActivity;
import cn.zhui.client3213690.R;

import java.util.ArrayList;

import unnamed.ActionDialogClickListener;
import unnamed.ActionImageClickListener;
import unnamed.ActionItem;
import unnamed.ActionItemClickListener;
import unnamed.ActionItemView;
import unnamed.ActionLauncher;
import unnamed.ActionListHolder;
import unnamed.ActionRequest;
import unnamed.ActionResult;
import unnamed.ActionTask;
import unnamed.CheckItemView;
import unnamed.CommentEditView;
import unnamed.CommentTextWatcher;
import unnamed.ImageActionItem;
import unnamed.InnerItem;
import unnamed.LoadingDialog;
import unnamed.Logger;
import unnamed.ReplyNode;
import unnamed.ResponseStatus;

/**
 * An action page (the action's sourceId and actionParam): rows of actions, a check box, a comment
 * whose Submit sends the check and comment values, an image and a list. It loads when made.
 */
public class ActionView extends ScrollView {
    /**
     * Results arrive on the task's thread; posting through this handler moves the row building
     * onto the main thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    private final BaseActivity activity;
    private final ActionRequest action;
    private final LoadingDialog progressDialog;
    /**
     * One runnable serves the first load and every submit, each time on a fresh thread, so each
     * run reads the request's current data.
     */
    private final Runnable actionRunnable = new ActionTask(this);
    private final LinearLayout rows;
    private ActionResult result;
    private Boolean finished = Boolean.FALSE;

    public ActionView(BaseActivity activity, ActionItem item, InnerItem inner) {
        super(activity);
        this.activity = activity;
        action = new ActionRequest(item, inner);
        rows = new LinearLayout(activity);
        rows.setOrientation(LinearLayout.VERTICAL);
        addView(rows);
        progressDialog = LoadingDialog.create(activity);
        progressDialog.show();
        // The dialog is shown before the thread starts, so the page is covered from the first
        // moment.
        new Thread(actionRunnable).start();
    }

    /** A failed status: its message over its actions, a reload unless no use, and cancel (closes). */
    public void showStatus(ResponseStatus status) {
        // The same items array goes to the listener, so it can tell by index which choice was
        // picked.
        CharSequence[] items = ActionLauncher.statusChoices(activity, status);
        new AlertDialog.Builder(activity).setIcon(R.drawable.tip).setTitle(status.message).setItems(items, new ActionDialogClickListener(this, status, items)).show();
    }

    private TextView label(String text) {
        TextView view = new TextView(activity);
        view.setText(text);
        view.setPadding(16, 16, 16, 16);
        return view;
    }

    /** The rows by type: action, check, comment, image, list. */
    private void showRows(ArrayList<ReplyNode> list) {
        // Cleared first, so each reply replaces the rows rather than adding to them.
        rows.removeAllViews();
        for (ReplyNode row : list) {
            String type = row.getString("type");
            // Every row, whatever its type, gets a holder for its actions list; only action and
            // list rows use it.
            ActionListHolder holder = new ActionListHolder(ActionItem.list(row, "actions"));
            // The name label is the row by default; the types below replace it or dress it, and an
            // unknown type stays a plain label.
            View view = label(row.getString("name"));
            if (type.equals("action")) {
                ActionItemView item = new ActionItemView(this, activity);
                // The label goes in at index 1 with zero width and weight 1, so it takes the width
                // the item's other views leave.
                item.addView(view, 1, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
                activity.imageLoader.loadImage(activity, Logger.getImageUrl(activity, row.getString("image"), 0, 0), item.imageView, null, 0, 0, "", 0);
                item.button.setText(row.getString("value"));
                item.button.setOnClickListener(new ActionItemClickListener(this, holder));
                item.button.setVisibility(holder.actions.isEmpty() ? GONE : VISIBLE);
                view = item;
            } else if (type.equals("check")) {
                CheckItemView check = new CheckItemView(this, activity);
                check.checkBox.setText(row.getString("name"));
                // Only the value "1" starts the box checked; anything else, empty included, leaves
                // it clear.
                check.checkBox.setChecked(row.getString("value").equals("1"));
                view = check;
            } else if (type.equals("comment")) {
                CommentEditView comment = new CommentEditView(this, activity);
                comment.editText.setHint(row.getString("name"));
                // The count starts at zero, and the text watcher keeps it current as the user
                // types.
                comment.countText.setText("0" + getResources().getString(R.string.count_suffix));
                comment.editText.addTextChangedListener(new CommentTextWatcher(this, comment));
                comment.button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        submit();
                    }
                });
                view = comment;
            } else if (type.equals("image")) {
                ((TextView) view).setCompoundDrawablesWithIntrinsicBounds(android.R.drawable.ic_menu_gallery, 0, 0, 0);
                view.setOnClickListener(new ActionImageClickListener(this, new ImageActionItem(row.getString("sourceId"))));
            } else if (type.equals("list") && !holder.actions.isEmpty()) {
                // A list row is clickable only when it has actions; otherwise it is a plain label.
                view.setOnClickListener(new ActionItemClickListener(this, holder));
            }
            // The row's key is kept as the tag, and submit sends it as the parameter name.
            view.setTag(row.getString("key"));
            rows.addView(view);
        }
    }

    /** Submit: the check and comment rows' values (key=value) go with the request, run again. */
    private void submit() {
        StringBuilder data = new StringBuilder();
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            if (row instanceof CheckItemView) {
                data.append('&').append(row.getTag()).append('=').append(((CheckItemView) row).checkBox.isChecked() ? 1 : 0);
            } else if (row instanceof CommentEditView) {
                // Comment text is percent-encoded, so spaces and & in it cannot break the
                // parameter string.
                data.append('&').append(row.getTag()).append('=').append(Uri.encode(((CommentEditView) row).editText.getText().toString()));
            }
        }
        // Example: a checked box with key agree and a comment with key msg holding "hi there"
        // build "&agree=1&msg=hi%20there"; dropping the first character leaves
        // "agree=1&msg=hi%20there".
        action.data = data.substring(1);
        progressDialog.show();
        new Thread(actionRunnable).start();
    }

    public static BaseActivity getHostActivity(ActionView v) {
        return v.activity;
    }

    public static LoadingDialog getProgressDialog(ActionView v) {
        return v.progressDialog;
    }

    public static Runnable getActionRunnable(ActionView v) {
        return v.actionRunnable;
    }

    public static void setFinished(ActionView v, Boolean value) {
        v.finished = value;
    }

    public static void setResult(ActionView v, ActionResult result) {
        v.result = result;
    }

    public static ActionResult getResult(ActionView v) {
        return v.result;
    }

    public static ActionRequest getAction(ActionView v) {
        return v.action;
    }

    public static void openAction(ActionView v, Activity activity, ActionItem item, InnerItem extra) {
        ActionLauncher.launch(activity, item, extra);
    }

    /** On the task's thread: the rows show; a submit's message shows and its values go no more. */
    public static void onActionSuccess(final ActionView v) {
        // The result is read into a final local before posting, so the posted runnable shows this
        // reply even if the field changes meanwhile.
        final ActionResult result = v.result;
        v.handler.post(new Runnable() {
            @Override
            public void run() {
                // The data is non-empty only after submit, which is how a submit's reply is told
                // apart from a plain load.
                if (!v.action.data.equals("")) {
                    Toast.makeText(v.activity, result.status.message, Toast.LENGTH_LONG).show();
                    v.action.data = "";
                }
                v.showRows(result.rows);
            }
        });
    }
}
