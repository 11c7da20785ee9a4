/*
 * Gates app entry behind fingerprint authentication when the stored "isLocked" flag is "yes".
 * Otherwise it forwards to SplashActivity, carrying a "noti" extra along as "notification". On
 * each resume with the lock on, it checks the device's fingerprint support and then creates an AES
 * key in AndroidKeyStore that requires user authentication. It initialises a cipher with that key
 * and hands the cipher to FingerprintHandler. Both steps share the keyStore and cipher fields, so
 * createKey must run before initCipher.
 */
package com.app.mobipaisa.Activity;

import android.Manifest;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.os.Bundle;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyPermanentlyInvalidatedException;
import android.security.keystore.KeyProperties;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.app.mobipaisa.R;

import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;

import utils.FingerprintHandler;
import utils.FontUtil;

public class Lockscreen extends AppCompatActivity {
    /**
     * Static and set to true only on the fingerprint path when the launching intent has a "noti"
     * extra; nothing in this class resets it.
     */
    public static Boolean notificationFlag = false;
    SharedPreferences preferences;
    TextView firstText, secondText, thirdText;
    /**
     * Assigned in createKey and read by initCipher.
     */
    private KeyStore keyStore;
    private Cipher cipher;

    /**
     * Builds an AES/CBC/PKCS7 cipher and initialises it for encryption with the "androidHive" key.
     * It returns false when the key has been permanently invalidated, for example after
     * fingerprint enrolment changes or the secure lock is removed. Other keystore or key errors
     * are rethrown unchecked.
     */
    public boolean initCipher() {
        try {
            cipher = Cipher.getInstance(KeyProperties.KEY_ALGORITHM_AES + "/" + KeyProperties.BLOCK_MODE_CBC + "/" + KeyProperties.ENCRYPTION_PADDING_PKCS7);
        } catch (NoSuchAlgorithmException | NoSuchPaddingException e) {
            throw new RuntimeException("Failed to get Cipher", e);
        }

        try {
            // AndroidKeyStore must be loaded, with a null parameter, before keys can be read from
            // it.
            keyStore.load(null);
            // The alias must match the one used in createKey.
            SecretKey key = (SecretKey) keyStore.getKey("androidHive", null);
            cipher.init(Cipher.ENCRYPT_MODE, key);
            return true;
        } catch (KeyPermanentlyInvalidatedException e) {
            return false;
        } catch (KeyStoreException | CertificateException | UnrecoverableKeyException | IOException
                 | NoSuchAlgorithmException | InvalidKeyException e) {
            throw new RuntimeException("Failed to init Cipher", e);
        }
    }

