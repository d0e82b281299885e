/*
 * Exercises two screens under Robolectric. The shake screen is opened from home entry 15 and
 * driven by fake accelerometer readings: three shakes two seconds apart check the fetched entry's
 * title, its image and what a click on it starts. The third shake is sent after the server is told
 * to fail, and its error dialog is dismissed. The test ends by checking that the sensor listener
 * is gone once the activity is destroyed. The album screen is driven through its Gallery, checking
 * the index label and picture loading as the selection moves.
 */
package cn.zhui.client3213690;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.view.ViewGroup;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

@RunWith(RobolectricTestRunner.class)
public class ShakeAlbumTest extends AppTestBase {
    /**
     * This sensor is added to the manager at the start of the shake test, before the activity is
     * set up, so the activity can register against it.
     */
    private final Sensor sensor = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
    private final SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);

    /**
     * Sends one reading to every registered listener. An x of 25 with 9.8 on z is far beyond
     * resting gravity. The timestamp is in nanoseconds, so shake(1) stamps 1,000,000,000. The
     * calls below use seconds 1, 3 and 5, two seconds apart.
     */
    private void shake(long second) {
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(sensor)
                .setValues(new float[] {25f, 3f, 9.8f}).setTimestamp(second * 1000000000L).build());
    }

    @Test
    public void shakeFetchesEntriesOpensTheirActionAndStopsOnLeaving() throws Exception {
        shadowOf(sensors).addSensor(sensor);
        ActivityController<BaseActivity> controller = Robolectric.buildActivity(BaseActivity.class, fromHome(15)).setup();
        BaseActivity host = controller.get();
        // The content frame's first child is the shake view. Its second child is the result row,
        // whose child 0 is the image and child 1 the title.
        ViewGroup view = (ViewGroup) ((ViewGroup) host.findViewById(R.id.content)).getChildAt(0);
        ViewGroup row = (ViewGroup) view.getChildAt(1);
        TextView title = (TextView) row.getChildAt(1);
        shake(1);
        // Both conditions must hold: the title is filled and the row is on screen before the image
        // and the click are checked.
        waitFor(() -> title.getText().toString().equals("Lucky tea") && row.isShown());
        ImageView image = (ImageView) row.getChildAt(0);
        // Identity comparison with the activity's placeholder bitmap: the image counts as loaded
        // only once another bitmap replaces it.
        waitFor(() -> ((BitmapDrawable) image.getDrawable()).getBitmap() != host.defaultImage);
        row.performClick();
        assertEquals("Lucky tea", ((unnamed.ActionItem) shadowOf(host).getNextStartedActivity().getSerializableExtra("ActionItem")).name);
        // The next shake reuses the same row, so its title changes in place to the second entry.
        shake(3);
        waitFor(() -> title.getText().toString().equals("Lucky fan"));

        // From here the server answers shakes with a failure. The dialog shows the app's own
        // shake_error string, not the server's text.
        server.data.put("shakeFail", "no luck");
        shake(5);
        waitFor(() -> alert() != null && host.getString(R.string.shake_error).equals(shadowOf(alert()).getMessage().toString()));
        AlertDialog dialog = alert();
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        waitFor(() -> !dialog.isShowing());

        // Exactly one listener is registered while resumed; pausing, stopping and destroying must
        // leave none.
        assertEquals(1, shadowOf(sensors).getListeners().size());
        controller.pause().stop().destroy();
        assertTrue(shadowOf(sensors).getListeners().isEmpty());
    }

    @Test
    public void albumShowsIndexAndLoadsPictures() {
        // Four paths, the last one empty, so the index runs over 4 entries.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AlbumActivity.class).putExtra("isExtends", true)
                .putExtra("piclist", new String[] {"/img/a_300x200.png", "/img/b_300x200.png", "/img/c_300x200.png", ""});
        AlbumActivity album = Robolectric.buildActivity(AlbumActivity.class, intent).setup().get();
        TextView index = (TextView) album.findViewById(R.id.album_text_view);
        // The label is one-based: selection 0 of 4 shows "1/4", and selection 1 shows "2/4".
        assertEquals("1/4", index.getText().toString());
        Gallery gallery = (Gallery) album.findViewById(R.id.album_gallery_view);
        gallery.setSelection(1);
        waitFor(() -> index.getText().toString().equals("2/4"));
        assertFalse(album.slidingMenu.touchable);
        ImageView cell = (ImageView) gallery.getSelectedView().findViewById(R.id.album_packview);
        waitFor(() -> ((BitmapDrawable) cell.getDrawable()).getBitmap() != album.defaultImage);
        // Picture requests carry a query string after the path, so the check matches the path
        // followed by "?".
        assertTrue(server.requests.stream().anyMatch(r -> r.startsWith("/img/b_300x200.png?")));
        // an empty path is a blank cell
        gallery.setSelection(3);
        waitFor(() -> index.getText().toString().equals("4/4"));
        assertNull(gallery.getSelectedView().findViewById(R.id.album_packview));
    }
}
