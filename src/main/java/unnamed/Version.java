/*
 * Holds a three-part major.minor.patch version, parsed from a dotted string, that orders by its
 * parts in turn. toString writes the parts back out joined with dots.
 */
package unnamed;

public final class Version implements Comparable {
    private int major = 1;
    private int minor = 0;
    public int  patch = 0;

    private Version(int major, int minor, int patch) {
        this.major = major;
        this.minor = minor;
        this.patch = patch;
    }

    /**
     * The parts are parsed in order, and the first failure stops parsing while keeping defaults
     * for the rest. "2.5" gives 2.5.0 because split[2] throws. A null or non-numeric first part
     * keeps 1.0.0.
     */
    public Version(String version) {
        try {
            String[] split = version.split("\\.");
            major = Integer.parseInt(split[0]);
            minor = Integer.parseInt(split[1]);
            patch = Integer.parseInt(split[2]);
        } catch (Exception e) {
        }
    }

    private boolean isSameMajorMinor(Version other) {
        if (other == null) {
            return false;
        }
        return this.major == other.major && this.minor == other.minor;
    }

    public final int compareVersion(Version other) {
        return compareTo(other);
    }

    @Override
    public final int compareTo(Object anotherVersion) {
        // A non-Version argument throws ClassCastException; a null argument counts as smaller, so
        // the result is 1.
        Version another = (Version) anotherVersion;
        if (another == null) {
            return 1;
        }
        if (major != another.major) {
            // The result is the difference of the first unequal part, so 1.4.0 against 1.2.9 gives
            // 2.
            return major - another.major;
        }
        if (minor != another.minor) {
            return minor - another.minor;
        }
        return patch - another.patch;
    }

    @Override
    public final String toString() {
        return major + "." + minor + "." + patch;
    }
}
