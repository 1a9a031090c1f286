/*
 * Checks CachePruneTask against a real MainActivity. Files in the activity's cache directory are
 * back-dated, the task is run once directly, and the result is read from the files that survive
 * and from the log lines ShadowLog captured under the tags "ERROR" and "Info". The online case
 * also destroys the activity and reads its private scheduler by reflection to see that it was shut
 * down.
 */
package app.inscription;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import com.dalrotro.conservadortrinidad.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;

@RunWith(RobolectricTestRunner.class)
public class CachePruneTaskTest {
    /**
     * One hour in milliseconds, the unit for the ages passed to aged.
     */
    private static final long HOUR = 3600_000L;

    /**
     * setup() drives the activity to resumed, so its cache directory and scheduler exist before
     * each test; the controller is kept so the online test can destroy it later.
     */
    private final ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
    private final MainActivity activity = controller.get();

    /**
     * Back-dates a file's modification time by age milliseconds from now; the assert stops the
     * test if the file system refuses the change, which would otherwise leave every file at its
     * creation time.
     */
    private void aged(File file, long age) {
        assertTrue(file.setLastModified(System.currentTimeMillis() - age));
    }

    private List<String> messages(String tag) {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) messages.add(item.msg);
        return messages;
    }

    // Online, entries older than one day go (an emptied old folder too), younger ones stay;
    // the schedule ends with the activity.
    @Test
    public void pruneDeletesEntriesOlderThanOneDay() throws Exception {
        File cache = activity.getCacheDir();
        File old = new File(cache, "old.bin");
        File emptyFolder = new File(cache, "empty");
        File folder = new File(cache, "folder");
        File inFolder = new File(folder, "inner.bin");
        File recent = new File(cache, "recent.bin");
        assertTrue(emptyFolder.mkdir() && folder.mkdir() && old.createNewFile() && inFolder.createNewFile() && recent.createNewFile());
        // 25 and 23 hours sit either side of the one-day limit; folder itself is not back-dated,
        // so it stays after its aged file goes, and the three deletions counted in the log are
        // old, emptyFolder and inFolder.
        aged(old, 25 * HOUR);
        aged(emptyFolder, 48 * HOUR);
        aged(inFolder, 48 * HOUR);
        aged(recent, 23 * HOUR);

        new CachePruneTask(activity).run();
        assertFalse(old.exists() || emptyFolder.exists() || inFolder.exists());
        assertTrue(recent.exists() && folder.exists());
        assertEquals(List.of("Starting cache prune, deleting files older than 1 days",
                "Cache pruning completed, 3 files deleted"), messages("ERROR"));
        assertEquals(List.of("removingBrowsingData: Cache was just removed it"), messages("Info"));

        Field scheduler = MainActivity.class.getDeclaredField("scheduler");
        scheduler.setAccessible(true);
        controller.pause().stop().destroy();
        assertTrue(((ExecutorService) scheduler.get(activity)).isShutdown());
    }

    // Offline, nothing is deleted and only the offline message is logged.
    @Test
    public void pruneOfflineDeletesNothing() throws Exception {
        File old = new File(activity.getCacheDir(), "old.bin");
        assertTrue(old.createNewFile());
        aged(old, 72 * HOUR);
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setDefaultNetworkActive(false);

        new CachePruneTask(activity).run();
        assertTrue(old.exists());
        assertEquals(List.of(), messages("ERROR"));
        assertEquals(List.of("removingBrowsingData: Cache wasn't removed it"), messages("Info"));
    }
}
