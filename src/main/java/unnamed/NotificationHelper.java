/*
 * Builds and posts system notifications through one shared instance that holds the
 * NotificationManager. showNotification chooses the text, replacing placeholders with the user's
 * nickname and a role string when both secondary fields are set. It then posts either a standard
 * notification or, for styles 1 and 2, a RemoteViews layout whose avatar is loaded before posting.
 * On Android 8.0 and later each post first creates or refreshes a high-importance channel and ties
 * the builder to it. The custom layout's text colors are changed when the system's default
 * notification text color is not close to black.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.AudioAttributes;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RemoteViews;
import android.widget.TextView;

import com.syvetor.basis.R;
import com.syvetor.basis.utils.SystemUtils;
import com.syvetor.basis.utils.UserInfoHolder;
import com.syvetor.vipgift.StringDecoder;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.util.LinkedList;

/**
 * 通知栏管理
 */
public class NotificationHelper {
    /**
     * volatile so that the double-checked locking in getInstance hands other threads a fully
     * constructed instance.
     */
    private static volatile NotificationHelper instance;

    /**
     * cancelAll, cancelNotification and updateChannel do nothing while this is null.
     */
    private final NotificationManager notificationManager;

    /**
     * Style codes for showNotification: 1 and 2 choose the custom layout with the image on the
     * right or on the left, and 3 drops the large icon.
     */
    private final int typeOne = 1;
    private final int typeTwo = 2;
    private final int typeThree = 3;

    /**
     * Compared with the soundKey in getSoundUri to pick one of two bundled raw sounds.
     */
    private final String iphoneSoundKey = StringDecoder.decode(new byte[]{},
            new byte[]{});
    private final String goldSoundKey = StringDecoder.decode(new byte[]{},
            new byte[]{});

    /**
     * Tokens in the secondary title and content that are replaced by the nickname and by a role
     * string.
     */
    private final String userNamePlaceholder = StringDecoder.decode(new byte[]{},
            new byte[]{});
    private final String secondaryPlaceholder = StringDecoder.decode(new byte[]{},
            new byte[]{});

