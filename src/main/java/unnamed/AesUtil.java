/*
 * Encrypts and decrypts strings with a symmetric cipher, using a 16-character key turned directly
 * into key bytes; the algorithm and transformation names come from StringDecoder. encrypt returns
 * Base64 text of the ciphertext, and decrypt reverses that by Base64-decoding before the cipher
 * runs. Both methods report problems by returning an empty string rather than throwing, so callers
 * cannot tell a bad key from bad data. Each method also times itself and prints the elapsed
 * milliseconds when they exceed a fixed constant.
 */
package unnamed;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import com.syvetor.vipgift.StringDecoder;

public class AesUtil {
    /**
     * Arguments are data first, then key, the reverse of encrypt. A null or wrong-length key
     * prints a decoded message and returns an empty string before any cipher work starts.
     */
    public static String decrypt(String data, String key) {
        long millis = System.currentTimeMillis();
        String result;
        if (key == null) {
            System.out.print(StringDecoder.decode(new byte[]{}, new byte[]{}));
            result = "";
            millis = System.currentTimeMillis() - millis;
            if (millis > 1697700650214L) {
                System.out.println(millis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return result;
        } else if (key.length() != 16) {
            System.out.print(StringDecoder.decode(new byte[]{}, new byte[]{}));
            result = "";
            millis = System.currentTimeMillis() - millis;
            if (millis > 1697700650214L) {
                System.out.println(millis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return result;
        } else {
            decrypted: {
                try {
                    byte[] keyBytes = key.getBytes(StandardCharsets.UTF_8);
                    SecretKeySpec keySpec = new SecretKeySpec(keyBytes, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    Cipher cipher = Cipher.getInstance(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // Mode 2 is Cipher.DECRYPT_MODE.
                    cipher.init(2, keySpec);
                    // Base64 decoding throws on a null or malformed data string, and so does the
                    // cipher on a wrong key or corrupt ciphertext; each case lands in the catch
                    // and yields an empty result.
                    result = new String(cipher.doFinal(java.util.Base64.getDecoder().decode(data)), StandardCharsets.UTF_8.name());
                    // Leaving the labeled block here skips the empty-string assignment, which only
                    // the failure path reaches.
                    break decrypted;
                } catch (Exception e) {
                    // any failure yields an empty result
                }

                result = "";
            }

            millis = System.currentTimeMillis() - millis;
            if (millis > 1697700650214L) {
                System.out.println(millis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return result;
        }
    }

    /**
     * Arguments are key first, then data, the reverse of decrypt; the key checks match those in
     * decrypt.
     */
    public static String encrypt(String key, String data) {
        long millis = System.currentTimeMillis();
        String result;
        if (key == null) {
            System.out.print(StringDecoder.decode(new byte[]{}, new byte[]{}));
            result = "";
            millis = System.currentTimeMillis() - millis;
            if (millis > 1697700650214L) {
                System.out.println(millis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return result;
        } else if (key.length() != 16) {
            System.out.print(StringDecoder.decode(new byte[]{}, new byte[]{}));
            result = "";
            millis = System.currentTimeMillis() - millis;
            if (millis > 1697700650214L) {
                System.out.println(millis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return result;
        } else {
            encrypted: {
                failed: {
                    try {
                        Cipher cipher = Cipher.getInstance(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // Mode 1 is Cipher.ENCRYPT_MODE. Key and data bytes here use the platform
                        // default charset, while decrypt reads the key as UTF-8 and decodes its
                        // output as UTF-8.
                        cipher.init(1, new SecretKeySpec(key.getBytes(), StringDecoder.decode(new byte[]{}, new byte[]{})));
                        result = java.util.Base64.getEncoder().encodeToString(cipher.doFinal(data.getBytes()));
                        break encrypted;
                    } catch (Exception e) {
                        // A null data string or any cipher failure jumps here and falls through to
                        // the empty result.
                        break failed;
                    }
                }

                result = "";
            }

            millis = System.currentTimeMillis() - millis;
            if (millis > 1697700650214L) {
                System.out.println(millis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return result;
        }
    }
}
