package com.mazenrashed.printooth.ui;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mazenrashed.printooth.Printooth;

import java.util.Collections;
import java.util.Set;

/**
 * Stand-in for the printer scanning screen (stubs/, not the library): it lists the Bluetooth
 * devices paired with the phone; tapping one makes it the printer and answers RESULT_OK. On this
 * host there are none, so it says so and back answers RESULT_CANCELED.
 */
public class ScanningActivity extends Activity {
    public static final int SCANNING_FOR_PRINTER = 115;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Printooth.INSTANCE.init(this);
        LinearLayout list = new LinearLayout(this);
        list.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(this);
        title.setText("Select a printer");
        list.addView(title);
        Set<BluetoothDevice> devices = Collections.emptySet();
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        try {
            // Only devices already paired are listed. The library's screen also scans for nearby
            // printers and pairs the one tapped.
            if (adapter != null && adapter.isEnabled()) devices = adapter.getBondedDevices();
        } catch (SecurityException e) {
            // no Bluetooth permission: no device is listed
        }
        if (devices.isEmpty()) {
            TextView none = new TextView(this);
            none.setText("No paired printer found");
            list.addView(none);
        }
        for (BluetoothDevice device : devices) {
            TextView row = new TextView(this);
            String name;
            try {
                name = device.getName();
            } catch (SecurityException e) {
                name = null;
            }
            final String label = name == null ? device.getAddress() : name;
            row.setText(label);
            row.setOnClickListener(v -> {
                Printooth.INSTANCE.setPrinter(label, device.getAddress());
                setResult(RESULT_OK);
                finish();
            });
            list.addView(row);
        }
        setResult(RESULT_CANCELED);
        setContentView(list);
    }
}
