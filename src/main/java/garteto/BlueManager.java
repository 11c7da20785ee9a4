package garteto;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The Bluetooth link to the swipe-card reader (one for the app): classic or LE scan, and commands
 * sent and answered. This host has no reader, so nothing is ever connected: a command gets no
 * answer (null) and a read no data.
 */
public class BlueManager {
    public static BlueManager instance;

    public final BluetoothAdapter adapter;
    public final boolean isBle;
    public final BleScanner bleScanner;
    public final List<ScannedDevice> classicDevices = new ArrayList<>();
    public final DeviceStateListener deviceListener;
    public ScannedDevice selectedDevice;
    public boolean scanning;
    public byte[] lastCommand;
    public byte[] commandKey;

    private BlueManager(Context context, DeviceStateListener listener) {
        adapter = BluetoothAdapter.getDefaultAdapter();
        isBle = adapter != null;
        bleScanner = new BleScanner(adapter);
        deviceListener = listener;
    }

    public static synchronized BlueManager getInstance(Context context, DeviceStateListener listener) {
        if (instance == null) instance = new BlueManager(context, listener);
        return instance;
    }

    /** Clears what the last command left. */
    public void prepareSend() {
        lastCommand = null;
    }

    /** The reader's answer to a command, or null when no reader is connected. */
    public byte[] sendAndReceive(byte[] command, int timeout) {
        lastCommand = command;
        return null;
    }

    /** A block of the reader's stored data, or null when no reader is connected. */
    public Map<String, String> readData(int offset, int length) {
        return null;
    }
}
