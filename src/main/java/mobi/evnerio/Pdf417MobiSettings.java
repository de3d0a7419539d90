package mobi.evnerio;

import java.io.Serializable;

/**
 * Scan screen settings, set by the calling app and put in the Intent that starts ScanActivity under
 * BaseBarcodeActivity.EXTRAS_SETTINGS.
 */
public class Pdf417MobiSettings implements Serializable {

    private static final long serialVersionUID = 1L;

    private boolean removeOverlayEnabled = false;

    /** Asks to hide the overlay logo; only licences with PDF417_ALLOW_DISABLE_OVERLAY_LOGO allow it. */
    public void setRemoveOverlayEnabled(boolean removeOverlayEnabled) {
        this.removeOverlayEnabled = removeOverlayEnabled;
    }

    public boolean isRemoveOverlayEnabled() {
        return removeOverlayEnabled;
    }

}
