// Stand-in for Google Maps' map settings; the Maps SDK cannot run here, and no map controls are
// drawn, so turning the map toolbar off has nothing to act on.
package com.google.android.gms.maps;

public final class UiSettings {

    UiSettings() {
    }

    public void setMapToolbarEnabled(boolean enabled) {
    }
}