    private NotificationHelper(Context context) {
        // The service name is decoded at run time; if the lookup returns null, the field stays
        // null.
        notificationManager = (NotificationManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Only the first caller's context builds the instance; later calls ignore their argument.
     */
    public static NotificationHelper getInstance(Context context) {
        if (instance == null) {
            synchronized (NotificationHelper.class) {
                if (instance == null) {
                    instance = new NotificationHelper(context);
                }
            }
        }
        return instance;
    }

    /**
     * 通知渠道的创建方法
     *
     * @param channel
     */
    public void createChannel(ChannelConfig channel) {
        // isCreate true makes an existing channel be deleted and rebuilt; isUpdate false keeps the
        // default sound, lights and vibration.
        updateChannel(channel, true, false);
    }

    /**
     * 通知渠道删除再创建方法
     *
     * @param channel
     */
    public void updateChannel(ChannelConfig channel, boolean isCreate, boolean isUpdate) {
        // 判断是否是8.0Android sdk
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (notificationManager == null) {
                return;
            }
            String channelId = channel.channelId;
            String channelName = channel.channelName;

            // An existing channel is left as it is unless isCreate is true. In that case it is
            // deleted and created again so the new sound, light and vibration settings apply to
            // that id.
            NotificationChannel notificationChannel = notificationManager.getNotificationChannel(channelId);
            if (notificationChannel == null) {
                notificationChannel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_HIGH);
                configureChannel(isUpdate, notificationChannel);
                notificationManager.createNotificationChannel(notificationChannel);
            } else if (isCreate) {
                notificationManager.deleteNotificationChannel(channelId);
                notificationChannel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_HIGH);
                configureChannel(isUpdate, notificationChannel);
                notificationManager.createNotificationChannel(notificationChannel);
            }
        }
    }

    /**
     * isUpdate true gives a channel with no sound, lights or vibration. false uses the default
     * notification sound with lights and vibration enabled and an empty vibration pattern.
     */
    private void configureChannel(boolean isUpdate, NotificationChannel notificationChannel) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (isUpdate) {
                notificationChannel.setSound(null, null);
                notificationChannel.setVibrationPattern(new long[]{});
            } else {
                notificationChannel.setSound(Settings.System.DEFAULT_NOTIFICATION_URI, Notification.AUDIO_ATTRIBUTES_DEFAULT);
                notificationChannel.setVibrationPattern(new long[]{});
            }
            notificationChannel.enableLights(!isUpdate);
            notificationChannel.enableVibration(!isUpdate);
        }
    }

    /**
     * 取消所有通知
     */
    public void cancelAll() {
        if (notificationManager != null) {
            notificationManager.cancelAll();
        }
    }

    /**
     * 取消tag和id对应的通知
     *
     * @param tag
     * @param id
     */
    public void cancelNotification(String tag, int id) {
        if (notificationManager != null) {
            // A null tag cancels the notification that was posted by id alone.
            notificationManager.cancel(tag, id);
        }
    }

    /**
     * 显示通知栏
     *
     * @param context
     * @param channel
     * @param id
     * @param pendingIntent
     * @param title
     * @param content
     * @param style         1、2 为带图自定义样式（右图/左图），3 不设置大图标
     * @param soundKey
     */
    public void showNotification(Context context, ChannelConfig channel, int id, PendingIntent pendingIntent,
                                 String title, String content, String secTitle, String secContent, int style, String avatar, String soundKey) {
        // 获取声音对应的Uri
        Uri soundUri = getSoundUri(context, soundKey);

        // The primary title and content are used unless both secondary fields are non-empty. Only
        // then are the placeholders replaced and the custom layout considered.
        String dealedTitle = title;
        String dealedContent = content;
        if (!TextUtils.isEmpty(secTitle) && !TextUtils.isEmpty(secContent)) {
            dealedTitle = secTitle;
            dealedContent = secContent;
            String userName = StringDecoder.decode(
                    new byte[]{}, new byte[]{});
            // An empty or missing nickname keeps the decoded default name.
            String nickname = UserInfoHolder.getInstance().getNickname();
            if (!TextUtils.isEmpty(nickname)) {
                userName = nickname;
            }
            String secondaryRole = StringDecoder.decode(
                    new byte[]{},
                    new byte[]{});

            // 替换标题中的用户昵称
            if (secTitle.contains(userNamePlaceholder)) {
                // The nickname is replaced before the role, so the next check reads the title
                // after the first replacement.
                dealedTitle = secTitle.replace(userNamePlaceholder, userName);
            }
            if (dealedTitle.contains(secondaryPlaceholder)) {
                dealedTitle = dealedTitle.replace(secondaryPlaceholder, secondaryRole);
            }
            // 替换文案中的用户昵称
            if (secContent.contains(userNamePlaceholder)) {
                dealedContent = secContent.replace(userNamePlaceholder, userName);
            }
            if (dealedContent.contains(secondaryPlaceholder)) {
                dealedContent = dealedContent.replace(secondaryPlaceholder, secondaryRole);
            }

            // Styles 1 and 2 leave here once the custom path has handled the notification. Style 3
            // and any other value fall through to the standard builder, even when secondary text
            // is present.
            if (style == typeOne || style == typeTwo) {
                showCustomNotification(context, channel, id, pendingIntent, dealedTitle, dealedContent, style, avatar, soundUri);
                return;
            }
        }

        Notification.Builder builder = createBuilder(context, pendingIntent, soundUri);
        // The text is parsed as HTML, so tags render as formatting and entities are decoded.
        builder.setContentTitle(Html.fromHtml(dealedTitle));
        builder.setContentText(Html.fromHtml(dealedContent));

        // Every style except 3 gets the app icon as its large icon, including values outside 1 to
        // 3.
        if (style != typeThree) {
            builder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(),
                    R.mipmap.business_app_icon));
        }

        // The manager is looked up from the caller's context, and setupChannel and notify below
        // use this one rather than the cached field.
        NotificationManager notify = (NotificationManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        setupChannel(channel, soundUri, builder, notify);
        Notification notification = builder.build();
        int romType = SystemUtils.getRomType();
        // When SystemUtils.getRomType() returns 5, the ongoing flag is added, which keeps the
        // notification from being swiped away while auto-cancel still clears it on tap. Assigning
        // flags replaces any flags the builder had set.
        if (romType == 5) {
            notification.flags = Notification.FLAG_AUTO_CANCEL | Notification.FLAG_ONGOING_EVENT;
        } else {
            notification.flags = Notification.FLAG_AUTO_CANCEL;
        }

        notify.notify(id, notification);
        // Reports the posted notification to the analytics push-tracking helper.
        PushAutoTrackHelper.onNotify(notify, id, notification);
    }

    /**
     * The small icon differs between tablets and other devices. Priority and sound set here govern
     * only below Android 8.0; from 8.0 on, the channel's settings take their place.
     */
    private Notification.Builder createBuilder(Context context, PendingIntent pendingIntent, Uri uri) {
        int defaultIcon = SystemUtils.isTablet() ? R.drawable.business_app_icon_small : R.drawable.business_app_icon_small_white;
        int appIcon = defaultIcon;
        Notification.Builder builder = new Notification.Builder(context)
                .setSmallIcon(appIcon)
                .setSound(uri)
                .setPriority(Notification.PRIORITY_MAX)
                .setWhen(System.currentTimeMillis())
                .setShowWhen(true)
                .setAutoCancel(true)
                .setContentIntent(pendingIntent);

        // 锁屏消息显示方式
        if (Build.VERSION.SDK_INT >= 21) {
            // Private visibility hides the notification's content on a secure lock screen.
            builder.setVisibility(Notification.VISIBILITY_PRIVATE);
        }
        return builder;
    }

    /**
     * Fills the custom layout with the text and shows at most one image view. If an image view is
     * in use and an avatar URL is given, posting waits for the image load; otherwise the
     * notification is posted at once.
     */
    private void showCustomNotification(Context context, ChannelConfig channel, int id, PendingIntent pendingIntent,
                                        String title, String content, int style, String avatar, Uri soundUri) {

        RemoteViews remoteView = new RemoteViews(context.getPackageName(), R.layout.notification_custom);

        remoteView.setTextViewText(R.id.tv_title, Html.fromHtml(title));
        remoteView.setTextViewText(R.id.tv_content, Html.fromHtml(content));

        // Stays 0 for any style other than 1 and 2, which also skips the avatar load below.
        int contentImageId = 0;
        switch (style) {
            case typeOne:
                remoteView.setViewVisibility(R.id.iv_left, View.GONE);
                remoteView.setViewVisibility(R.id.iv_right, View.VISIBLE);
                contentImageId = R.id.iv_right;
                break;
            case typeTwo:
                remoteView.setViewVisibility(R.id.iv_left, View.VISIBLE);
                remoteView.setViewVisibility(R.id.iv_right, View.GONE);
                contentImageId = R.id.iv_left;
                break;
            default:
                remoteView.setViewVisibility(R.id.iv_left, View.GONE);
                remoteView.setViewVisibility(R.id.iv_right, View.GONE);
                break;
        }

        // Finding the background color inflates a system layout, so any failure is only printed
        // and the layout keeps its default text colors.
        try {
            // 通知栏背景为深色时，换用自定义的标题和内容颜色
            if (isDarkBackground(context)) {
                remoteView.setTextColor(R.id.tv_title, context.getResources().getColor(R.color.custom_notification_title_color));
                remoteView.setTextColor(R.id.tv_content, context.getResources().getColor(R.color.custom_notification_content_color));
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }

        Notification.Builder builder = createBuilder(context, pendingIntent, soundUri);
        builder.setContent(remoteView);
        NotificationManager notify = (NotificationManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        setupChannel(channel, soundUri, builder, notify);
        Notification notification = builder.build();
        // Unlike the standard path, the custom notification is always ongoing as well as
        // auto-cancel, whatever the ROM type.
        notification.flags = Notification.FLAG_AUTO_CANCEL | Notification.FLAG_ONGOING_EVENT;

        // Handing over the built notification and its RemoteViews lets the listener set the bitmap
        // and then post. A failed load still posts the notification without the image.
        if (contentImageId != 0 && !TextUtils.isEmpty(avatar)) {
            // 头像图片异步加载后再发出通知
            MainThreadRunner.runOnMainThread(new IconLoadTask(this, context, avatar, notify, id, notification, remoteView, contentImageId));
        } else if (notify != null) {
            notify.notify(id, notification);
            PushAutoTrackHelper.onNotify(notify, id, notification);
        }
    }

    /**
     * On Android 8.0 and later, each post creates a high-importance channel for the id and ties
     * the builder to it. The sound is set only when soundUri is non-null.
     */
    private void setupChannel(ChannelConfig channel, Uri soundUri, Notification.Builder builder, NotificationManager notify) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String channelId = channel.channelId;
            String channelName = channel.channelName;
            NotificationChannel notificationChannel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_HIGH);
            setChannelSound(soundUri, notificationChannel);
            notify.createNotificationChannel(notificationChannel);
            builder.setChannelId(channel.channelId);
        }
    }

    private void setChannelSound(Uri soundUri, NotificationChannel notificationChannel) {
        if (soundUri == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationChannel.setSound(soundUri, new AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                    .build());
        }
    }

    /**
     * soundKey must not be null, since equals is called on it. Any key other than the two known
     * ones yields null, which leaves the channel sound unset and passes null to the builder's
     * setSound.
     */
    private Uri getSoundUri(Context context, String soundKey) {
        Uri soundUri = null;
        if (soundKey.equals(iphoneSoundKey)) {
            // Joins decoded text, the package name, more decoded text and the numeric raw resource
            // id into one URI string.
            soundUri = Uri.parse(StringDecoder.decode(new byte[]{},
                    new byte[]{}) + context.getPackageName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + R.raw.notify_iphone);
        } else if (soundKey.equals(goldSoundKey)) {
            soundUri = Uri.parse(StringDecoder.decode(new byte[]{},
                    new byte[]{}) + context.getPackageName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + R.raw.notify_gold);
        }
        return soundUri;
    }

    /**
     * 判断默认的通知栏文字色是否与黑色不相近，不相近则视为深色背景
     *
     * @return true: 默认文字色与黑色不相近
     */
    private boolean isDarkBackground(Context context) {
        // Example: a white default text color (255,255,255) is about 441.7 from black, so the
        // background counts as dark. A 0 from findTextColor is made opaque black and counts as
        // light.
        return !isSimilarColor(Color.BLACK, getDefaultTextColor(context));
    }

    /**
     * Builds an empty default notification and inflates its content layout locally to read the
     * text color the system would use. The title view's color is used when that view exists;
     * otherwise the whole layout is searched.
     */
    private int getDefaultTextColor(Context context) {
        // 系统默认样式
        Notification.Builder builder = new Notification.Builder(context);
        Notification n = builder.build();

        RemoteViews contentView;
        // From API 24 the content view comes from createContentView; before that it is read from
        // the built notification.
        if (Build.VERSION.SDK_INT >= 24) {
            contentView = builder.createContentView();
        } else {
            contentView = n.contentView;
        }

        // 加载通知栏默认布局
        int resId = contentView.getLayoutId();
        ViewGroup contentLayout = (ViewGroup) LayoutInflater.from(context).inflate(resId, null, false);
        if (contentLayout.findViewById(android.R.id.title) != null) {
            TextView textView = contentLayout.findViewById(android.R.id.title);
            return textView.getCurrentTextColor(); // 通知栏默认文字色
        } else {
            return findTextColor(contentLayout);
        }
    }

    /**
     * 通过广度优先搜索遍历 {@link Notification.Builder#createContentView()} 方法生成的将传给 {@link RemoteViews} 的布局文件来查找
     * {@link TextView} 的文字色
     *
     * @param root 通知栏布局 ViewGroup
     * @return 最后遍历到的非白色 TextView 的文字色
     */
    private int findTextColor(ViewGroup root) {
        // Used as a queue: child groups are added at the end and the head is removed once its
        // children are checked, so the tree is visited breadth-first.
        LinkedList<ViewGroup> stack = new LinkedList<>();
        stack.add(root);
        // Returned unchanged when no TextView with non-white text is found.
        int textColor = Color.TRANSPARENT;
        while (stack.size() > 0) {
            ViewGroup vg = stack.getFirst();
            for (int i = 0; i < vg.getChildCount(); i++) {
                if (vg.getChildAt(i) instanceof ViewGroup) {
                    stack.add((ViewGroup) vg.getChildAt(i));
                } else if (vg.getChildAt(i) instanceof TextView) {
                    // White text is skipped, and among the other TextViews the last one visited
                    // sets the result.
                    if (((TextView) vg.getChildAt(i)).getCurrentTextColor() != Color.WHITE) {
                        textColor = ((TextView) vg.getChildAt(i)).getCurrentTextColor();
                    }
                }
            }
            // remove(vg) drops the first equal element, which is the head taken at the top of the
            // loop.
            stack.remove(vg);
        }
        return textColor;
    }

    /**
     * 比较两个颜色是否相近
     *
     * @param firstColor
     * @param secondColor
     * @return true 是相近色，false 不是相近色
     */
    private boolean isSimilarColor(int firstColor, int secondColor) {
        // Forcing full alpha means only RGB is compared, so a fully transparent 0 is treated as
        // black.
        firstColor |= 0xff000000;
        secondColor |= 0xff000000;
        int dr = Color.red(firstColor) - Color.red(secondColor);
        int dg = Color.green(firstColor) - Color.green(secondColor);
        int db = Color.blue(firstColor) - Color.blue(secondColor);
        // A Euclidean RGB distance under 180 counts as similar. Example: black against
        // (100,100,100) gives about 173.2, which is similar; against (128,128,128) it gives about
        // 221.7, which is not.
        double distance = Math.sqrt(dr * dr + dg * dg + db * db);
        return distance < 180;
    }

    /**
     * Posts without a tag, exactly like notifyWithTag with a null tag.
     */
    public void notifyBuilder(int id, ChannelConfig channelConfig, Notification.Builder builder, boolean isUpdateChannel, boolean isSilent) {
        notifyWithTag(null, id, channelConfig, builder, isUpdateChannel, isSilent);
    }

    /**
     * The tag and id together name the notification, so the same id with different tags gives
     * separate notifications.
     */
    public void notifyWithTag(String tag, int id, ChannelConfig channelConfig, Notification.Builder builder, boolean isUpdateChannel, boolean isSilent) {
        // 8.0以后 需要createNotificationChannel 创建通知渠道，否则系统不识别和展示
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // isUpdateChannel becomes isCreate and isSilent becomes isUpdate. A silent setting
            // therefore reaches an existing channel only when isUpdateChannel is also true.
            updateChannel(channelConfig, isUpdateChannel, isSilent);
            builder.setChannelId(channelConfig.channelId);
        }
        // Uses the cached singleton manager, unlike showNotification, which looks one up from its
        // context.
        NotificationManager nm = notificationManager;
        Notification n = builder.build();
        nm.notify(tag, id, n);
        PushAutoTrackHelper.onNotify(nm, tag, id, n);
    }
}
