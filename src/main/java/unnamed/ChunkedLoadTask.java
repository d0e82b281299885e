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

    protected final Object doInBackground(Object[] paramArrayOfInteger)
    {
        Integer[] arrayOfInteger = (Integer[])paramArrayOfInteger;
        int i = arrayOfInteger[0] / Math.abs(arrayOfInteger[1]);
        if (arrayOfInteger[0] % Math.abs(arrayOfInteger[1]) != 0)
            ++i;


        for( int j = 0; j < i; j ++)
        {
            publishProgress(new Integer[] { arrayOfInteger[0], arrayOfInteger[1], j + 1 });
        }

        return null;
    }

    protected final void onPostExecute(Object paramVoid)
    {

        BaseActivity.setAnimating(this.activity, false);
        super.onPostExecute((Void)paramVoid);
    }

    protected final void onProgressUpdate(Object[] paramArrayOfInteger)
    {
        Integer[] arrayOfInteger = (Integer[])paramArrayOfInteger;
        int i = Math.abs(arrayOfInteger[1]) * arrayOfInteger[2];
        int j = arrayOfInteger[0] - i;
        int k;
        // full step while distance remains, otherwise only the remainder (keeping the step's sign)
        if (arrayOfInteger[1] < 0)
        {
            if (j > 0)
                k = arrayOfInteger[1];
            else
                k = -(Math.abs(arrayOfInteger[1]) - Math.abs(j));
        }
        else if (j > 0)
            k = arrayOfInteger[1];
        else
            k = Math.abs(arrayOfInteger[1]) - Math.abs(j);
        BaseActivity.moveBy(this.activity, k);
    }

    protected final void onPreExecute()
    {

        BaseActivity.setAnimating(this.activity, true);
        android.os.Process.setThreadPriority(-19);
        super.onPreExecute();
    }
}
