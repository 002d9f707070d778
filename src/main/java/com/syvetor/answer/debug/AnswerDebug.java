/*
 * Provides a debug-menu switch that toggles a persisted flag and lets other code read that flag.
 * createDebugModel wraps a switch item whose initial state comes from isEnabled and whose changes
 * go through saveEnabled, then attaches it to a new DebugModel. Both methods use the same decoded
 * ConfigStore key, so the flag round-trips as the strings Boolean.toString writes.
 */
package com.syvetor.answer.debug;

import android.content.Context;

import com.syvetor.basis.utils.ConfigStore;
import com.syvetor.basis.utils.ToastHelper;
import com.syvetor.basis.utils.AppContext;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.debugtools.model.DebugModel;
import com.telmeno.core.debugtools.model.subitem.DebugModelItem;
import com.telmeno.core.debugtools.model.subitem.DebugModelItemSwitchFac;

public class AnswerDebug {

    private static final String ANSWER_SWITCH_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String ANSWER_TITLE_KEY  = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static DebugModel createDebugModel(){
        DebugModelItem item = new DebugModelItemSwitchFac().create(new DebugModelItemSwitchFac.DebugModelItemSwitch.ISettingSwitch() {
            @Override
            public String showTitle() {
                return StringDecoder.decode(new byte[]{}, new byte[]{});
            }

            @Override
            public boolean canClick() {
                return true;
            }

            @Override
            public boolean defaultValue() {
                // Reads the stored flag each time the switch asks for it, so the shown state
                // follows ConfigStore.
                return isEnabled();
            }

            @Override
            public void onChangeValue(Context context, boolean value) {
                // Stores "true" or "false", the form isEnabled parses back.
                saveEnabled(Boolean.toString(value));
                ToastHelper.show(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        return DebugModel.newDebugModel(AppContext.getContext(), StringDecoder.decode(new byte[]{}, new byte[]{})).appendItem(item);
    }

    public static boolean isEnabled() {
        // Boolean.parseBoolean gives true only for a stored value equal to "true", ignoring case;
        // any other value, or the decoded default when nothing is stored, gives false.
        return Boolean.parseBoolean(ConfigStore.getInstance().getString(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})));
    }
    private static void saveEnabled(String booleanStr){
        ConfigStore.getInstance().putString(StringDecoder.decode(new byte[]{}, new byte[]{}), booleanStr);
    }
}
