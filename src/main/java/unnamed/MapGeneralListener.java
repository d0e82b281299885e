/*
 * Map SDK general listener that logs each network or permission callback and toasts a map error. A
 * network-state callback always shows the toast; a permission-state callback shows it, and clears
 * the application's mapAuthorized flag, only when the state is 0.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client3213690.MyApplication;

import com.baidu.mapapi.MKGeneralListener;

public final class MapGeneralListener
  implements MKGeneralListener
{
  public final void onGetNetworkState(int state)
  {
    Logger.debug("MyGeneralListener", "onGetNetworkState error is " + state);
    Toast.makeText(MyApplication.instance.getApplicationContext(), MyApplication.instance.getString(R.string.map_error), Toast.LENGTH_LONG).show();
  }

  public final void onGetPermissionState(int state)
  {
    Logger.debug("MyGeneralListener", "onGetPermissionState error is " + state);
    if (state == 0)
    {
      Toast.makeText(MyApplication.instance.getApplicationContext(), MyApplication.instance.getString(R.string.map_error), Toast.LENGTH_LONG).show();
      MyApplication.instance.mapAuthorized = false;
    }
  }
}
