/*
 * Listener contract for a Bluetooth device scan: start, error text and finish, plus devices found,
 * bonded or lost, each passed as a BluetoothDevice.
 */
package app.printer;

import android.bluetooth.BluetoothDevice;

public interface BluetoothScanListener {

    void onScanStarted();

    void onScanError(String error);

    void onScanFinished();

    void onDeviceFound(BluetoothDevice device);

    void onDeviceBonded(BluetoothDevice device);

    void onDeviceLost(BluetoothDevice device);
}
