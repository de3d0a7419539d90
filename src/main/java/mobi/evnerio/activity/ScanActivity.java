/*
 * Scanning screen that builds the default barcode viewfinder over an inflated overlay layout. It
 * uses the rights manager and scanning settings to decide whether the overlay logo is shown. It
 * listens to that viewfinder so that a back-button message ends the activity with a cancelled
 * result.
 */
package mobi.evnerio.activity;

import android.view.ViewGroup;

import mobi.evnerio.Pdf417MobiSettings;

import net.altalin.R;
import net.altalin.base.BaseBarcodeActivity;
import net.altalin.hardware.orientation.Orientation;
import net.altalin.ocr.Right;
import net.altalin.ocr.RightsManager;
import net.altalin.view.viewfinder.AbstractBarcodeViewFinder;
import net.altalin.view.viewfinder.IViewFinder;
import net.altalin.view.viewfinder.MessageDescription;
import net.altalin.view.viewfinder.MessageType;
import net.altalin.view.viewfinder.defaultBarcodeSkin.DefaultBarcodeViewfinder;

public class ScanActivity extends BaseBarcodeActivity implements IViewFinder.EventListener {

    public static final String TAG = "ScanActivity";
    
	@Override
	 protected AbstractBarcodeViewFinder onCreateBarcodeViewFinder() {
        ViewGroup viewFinderLayout = (ViewGroup)getLayoutInflater().inflate(R.layout.default_camera_overlay, null);
        // The overlay logo is shown unless the license allows removing it and the settings ask for removal
        boolean isRemoveOverlayEnabled = true;
        RightsManager rightsManager = getRightsManager();
        Pdf417MobiSettings scanningSettings = getScanningSettings();
        if (rightsManager.hasRight(Right.PDF417_ALLOW_DISABLE_OVERLAY_LOGO)) {
        	if (rightsManager.hasRight(Right.PDF417_ALLOW_DISABLE_OVERLAY_LOGO)) { 
        		// The flag is the inverse of the setting: a setting of true gives false here,
        		// which is passed as the viewfinder's last constructor argument.
        		isRemoveOverlayEnabled = !scanningSettings.isRemoveOverlayEnabled();
        	}
        }
    	DefaultBarcodeViewfinder barcodeViewFinder = new DefaultBarcodeViewfinder(this, viewFinderLayout, getDefaultDirection(), isRemoveOverlayEnabled);
        // Registering this activity routes viewfinder messages to onMessage.
        barcodeViewFinder.registerEventListener(this);
        return barcodeViewFinder;
	}
	
	@Override
    protected void onSetupViewFinder(IViewFinder viewFinder) {
        if (viewFinder != null) {
        	viewFinder.setDefaultTarget();
        }
    }
	
	@Override
	public void onMessage(MessageDescription message) {
		// Other message types are ignored.
		if (message.getType() == MessageType.MSG_BACK_BUTTON_PRESSED) {
			onBackButtonClicked();
		} 
	}
	
	public void onBackButtonClicked() {
		// The caller receives RESULT_CANCELED with no data Intent, so no scan result is returned.
		setResult(RESULT_CANCELED, null);
		this.finish();
	}

	@Override
	protected boolean isOrientationAllowed(Orientation orientation) {
		// Every orientation is accepted.
		return true;
	}
	
	
}
