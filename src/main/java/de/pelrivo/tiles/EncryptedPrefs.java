package de.pelrivo.tiles;

import com.badlogic.gdx.g;
import com.badlogic.gdx.utils.d;
import com.badlogic.gdx.v;

import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.spec.InvalidParameterSpecException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Provides loading/saving functions with a storage encryption on Android. The AES key is built by XORing a stored random key with a mask.
 */
public final class EncryptedPrefs {

    /**
     * AES key to be used for all encryption and decryption
     */
    private static SecretKey secretKey;

    /**
     * Mask used to secure the key with a XOR
     */
    private static final byte[] mask = { 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00,
            0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00,
            0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00 };

    /**
     * Random key part stored in the preferences
     */
    private static final byte[] randomKey = new byte[32];

    /**
     * Retrieves an integer from the preferences
     *
     * @param field
     *            The name of the field to read
     * @param def
     *            The default value to be returned when the field doesn't exist
     * @return The read integer or the default value if it doesn't exist
     */
    private static int readInt(String field, int def) {
        // The default is used only when the field is absent; a stored value that does not decrypt
        // to a decimal integer makes parseInt throw.
        String val = g.a.a("de.pelrivo.tiles").b(field);
        return (val != null ? Integer.parseInt(decrypt(val)) : def);
    }

    /**
     * Initializes the encryption key or loads and decrypts it
     */
    public static void initKey() {
        // Must run before any encrypted read or write, since encrypt and decrypt use secretKey.
        v prefs = g.a.a("de.pelrivo.tiles");
        String key_enc = prefs.b("z");
        byte[] actual_key = new byte[32];
        // On first run a fresh random part is stored under "z"; later runs read it back, so the
        // derived key stays the same across launches.
        if (key_enc == null) {
            //generate new key
            new SecureRandom().nextBytes(randomKey);
            prefs.a("z", new String(d.a(randomKey))).a();
        } else {
            //read key from config
            System.arraycopy(d.a(key_enc), 0, randomKey, 0, randomKey.length);
        }
        // Counts i from 31 down to 0 over the 32 key bytes; a byte index is enough because 31 fits
        // in a byte.
        for (byte i = (byte) (actual_key.length - 1); i != -1; i--)
            actual_key[i] = (byte) (mask[i] ^ randomKey[i]);
        // 32 bytes make this an AES-256 key.
        secretKey = new SecretKeySpec(actual_key, "AES");
    }

    /**
     * Saves the number of hints
     *
     * @param val
     *            The value to save
     */
    public static void saveHints(int val) {
        writeInt("a", val);
    }

    /**
     * Saves the time until the next ad becomes available
     *
     * @param time
     *            The time
     */
    public static void saveAdsTime(long time) {
        // Stored through encrypt, so getAdsTime decrypts it.
        g.a.a("de.pelrivo.tiles").a("d", encrypt(String.valueOf(time))).a();
    }

    /**
     * Saves a push notification message to be shown to the user.
     *
     * @param message
     *            The message to be shown
     */
    public static void savePushNotificationMessage(String message) {
        // Stored as given, without encrypt.
        g.a.a("de.pelrivo.tiles").a("pushnotificationmessage", message).a();
    }

    /**
     * Load the stars of all levels, five 2-bit counters per stored value
     *
     * @param counters
     *            The populated array of counters
     */
    public static void loadStars(byte[] counters) {
        // Runs ptr from length/5 - 1 down to 0. With fewer than five counters the loop never runs,
        // and counters past the last full group of five are not loaded. Fields "b0", "b1", ... are
        // distinct from the unlocked levels' field "b".
        for (int ptr = counters.length / 5; --ptr != -1; ) {
            int val = readInt("b" + ptr, 0);
            // Counter ptr*5+k comes from bits 2k and 2k+1, e.g. 313 unpacks to 1, 2, 3, 0, 1.
            counters[ptr * 5] = (byte) (val & 0x3);
            counters[ptr * 5 + 1] = (byte) (val >> 2 & 0x3);
            counters[ptr * 5 + 2] = (byte) (val >> 4 & 0x3);
            counters[ptr * 5 + 3] = (byte) (val >> 6 & 0x3);
            counters[ptr * 5 + 4] = (byte) (val >> 8 & 0x3);
        }
    }

    /**
     * Retrieves the number of hints
     *
     * @return The saved value or 20
     */
    public static int getHints() {
        return readInt("a", 20);
    }

    private static String encrypt(String clear) {
        // Only Android encrypts; other platforms store the value as given.
        switch (g.a.c()) {
            case Android:
                try {
                    Cipher c = Cipher.getInstance("AES/CBC/PKCS5Padding");
                    // No IV is passed, so the cipher generates one; it is read back and stored
                    // ahead of the ciphertext.
                    c.init(Cipher.ENCRYPT_MODE, secretKey);
                    String out = new String(d.a(c.getParameters().getParameterSpec(IvParameterSpec.class).getIV()));
                    // Stored format is "<iv> <ciphertext>" with one space, which decrypt splits
                    // on.
                    out += " " + new String(d.a(c.doFinal(clear.getBytes("UTF-8"))));
                    return out;
                } catch (NoSuchAlgorithmException | IllegalBlockSizeException | InvalidKeyException | BadPaddingException
                        | NoSuchPaddingException | InvalidParameterSpecException | UnsupportedEncodingException e) {
                    e.printStackTrace();
                }

            default:
                break;
        }
        return clear;
    }

