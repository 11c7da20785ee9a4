package com.mazenrashed.printooth;

import android.content.Context;
import android.content.SharedPreferences;

import com.mazenrashed.printooth.utilities.Printing;

/**
 * Stand-in for the Printooth printer manager (stubs/, not the library): it remembers the paired
 * Bluetooth printer (name and address) in the app's preferences and hands out its Printing. On this
 * host no printer is ever paired, so hasPairedPrinter() answers false until a scan picks one.
 */
public final class Printooth {
    public static final Printooth INSTANCE = new Printooth();
    private SharedPreferences prefs;
    private Printing printing;

    private Printooth() {
    }

    public void init(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences("printooth", Context.MODE_PRIVATE);
    }

    private SharedPreferences prefs() {
        if (prefs == null) throw new IllegalStateException("Printooth.init(context) was not called");
        return prefs;
    }

    public void setPrinter(String name, String address) {
        prefs().edit().putString("name", name).putString("address", address).apply();
    }

    public boolean hasPairedPrinter() {
        return prefs().getString("address", null) != null;
    }

    private String getPairedPrinterAddress() {
        return prefs().getString("address", null);
    }

    public void removeCurrentPrinter() {
        prefs().edit().clear().apply();
    }

    public Printing printer() {
        String address = getPairedPrinterAddress();
        if (printing == null || !java.util.Objects.equals(printing.address, address)) printing = new Printing(address);
        return printing;
    }
}
