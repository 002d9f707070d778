/*
 * Reads and writes plain text on the Android clipboard through the ClipboardManager that the
 * context returns for a service name held in StringDecoder. Reading takes only the first item of
 * the primary clip, and both methods return or finish without error when the manager is
 * unavailable. Each method times itself and prints the elapsed milliseconds when they exceed a
 * fixed constant.
 */
package unnamed;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.syvetor.vipgift.StringDecoder;

public class ClipboardUtil {
    public static String getClipboardText(Context context) {
        long millis = System.currentTimeMillis();
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String text = null;
        // Null means the system gave no manager; callers then get null, the same as for an empty
        // clipboard.
        if (clipboard == null) {
            millis = System.currentTimeMillis() - millis;
            if (millis > 1697700650889L) {
                System.out.println(millis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return null;
        } else {
            ClipData clip = clipboard.getPrimaryClip();
            ClipData.Item item;
            // Only item 0 is read; an empty clip, or an item with no text such as a URI or intent,
            // leaves text null.
            if (clip != null && clip.getItemCount() > 0) {
                item = clip.getItemAt(0);
                if (item != null && item.getText() != null) {
                    text = item.getText().toString();
                }
            }

            millis = System.currentTimeMillis() - millis;
            if (millis > 1697700650889L) {
                System.out.println(millis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return text;
        }
    }

    public static void setClipboardText(Context context, String text) {
        long millis = System.currentTimeMillis();
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The clip is built even when the manager is missing; in that case it is dropped and
        // nothing is written.
        ClipData clip = ClipData.newPlainText(StringDecoder.decode(new byte[]{}, new byte[]{}), text);
        if (clipboard != null) {
            clipboard.setPrimaryClip(clip);
        }

        millis = System.currentTimeMillis() - millis;
        if (millis > 1697700650889L) {
            System.out.println(millis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }
}
