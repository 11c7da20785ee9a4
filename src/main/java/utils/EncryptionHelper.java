package utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES (CBC, PKCS5 padding) of the add-money request: the key and the initialisation vector are
 * the two pieces of key material that the native library gives; the server decrypts with the same.
 */
public class EncryptionHelper {
    private final byte[] iv;

    public EncryptionHelper(char[] iv) {
        // The IV is the UTF-8 bytes of these chars. CBC needs exactly 16 bytes, otherwise init
        // throws and encrypt returns a null result.
        this.iv = new String(iv).getBytes(StandardCharsets.UTF_8);
    }

    /** TEXT encrypted with KEY; the result is Base64 text, or null when the key does not fit AES. */
    public Encrypted encrypt(String key, String text) {
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            // The UTF-8 bytes of KEY must number 16, 24 or 32 for AES.
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"),
                    new IvParameterSpec(iv));
            byte[] data = cipher.doFinal(text.getBytes(StandardCharsets.UTF_8));
            // NO_WRAP gives one line with no line breaks.
            return new Encrypted(Base64.encodeToString(data, Base64.NO_WRAP));
        } catch (GeneralSecurityException e) {
            // Never throws for a crypto failure; the caller gets an Encrypted whose result is
            // null.
            return new Encrypted(null);
        }
    }

    public static class Encrypted {
        private final String result;

        Encrypted(String result) {
            this.result = result;
        }

        public String getResult() {
            return result;
        }
    }
}
