package com.mazenrashed.printooth.data.printable;

/** Stand-in (stubs/, not the library): one piece of a receipt, as the ESC/POS bytes a printer takes. */
public interface Printable {
    byte[] getPrintableByteArray();
}
