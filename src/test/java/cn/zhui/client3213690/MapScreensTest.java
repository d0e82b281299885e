/*
 * Checks the map list screen, its locate button, the Google map variant and the place card, each
 * opened from a home entry. The list map places its markers only after its entries load, so map()
 * waits for the overlay before tests read markers, centre or zoom. Location comes from the
 * Robolectric location manager shadow, where setFix stores a last known GPS fix that the locate
 * buttons read. Taps go straight to the map view, and click idles the main looper so posted work
 * finishes before the asserts run.
 */
package cn.zhui.client3213690;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client3213690.view.CListGMapView;
import cn.zhui.client3213690.view.CListMapView;

import com.baidu.mapapi.map.MapView;
import com.baidu.platform.comapi.basestruct.GeoPoint;
import com.google.android.gms.maps.model.CameraPosition;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import unnamed.ActionItem;
import unnamed.MapItem;

@RunWith(RobolectricTestRunner.class)
public class MapScreensTest extends AppTestBase {
    /**
     * Latitude and longitude in microdegrees, each multiplied by one million and truncated to int,
     * so a point can be compared exactly with the map's centre.
     */
    private static final GeoPoint TEA = new GeoPoint((int) (31.2304 * 1E6), (int) (121.4737 * 1E6));
    /**
     * The same encoding of the fix that setFix stores.
     */
    private static final GeoPoint HERE = new GeoPoint((int) (31.25 * 1E6), (int) (121.5 * 1E6));
    /**
     * Initialised per test instance, after Robolectric has set up that test's application.
     */
    private final LocationManager locations = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);

    /**
     * Stores 31.25, 121.5 as the GPS provider's last known location; HERE is the same point in
     * microdegrees.
     */
    private void setFix() {
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(31.25);
        fix.setLongitude(121.5);
        shadowOf(locations).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
    }

    /** The map list's screen once its markers are placed. */
    private static CListMapView map(BaseActivity host) {
        CListMapView view = (CListMapView) ((ViewGroup) host.findViewById(R.id.content)).getChildAt(0);
        // The overlay is set only once entries have arrived and markers are placed, so reading it
        // earlier would give null.
        waitFor(() -> CListMapView.getOverlay(view) != null);
        return view;
    }

    private static void click(View button) {
        button.performClick();
        // Idling runs whatever the click posted to the main thread before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void markersShowTheirTitleThenOpenTheirAction() {
        BaseActivity host = Robolectric.buildActivity(BaseActivity.class, fromHome(16)).setup().get();
        CListMapView view = map(host);
        // the first entry has no coordinates: two markers, the map centred on the first of them
        assertEquals(2, CListMapView.getOverlayItems(view).size());
        assertEquals(TEA, CListMapView.getController(view).getCenter());
        assertEquals(14, CListMapView.getController(view).getZoom());
        MapView mapView = CListMapView.getMapView();
        mapView.tap(TEA);
        assertEquals("Tea house", text(host, R.id.pop_title));
        // a tap beside the markers hides the title; the marker's next tap shows it again
        mapView.tap(new GeoPoint(0, 0));
        assertEquals(View.GONE, CListMapView.getPopView().getVisibility());
        // Tapping the marker while the title is hidden only shows the title again, so no activity
        // starts yet.
        mapView.tap(TEA);
        assertEquals(View.VISIBLE, CListMapView.getPopView().getVisibility());
        assertNull(shadowOf(host).getNextStartedActivity());
        // A tap on a marker whose title is already shown opens its action.
        mapView.tap(TEA);
        assertEquals("Tea house", ((ActionItem) shadowOf(host).getNextStartedActivity().getSerializableExtra("ActionItem")).name);
    }

    @Test
    public void locateMovesTheMapToTheFixUntilPressedAgain() {
        setFix();
        CListMapView view = map(Robolectric.buildActivity(BaseActivity.class, fromHome(16)).setup().get());
        // The first press starts the location client and the compass and centres the map on the
        // stored fix.
        click(CListMapView.getLocateButton(view));
        assertTrue(CListMapView.getLocationClient(view).isStarted());
        assertTrue(CListMapView.getLocationOverlay(view).isCompassEnabled());
        assertEquals(HERE, CListMapView.getController(view).getCenter());
        assertEquals(31.25, CListMapView.getLocationOverlay(view).getMyLocation().latitude, 1e-9);
        // A second press stops both again.
        click(CListMapView.getLocateButton(view));
        assertFalse(CListMapView.getLocationClient(view).isStarted());
        assertFalse(CListMapView.getLocationOverlay(view).isCompassEnabled());
    }

    @Test
    public void googleMapLocateAsksForLocationOrMovesToTheFix() {
        Intent intent = fromHome(17);
        assertEquals(CListGMapView.class.getName(), intent.getComponent().getClassName());
        CListGMapView map = Robolectric.buildActivity(CListGMapView.class, intent).setup().get();
        // With both GPS and network providers off, pressing locate sends the user to the location
        // settings screen instead of locating.
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        shadowOf(locations).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        click(CListGMapView.getLocateButton(map));
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(map).getNextStartedActivity().getAction());
        // Pressed again while the providers are still off, the map's my-location layer stays
        // disabled.
        click(CListGMapView.getLocateButton(map));
        assertFalse(CListGMapView.getMap(map).isMyLocationEnabled());
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        setFix();
        // With GPS on and a fix stored, the camera moves to 31.25, 121.5 at zoom 14 and no
        // settings screen starts.
        click(CListGMapView.getLocateButton(map));
        CameraPosition camera = CListGMapView.getMap(map).getCameraPosition();
        assertEquals(31.25, camera.target.latitude, 1e-9);
        assertEquals(121.5, camera.target.longitude, 1e-9);
        assertEquals(14, camera.zoom, 0);
        assertNull(shadowOf(map).getNextStartedActivity());
    }

    @Test
    public void placeCardShowsThePlaceAndItsPhoneDials() {
        BaseActivity host = Robolectric.buildActivity(BaseActivity.class, fromHome(16)).setup().get();
        // The second overlay item is the marker whose entry is the book shop.
        GeoPoint books = CListMapView.getOverlayItems(map(host)).get(1).getPoint();
        CListMapView.getMapView().tap(books);
        // Two taps are needed: the first shows the title, the second opens the place card intent.
        CListMapView.getMapView().tap(books);
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals("Book shop", ((MapItem) intent.getSerializableExtra("mapitem")).title);
        MapCardActivity card = Robolectric.buildActivity(MapCardActivity.class, intent).setup().get();
        assertEquals("Book shop", text(card, R.id.title));
        assertEquals("Book shop", text(card, R.id.header_title));
        assertEquals("8 Fuzhou Road", text(card, R.id.map_card_address));
        assertEquals("Open till ten", text(card, R.id.map_card_detail));
        ImageView image = (ImageView) card.findViewById(R.id.map_card_image);
        // The card starts out with defaultImage and swaps it once the server's map image arrives;
        // comparing bitmap identity tells the two apart.
        waitFor(() -> ((BitmapDrawable) image.getDrawable()).getBitmap() != card.defaultImage);
        // The image request carries the place's location as URL-encoded latitude and longitude to
        // four decimals, for example 31.24 and 121.49 becoming 31.2400%2C121.4900.
        assertTrue(server.requests.stream().anyMatch(r -> r.startsWith("/img/map_") && r.contains("loc=31.2400%2C121.4900")));
        // The phone row opens the dialler with a tel URI rather than placing a call.
        card.findViewById(R.id.map_card_phone_row).performClick();
        Intent dial = shadowOf(card).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:021-5550102", dial.getDataString());
    }

    @Test
    public void leavingPausesTheMapAndTurningKeepsItsPlace() {
        setFix();
        ActivityController<BaseActivity> controller = Robolectric.buildActivity(BaseActivity.class, fromHome(16)).setup();
        CListMapView view = map(controller.get());
        MapView first = CListMapView.getMapView();
        // Pausing and resuming the activity must be passed on to the map view.
        controller.pause();
        assertTrue(first.paused);
        controller.resume();
        assertFalse(first.paused);
        click(CListMapView.getLocateButton(view));
        assertEquals(HERE, CListMapView.getController(view).getCenter());
        // Recreation destroys the old activity and builds a new one; the old map is destroyed, its
        // location client stopped, and the new map keeps the centre that locate set.
        controller.recreate();
        CListMapView again = map(controller.get());
        assertTrue(first.destroyed);
        // Reads the client from the old view to confirm recreation stopped it.
        assertFalse(CListMapView.getLocationClient(view).isStarted());
        assertTrue(CListMapView.getMapView() != first);
        assertEquals(HERE, CListMapView.getController(again).getCenter());
    }
}
