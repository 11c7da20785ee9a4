/*
 * Callback contract for Bluetooth events: error and state messages as strings, a pairing request
 * with a PIN, and bonding and disconnection for each device.
 */
package app.printer;

import android.bluetooth.BluetoothDevice;

public interface BluetoothCallback {

    void onError(String message);

    void onStateChanged(String message);

    void onPairRequest(BluetoothDevice device, String pin);

    void onBonded(BluetoothDevice device, String message);

    void onDisconnected(BluetoothDevice device);
}