    /**
     * Saves the number of unlocked levels
     *
     * @param val
     *            The value to save
     */
    public static void saveUnlockedLevels(int val) {
        writeInt("b", val);
    }

    /**
     * Saves the remaining time until the next push notification
     *
     * @param time
     *            The remaining time
     */
    public static void saveTimeUntilPushNotification(long time) {
        g.a.a("de.pelrivo.tiles").a("timeuntilpushnotification", time).a();
    }

    private static void writeInt(String field, int value) {
        g.a.a("de.pelrivo.tiles").a(field, encrypt(String.valueOf(value))).a();
    }

    /**
     * Save the stars of all levels, five 2-bit counters per stored value
     *
     * @param counters
     *            The clear array of counters
     */
    public static void saveStars(byte[] counters) {
        // Packs each group of five 2-bit counters into one int, highest counter first, e.g. 1, 2,
        // 3, 0, 1 gives 1 + 8 + 48 + 0 + 256 = 313. Each counter must be in 0..3, because values
        // are ORed in without masking.
        int ptr = counters.length / 5;
        while (--ptr != -1) {
            int val = counters[ptr * 5 + 4] << 2 | counters[ptr * 5 + 3];
            val = val << 2 | counters[ptr * 5 + 2];
            val = val << 2 | counters[ptr * 5 + 1];
            val = val << 2 | counters[ptr * 5];
            // A group that packs to 0 is written only over a stored value, which it must replace.
            if (val != 0 || g.a.a("de.pelrivo.tiles").b("b" + ptr) != null)
                writeInt("b" + ptr, val);
        }
    }

    /**
     * Retrieves the number of unlocked levels
     *
     * @return The saved value or 0 when nothing has been saved yet
     */
    public static int getUnlockedLevels() {
        return readInt("b", 0);
    }

    private static String decrypt(String enc) {
        switch (g.a.c()) {
            case Android:
                try {
                    // Only a value that splits into exactly two parts is decrypted.
                    String[] parts = enc.split(" ");
                    if (parts.length != 2)
                        enc = null;
                    else {
                        byte[] iv = d.a(parts[0]);
                        Cipher c = Cipher.getInstance("AES/CBC/PKCS5Padding");
                        // The IV stored in front of the ciphertext is the one encrypt used.
                        c.init(Cipher.DECRYPT_MODE, secretKey, new IvParameterSpec(iv));
                        enc = new String(c.doFinal(d.a(parts[1])), "UTF-8");
                    }
                } catch (NoSuchAlgorithmException | IllegalBlockSizeException | InvalidKeyException | BadPaddingException
                        | NoSuchPaddingException | InvalidAlgorithmParameterException | UnsupportedEncodingException e) {
                    e.printStackTrace();
                }

            default:
                break;
        }
        return enc;
    }

    /**
     * Saves the value of game counter C
     *
     * @param val
     *            The value to save
     */
    public static void saveCounterC(int val) {
        writeInt("c", val);
    }

    /**
     * Retrieves the value of game counter C
     *
     * @return The saved value or 0 when nothing has been saved yet
     */
    public static int getCounterC() {
        return readInt("c", 0);
    }

    /**
     * Loads the time until the next ad becomes available
     *
     * @return The saved time, defaults to 180000
     */
    public static long getAdsTime() {
        String val = g.a.a("de.pelrivo.tiles").b("d");
        // Default used when nothing has been saved.
        return val == null ? 180000 : Long.parseLong(decrypt(val));
    }

    /**
     * Advances the stored stage counter (up to 7); it stays at 5 while fewer than 8 levels are unlocked
     *
     * @return True if the counter reached 6
     */
    public static boolean advanceStage() {
        // Stored 5 with 3 unlocked levels stays 5 and returns false. With 8 it becomes 6
        // and returns true. Stored 6 or 7 gives 7.
        int phase = Math.min(7, readInt("e", 0) + 1);
        if (phase == 6 && readInt("b", 0) < 8) phase--;
        writeInt("e", phase);
        return phase == 6;
    }

    /**
     * Retrieves the value indicating that the welcome dialog has been shown
     *
     * @return True if the welcome dialog has been shown
     */
    public static boolean isWelcomeShown() {
        // Read without decrypt, unlike the counters.
        return g.a.a("de.pelrivo.tiles").a("welcome");
    }

    /**
     * Sets the flag indicating that the welcome dialog has been shown permanently
     */
    public static void setWelcomeShown() {
        g.a.a("de.pelrivo.tiles").a("welcome", true).a();
    }

}
