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
        assertFalse(activity.isFinishing());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void customUiNeedsValidLicenceAndRightOrKnownClass() {
        assertFalse(UiPermissionChecker.canUseCustomUi(rights(false, true), new Object()));
        assertTrue(UiPermissionChecker.canUseCustomUi(rights(true, true), new Object()));
        assertFalse(UiPermissionChecker.canUseCustomUi(rights(true, false), new Object()));
    }

    private static RightsManager rights(final boolean valid, final boolean customUi) {
        return new RightsManager() {
            @Override
            public boolean isValid() {
                return valid;
            }

            @Override
            public boolean hasRight(Right right) {
                return customUi && right == Right.ALLOW_CUSTOM_UI;
            }
        };
    }

}
