/*
 * Base for a task on one file and its UpdateInfo. setup stores both, then runIfFileExists calls
 * process only if the file exists, turning any exception into false.
 */
package unnamed;

import java.io.File;

public abstract class FileTask {
    
    protected UpdateInfo config;
    protected File file;

    final void setup(UpdateInfo config,File file) {
        this.config = config;
        this.file = file;
    }

    // 文件存在时才处理，处理出错时返回 false
    final boolean runIfFileExists() {
        if(file != null && file.exists()) {
            try {
                return process();
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        return false;
    }

    protected abstract boolean process() throws Exception;
    
    protected abstract void finish() throws Exception;
}
