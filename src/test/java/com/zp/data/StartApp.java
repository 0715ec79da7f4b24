/*
 * Runs the app from launch through sign-in under Robolectric and saves screenshots along the way.
 * It starts a server through TestSupport, sets up MainActivity, then takes the LoginActivity that
 * follows, types the credentials and clicks login. After the login screen finishes, it opens each
 * of IndexAct's four bottom tabs in turn and saves a screenshot of each. The server is stopped in
 * finally, even if a step fails.
 */
package com.zp.data;

import static com.zp.data.TestSupport.click;
import static com.zp.data.TestSupport.screenshot;
import static com.zp.data.TestSupport.setText;
import static com.zp.data.TestSupport.settle;
import static com.zp.data.TestSupport.startNext;
import static com.zp.data.TestSupport.waitFor;

import com.zp.data.ui.view.IndexAct;
import com.zp.data.ui.view.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The README's start command (mvn test -Dtest=StartApp): starts the back end's stand-in, launches the
 * launcher, signs in as admin, opens each tab of the main screen and saves each screen to target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void run() throws Exception {
        TestSupport.startServer();
        try {
            Robolectric.buildActivity(MainActivity.class).setup();
            LoginActivity login = startNext(LoginActivity.class);
            setText(login, R.id.et_phone, "admin");
            setText(login, R.id.et_pwd, "123456");
            screenshot(login, "1-login");
            click(login, R.id.tv_login);
            // Waiting for the login screen to finish marks sign-in as complete before the main
            // screen is taken.
            waitFor(login::isFinishing);
            IndexAct main = startNext(IndexAct.class);
            int[] tabs = {R.id.id_index_bottom_1, R.id.id_index_bottom_2, R.id.id_index_bottom_3, R.id.id_index_bottom_4};
            for (int i = 0; i < tabs.length; i++) {
                click(main, tabs[i]);
                settle();
                // Numbering continues after "1-login", so the tab files are 2 to 5 and sort in the
                // order the tabs were visited.
                System.out.println("saved " + screenshot(main, (i + 2) + "-main-tab-" + (i + 1)));
            }
        } finally {
            TestSupport.stopServer();
        }
    }
}
