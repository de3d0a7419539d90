/*
 * Tests the licence gate from both sides. A plainly started ScanActivity must show the exit dialog
 * and finish with RESULT_CANCELED once its button is clicked. UiPermissionChecker must allow
 * custom UI only for a valid licence holding ALLOW_CUSTOM_UI. rights() builds a stub RightsManager
 * that other tests reuse to get past the gate.
 */
package net.altalin.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import java.util.EnumSet;
import java.util.Set;

import mobi.evnerio.activity.ScanActivity;

import net.altalin.ocr.Right;
import net.altalin.ocr.RightsManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class LicenceTest {

    @Test
    public void scanActivityStartedFromIntentShowsExitDialog() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ScanActivity.class);
        ScanActivity activity = Robolectric.buildActivity(ScanActivity.class, intent).setup().get();

        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        // The dialog alone does not finish the activity; only its button does.
        assertFalse(activity.isFinishing());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs work the click posted to the main looper before the result is read.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void customUiNeedsValidLicenceAndRightOrKnownClass() {
        EnumSet<Right> customUi = EnumSet.of(Right.ALLOW_CUSTOM_UI);
        // A plain Object each time, so the three cases differ only in validity and rights: invalid
        // with the right, valid with it, valid without.
        assertFalse(UiPermissionChecker.canUseCustomUi(rights(false, customUi), new Object()));
        assertTrue(UiPermissionChecker.canUseCustomUi(rights(true, customUi), new Object()));
        assertFalse(UiPermissionChecker.canUseCustomUi(rights(true, EnumSet.noneOf(Right.class)), new Object()));
    }

    /** A RightsManager of the test's own, holding the given rights. */
    public static RightsManager rights(final boolean valid, final Set<Right> held) {
        // Anonymous subclass answering from the captured arguments, so each call gets fixed
        // answers.
        return new RightsManager() {
            @Override
            public boolean isValid() {
                return valid;
            }

            @Override
            public boolean hasRight(Right right) {
                return held.contains(right);
            }
        };
    }

}
