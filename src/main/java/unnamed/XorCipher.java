/*
 * Symmetric XOR cipher: encrypt XORs a string's UTF-8 bytes with a repeating key, and decrypt
 * applies the same XOR and then decodes the result as UTF-8.
 */
package unnamed;

import java.nio.charset.StandardCharsets;

public final class XorCipher implements CipherHelper {

  private static byte[] xor(byte[] input, byte[] key) {
    byte[] output = new byte[input.length];

    // k wraps to reuse the key, so a 2-byte key over 5 input bytes uses key indices 0, 1, 0, 1, 0.
    // An empty key with non-empty input fails on key[0].
    for (int i = 0, k = 0, inLen = input.length , keyLen = key.length; i < inLen; i++, k++) {
      if (k >= keyLen) {
        k = 0;
      }
      output[i] = (byte) ((input[i] ^ key[k]) & 0xFF);
    }

    return output;
  }

  @Override
  public String decrypt(byte[] data, byte[] key) {
    return new String(xor(data, key), StandardCharsets.UTF_8);
  }

  @Override
  public byte[] encrypt(String data, byte[] key) {
    return xor(data.getBytes(StandardCharsets.UTF_8), key);
  }

  @Override
  public boolean verifyKey(String key) {
    return true;
  }
}
