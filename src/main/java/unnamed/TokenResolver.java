/*
 * resolveToken works out one token per process and caches it, using double-checked locking on the
 * class. It first searches the stored text under prefKey for an entry built from appId plus
 * storeKey and takes the part after storeKey. If nothing is found, it uses the Android ID and
 * appends it in that same entry shape, so the next process finds it. readClipboardToken and
 * readProviderToken are separate lookups that resolveToken does not call. Each reads one "appId,
 * separator, token" value and returns the token only when the appId part matches, else an empty
 * string.
 */
package unnamed;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.base.utils.FileStoreUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 读取按 appId 存储的 token，来源为本地存储、剪贴板或 ContentProvider
 */
public class TokenResolver {

    /**
     * volatile lets the first null check, made outside the lock, see a value another thread wrote
     * inside it. The cache is not keyed by appId: once set, the same value is returned for every
     * appId.
     */
    private static volatile String cachedToken = null;
    private static final String storeKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String prefKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static String resolveToken(Context context, String appId){
        long start=System.currentTimeMillis();
        if(cachedToken == null) {
            synchronized (TokenResolver.class) {
                // The check is repeated inside the lock so that two threads that both saw null do
                // not each compute and append.
                if (cachedToken == null) {
                    String keyWithAppId = appId + storeKey;
                    String storing = FileStoreUtils.readString(context, prefKey);
                    // appId is placed into the pattern without quoting, so any regex
                    // metacharacters in it act as pattern syntax.
                    Pattern pattern = Pattern.compile(StringDecoder.decode(new byte[]{}, new byte[]{}) + keyWithAppId + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    Matcher matcher = pattern.matcher(storing);
 
                    if (matcher.find()) {
                        String match = matcher.group();
                        if (!TextUtils.isEmpty(match)) {
                            String clean = match.replace("\n", "");
                            // split also treats storeKey as a regex. For a match "A" + storeKey +
                            // "T", the parts are ["A", "T"] and T is cached; a match with no
                            // second part leaves the cache unset.
                            String[] split = clean.split(storeKey);
                            if (split.length >= 2) {
                                cachedToken = split[1];
                            }
                        }
                    }
                    //沒有存過 存入
                    if (TextUtils.isEmpty(cachedToken)) {
                        // If getAndroidId gives null, the cache stays null and the next call
                        // searches again. If it gives an empty string, the empty value is cached
                        // and nothing is appended.
                        cachedToken = DeviceInfo.getAndroidId(context);
                        if (!TextUtils.isEmpty(cachedToken)) {
                            // The entry is written as appId + storeKey + token with a "\n"
                            // separator, the shape the regex and split above read back. The
                            // newlines are stripped before splitting.
                            FileStoreUtils.appendString(context, prefKey, appId + storeKey + cachedToken, "\n");
                        }
                    }
                }
            }
        }
        long end=System.currentTimeMillis();
        long time=end-start;
        String i="";
        if(time>1697700650683L){
            i+=time+StringDecoder.decode(new byte[]{}, new byte[]{});
           
            System.out.println(i);
        }

        return cachedToken;
    }

    /**
     * 读取剪贴板值，失败返回空字符串
     */
    public static String readClipboardToken(Context context, String app_id){
        long start=System.currentTimeMillis();
        ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (clipboardManager != null && clipboardManager.hasPrimaryClip()) {
            ClipData clipData = clipboardManager.getPrimaryClip();
            if (clipData != null && clipData.getItemCount() > 0) {
                // Only the first item of the primary clip is checked, and only when it has text.
                ClipData.Item item = clipData.getItemAt(0);
                CharSequence text = item.getText();
                if(text!=null){
                    String clipContent = text.toString();
                    String[] split = clipContent.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // Exactly two parts are needed, so text holding the separator more than once
                    // is rejected.
                    if(split!=null && split.length == 2){
                        String apId=split[0];
                        if(!TextUtils.isEmpty(apId) && apId.equals(app_id)){
                            String token=split[1];
                            long end=System.currentTimeMillis();
                            long time=end-start;
                            String i="";
                            if(time>1697700650683L){
                                i+=time+StringDecoder.decode(new byte[]{}, new byte[]{});
                               
                                System.out.println(i);
                            }

                            return token;
                        }
                    }
                }
            }
        }
        long end=System.currentTimeMillis();
        long time=end-start;
        String i="";
        if(time>1697700650683L){
            i+=time+StringDecoder.decode(new byte[]{}, new byte[]{});
           
            System.out.println(i);
        }
        // Every path without a match returns an empty string, never null.
        return "";
    }

    public static String readProviderToken(Context context, String appid){
        long start=System.currentTimeMillis();
        ContentResolver contentResolver = context.getContentResolver();
        Uri uri = Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String key = "";
        Uri contentUri = Uri.withAppendedPath(uri, "");
        Cursor cursor = null;
        try {
            // All columns are queried with no selection, and only the first row is read.
            cursor = contentResolver.query(contentUri, null, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                // A missing column makes getColumnIndexOrThrow throw, and a null value makes split
                // throw. Both are caught below, so key stays empty.
                String value = cursor.getString(cursor.getColumnIndexOrThrow(StringDecoder.decode(new byte[]{}, new byte[]{})));
                String[] pair = value.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if(pair!=null && pair.length == 2 ){
                   String prefix=pair[0];
                    if(!TextUtils.isEmpty(prefix) && prefix.equals(appid)){
                        key=pair[1];
                    }
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The cursor is closed on every path, including after an exception.
            if (cursor != null) {
                cursor.close();
            }
        }
        long end=System.currentTimeMillis();
        long time=end-start;
        String i="";
        if(time>1697700650683L){
            i+=time+StringDecoder.decode(new byte[]{}, new byte[]{});
           
            System.out.println(i);
        }

        return key;
    }
}
