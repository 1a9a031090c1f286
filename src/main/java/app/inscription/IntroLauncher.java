/*
 * Runnable that blocks its thread for 800 ms, then starts the given intent from the intro activity
 * and finishes that activity.
 */
package app.inscription;

import android.content.Intent;

import com.dalrotro.conservadortrinidad.IntroActivity;

final public class IntroLauncher implements Runnable {
  public final IntroActivity activity;
  public final Intent intent;

  public IntroLauncher(IntroActivity activity, Intent intent) {
    this.activity = activity;
    this.intent = intent;
  }

  @Override
  public final void run() {
    try {
      // If interrupted, the trace is printed and the launch still happens, just sooner.
      Thread.sleep(800L);
    } catch (InterruptedException e) {
      e.printStackTrace();
    }

    this.activity.startActivity(this.intent);
    this.activity.finish();
  }
}
