/*
 * Robolectric tests of the launch path and MainActivity: start, run before each test, builds a
 * fully set-up activity, and shows counts a tab as shown only when its fragment is visible and its
 * label is selected. Further tests cover the splash hand-off, tab switching and recreation, the
 * first back press and the battery percentage.
 */
package com.zaltanor.activity.main;

import static com.zaltanor.activity.main.MainActivity.ACCELERATOR_FRAGMENT;
import static com.zaltanor.activity.main.MainActivity.REPAIR_FRAGMENT;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.BatteryManager;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.widget.TextView;

import com.zaltanor.BuildConfig;
import com.zaltanor.R;
import com.zaltanor.activity.AppConfig;

import java.time.Duration;

import org.coeus.utils.AppUtils;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private MainActivity main;

    @Before
    public void start() {
        // setup drives the activity through create, start and resume, so its fragments exist
        // before any test body runs.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private boolean shows(String tag, int label) {
        Fragment fragment = main.getSupportFragmentManager().findFragmentByTag(tag);
        // Throws if no fragment has that tag, so a missing fragment fails the test rather than
        // counting as hidden.
        return fragment.isVisible() && main.findViewById(label).isSelected();
    }

    @Test
    public void launcherShowsCopyrightThenOpensMainScreen() {
        Activity splash = Robolectric.buildActivity(SplashAcitivty.class).setup().get();
        assertEquals(splash.getString(R.string.app_copyright) + " " + splash.getString(R.string.app_name),
                ((TextView) splash.findViewById(R.id.app_copyright)).getText().toString());
        // Advances the paused main looper three seconds so delayed work the splash posted within
        // that time runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(splash.isFinishing());
        // Building from the intent the splash started checks that this hand-off lands on the
        // accelerator tab.
        main = Robolectric.buildActivity(MainActivity.class, shadowOf(splash).getNextStartedActivity()).setup().get();
        assertTrue(shows(ACCELERATOR_FRAGMENT, R.id.home_accelerator_tv));
    }

    @Test
    public void adConfigAnsweredWithTheDefaultKeepsAdsOn() {
        assertEquals(BuildConfig.FLAVOR, AppUtils.getChannelName(main));
        assertTrue(AppConfig.isAdOn);
    }

    @Test
    public void tabsSwitchScreensAndLabels() {
        assertFalse(shows(REPAIR_FRAGMENT, R.id.home_repair_tv));
        main.findViewById(R.id.home_repair_rl).performClick();
        // Lets work the click queued on the main looper, such as the fragment transaction, run
        // first.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shows(REPAIR_FRAGMENT, R.id.home_repair_tv) && !shows(ACCELERATOR_FRAGMENT, R.id.home_accelerator_tv));
        main.findViewById(R.id.home_accelerator_rl).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shows(ACCELERATOR_FRAGMENT, R.id.home_accelerator_tv) && !shows(REPAIR_FRAGMENT, R.id.home_repair_tv));
        // After recreation exactly two fragments must exist, so restored ones are not added a
        // second time.
        main = Robolectric.buildActivity(MainActivity.class).setup().recreate().get();
        assertEquals(2, main.getSupportFragmentManager().getFragments().size());
    }

    @Test
    public void firstBackOnlyAsksForASecond() {
        // A single press; the expected toast text asks the user to press once more to exit.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一下退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
    }

    @Test
    public void acceleratorShowsTheBatteryLevel() {
        // A sticky broadcast stays stored, so the activity that start builds again below reads it
        // in widgetInit: 32*100/50 gives 64.
        RuntimeEnvironment.getApplication().sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 32).putExtra(BatteryManager.EXTRA_SCALE, 50));
        start();
        assertEquals("64 %", ((TextView) main.findViewById(R.id.accelerator_percent_tv)).getText().toString());
    }
}
