// Stand-in for Google Maps' UiSettings, which needs Play services: keeps the compass flag.
package com.google.android.gms.maps;

public final class UiSettings {
    private boolean compassEnabled = true;

    public void setCompassEnabled(boolean enabled) {
        compassEnabled = enabled;
    }

    public boolean isCompassEnabled() {
        return compassEnabled;
    }
}
