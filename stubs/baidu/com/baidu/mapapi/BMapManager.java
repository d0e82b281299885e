// Stand-in for the Baidu map SDK's BMapManager, which can't be had here: init succeeds without checking the key, so the listener is never called.
package com.baidu.mapapi;

import android.content.Context;

public class BMapManager {
    public MKGeneralListener listener;

    public BMapManager(Context context) {
    }

    public boolean init(String key, MKGeneralListener listener) {
        this.listener = listener;
        return true;
    }

    public void destroy() {
        listener = null;
    }
}
