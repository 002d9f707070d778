/*
 * Wraps the private message handler inside a platform Toast with a SafeHandler. The static block
 * looks up two private fields by reflection once per class load, and injectSafeHandler uses them
 * to swap the handler on any Toast passed in.
 */
package com.syvetor.basis.utils.toast;

import android.content.Context;
import android.os.Handler;
import android.widget.Toast;

import com.syvetor.vipgift.StringDecoder;

import java.lang.reflect.Field;

public class Api25Toast extends Toast {

    private static Field sToastTnField;
    private static Field sTnHandlerField;

    static {
        try {
            // If either lookup throws, the exception is ignored and the field stays null, so later
            // injections fail inside their own catch.
            sToastTnField = Toast.class.getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
            sToastTnField.setAccessible(true);
            sTnHandlerField = sToastTnField.getType().getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
            sTnHandlerField.setAccessible(true);
        } catch (Exception ignore) {
        }
    }

    public Api25Toast(Context context) {
        super(context);
    }

    /**
     * Reads the toast's inner object, then its Handler, and stores a SafeHandler wrapping that
     * Handler. Setting is the last step, so any earlier failure leaves the toast as it was.
     */
    public static void injectSafeHandler(Toast toast) {
        try {
            Object tn = sToastTnField.get(toast);
            Handler mHandler = (Handler) sTnHandlerField.get(tn);
            sTnHandlerField.set(tn, new SafeHandler(mHandler));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
