/*
 * Shared, stateless dialog listener; any button click just cancels the dialog it came from.
 */
package app.inscription;

import android.content.DialogInterface;

final public class CancelClickListener implements DialogInterface.OnClickListener {
  public static final CancelClickListener INSTANCE = new CancelClickListener();

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    dialog.cancel();
  }
}
