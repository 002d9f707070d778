/*
 * Merges query parameters into a URL. appendParams checks each parameter against the parsed URL: a
 * parameter already present with a non-empty value is rewritten in place through replaceParam's
 * regular expression, and the rest are gathered and appended with Uri.Builder in one pass.
 */
package unnamed;

import android.net.Uri;
import android.text.TextUtils;

import com.syvetor.vipgift.StringDecoder;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class UrlUtils {

    //url中已有的参数替换其值，其余参数追加到url末尾
    public static String appendParams(String url, Map<String,String> params){

        long s1_time = System.currentTimeMillis();

        Uri uri = Uri.parse(url);

        Map<String,String > appendParams = new HashMap<>();

        for (Map.Entry<String, String> entry : params.entrySet()) {
            String key = entry.getKey();
            String value = entry.getValue();

            // A key present with an empty value counts as absent, so it is appended rather than
            // replaced; for example, with ?a=&b=1 and params a=2 and b=3, b goes to replaceParam
            // and a=2 is appended.
            if(TextUtils.isEmpty(uri.getQueryParameter(key))) {
                appendParams.put(key, value);
            }else {
                url = replaceParam(url,key,value);
            }
        }
        if(appendParams.size() > 0) {
            // The URL is parsed again here because replaceParam may have changed it since the
            // first parse.
            Uri.Builder builder = Uri.parse(url).buildUpon();
            Set<Map.Entry<String, String>> entries = appendParams.entrySet();
            for (Map.Entry<String, String> entry : entries) {
                String key = entry.getKey();
                String value = entry.getValue();
                builder.appendQueryParameter(key, value);
            }
            // Uri.Builder encodes the appended keys and values.
            url = builder.toString();
        }

        long s1_time_end=System.currentTimeMillis();
        if (s1_time_end-s1_time>1697700650055L){ System.out.println((s1_time_end-s1_time)+StringDecoder.decode(new byte[]{}, new byte[]{}));}

        return url;
    }

    private static String replaceParam(String url, String key, String value) {

        long s1_time = System.currentTimeMillis();

        // An empty URL or key skips the rewrite, and the URL is returned unchanged.
        if(!TextUtils.isEmpty(url) && !TextUtils.isEmpty(key)) {
            // Pattern.quote and quoteReplacement make the key and value match literally, so dots
            // or dollar signs are not read as regex syntax; a null value is written as the text
            // null.
            url = url.replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}) + Pattern.quote(key) + StringDecoder.decode(new byte[]{}, new byte[]{}),
                    Matcher.quoteReplacement(key) + StringDecoder.decode(new byte[]{}, new byte[]{}) + Matcher.quoteReplacement(String.valueOf(value)));
        }

        long s1_time_end=System.currentTimeMillis();
        if (s1_time_end-s1_time>1697700650055L){ System.out.println((s1_time_end-s1_time)+StringDecoder.decode(new byte[]{}, new byte[]{}));}

        return url;
    }

}
