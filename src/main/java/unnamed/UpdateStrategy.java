/*
 * A subclass supplies the dialog that offers installation; install() asks the object returned by
 * the config's getUpdateCallback() to load the downloaded file for this update.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;

import com.blankj.utilcode.util.Utils;

import java.io.File;

/**
 * Asks to install a downloaded update, or installs it through the builder's install loader.
 */
public abstract class UpdateStrategy {

    protected UpdateBuilder config;
    protected UpdateInfo updateInfo;
    protected File file;

    public void setUpdateConfig(UpdateBuilder config) {
        this.config = config;
    }

    public void setUpdateInfo(UpdateInfo updateInfo) {
        this.updateInfo = updateInfo;
    }

    public void setFile(File file) {
        this.file = file;
    }

    public abstract Dialog createDialog(Activity activity);

    /**
     * Needs config and file set beforehand; a null file throws NullPointerException at
     * getAbsolutePath.
     */
    public void install() {
        config.getUpdateCallback().load(Utils.getApp(), file.getAbsolutePath(), updateInfo);
    }
}
