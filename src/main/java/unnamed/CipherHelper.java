/*
 * Declares key checking, byte encryption and decryption to a string.
 */
package unnamed;

public interface CipherHelper {
    boolean verifyKey(String cipherKey);

    byte[] encrypt(String key, byte[] bytes);

    String decrypt(byte[] bytes1, byte[] bytes2);
}
