/*
 * Runnable that, only when the activity reports a network connection, has the activity's
 * cleanCache prune its cache directory with an age limit of 1 (days, per the log text) and logs
 * how many files went; offline, it just logs that nothing was removed.
 */
package app.inscription;

import android.util.Log;

import com.dalrotro.conservadortrinidad.MainActivity;

final public class CachePruneTask implements Runnable {
  public final MainActivity activity;

  public CachePruneTask(MainActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void run() {
    String message;
    if(this.activity.isNetworkConnected()) {
      message = String.format("Starting cache prune, deleting files older than %d days", 1);
      Log.i("ERROR", message);
      // The count returned by cleanCache fills the %d placeholder.
      String infoMessage = String.format("Cache pruning completed, %d files deleted", this.activity.cleanCache(this.activity.getCacheDir(), 1));
      Log.i("ERROR", infoMessage);
      message = "removingBrowsingData: Cache was just removed it";
    } else {
      message = "removingBrowsingData: Cache wasn't removed it";
    }

    Log.d("Info", message);
    Log.d("Removed", "Executing daemon");
  }
}
