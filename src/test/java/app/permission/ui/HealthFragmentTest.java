/*
 * Checks the Health tab of HomeActivity under Robolectric against a WatchStandIn. Readings show
 * first from stored records, then from the watch on pull-to-refresh, and fall back to stored
 * values once the link drops. A "[17:]" frame is what the tab sends to ask for readings; the tests
 * count those frames to see when the tab asks and when it stops. A device-change bus event clears
 * the cards. Removing the fragment must cancel its polling timer, and without a watch each card
 * only shows a toast.
 */
package app.permission.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Looper;
import android.view.View;

import com.blankj.rxbus.RxBus;
import com.bririvan.hisport.R;
import com.bririvan.hisport.ui.activity.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;
import java.util.TimerTask;

import databinding.HealthBinding;
import device.HealthManager;
import event.BusEvent;
import model.HealthRecord;
import standin.watch.WatchStandIn;
import testutil.AppRun;
import util.AppSettings;

@RunWith(RobolectricTestRunner.class)
public class HealthFragmentTest {
    private static HealthBinding binding(HomeActivity home) {
        // The health fragment is the first one the activity's fragment manager holds.
        return (HealthBinding) ((HealthFragment) home.getSupportFragmentManager().getFragments().get(0)).binding;
    }

    private static String values(HealthBinding b) {
        // Joins heart rate, blood oxygen and steps with spaces, so "- - -" means all three cards
        // are empty.
        return b.tvHeartRate.getText() + " " + b.tvBloodO2.getText() + " " + b.tvStep.getText();
    }

    private static long asks(WatchStandIn watch) {
        // Counts how many "[17:]" frames the watch has received so far.
        return watch.received.stream().filter("[17:]"::equals).count();
    }

    @Test
    public void storedAndLiveReadingsShowOnTheHealthTab() throws Exception {
        shadowOf(AppRun.reset()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        // A stored last heart reading of 65 fills the heart card before any live data arrives.
        AppSettings.put("KEY_LAST_HEART", new HealthRecord(1L, "65"));
        WatchStandIn watch = AppRun.boundWatch("W1", "AA:BB:CC:DD:EE:01");
        // With the watch's sixth info field set to "2", the heart card shows and the blood card
        // stays hidden; the same array is saved as WATCH_INFO.
        watch.info[5] = "2";
        HomeActivity home = AppRun.start();
        HealthBinding b = binding(home);
        AppRun.await(() -> b.clHeartRate.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, b.clBlood.getVisibility());
        assertEquals("[\"0\",\"0\",\"0\",\"0\",\"0\",\"2\",\"0\"]", AppSettings.getString("WATCH_INFO"));
        assertEquals("65 - -", values(b));
        // On connecting, the tab first sends "[17:]" and then "[4:]".
        assertEquals(Arrays.asList("[17:]", "[4:]"), watch.received.subList(0, 2));

        watch.heartRate = 72;
        watch.bloodOxygen = 97;
        watch.steps = 1234;
        // Records how many frames had arrived so far, so the refresh's first frame can be found at
        // that index.
        int sent = watch.received.size();
        long asks = asks(watch);
        b.layoutRefresh.autoRefresh();
        // Advances the main looper by two seconds so the refresh's scheduled work runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        AppRun.await(() -> values(b).equals("72 97 1234"));
        assertEquals("[17:]", watch.received.get(sent));
        // Waits 300 ms, then requires exactly one more "[17:]", so the refresh asked once and did
        // not repeat.
        Thread.sleep(300);
        assertEquals(asks + 1, asks(watch));

        watch.drop();
        AppRun.await(() -> !HealthManager.getInstance().isConnected());
        // Once disconnected, the tab shows the stored step record of 1300 after the looper
        // advances.
        AppSettings.put("KEY_LAST_STEP", new HealthRecord(2L, "1300"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("1300", b.tvStep.getText().toString());
        sent = watch.received.size();
        b.layoutRefresh.autoRefresh();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Thread.sleep(300);
        // A refresh with no link sends no frame at all.
        assertEquals(sent, watch.received.size());

        // A deviceChanged event on the bus resets all three cards to dashes.
        RxBus.getDefault().post("", BusEvent.deviceChanged);
        AppRun.idle();
        assertEquals("- - -", values(b));
        watch.stop();
    }

    @Test
    public void leavingTheTabStopsTheHeartRatePoll() throws Exception {
        shadowOf(AppRun.reset()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        WatchStandIn watch = AppRun.boundWatch("W1", "AA:BB:CC:DD:EE:01");
        HomeActivity home = AppRun.start();
        HealthFragment health = (HealthFragment) home.getSupportFragmentManager().getFragments().get(0);
        AppRun.await(() -> asks(watch) > 0);
        // commitNow removes the fragment synchronously, so its teardown has run before the timer
        // is tried.
        home.getSupportFragmentManager().beginTransaction().remove(health).commitNow();
        try {
            // java.util.Timer throws IllegalStateException when asked to schedule after it has
            // been cancelled, so a clean throw proves the poll was stopped.
            health.timer.schedule(new TimerTask() {
                @Override
                public void run() {
                }
            }, 0);
            fail("the poll's timer still runs");
        } catch (IllegalStateException cancelled) {
        }
        watch.stop();
    }

    @Test
    public void withoutAWatchTheCardsToastAndNothingIsSent() throws Exception {
        shadowOf(AppRun.reset()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        HomeActivity home = AppRun.start();
        assertEquals("- - -", values(binding(home)));
        // Each card is checked with a fresh toast history, so every tap must raise its own "no
        // device" toast.
        for (int card : new int[]{R.id.iv_expected_heart_rate, R.id.tv_expected_blood, R.id.tv_expected_step}) {
            ShadowToast.reset();
            AppRun.tap(home, card);
            assertEquals(home.getString(R.string.none_device), ShadowToast.getTextOfLatestToast());
        }
        // None of the taps started another screen.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
