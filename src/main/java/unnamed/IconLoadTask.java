/*
 * Carries everything needed to post one custom notification. When run, it starts a Glide bitmap
 * load of the icon URL, and its IconLoadListener sets the image and then posts the notification.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.widget.RemoteViews;

import com.bumptech.glide.Glide;

class IconLoadTask implements Runnable {
    final NotificationHelper helper;

    final Context context;
    final String iconUrl;
    final NotificationManager manager;
    final int notificationId;
    final Notification notification;
    final RemoteViews views;
    final int imageViewId;

    IconLoadTask(NotificationHelper helper, Context context, String iconUrl, NotificationManager manager, int notificationId, Notification notification, RemoteViews views, int imageViewId) {
        this.helper = helper;
        this.context = context;
        this.iconUrl = iconUrl;
        this.manager = manager;
        this.notificationId = notificationId;
        this.notification = notification;
        this.views = views;
        this.imageViewId = imageViewId;
    }

    @Override
    public void run() {
        // The application context keeps the load from being tied to one activity's lifecycle.
        // submit() starts the load without blocking, and the outcome arrives only through the
        // listener.
        Glide.with(context.getApplicationContext())
                .asBitmap()
                .load(iconUrl)
                .listener(new IconLoadListener(this))
                .submit();
    }
}
