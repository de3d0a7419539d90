/*
 * Runs once the licence check passes: it shows the view finder the subclass creates, lets the
 * subclass set it up, and keeps its buttons upright as the device turns. An
 * OrientationEventListener, enabled in onResume and disabled in onPause, snaps each sensor angle
 * to the nearest of the four Orientations. When the subclass allows that orientation, it passes
 * its direction to the view finder.
 */
package net.altalin.base;

import android.view.OrientationEventListener;

import mobi.evnerio.Pdf417MobiSettings;

import net.altalin.hardware.orientation.Orientation;
import net.altalin.view.viewfinder.AbstractBarcodeViewFinder;
import net.altalin.view.viewfinder.IViewFinder;

/**
 * Behind the licence check: shows the view finder that the subclass creates and turns its buttons
 * with the device's orientation.
 */
public abstract class BaseBarcodeActivity extends BaseCameraActivity {

    /** Intent extra holding the Pdf417MobiSettings. */
    public static final String EXTRAS_SETTINGS = "net.altalin.intent.extras.SETTINGS";

    private AbstractBarcodeViewFinder viewFinder;
    private OrientationEventListener orientationListener;
    /**
     * The orientation last applied; starting at portrait means a device already upright triggers
     * no turn.
     */
    private Orientation orientation = Orientation.ORIENTATION_PORTRAIT;

    @Override
    protected void onLicensedCreate() {
        viewFinder = onCreateBarcodeViewFinder();
        setContentView(viewFinder.getView());
        onSetupViewFinder(viewFinder);
        orientationListener = new OrientationEventListener(this) {
            @Override
            public void onOrientationChanged(int angle) {
                // A near-flat device reports ORIENTATION_UNKNOWN (-1), which the formula below
                // would otherwise snap to portrait.
                if (angle == ORIENTATION_UNKNOWN) {
                    return;
                }
                // the nearest of the four orientations
                Orientation nearest = Orientation.values()[(angle + 45) / 90 % 4];
                // A disallowed orientation is ignored, leaving the buttons at the last allowed
                // one.
                if (nearest != orientation && isOrientationAllowed(nearest)) {
                    orientation = nearest;
                    viewFinder.setDirection(nearest.direction);
                }
            }
        };
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Null when the licence was refused, since onLicensedCreate never ran.
        if (orientationListener != null) {
            orientationListener.enable();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (orientationListener != null) {
            orientationListener.disable();
        }
    }

    protected Pdf417MobiSettings getScanningSettings() {
        // A missing extra gives default settings, with overlay removal off.
        Pdf417MobiSettings settings = (Pdf417MobiSettings) getIntent().getSerializableExtra(EXTRAS_SETTINGS);
        return settings != null ? settings : new Pdf417MobiSettings();
    }

    protected int getDefaultDirection() {
        return Orientation.ORIENTATION_PORTRAIT.direction;
    }

    protected abstract AbstractBarcodeViewFinder onCreateBarcodeViewFinder();

    protected abstract void onSetupViewFinder(IViewFinder viewFinder);

    protected abstract boolean isOrientationAllowed(Orientation orientation);

}
