package com.mazenrashed.printooth.data.printable;

/** Stand-in (stubs/, not the library): bytes sent to the printer as they are (printer commands). */
public class RawPrintable implements Printable {
    private final byte[] bytes;

    private RawPrintable(byte[] bytes) {
        this.bytes = bytes;
    }

    @Override
    public byte[] getPrintableByteArray() {
        return bytes.clone();
    }

    public static class Builder {
        private final byte[] bytes;

        public Builder(byte[] bytes) {
            this.bytes = bytes;
        }

        public RawPrintable build() {
            return new RawPrintable(bytes);
        }
    }
}
