/*
 * String helpers: an emptiness check and AES encryption of strings under a text secret. encrypt
 * and decrypt build the key the same way in key, so text can only be decrypted with the secret it
 * was encrypted with.
 */
package za.co.immedia.alchemy.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class StringUtils {

    private static final String TRANSFORMATION = "AES/CBC/PKCS5Padding";
    private static final int IV_LENGTH = 16;

    private StringUtils() {
    }

    /**
     * Only null and length zero count as empty; a string of spaces is not empty.
     */
    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    /**
     * Encrypts a value (e.g. the path of a downloaded file) with a secret: AES-256/CBC keyed with the
     * SHA-256 of the secret; the result is Base64 of the random IV followed by the cipher text.
     */
    public static String encrypt(String plainText, String secret) {
        try {
            byte[] iv = new byte[IV_LENGTH];
            // A fresh random IV on each call makes the same text encrypt differently each time.
            // decrypt reads the IV back from the first 16 bytes.
            new SecureRandom().nextBytes(iv);
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.ENCRYPT_MODE, key(secret), new IvParameterSpec(iv));
            byte[] encrypted = cipher.doFinal(plainText.getBytes(StandardCharsets.UTF_8));
            // The result is the 16 IV bytes followed by the cipher text. For example, a 5-byte
            // text pads to one 16-byte block, which gives 32 bytes and 44 Base64 characters.
            byte[] result = Arrays.copyOf(iv, IV_LENGTH + encrypted.length);
            System.arraycopy(encrypted, 0, result, IV_LENGTH, encrypted.length);
            return Base64.encodeToString(result, Base64.NO_WRAP);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException("Unable to encrypt", e);
        }
    }

    /**
     * Reverses {@link #encrypt(String, String)}.
     */
    public static String decrypt(String cipherText, String secret) {
        try {
            byte[] data = Base64.decode(cipherText, Base64.NO_WRAP);
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            // Bad Base64, or input shorter than the IV, raises IllegalArgumentException. A wrong
            // secret or altered data normally fails the padding check. Both end as
            // IllegalStateException.
            cipher.init(Cipher.DECRYPT_MODE, key(secret), new IvParameterSpec(data, 0, IV_LENGTH));
            byte[] decrypted = cipher.doFinal(data, IV_LENGTH, data.length - IV_LENGTH);
            return new String(decrypted, StandardCharsets.UTF_8);
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            throw new IllegalStateException("Unable to decrypt", e);
        }
    }

    private static SecretKeySpec key(String secret) throws GeneralSecurityException {
        // SHA-256 gives 32 bytes, so the key is always AES-256 whatever the length of the secret.
        byte[] hash = MessageDigest.getInstance("SHA-256").digest(secret.getBytes(StandardCharsets.UTF_8));
        return new SecretKeySpec(hash, "AES");
    }
}
