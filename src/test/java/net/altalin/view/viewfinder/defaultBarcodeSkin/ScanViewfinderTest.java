/*
 * Runs ScanActivity past the licence gate through a subclass whose rights manager is LicenceTest's
 * stub, with a valid licence and chosen rights. It then checks that the view finder is the content
 * and its back button cancels, and that the logo hides only with both the setting and the right.
 * It also checks that setup animates to the default target over 200 ms and that a landscape
 * accelerometer reading turns the back button.
 */
package net.altalin.view.viewfinder.defaultBarcodeSkin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import java.util.EnumSet;

import mobi.evnerio.Pdf417MobiSettings;
import mobi.evnerio.activity.ScanActivity;

import net.altalin.R;
import net.altalin.base.BaseBarcodeActivity;
import net.altalin.base.LicenceTest;
import net.altalin.ocr.Right;
import net.altalin.ocr.RightsManager;
import net.altalin.view.viewfinder.AbstractBarcodeViewFinder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

/** Behind the licence check: the test's own RightsManager holds a valid licence. */
@RunWith(RobolectricTestRunner.class)
public class ScanViewfinderTest {

    public static class LicensedScanActivity extends ScanActivity {
        /**
         * Static because Robolectric, not the test, creates the activity; start sets it before
         * each build, overwriting any earlier value.
         */
        static EnumSet<Right> rights;
        DefaultBarcodeViewfinder viewfinder;

        @Override
        protected RightsManager getRightsManager() {
            // A valid licence holding exactly the rights start chose.
            return LicenceTest.rights(true, rights);
        }

        @Override
        protected AbstractBarcodeViewFinder onCreateBarcodeViewFinder() {
            // Keeps the view finder that ScanActivity creates; the cast fails unless it is a
            // DefaultBarcodeViewfinder.
            return viewfinder = (DefaultBarcodeViewfinder) super.onCreateBarcodeViewFinder();
        }
    }

    private static LicensedScanActivity start(EnumSet<Right> rights, boolean removeOverlay) {
        LicensedScanActivity.rights = rights;
        Pdf417MobiSettings settings = new Pdf417MobiSettings();
        settings.setRemoveOverlayEnabled(removeOverlay);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LicensedScanActivity.class)
            .putExtra(BaseBarcodeActivity.EXTRAS_SETTINGS, settings);
        // setup() drives the activity through creation and resume, so the orientation listener is
        // enabled.
        return Robolectric.buildActivity(LicensedScanActivity.class, intent).setup().get();
    }

    private static LicensedScanActivity start() {
        return start(EnumSet.of(Right.ALLOW_CUSTOM_UI), false);
    }

    @Test
    public void overlayIsContentAndBackButtonCancels() {
        LicensedScanActivity activity = start();
        ViewGroup content = activity.findViewById(android.R.id.content);
        // setContentView makes the view finder's layout the content frame's first child.
        assertSame(activity.viewfinder.getView(), content.getChildAt(0));

        activity.findViewById(R.id.backButton).performClick();

        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void logoIsGoneOnlyWithRightAndSetting() {
        // The setting alone leaves the logo visible; adding PDF417_ALLOW_DISABLE_OVERLAY_LOGO
        // hides it.
        assertEquals(View.VISIBLE, start(EnumSet.of(Right.ALLOW_CUSTOM_UI), true).findViewById(R.id.overlayLogo).getVisibility());
        assertEquals(View.GONE, start(EnumSet.of(Right.ALLOW_CUSTOM_UI, Right.PDF417_ALLOW_DISABLE_OVERLAY_LOGO), true)
            .findViewById(R.id.overlayLogo).getVisibility());
    }

    @Test
    public void setupAnimatesToTheDefaultTarget() {
        DefaultBarcodeViewfinder viewfinder = start().viewfinder;
        // Runs the work posted during setup; the identity check below holds only once
        // onAnimationEnd has set current.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(200L, viewfinder.animator.getDuration());
        assertSame(viewfinder.defaultTarget, viewfinder.current);
    }

    @Test
    public void landscapeTurnsTheBackButton() {
        // The accelerometer must be registered before start, since the OrientationEventListener
        // looks for it when enabled in onResume.
        SensorManager sensorManager = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        shadowOf(sensorManager).addSensor(accelerometer);
        LicensedScanActivity activity = start();
        shadowOf(Looper.getMainLooper()).idle();
        View backButton = activity.findViewById(R.id.backButton);
        // Upright at first: the portrait direction is 0.
        assertEquals(0f, backButton.getRotation(), 0f);

        // left side up: the device's angle is 90
        shadowOf(sensorManager).sendSensorEventToListeners(
            SensorEventBuilder.newBuilder().setSensor(accelerometer).setValues(new float[] {-9.81f, 0f, 0f}).build());
        shadowOf(Looper.getMainLooper()).idle();

        // Angle 90 gives (90 + 45) / 90 % 4 = 1, LANDSCAPE_LEFT, whose direction 270 becomes the
        // laid-out button's rotation; this needs ScanActivity to allow that orientation.
        assertEquals(270f, backButton.getRotation(), 0f);
    }

}
