/*
 * Holds the state of one progress notification (id, title, text, maximum, offset, and a current
 * progress that trails a target) and leaves the drawing to subclasses through applyUpdate. Callers
 * move the target with setTarget or setTargetValue, then call update, which tells applyUpdate
 * whether the value moved and commits it.
 */
package unnamed;

import android.app.NotificationManager;
import android.content.Context;

public abstract class NotificationProgress {
    private  String text;
    private  int id;
    private  String title;
    private int maxValue, progress, target=0,offset;
    private NotificationManager notificationManager;

    public NotificationProgress(int id, String title, String text){
        this.id = id;
        this.title = title;
        this.text = text;
    }

    public void cancelNotification() {
        getNotificationManager().cancel(this.id);
    }



    public String getText() {
        return this.text;
    }

    public int getId() {
        return this.id;
    }

    public int getProgress() {
        return progress;
    }

    protected NotificationManager getNotificationManager() {
        if (this.notificationManager == null) {
            // Looked up once from DownloadGuard's application context and cached for later calls.
            this.notificationManager = (NotificationManager) DownloadGuard.getAppContext().getSystemService(
                    Context.NOTIFICATION_SERVICE);
        }
        return notificationManager;
    }

    public int getMaxValue() {
        return maxValue;
    }

    // Copies the target into the current progress and returns it
    public int syncProgress() {
        return progress = target;
    }

    public String getTitle() {
        return title;
    }
    public int getOffset(){
        return offset;
    }
    public boolean isChanged(){
        return progress != target;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMaxValue(int maxValue) {
        this.maxValue = maxValue;
    }

    public void setTarget(int target) {
        this.target = target;
    }

    public void setTitle(String title) {
        this.title = title;
    }
    public void setOffset(int offset){this.offset=offset;}

    public void update(boolean necessary){
        // Arguments run left to right, so isChanged sees the old progress before syncProgress
        // overwrites it; with progress 30 and target 50 this calls applyUpdate(true, 50,
        // necessary), and a repeat call gives (false, 50, necessary).
        applyUpdate(isChanged(),syncProgress(),necessary);
    }

    public void setTargetValue(int newValue){
        target=newValue;
    }


    public void updateWith(int newMax,int offset){
        this.maxValue=newMax;
        this.offset=offset;
        // Always forces the update, even when the target has not moved.
        update(true);
    }
    public abstract void applyUpdate(boolean changed,int updatedProgress,boolean force);}
