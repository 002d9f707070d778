/*
 * Turns a string into a hex string of its message digest, in upper or lower case. md5 and
 * digestUpperHex both go through digest2, which hashes the string's bytes and hands the digest
 * bytes to bytesToHex. On any exception digest2 prints the stack trace and returns an empty
 * string.
 */
package unnamed;

import java.security.MessageDigest;

public class HashUtils {
    public static String bytesToHex(byte[] bytes, boolean isUpper) {
        StringBuffer md5str = new StringBuffer();
        // 把数组每一字节换成16进制连成字符串
        int digital;
        for (int i = 0; i < bytes.length; i++) {
            digital = bytes[i];

            // Adding 256 maps a negative signed byte to its unsigned value, e.g. -1 becomes 255
            // and prints as "ff".
            if (digital < 0) {
                digital += 256;
            }
            // Values below 16 get a leading zero so each byte yields exactly two hex digits, e.g.
            // 10 gives "0a" rather than "a".
            if (digital < 16) {
                md5str.append("0");
            }
            md5str.append(Integer.toHexString(digital));
        }
        if(isUpper) {
            return md5str.toString().toUpperCase();
        } else {
            return md5str.toString().toLowerCase();
        }
    }

    public static String md5(String intent) {
        return digest2(intent, false);
    }

    public static String digestUpperHex(String intent)
    {
        return digest2(intent, true);
    }

    public static String digest2(String intent, boolean isUpper){
        String ret = "";
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("");
            // getBytes() with no argument encodes with the platform default charset, so the same
            // text can hash differently on devices with different defaults.
            byte[] bytes = messageDigest.digest(intent.getBytes());
            ret = HashUtils.bytesToHex(bytes, isUpper);
        }catch (Exception e){
            e.printStackTrace();
        }
        return ret;
    }
}
