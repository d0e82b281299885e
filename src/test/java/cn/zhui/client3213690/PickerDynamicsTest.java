/*
 * Checks the photo picker and two info screens, each hosted in a BaseActivity whose content frame
 * holds the screen as its first child, which screen returns. The picker test inserts eleven images
 * through Robolectric's content resolver; the picker grid then has its camera cell at position 0
 * and the photos after it. The other test compares rows and fields with the data the test server
 * serves.
 */
package cn.zhui.client3213690;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;

import unnamed.AlbumImage;

/** The photo picker, the friends' dynamics and the shop user's info, from home. */
@RunWith(RobolectricTestRunner.class)
public class PickerDynamicsTest extends AppTestBase {
    private static View screen(Activity host) {
        return ((ViewGroup) host.findViewById(R.id.content)).getChildAt(0);
    }

    @Test
    public void pickerChoosesUpToNineTakesACameraShotAndHandsTheChoiceBack() {
        // Eleven photos fill grid positions 1 to 11.
        for (int i = 0; i < 11; i++) {
            ContentValues photo = new ContentValues();
            photo.put(MediaStore.Images.Media.DISPLAY_NAME, "p" + i + ".jpg");
            RuntimeEnvironment.getApplication().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, photo);
        }
        BaseActivity host = Robolectric.buildActivity(BaseActivity.class, fromHome(23)).setup().get();
        View picker = screen(host);
        TextView count = (TextView) picker.findViewById(R.id.picker_count);
        GridView grid = (GridView) picker.findViewById(R.id.picker_grid);
        GridView chosen = (GridView) picker.findViewById(R.id.picker_chosen);
        assertEquals("0/9", count.getText().toString());
        for (int i = 1; i <= 3; i++) {
            grid.performItemClick(null, i, i);
        }
        assertEquals("3/9", count.getText().toString());
        // Tapping a chosen photo again deselects it, leaving positions 1 and 3.
        grid.performItemClick(null, 2, 2);
        assertEquals("2/9", count.getText().toString());
        // Tapping the first chosen thumbnail removes it; position 1 goes, leaving 3.
        chosen.getAdapter().getView(0, null, chosen).performClick();
        assertEquals("1/9", count.getText().toString());

        // Storage is marked mounted before position 0, the camera cell, is tapped.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        grid.performItemClick(null, 0, 0);
        ShadowActivity.IntentForResult camera = shadowOf(host).getNextStartedActivityForResult();
        assertEquals(50001, camera.requestCode);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        // The shot counts as a choice, raising the count from 1 to 2.
        shadowOf(host).receiveResult(camera.intent, Activity.RESULT_OK, null);
        assertEquals("2/9", count.getText().toString());

        // Eight more taps would make 10, but the count holds at 9 and the counter gets an
        // animation.
        for (int i = 4; i <= 11; i++) {
            grid.performItemClick(null, i, i);
        }
        assertEquals("9/9", count.getText().toString());
        assertTrue(count.getAnimation() != null);

        picker.findViewById(R.id.picker_done).performClick();
        assertTrue(host.isFinishing());
        assertEquals(50000, shadowOf(host).getResultCode());
        ArrayList<AlbumImage> result = shadowOf(host).getResultIntent().getParcelableArrayListExtra("SelectedPics");
        // Ten entries: nine pictures plus a final type 0 entry.
        assertEquals(10, result.size());
        assertEquals(0, result.get(9).type);
        // Results follow selection order: position 3 first, then the camera shot, whose file name
        // contains camera_.
        assertEquals(grid.getAdapter().getItem(3), result.get(0).url);
        assertTrue(result.get(1).url.endsWith(".jpg") && result.get(1).url.contains("camera_"));
    }

    @Test
    public void friendsAndShopUserShowTheStandInsRowsAndFields() throws Exception {
        BaseActivity friends = Robolectric.buildActivity(BaseActivity.class, fromHome(21)).setup().get();
        ListView list = (ListView) screen(friends);
        // One row for each entry in the server's dynamics array.
        assertEquals(server.data.getJSONArray("dynamics").length(), list.getAdapter().getCount());
        View first = list.getAdapter().getView(0, null, list);
        assertEquals("Ann", ((TextView) first.findViewById(R.id.dynamic_name)).getText().toString());
        assertEquals(2, ((ViewGroup) first.findViewById(R.id.dynamic_images)).getChildCount());
        assertEquals("Liked by Bob, Cleo", ((TextView) ((ViewGroup) first.findViewById(R.id.dynamic_likes)).getChildAt(0)).getText().toString());
        View second = list.getAdapter().getView(1, null, list);
        assertEquals("Bought 3 items", ((TextView) second.findViewById(R.id.dynamic_count)).getText().toString());
        // The second row has no pictures, so its image strip is GONE.
        assertEquals(View.GONE, second.findViewById(R.id.dynamic_images).getVisibility());

        BaseActivity user = Robolectric.buildActivity(BaseActivity.class, fromHome(22)).setup().get();
        // The expected name is read from the server's user record for the login.
        String name = server.users.get(unnamed.ServerConfig.loginString).optString("username");
        assertEquals(name, ((TextView) screen(user).findViewById(R.id.userinfo_name)).getText().toString());
        assertEquals("Points: 1280", ((TextView) screen(user).findViewById(R.id.userinfo_points)).getText().toString());
    }
}
