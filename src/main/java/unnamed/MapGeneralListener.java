package unnamed;

import android.widget.Toast;

import cn.zhui.client3213690.MyApplication;

import com.baidu.mapapi.MKGeneralListener;

public final class MapGeneralListener
  implements MKGeneralListener
{
  /**
   * Shows the same long toast for every network state reported; the state code is only logged.
   */
  public final void onGetNetworkState(int paramInt)
  {
    Logger.debug("MyGeneralListener", "onGetNetworkState error is " + paramInt);
    Toast.makeText(MyApplication.instance.getApplicationContext(), MyApplication.instance.getString(2131165376), 1).show();
  }

  /**
   * Only state 0 marks the map as unauthorized; any other state is just logged.
   */
  public final void onGetPermissionState(int paramInt)
  {
    Logger.debug("MyGeneralListener", "onGetPermissionState error is " + paramInt);
    if (paramInt == 0)
    {
      Toast.makeText(MyApplication.instance.getApplicationContext(), MyApplication.instance.getString(2131165376), 1).show();
      MyApplication.instance.mapAuthorized = false;
    }
  }
}
