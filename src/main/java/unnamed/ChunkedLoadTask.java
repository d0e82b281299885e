/*
 * Animates a move of a given total distance in fixed-size steps. The background thread only counts
 * the steps and publishes one progress update per step. The UI thread applies each step through
 * BaseActivity.moveBy, and the animating flag brackets the whole run.
 */
package unnamed;

import android.os.AsyncTask;

import cn.zhui.client3213690.BaseActivity;

public final class ChunkedLoadTask extends AsyncTask
{
    private BaseActivity activity;

    public ChunkedLoadTask(BaseActivity baseActivity)
    {
        this.activity = baseActivity;
    }

    protected final Object doInBackground(Object[] params)
    {
        Integer[] values = (Integer[])params;
        // The params are the total distance and the signed step size. For example, 250 and -100
        // give 2 full steps plus 1 for the remainder, so 3 updates in all.
        int steps = values[0] / Math.abs(values[1]);
        if (values[0] % Math.abs(values[1]) != 0)
            ++steps;


        for( int step = 0; step < steps; step ++)
        {
            publishProgress(new Integer[] { values[0], values[1], step + 1 });
        }

        return null;
    }

    protected final void onPostExecute(Object result)
    {

        BaseActivity.setAnimating(this.activity, false);
        super.onPostExecute((Void)result);
    }

    protected final void onProgressUpdate(Object[] params)
    {
        Integer[] values = (Integer[])params;
        int moved = Math.abs(values[1]) * values[2];
        int remaining = values[0] - moved;
        int delta;
        // full step while distance remains, otherwise only the remainder (keeping the step's sign)
        if (values[1] < 0)
        {
            if (remaining > 0)
                delta = values[1];
            else
                delta = -(Math.abs(values[1]) - Math.abs(remaining));
        }
        else if (remaining > 0)
            delta = values[1];
        else
            delta = Math.abs(values[1]) - Math.abs(remaining);
        // Worked case for 250 and -100: steps 1 and 2 move -100 each. At step 3, moved is 300 and
        // remaining is -50, so delta is -(100 - 50) = -50, and the total comes to -250.
        BaseActivity.moveBy(this.activity, delta);
    }

    protected final void onPreExecute()
    {

        BaseActivity.setAnimating(this.activity, true);
        // Raises the priority of the calling thread, which is the UI thread for onPreExecute.
        android.os.Process.setThreadPriority(-19);
        super.onPreExecute();
    }
}
