/*
 * Relays events from the Bluetooth layer into the owning SwipeController. onDeviceState stores the
 * reported device on the controller and its DeviceInfo, sets the ready flag, and posts a numeric
 * message to the controller's handler. onScanResult rebuilds the controller's found-device list
 * from the classic or BLE scan list, then posts its own message code. Any message is skipped when
 * the handler is null.
 */
package garteto;

import java.util.List;

public final class ControllerStateListener implements DeviceStateListener {
    @Override
    public final void onDeviceState(int state, ScannedDevice device) {

        AppLog.debug("CAFSwipeController", "state::" + state + "device:" + device.toString());

        this.controller.device = device;

        // The DeviceInfo is created lazily here, so the assignment below never writes through
        // null.
        if (this.controller.deviceInfo == null) {
            this.controller.deviceInfo = new DeviceInfo(this.controller);
        }

        this.controller.deviceInfo.scannedDevice = this.controller.device;
        // State 1 marks the device ready and posts 1001; state 0 posts 1002; any other value posts
        // 1004. Every state except 1 clears the ready flag.
        if (state == 0) {
            this.controller.deviceReady = false;

            if (this.controller.handler == null) {
                return;
            }

            this.controller.handler.sendEmptyMessage(1002);
        } else if (state == 1) {
            this.controller.deviceReady = true;

            if (this.controller.handler == null) {
                return;
            }

            this.controller.handler.sendEmptyMessage(1001);
        } else {
            this.controller.deviceReady = false;
            if (this.controller.handler != null) {
                this.controller.handler.sendEmptyMessage(1004);
            }
        }

    }

    @Override
    public final void onScanResult(int state) {

        AppLog.debug("CAFSwipeController", "state::" + state);
        if (state == 1) {
            // The list is cleared first, so repeated scan results replace the entries rather than
            // duplicating them.
            this.controller.foundDevices.clear();
            BlueManager blueManager = this.controller.blueManager;
            List<ScannedDevice> devices = null;
            // The list is chosen by the singleton's isBle flag, with the BLE scanner's list used
            // when it is true.
            boolean isBle = BlueManager.instance.isBle;
            if (!isBle) {
                devices = blueManager.classicDevices;
            } else if (isBle) {
                devices = blueManager.bleScanner.leDevices;
            }

            for (ScannedDevice found : devices) {
                AppLog.warn("CAFSwipeController", BuilderUtils.newBuilder("address::").append(found.address).toString());
                this.controller.foundDevices.add(found);
            }

            if (this.controller.handler != null) {
                this.controller.handler.sendEmptyMessage(1063);
            }
        } else if (state == 0 && this.controller.handler != null) {
            this.controller.handler.sendEmptyMessage(1064);
        }

    }

    public ControllerStateListener(SwipeController controller) {
        this.controller = controller;
    }

    /**
     * Its fields are written directly rather than through methods.
     */
    public final SwipeController controller;
}
