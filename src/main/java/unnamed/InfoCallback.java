package unnamed;

/**
 * Told when a screen's data has loaded.
 */
public interface InfoCallback {
    void onInfoLoaded();
}
