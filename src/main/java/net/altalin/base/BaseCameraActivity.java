/*
 * Gates each screen on the licence: onCreate asks UiPermissionChecker with the manager from
 * getRightsManager, which subclasses may override, and builds the screen only when it agrees.
 */
package net.altalin.base;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;

import net.altalin.R;
import net.altalin.ocr.RightsManager;

/**
 * Checks the licence when created: when it refuses, only an exit dialog is shown; otherwise
 * onLicensedCreate builds the screen.
 */
public abstract class BaseCameraActivity extends Activity {

    static BaseCameraActivity instance;

    private final RightsManager rightsManager = new RightsManager();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before the check, so it names this activity on both paths.
        instance = this;
        if (UiPermissionChecker.canUseCustomUi(getRightsManager(), this)) {
            onLicensedCreate();
        } else {
            // Not cancellable, so the exit button is the only way out of the refusal.
            new AlertDialog.Builder(this)
                .setMessage(R.string.licence_refused)
                .setPositiveButton(R.string.exit, new ExitDialogListener(this))
                .setCancelable(false)
                .show();
        }
    }

    protected abstract void onLicensedCreate();

    protected RightsManager getRightsManager() {
        return rightsManager;
    }

}
