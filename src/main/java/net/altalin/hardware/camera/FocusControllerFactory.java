/*
 * Builds the camera controller that matches the device's focus hardware and the caller's settings.
 * The factory keeps a DeviceManager. Each createController call creates a fresh CameraSession with
 * default options and hands it to the controller it returns.
 */
package net.altalin.hardware.camera;

import net.altalin.hardware.DeviceManager;
import net.altalin.hardware.camera.focus.AutofocusStatusView;
import net.altalin.hardware.camera.focus.AutofocusStrategy;
import net.altalin.hardware.camera.focus.FixedFocusStrategy;
import net.altalin.secured.CameraSession;
import net.altalin.secured.ControllerSettings;
import net.altalin.secured.DefaultCameraOptions;

public final class FocusControllerFactory  {

    private DeviceManager deviceManager;

    /**
     * The field is assigned before the null check, so a null argument fails right here with a
     * NullPointerException instead of failing later.
     */
    public FocusControllerFactory(DeviceManager deviceManager) {
        this.deviceManager = deviceManager;
        if (this.deviceManager == null) {
            throw new NullPointerException("Device manager cannot be null!");
        }
    }

    /**
     * Autofocus hardware with autofocus not disabled gives a focused controller using the
     * autofocus strategy. No autofocus but focus required gives a focused controller using fixed
     * focus. Every other case, including autofocus hardware with autofocus disabled, gives a basic
     * controller with fixed focus.
     */
    public final CameraController createController(CameraSource cameraSource, AutofocusStatusView statusView, ControllerSettings controllerMode) {
        CameraSession session = new CameraSession(deviceManager.getContext(), new DefaultCameraOptions());

        if (deviceManager.deviceHasAutofocus() && !controllerMode.isAutofocusDisabled()) {
            return new FocusedCameraController(session, new AutofocusStrategy(statusView), cameraSource, controllerMode.isFocusRequired());
        } else if (!deviceManager.deviceHasAutofocus() && controllerMode.isFocusRequired()) {
            return new FocusedCameraController(session, new FixedFocusStrategy(), cameraSource, controllerMode.isFocusRequired());
        } else {
            return new BasicCameraController(session, new FixedFocusStrategy(), cameraSource);
        }
    }

}
