/*
 * Hands a saved-state bundle to the map view returned by CListMapView's static getter, so the map
 * can restore itself.
 */
package unnamed;

import android.os.Bundle;

import cn.zhui.client3213690.view.CListMapView;

public class CListMapRestoreHelper {

    public CListMapRestoreHelper(CListMapView view){

    }

    public void restoreState(Bundle bundle){
        CListMapView.getMapView().onRestoreInstanceState(bundle);
    }
}
