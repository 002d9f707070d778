package com.telmeno.core.debugtools.model.subitem;

import android.content.Context;

/**
 * Makes switch items of the debug tools.
 */
public class DebugModelItemSwitchFac {
    public DebugModelItem create(DebugModelItemSwitch.ISettingSwitch setting) {
        return new DebugModelItemSwitch(setting);
    }

    /** A switch item: its title, whether it can be changed, its value. */
    public static class DebugModelItemSwitch implements DebugModelItem {
        private final ISettingSwitch setting;
        private boolean value;

        DebugModelItemSwitch(ISettingSwitch setting) {
            this.setting = setting;
            this.value = setting.defaultValue();
        }

        public String getTitle() {
            return setting.showTitle();
        }

        public boolean isChecked() {
            return value;
        }

        /** A click on the switch: flips the value where it can be changed. */
        public void onClick(Context context) {
            if (setting.canClick()) {
                value = !value;
                setting.onChangeValue(context, value);
            }
        }

        /** What the switch stands for. */
        public interface ISettingSwitch {
            String showTitle();

            boolean canClick();

            boolean defaultValue();

            void onChangeValue(Context context, boolean value);
        }
    }
}
