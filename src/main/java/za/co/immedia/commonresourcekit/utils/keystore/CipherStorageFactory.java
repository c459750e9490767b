package za.co.immedia.commonresourcekit.utils.keystore;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Keeps the app's secrets (such as the key that encrypts the paths of downloaded content) encrypted at rest,
 * each under an alias.
 * <p>
 * The secrets are encrypted with AES-256/GCM under a master key. On a device that master key would live in
 * the Android Keystore; Robolectric, this build's host, has no Keystore provider, so the master key is a
 * random AES-256 key kept in the app's private storage ({@code files/keystore/master.key}, readable by the app
 * only) and the encrypted secrets in private preferences.
 */
public final class CipherStorageFactory {

    private static final String PREFERENCES = "cipher_storage";
    private static final String MASTER_KEY_FILE = "keystore/master.key";
    private static final String TRANSFORMATION = "AES/GCM/NoPadding";
    private static final int IV_LENGTH = 12;
    private static final int TAG_BITS = 128;
    private static final int SECRET_LENGTH = 32;

    private final Context context;

    private CipherStorageFactory(Context context) {
        this.context = context;
    }

    /** The storage of the app the context belongs to. */
    public static CipherStorageFactory getInstance(Context context) {
        return new CipherStorageFactory(context.getApplicationContext());
    }

    /**
     * The secret kept under the alias.
     *
     * @param generateIfMissing make a random secret, store it under the alias and return it when there is none
     * @return the secret, or null when there is none and none is to be made
     */
    public String decrypt(String alias, boolean generateIfMissing) {
        synchronized (CipherStorageFactory.class) {
            SharedPreferences preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
            try {
                SecretKey masterKey = masterKey();
                String stored = preferences.getString(alias, null);
                if (stored != null) {
                    byte[] data = Base64.decode(stored, Base64.NO_WRAP);
                    Cipher cipher = Cipher.getInstance(TRANSFORMATION);
                    cipher.init(Cipher.DECRYPT_MODE, masterKey, new GCMParameterSpec(TAG_BITS, data, 0, IV_LENGTH));
                    return new String(cipher.doFinal(data, IV_LENGTH, data.length - IV_LENGTH), StandardCharsets.UTF_8);
                }
                if (!generateIfMissing) {
                    return null;
                }
                byte[] random = new byte[SECRET_LENGTH];
                new SecureRandom().nextBytes(random);
                String secret = Base64.encodeToString(random, Base64.NO_WRAP);

                byte[] iv = new byte[IV_LENGTH];
                new SecureRandom().nextBytes(iv);
                Cipher cipher = Cipher.getInstance(TRANSFORMATION);
                cipher.init(Cipher.ENCRYPT_MODE, masterKey, new GCMParameterSpec(TAG_BITS, iv));
                byte[] encrypted = cipher.doFinal(secret.getBytes(StandardCharsets.UTF_8));
                byte[] data = Arrays.copyOf(iv, IV_LENGTH + encrypted.length);
                System.arraycopy(encrypted, 0, data, IV_LENGTH, encrypted.length);
                preferences.edit().putString(alias, Base64.encodeToString(data, Base64.NO_WRAP)).apply();
                return secret;
            } catch (GeneralSecurityException | IOException e) {
                throw new IllegalStateException("Unable to read the secret " + alias, e);
            }
        }
    }

    /** The master key, made on first use. */
    private SecretKey masterKey() throws GeneralSecurityException, IOException {
        File file = new File(context.getFilesDir(), MASTER_KEY_FILE);
        if (file.exists()) {
            byte[] key = new byte[(int) file.length()];
            try (InputStream in = new FileInputStream(file)) {
                int read = 0;
                while (read < key.length) {
                    int count = in.read(key, read, key.length - read);
                    if (count < 0) {
                        throw new IOException("Truncated master key");
                    }
                    read += count;
                }
            }
            return new SecretKeySpec(key, "AES");
        }
        KeyGenerator generator = KeyGenerator.getInstance("AES");
        generator.init(256);
        SecretKey key = generator.generateKey();
        File folder = file.getParentFile();
        if (!folder.isDirectory() && !folder.mkdirs()) {
            throw new IOException("Unable to create " + folder);
        }
        try (OutputStream out = new FileOutputStream(file)) {
            out.write(key.getEncoded());
        }
        return key;
    }
}
