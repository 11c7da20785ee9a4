/*
 * Holds one printer's name and address and persists a single instance through the Paper key-value
 * store under one fixed key, so saving a new printer replaces the previous one. The address must
 * not be null, while the name may be null. The shared store object exposes load, save and clear
 * over that key.
 */
package app.printer;

import io.paperdb.Paper;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;
import runtime.DefaultMarker;

public class PairedPrinter implements Serializable {
    /**
     * Single shared store, built through the marker constructor with null, which just delegates to
     * the private one.
     */
    public static final PairedPrinter.PrinterStore store = new PairedPrinter.PrinterStore(null);
    private String address;
    private String name;

    public PairedPrinter(String name, String address) {
        // Only the address is checked, so a printer with a null name can still be built and saved.
        Intrinsics.checkNotNullParameter(address, "address");
        this.name = name;
        this.address = address;
    }

    public final String getAddress() {
        return this.address;
    }

    public final String getName() {
        return this.name;
    }

    public static final class PrinterStore {
        public final PairedPrinter load() {
            // Returns null when nothing has been saved under the key, since null is the default
            // passed to read.
            return Paper.book().read("paired printer", null);
        }

        public final void clear() {
            // Removes the stored printer, so a later load returns null.
            Paper.book().delete("paired printer");
        }

        public final void save(PairedPrinter printer) {
            Intrinsics.checkNotNullParameter(printer, "printer");
            Paper.book().write("paired printer", printer);
        }

        private PrinterStore() {
        }

        public PrinterStore(DefaultMarker marker) {
            this();
        }

    }
}
