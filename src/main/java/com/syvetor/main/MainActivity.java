package com.syvetor.main;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.syvetor.basis.componentprovider.main.IMainBusinessService;

import unnamed.AdConfig;
import unnamed.LifecycleCallbacks;

/**
 * The main screen: the host of the main business service, which fills its container with the home fragment.
 */
public class MainActivity extends AppCompatActivity {
    /** The service's route: it extends SensorMainBusinessService, so ARouter lists it by path, not by interface. */
    static final String MAIN_SERVICE_PATH = "/main_business/service/main";

    private IMainBusinessService mainService;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        mainService = (IMainBusinessService) ARouter.getInstance().build(MAIN_SERVICE_PATH).navigation();
        mainService.onMainActivityCreate(this, savedInstanceState);
        mainService.clearStartStats(this);
        mainService.enterFullScreen(this);
        mainService.checkPermission(new LifecycleCallbacks() {
            // the permission step tells its end (allowed, rejected, not needed); the main screen needs nothing more of it
            @Override
            public void onCreate() {
            }

            @Override
            public void onStart() {
            }

            @Override
            public void onStop() {
            }

            @Override
            public void onDestroy() {
            }
        });
        mainService.loadHomeFragment(this, new AdConfig(), fragment -> getSupportFragmentManager().beginTransaction()
                .replace(R.id.main_container, fragment).commitNowAllowingStateLoss());
    }

    @Override
    protected void onResume() {
        super.onResume();
        mainService.onMainActivityResume(this);
        mainService.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mainService.onMainActivityPause(this);
        mainService.onPause();
    }
}
