package com.mazenrashed.printooth.utilities;

import android.os.Handler;
import android.os.Looper;

import com.mazenrashed.printooth.data.printable.Printable;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;

/**
 * Stand-in for a print job to the paired Bluetooth printer (stubs/, not the library). It turns the
 * printables into the ESC/POS bytes; this host has no Bluetooth printer to take them, so the
 * connection fails (connectionFailed) and the bytes go nowhere.
 */
public class Printing {
    public final String address;
    private PrintingCallback printingCallback;

    public Printing(String address) {
        this.address = address;
    }

    public void setPrintingCallback(PrintingCallback callback) {
        this.printingCallback = callback;
    }

    public void print(ArrayList<Printable> printables) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (Printable p : printables) {
            byte[] b = p.getPrintableByteArray();
            out.write(b, 0, b.length);
        }
        final int size = out.size();
        final PrintingCallback cb = printingCallback;
        if (cb == null) return;
        cb.connectingWithPrinter();
        new Handler(Looper.getMainLooper()).post(() -> cb.connectionFailed("no printer reachable at " + address + ", " + size + " bytes not sent"));
    }
}
