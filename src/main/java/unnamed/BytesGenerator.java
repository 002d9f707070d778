/*
 * Contract that turns a string into a byte array, with the method left to implementers.
 */
package unnamed;

public interface BytesGenerator {
    byte[] generate(String data);
}
