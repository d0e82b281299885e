/*
 * Handles the reply from the picture picker that EvaluationSubmitListener opens with request code
 * 60234. On result code 50000 it takes the SelectedPics list. With more than one picture it swaps
 * the single view for the grid, builds a fresh EvaluationPicAdapter, moves the content below the
 * grid and starts an EvaluationPicUploadTask for each unfinished picture. With one picture or none
 * it shows the single view and hides the grid.
 */
package unnamed;

import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.widget.RelativeLayout;

import cn.zhui.client3213690.view.WeShopEvaluationView;

import java.util.ArrayList;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class EvaluationActivityResultListener implements ActivityResultListener {
    private WeShopEvaluationView view;

    public EvaluationActivityResultListener(WeShopEvaluationView view) {
        this.view = view;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Other request or result codes leave the view untouched.
        if (requestCode == 60234 && resultCode == 50000) {
            ArrayList arrayList = intent.getParcelableArrayListExtra("SelectedPics");
            // A missing extra keeps the previous selection, which the size check below then uses.
            if (arrayList != null) {
                WeShopEvaluationView.setSelectedPics(this.view, arrayList);
            }
            if (WeShopEvaluationView.getSelectedPics(this.view).size() > 1) {
                WeShopEvaluationView.getSinglePicView(this.view).setVisibility(View.GONE);
                WeShopEvaluationView.getPicGrid(this.view).setVisibility(View.VISIBLE);
                WeShopEvaluationView.setPicAdapter(this.view, new EvaluationPicAdapter(this.view, WeShopEvaluationView.getSelectedPics(this.view)));
                WeShopEvaluationView.getPicGrid(this.view).setAdapter(WeShopEvaluationView.getPicAdapter(this.view));
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)WeShopEvaluationView.getContentLayout(this.view).getLayoutParams();
                // The BELOW rule is added to the layout's own params and set back, so that the new
                // position takes effect.
                layoutParams.addRule(RelativeLayout.BELOW, R.id.evaluation_pic_grid);
                WeShopEvaluationView.getContentLayout(this.view).setLayoutParams(layoutParams);
                // Upload every picture that has not finished uploading yet
                int index = 0;
                // The last adapter position is skipped, so a count of 4
                // checks positions 0 to 2. Only pictures below 100% progress are uploaded, each on
                // the shared pool.
                while (index < WeShopEvaluationView.getPicAdapter(this.view).getCount() - 1) {
                    if (WeShopEvaluationView.getPicAdapter(this.view).getPic(index).uploadProgress != 100) {
                        EvaluationPicUploadTask uploadTask = new EvaluationPicUploadTask(this.view, index);
                        // executeOnExecutor exists only from API 11; older devices use plain
                        // execute.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                            uploadTask.executeOnExecutor(android.os.AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
                        } else {
                            uploadTask.execute(new Void[0]);
                        }
                    }
                    ++index;
                }
            } else {
                WeShopEvaluationView.getSinglePicView(this.view).setVisibility(View.VISIBLE);
                WeShopEvaluationView.getPicGrid(this.view).setVisibility(View.GONE);
            }
        }
    }
}
