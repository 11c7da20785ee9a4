package com.mazenrashed.printooth.data.printable;

import java.io.ByteArrayOutputStream;
import java.nio.charset.Charset;

import com.mazenrashed.printooth.data.printer.DefaultPrinter;

/**
 * Stand-in (stubs/, not the library): a line of text with its ESC/POS style (alignment, bold,
 * font size, character code page) and the line feeds that follow it.
 */
public class TextPrintable implements Printable {
    private final String text;
    private final byte alignment, emphasized, fontSize, charCode;
    private final int newLinesAfter;
    private byte lineSpacing, underlined;

    private TextPrintable(Builder b) {
        text = b.text;
        alignment = b.alignment;
        emphasized = b.emphasized;
        fontSize = b.fontSize;
        charCode = b.charCode;
        newLinesAfter = b.newLinesAfter;
        lineSpacing = b.lineSpacing;
        underlined = b.underlined;
    }

    @Override
    public byte[] getPrintableByteArray() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(27); out.write('a'); out.write(alignment);
        out.write(27); out.write('E'); out.write(emphasized);
        out.write(29); out.write('!'); out.write(fontSize);
        out.write(27); out.write('t'); out.write(charCode);
        if (lineSpacing != 0) { out.write(27); out.write('3'); out.write(lineSpacing); }
        out.write(27); out.write('-'); out.write(underlined);
        byte[] t = String.valueOf(text).getBytes(Charset.forName("windows-1252"));
        out.write(t, 0, t.length);
        for (int i = 0; i < newLinesAfter; i++) out.write('\n');
        return out.toByteArray();
    }

    public static class Builder {
        private String text = "";
        private byte alignment = DefaultPrinter.Companion.getALIGNMENT_LEFT();
        private byte emphasized = DefaultPrinter.Companion.getEMPHASIZED_MODE_NORMAL();
        private byte fontSize = DefaultPrinter.Companion.getFONT_SIZE_NORMAL();
        private byte charCode = DefaultPrinter.Companion.getCHARCODE_PC437();
        private int newLinesAfter;

        public Builder setText(String text) { this.text = text; return this; }
        public Builder setAlignment(byte alignment) { this.alignment = alignment; return this; }
        public Builder setEmphasizedMode(byte mode) { this.emphasized = mode; return this; }
        public Builder setFontSize(byte size) { this.fontSize = size; return this; }
        public Builder setCharacterCode(byte code) { this.charCode = code; return this; }
        public Builder setNewLinesAfter(int lines) { this.newLinesAfter = lines; return this; }

        private byte lineSpacing, underlined;
        public Builder setLineSpacing(byte spacing) { this.lineSpacing = spacing; return this; }
        public Builder setUnderlined(byte mode) { this.underlined = mode; return this; }

        public TextPrintable build() {
            return new TextPrintable(this);
        }
    }
}
