// Stand-in for Google Maps' map settings; the Maps SDK cannot run here, and no map controls are
// drawn, so the setting the app turns off has nothing to act on.
package com.google.android.gms.maps;

public final class UiSettings {

    UiSettings() {
    }

    public void a(boolean enabled) {
    }
}
