package com.syvetor.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.alibaba.android.arouter.exception.HandlerException;
import com.syvetor.answer.permission.AnswerCheckPermissionActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    /** The main screen asks the main business service for the home fragment, whose route path is hidden (""). */
    @Test
    public void mainScreenStopsAtHiddenHomeRoute() {
        HandlerException e = assertThrows(HandlerException.class, AppStart::launch);
        assertTrue(Arrays.stream(e.getStackTrace()).anyMatch(f -> f.getMethodName().equals("loadHomeFragment")));
        // before that, the service's permission check started the permission statement screen
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(AnswerCheckPermissionActivity.class.getName(), next.getComponent().getClassName());
        // which stops at its hidden statement text: setSpan(0, 5) on ""
        assertThrows(IndexOutOfBoundsException.class,
                () -> Robolectric.buildActivity(AnswerCheckPermissionActivity.class, next).setup());
        assertTrue(AnswerCheckPermissionActivity.mAnswerPermissionCallback != null);
    }
}
