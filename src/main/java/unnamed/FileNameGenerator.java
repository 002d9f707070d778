/*
 * Contract for deriving a cache file name from an image URI.
 */
package unnamed;

public interface FileNameGenerator {

    String generate(String imageUri);
}
