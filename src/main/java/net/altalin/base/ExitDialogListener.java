package net.altalin.base;

import android.app.Activity;
import android.content.DialogInterface;

final class ExitDialogListener implements DialogInterface.OnClickListener {

    final BaseCameraActivity activity;

    ExitDialogListener(BaseCameraActivity activity) {
        this.activity = activity;
    }

    /**
     * Every button cancels, whatever {@code which} is: the result is RESULT_CANCELED with no data
     * and the activity finishes.
     */
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        BaseCameraActivity.instance.setResult(Activity.RESULT_CANCELED, null);
        BaseCameraActivity.instance.finish();
    }

}
