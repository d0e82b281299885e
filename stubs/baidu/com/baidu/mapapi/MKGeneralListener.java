// Stand-in for the Baidu map SDK's MKGeneralListener, which can't be had here: the manager's callback for network and key-permission errors.
package com.baidu.mapapi;

public interface MKGeneralListener {
    void onGetNetworkState(int error);

    void onGetPermissionState(int error);
}
