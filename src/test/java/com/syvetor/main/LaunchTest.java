package com.syvetor.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    @Test
    public void launcherReachesMainActivity() throws Exception {
        Activity screen = AppStart.launch();
        assertEquals(MainActivity.class, screen.getClass());
        assertFalse(screen.isFinishing());
    }
}
