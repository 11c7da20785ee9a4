package com.mazenrashed.printooth;

import android.content.Context;
import android.content.SharedPreferences;

import com.mazenrashed.printooth.utilities.Printing;

import app.printer.PairedPrinter;
import io.paperdb.Paper;

/**
 * Stand-in for the Printooth printer manager (stubs/, not the library): it remembers the paired
 * Bluetooth printer (name and address) through the in-tree Printooth internals (PairedPrinter's
 * store, kept by Paper) and hands out its Printing. On this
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
        Paper.init(context.getApplicationContext());
    }

    private SharedPreferences prefs() {
        if (prefs == null) throw new IllegalStateException("Printooth.init(context) was not called");
        return prefs;
    }

    public void setPrinter(String name, String address) {
        prefs();
        PairedPrinter.store.save(new PairedPrinter(name, address));
    }

    public boolean hasPairedPrinter() {
        return getPairedPrinterAddress() != null;
    }

    private String getPairedPrinterAddress() {
        prefs();
        PairedPrinter printer = PairedPrinter.store.load();
        return printer == null ? null : printer.getAddress();
    }

    public void removeCurrentPrinter() {
        prefs();
        PairedPrinter.store.clear();
    }

    public Printing printer() {
        String address = getPairedPrinterAddress();
        if (printing == null || !java.util.Objects.equals(printing.address, address)) printing = new Printing(address);
        return printing;
    }
}
