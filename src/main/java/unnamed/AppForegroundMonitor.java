package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.launcher.ARouter;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.utils.ActivityStack;
import com.syvetor.basis.utils.AppContext;
import com.syvetor.basis.utils.IntentUtils;
import com.syvetor.basis.utils.LogUtils;
import com.syvetor.basis.utils.PreferenceHelper;
import com.syvetor.basis.utils.UserInfoHolder;
import com.syvetor.main.LaunchActivity;
import com.syvetor.main.MainActivity;
import com.syvetor.vipgift.StringDecoder;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AppForegroundMonitor {
    private static final AppForegroundMonitor INSTANCE = SingletonHolder.INSTANCE;
    private static final List<String> excludedActivities = new ArrayList<>();

    private long startTime = System.currentTimeMillis();
    private long stopTime = -1;
    private int startedCount;
    private int tickCount = 0;

    private Runnable backgroundTask = this::openLaunchScreen;
    private Runnable tickTask = this::tick;

    static {
        excludedActivities.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        excludedActivities.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        excludedActivities.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        excludedActivities.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        excludedActivities.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        excludedActivities.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        excludedActivities.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static AppForegroundMonitor getInstance() {
        return INSTANCE;
    }

    private AppForegroundMonitor() {
    }

    private boolean isExcluded(Activity activity) {
        if (excludedActivities.contains(activity.getLocalClassName())) {
            return true;
        }

        if (activity.getClass().getName().contains(ConfigKeys2.ACTIVITY_NAME_MARKER)) {
            try {
                final Class<?> cls = Class.forName(ConfigKeys2.CHECKER_CLASS_NAME);
                final Method method = cls.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), Activity.class);
                return (Boolean) method.invoke(null, activity);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return false;
    }

    private void openLaunchScreen() {
        Context context = AppContext.getContext();
        Intent mainIntent = new Intent(AppContext.getContext(), LaunchActivity.class);
        IntentUtils.startActivity(context, mainIntent);

        EventBus.getDefault().post(new LaunchEvent());

        PreferenceHelper p = PreferenceHelper.getInstance(AppContext.getContext());
        p.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
        p.commit();

        LogUtils.logWithTag(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + tickCount);
    }

    private void tick() {
        tickCount += 10;
        LogUtils.logWithTag(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + tickCount);

        MainThreadRunner.scheduleDelayed(tickTask, 10 * 1000);
    }

    public void register(@NonNull Application application) {
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
                LogUtils.e(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + activity.getLocalClassName());
                String activityName = activity.getLocalClassName();
                if (activityName.contains(StringDecoder.decode(new byte[]{}, new byte[]{})) ||
                        activityName.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    if (TextUtils.equals(ComponentManager.INSTANCE.getService().getLaunchProvider().getLaunchActivityName(), activityName)) {
                        return;
                    }

                    ActivityStack.getInstance().onCreated(activity);
                }

                if (activity instanceof MainActivity) {
                    stopTime = -1;
                    if (!UserInfoHolder.getInstance().isFullMode()) {
                        InterstitialManager.getInstance().init();
                    }
                }
            }

            @Override
            public void onActivityStarted(@NonNull Activity activity) {
                LogUtils.e(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + activity.getLocalClassName());

                startedCount++;
                if (startedCount == 1) {
                    SessionTracker2.getInstance().onAppForeground();

                    startTime = System.currentTimeMillis(); //To return to the foreground.

                    if (stopTime != -1) {
                        LogUtils.log(StringDecoder.decode(new byte[]{}, new byte[]{}) + isExcluded(activity));
                        if (!isExcluded(activity)) {
                            long detainDuration = UserInfoHolder.getInstance().getDetainSeconds() * 1000L;
                            if (detainDuration < 0) {
                                detainDuration = ConfigKeys2.DEFAULT_DETAIN_DURATION;
                            }

                            if (startTime - stopTime > detainDuration &&
                                    UserInfoHolder.getInstance().isDetainEnabled() && UserInfoHolder.getInstance().isFullMode()) {
                                LogUtils.e(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                                if (!ComponentManager.INSTANCE.getService().getLifecycleProvider().isLaunchPageShowing()) {
                                    ARouter.getInstance().build(StringDecoder.decode(new byte[]{}, new byte[]{})).withTransition(0, 0).navigation(activity);
                                }
                            }
                        }

                        stopTime = -1;
                    }
                    MainThreadRunner.removeCallback(backgroundTask);
                    MainThreadRunner.cancelScheduled(tickTask);

                    if (!isExcluded(activity)) {
                        ComponentManager.INSTANCE.getService().getLifecycleProvider().onAppForeground();
                    }
                }
            }

            @Override
            public void onActivityResumed(@NonNull Activity activity) {
                ActivityStack.getInstance().onResumed(activity);
            }

            @Override
            public void onActivityPaused(@NonNull Activity activity) {

            }

            @Override
            public void onActivityStopped(@NonNull Activity activity) {
                LogUtils.e(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + activity.getLocalClassName());

                startedCount--;
                if (startedCount == 0) {
                    SessionTracker2.getInstance().onAppBackground();

                    stopTime = System.currentTimeMillis(); //To the background.

                    PreferenceHelper p = PreferenceHelper.getInstance(AppContext.getContext());
                    final boolean alreadyLaunched = p.getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
                    final int delaySeconds = p.getInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
                    LogUtils.logWithTag(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + alreadyLaunched + delaySeconds);

                    if (!alreadyLaunched && !UserInfoHolder.getInstance().isLaunchSuppressed() && delaySeconds > 0) {
                        MainThreadRunner.postDelayed(backgroundTask, delaySeconds * 1000);
                        MainThreadRunner.scheduleDelayed(tickTask, 10 * 1000);
                    }

                    ComponentManager.INSTANCE.getService().getLifecycleProvider().onAppBackground();
                }
            }

            @Override
            public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(@NonNull Activity activity) {
                ActivityStack.getInstance().onDestroyed(activity);
            }
        });
    }

    private static class SingletonHolder {
        private static final AppForegroundMonitor INSTANCE = new AppForegroundMonitor();
    }
}
