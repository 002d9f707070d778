package unnamed;

import android.text.TextUtils;
import android.webkit.MimeTypeMap;

/**
 * {@link MimeUtils} map URL to its mime type.
 */
public class MimeUtils {


    /**
     * Returns the lower-case file extension of the last path segment of a URL,
     * ignoring any fragment and query, or an empty string if there is none.
     */
    public static String extractExtension(String url) {
        String base = url.toLowerCase();
        if (TextUtils.isEmpty(base)) {
            return "";
        }
        int hashIndex = base.lastIndexOf('#');
        if (hashIndex > 0) {
            base = base.substring(0, hashIndex);
        }
        int questionIndex = base.lastIndexOf('?');
        if (questionIndex > 0) {
            base = base.substring(0, questionIndex);
        }
        int slashIndex = base.lastIndexOf('/');
        if (slashIndex >= 0) {
            base = base.substring(slashIndex + 1);
        }
        if (!base.isEmpty()) {
            int dotIndex = base.lastIndexOf('.');
            if (dotIndex >= 0) {
                return base.substring(dotIndex + 1);
            }
        }
        return "";
    }

    public static String getMimeTypeFromExtension2(String type) {
        MimeTypeMap mime = MimeTypeMap.getSingleton();
        return mime.getMimeTypeFromExtension(type);
    }

    public static String getMimeTypeFromUrl(String url) {
        MimeTypeMap mime = MimeTypeMap.getSingleton();
        String type = extractExtension(url);
        return mime.getMimeTypeFromExtension(type);
    }
}
