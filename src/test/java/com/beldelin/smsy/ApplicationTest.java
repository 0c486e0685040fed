/*
 * Checks that each application class starts under Robolectric. The running application must be the
 * expected class, and FirebaseApp must be bound to it. The expected create, Firebase, bugly and
 * multiDex lines must appear under the "zyx" tag.
 */
package com.beldelin.smsy;

import android.app.Application;

import com.google.firebase.FirebaseApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ApplicationTest {
    private static boolean logged(String start) {
        return ShadowLog.getLogsForTag("zyx").stream().anyMatch(l -> l.msg.startsWith(start));
    }

    /**
     * Requires the lines starting "init buggly fail" and "install multiDex fail", so both steps
     * must report failure in this environment for the test to pass.
     */
    private static void assertStarted(Class<?> appClass, String createLine) {
        Application app = RuntimeEnvironment.getApplication();
        assertSame(appClass, app.getClass());
        assertSame(app, FirebaseApp.getInstance().getApplicationContext());
        assertTrue(logged(createLine));
        assertTrue(logged("FirebaseApp init"));
        assertTrue(logged("init buggly fail"));
        assertTrue(logged("install multiDex fail"));
    }

    @Test
    public void manifestApplicationStarts() {
        assertStarted(MyCustomSwiftApplication.class, "MyCustomSwiftApplication create");
    }

    @Test
    @Config(application = MyCustomApplication.class)
    public void applicationWithoutSdkStarts() {
        assertStarted(MyCustomApplication.class, "MyCustomApplication create");
    }
}
