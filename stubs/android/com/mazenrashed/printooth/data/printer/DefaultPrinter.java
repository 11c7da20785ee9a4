package com.mazenrashed.printooth.data.printer;

/** Stand-in (stubs/, not the library): the ESC/POS style values of a common thermal printer. */
public class DefaultPrinter {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {
        }

        public byte getALIGNMENT_LEFT() { return 0; }
        public byte getALIGNMENT_CENTER() { return 1; }
        public byte getALIGNMENT_RIGHT() { return 2; }
        public byte getEMPHASIZED_MODE_NORMAL() { return 0; }
        public byte getEMPHASIZED_MODE_BOLD() { return 1; }
        public byte getFONT_SIZE_NORMAL() { return 0x00; }
        public byte getFONT_SIZE_LARGE() { return 0x11; }
        public byte getCHARCODE_PC437() { return 0; }
        public byte getLINE_SPACING_60() { return 60; }
        public byte getUNDERLINED_MODE_ON() { return 1; }
        public byte getCHARCODE_PC1252() { return 16; }
    }
}
