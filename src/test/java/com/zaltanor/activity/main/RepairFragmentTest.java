/*
 * Robolectric tests of the repair tab: startOnRepairTab runs AsyncTasks inline, builds
 * MainActivity and switches to the repair tab, and the helpers read view texts, the people count
 * and the battery bar's progress. One test seeds the preferences with a timestamp two days old;
 * the other drives the points dialog and a repair run to grade 100.
 */
package com.zaltanor.activity.main;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.zaltanor.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class RepairFragmentTest {

    private MainActivity main;

    private void startOnRepairTab() {
        // Background work runs on the calling thread; results posted back to the main thread run
        // at the idle that follows.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.home_repair_rl).performClick();
        idle(0);
    }

    private void idle(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    private String text(int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    private long number() {
        return Long.parseLong(text(R.id.repair_number_tv));
    }

    private int batteryProgress() {
        // Two seconds lets the smoothTo step chain finish: at most 100 steps of 10 ms take one
        // second.
        idle(2);
        // Reads the private mProgress field, since the view exposes no getter.
        return ReflectionHelpers.getField(main.findViewById(R.id.repair_battery_bpv), "mProgress");
    }

    @Test
    public void peopleCountGrowsByTheMinutesSinceTheLastLook() {
        SharedPreferences sp = RuntimeEnvironment.getApplication().getSharedPreferences(RepairFragment.SP_NAME, 0);
        // Two days back is 2*24*60 = 2880 minutes, so the count must reach at least 20000 + 2880 =
        // 22880.
        sp.edit().putLong(RepairFragment.SP_LAST_TIME_KEY, System.currentTimeMillis() - 2 * 24 * 3600 * 1000L)
                .putLong("SP_PEOPLE_NUMBER_KEY", 20000).commit();
        startOnRepairTab();
        long count = number();
        assertTrue("count " + count, count >= 20000 + 2 * 24 * 60);
        assertEquals(count, sp.getLong("SP_PEOPLE_NUMBER_KEY", 0));
        assertEquals(main.getString(R.string.repair_grade, 30), text(R.id.repair_grade_tv));
        assertEquals(30, batteryProgress());
    }

    @Test
    public void repairAsksFor100PointsThenRunsToGrade100() {
        startOnRepairTab();
        long count = number();
        RepairFragment repair = (RepairFragment) main.getSupportFragmentManager()
                .findFragmentByTag(MainActivity.REPAIR_FRAGMENT);
        View repairAuto = main.findViewById(R.id.repair_auto_b);
        repairAuto.performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // points granted here are not the offers wall's: closing the wall refreshes them back to its 0
        repair.getUpdatePoints("points", 100);
        // After confirming, the following click must raise a new dialog, so the 100 points granted
        // above did not last.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(0);
        repairAuto.performClick();
        assertNotSame(dialog, ShadowAlertDialog.getLatestAlertDialog());

        // Granting 100 points right before the click lets the repair start without a dialog.
        repair.getUpdatePoints("points", 100);
        repairAuto.performClick();
        assertEquals(View.VISIBLE, main.findViewById(R.id.repairing_ll).getVisibility());
        // Ten seconds of looper time must cover the whole run to 100 %.
        idle(10);
        assertEquals("100 %", text(R.id.repair_percent_tv));
        assertEquals(main.getString(R.string.repair_grade, 100), text(R.id.repair_grade_tv));
        assertEquals(main.getString(R.string.repair_subtitle), text(R.id.repair_subtitle_tv));
        assertEquals(View.GONE, main.findViewById(R.id.repairing_ll).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.repair_progress_pb).getVisibility());
        // Finishing a repair must also raise the people count.
        assertTrue(number() > count);
        assertEquals(100, batteryProgress());
    }
}
