package garteto;

import java.io.ByteArrayOutputStream;

/**
 * A command frame to the card reader: 0x02, the length (2 bytes), command and sub-command, the
 * data, 0x03 and the XOR of the bytes after 0x02 (the key, when given, is XORed into the data).
 */
public final class CommandBuilder {
    private CommandBuilder() {
    }

    public static byte[] build(char command, char subCommand, byte[] key, byte[] data) {
        byte[] body = data == null ? new byte[0] : data.clone();
        if (key != null && key.length > 0) for (int i = 0; i < body.length; i++) body[i] ^= key[i % key.length];
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int length = body.length + 2;
        out.write(0x02);
        out.write(length >> 8);
        out.write(length & 0xFF);
        out.write(command & 0xFF);
        out.write(subCommand & 0xFF);
        out.write(body, 0, body.length);
        out.write(0x03);
        byte[] frame = out.toByteArray();
        int lrc = 0;
        for (int i = 1; i < frame.length; i++) lrc ^= frame[i];
        out.write(lrc);
        return out.toByteArray();
    }
}
