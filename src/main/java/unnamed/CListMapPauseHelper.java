/*
 * On pause, pauses the map view that CListMapView returns from its static getter.
 */
package unnamed;

import cn.zhui.client3213690.view.CListMapView;

public class CListMapPauseHelper implements OnPauseListener {

    public CListMapPauseHelper(CListMapView listView){

    }

    public void pause(){
        CListMapView.getMapView().onPause();
    }
}