    /**
     * Generates an AES key under the alias "androidHive" for encrypt and decrypt, using CBC and
     * PKCS7. Generating again under the same alias replaces the earlier key, so each resume with
     * the lock on starts from a new key.
     */
    protected void createKey() {
        try {
            keyStore = KeyStore.getInstance("AndroidKeyStore");
        } catch (Exception e) {
            e.printStackTrace();
        }

        KeyGenerator keyGenerator;
        try {
            keyGenerator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore");
        } catch (NoSuchAlgorithmException | NoSuchProviderException e) {
            throw new RuntimeException("Failed to get KeyGenerator instance", e);
        }

        try {
            keyStore.load(null);
            keyGenerator.init(new KeyGenParameterSpec.Builder("androidHive",
                    KeyProperties.PURPOSE_ENCRYPT |
                            KeyProperties.PURPOSE_DECRYPT)
                    .setBlockModes(KeyProperties.BLOCK_MODE_CBC)
                    .setUserAuthenticationRequired(true)
                    .setEncryptionPaddings(
                            KeyProperties.ENCRYPTION_PADDING_PKCS7)
                    .build());
            keyGenerator.generateKey();
        } catch (NoSuchAlgorithmException | InvalidAlgorithmParameterException | CertificateException | IOException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lockscreen);
        FontUtil.applyFont(this, "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
        firstText = findViewById(R.id.tv1);
        secondText = findViewById(R.id.tv2);
        thirdText = findViewById(R.id.tv3);

        // Each text view loads the same font asset separately on every creation.
        firstText.setTypeface(Typeface.createFromAsset(getApplicationContext().getAssets(), "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf"));
        secondText.setTypeface(Typeface.createFromAsset(getApplicationContext().getAssets(), "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf"));
        thirdText.setTypeface(Typeface.createFromAsset(getApplicationContext().getAssets(), "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf"));
    }

    @Override
    protected void onResume() {
        super.onResume();
        FontUtil.applyFont(this, "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");

        preferences = getApplicationContext().getSharedPreferences("Mypreference", Context.MODE_PRIVATE);
        // A missing key, or any value other than "yes", routes to SplashActivity.
        String isLockedFlag = preferences.getString("isLocked", null);

        if (isLockedFlag != null) {
            if (isLockedFlag.contentEquals("yes")) {
                // The fingerprint APIs exist from API 23; on older devices with the lock on,
                // nothing further happens and this screen stays open.
                if (Build.VERSION.SDK_INT >= 23) {
                    KeyguardManager keymanager = (KeyguardManager) getSystemService(KEYGUARD_SERVICE);
                    FingerprintManager fingerprintManager = (FingerprintManager) getSystemService(Context.FINGERPRINT_SERVICE);

                    // Checks run in order: sensor present, permission granted, at least one
                    // fingerprint enrolled, secure lock screen. The first to fail shows a toast,
                    // and no authentication starts.
                    if (!fingerprintManager.isHardwareDetected()) {
                        Toast.makeText(getApplicationContext(), "Your Device does not have a Fingerprint Sensor", Toast.LENGTH_SHORT).show();
                    } else {
                        if (ContextCompat.checkSelfPermission(this, Manifest.permission.USE_FINGERPRINT) != PackageManager.PERMISSION_GRANTED) {
                            Toast.makeText(getApplicationContext(), "Fingerprint authentication permission not enabled", Toast.LENGTH_SHORT).show();
                        } else {
                            if (!fingerprintManager.hasEnrolledFingerprints()) {
                                Toast.makeText(getApplicationContext(), "Register at least one fingerprint in Settings", Toast.LENGTH_SHORT).show();
                            } else {
                                if (keymanager.isKeyguardSecure()) {
                                    // The key is created first because initCipher reads keyStore,
                                    // which createKey assigns.
                                    createKey();

                                    boolean init = initCipher();

                                    // When init is false, no prompt starts and the screen stays as
                                    // it is.
                                    if (init) {
                                        Bundle extras = getIntent().getExtras();
                                        FingerprintManager.CryptoObject cryptoObject;
                                        FingerprintHandler helper;

                                        // All three branches start authentication the same way;
                                        // the only difference is that a "noti" extra also sets
                                        // notificationFlag.
                                        if (extras != null) {
                                            if (extras.containsKey("noti")) {
                                                notificationFlag = true;

                                                cryptoObject = new FingerprintManager.CryptoObject(cipher);
                                                helper = new FingerprintHandler(this);
                                                // The result of authentication is handled by
                                                // FingerprintHandler, which receives this activity
                                                // as its context.
                                                helper.startAuthentication(fingerprintManager, cryptoObject);
                                            } else {
                                                cryptoObject = new FingerprintManager.CryptoObject(cipher);
                                                helper = new FingerprintHandler(this);
                                                helper.startAuthentication(fingerprintManager, cryptoObject);
                                            }
                                        } else {
                                            cryptoObject = new FingerprintManager.CryptoObject(cipher);
                                            helper = new FingerprintHandler(this);
                                            helper.startAuthentication(fingerprintManager, cryptoObject);
                                        }
                                    }
                                } else {
                                    Toast.makeText(getApplicationContext(), "Lock screen security not enabled in Settings", Toast.LENGTH_SHORT).show();
                                }
                            }
                        }
                    }
                }
            } else {
                // With the lock off, a "noti" extra is passed on as "notification", and finish
                // removes this screen so Back does not return to it.
                Bundle extras = getIntent().getExtras();

                if (extras == null) {
                    Intent splashIntent = new Intent(getApplicationContext(), SplashActivity.class);
                    startActivity(splashIntent);
                    finish();
                } else {
                    if (extras.containsKey("noti")) {
                        Intent splashIntent = new Intent(getApplicationContext(), SplashActivity.class);
                        splashIntent.putExtra("noti", "notification");
                        startActivity(splashIntent);
                        finish();
                    } else {
                        Intent splashIntent = new Intent(getApplicationContext(), SplashActivity.class);
                        startActivity(splashIntent);
                        finish();
                    }
                }
            }
        } else {
            // Same routing as the unlocked case, used when "isLocked" was never stored.
            Bundle extras = getIntent().getExtras();

            if (extras == null) {
                Intent splashIntent = new Intent(getApplicationContext(), SplashActivity.class);
                startActivity(splashIntent);
                finish();
            } else {
                if (extras.containsKey("noti")) {
                    Intent splashIntent = new Intent(getApplicationContext(), SplashActivity.class);
                    splashIntent.putExtra("noti", "notification");
                    startActivity(splashIntent);
                    finish();
                } else {
                    Intent splashIntent = new Intent(getApplicationContext(), SplashActivity.class);
                    startActivity(splashIntent);
                    finish();
                }
            }
        }
    }
}
