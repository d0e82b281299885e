/*
 * Keeps a shake view and, when stopShake is called, stops the shake detector that CShakeView
 * returns for that view.
 */
package unnamed;

import cn.zhui.client3213690.view.CShakeView;

public class CShakeStopHelper {

    public final CShakeView shakeView;

    public CShakeStopHelper(CShakeView shakeView){
        this.shakeView = shakeView;
    }

    public void stopShake(){
        CShakeView.getShakeDetector(shakeView).stop();
    }
}
