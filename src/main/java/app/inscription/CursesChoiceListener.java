/*
 * Multi-choice dialog listener that keeps checked item indices in a list the caller supplies. Once
 * checks bring that list to two entries, it writes both labels into the inscription view's
 * curses_selected text as "first, second", recolors that text, and dismisses the dialog.
 */
package app.inscription;

import android.content.DialogInterface;
import android.widget.TextView;

import com.dalrotro.conservadortrinidad.MainActivity;
import com.dalrotro.conservadortrinidad.R;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

final public class CursesChoiceListener implements DialogInterface.OnMultiChoiceClickListener {
  public final MainActivity activity;
  /**
   * Raw list of Integer indices into items, kept in the order they were checked; it is passed in,
   * so its contents outlive each click.
   */
  public final ArrayList selected;
  public final CharSequence[] items;

  public CursesChoiceListener(MainActivity activity, ArrayList itemsSelected, CharSequence[] items) {
    this.activity = activity;
    this.selected = itemsSelected;
    this.items = items;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which, boolean isChecked) {
    // Unchecking removes the entry, so only items still checked count toward the two.
    if(!isChecked) {
      // Boxing with Integer.valueOf makes this remove(Object), dropping the entry equal to which,
      // not the element at position which.
      this.selected.remove(Integer.valueOf(which));
    } else {
      this.selected.add(Integer.valueOf(which));
      // Only a check that brings the count to exactly two finishes the dialog; e.g. checking index
      // 3 then index 0 shows "items[3], items[0]".
      if(this.selected.size() == 2) {
        ((TextView)MainActivity.getInscriptionView(this.activity).findViewById(ResourceIds.curses_selected)).setTextColor(this.activity.getColor(R.color.colorPrimary));
        TextView cursesView = (TextView)MainActivity.getInscriptionView(this.activity).findViewById(ResourceIds.curses_selected);
        Intrinsics.checkNotNullExpressionValue(cursesView, "inscriptionView.curses_selected");
        StringBuilder builder = new StringBuilder();
        Object selectedItem = this.selected.get(0);
        Intrinsics.checkNotNullExpressionValue(selectedItem, "itemsSelected[0]");
        StringBuilder withFirst = builder.append(String.valueOf(this.items[((Number)selectedItem).intValue()])).append(", ");
        selectedItem = this.selected.get(1);
        Intrinsics.checkNotNullExpressionValue(selectedItem, "itemsSelected[1]");
        cursesView.setText(withFirst.append(this.items[((Number)selectedItem).intValue()]).toString());
        dialog.dismiss();
      }

    }
  }
}
