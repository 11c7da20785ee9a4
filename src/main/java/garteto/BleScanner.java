/*
 * Collects Bluetooth LE scan results into leDevices and skips any address already listed, so a
 * device that advertises many times appears once. ScanTimeoutTask later stops the scan through
 * scanCallback and leScanner and reports to scanListener.
 */
package garteto;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/** The Bluetooth LE scan for card readers: each device found once, kept in leDevices. */
public class BleScanner {
    /**
     * ScanTimeoutTask reports 1 when this list holds any device and 0 when it is empty.
     */
    public final List<ScannedDevice> leDevices = new ArrayList<>();
    public final Handler timeoutHandler = new Handler(Looper.getMainLooper());
    public final BluetoothLeScanner leScanner;
    public DeviceStateListener scanListener;
    public ScannedDevice pendingDevice;

    public final ScanCallback scanCallback = new ScanCallback() {
        @Override
        public void onScanResult(int callbackType, ScanResult result) {
            String address = result.getDevice().getAddress();
            // The search is by address, so a repeat result returns early and the first name seen
            // is kept.
            for (ScannedDevice d : leDevices) if (d.address.equals(address)) return;
            leDevices.add(new ScannedDevice(result.getDevice().getName(), address));
        }
    };

    public BleScanner(BluetoothAdapter adapter) {
        // A null adapter leaves no LE scanner, and ScanTimeoutTask checks for that before it stops
        // the scan.
        leScanner = adapter == null ? null : adapter.getBluetoothLeScanner();
    }
}
