/*
 * Closes a choice dialog when an item is tapped and copies that item's text from choices onto the
 * package-type button in the activity's inscription view.
 */
package app.inscription;

import android.content.DialogInterface;
import android.widget.TextView;

import com.dalrotro.conservadortrinidad.MainActivity;

public final class PackageTypeListener implements DialogInterface.OnClickListener
{
// constructor
    public PackageTypeListener(MainActivity activity, String[] choices)
    {
        this.activity = activity;
        this.choices = choices;
    }

// instance data
    public final String[]choices;

    public final MainActivity activity;

// listening methods
    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
        dialog.dismiss();
        TextView type_package_button = MainActivity.getInscriptionView(activity).findViewById(ResourceIds.type_package_button);
        // Here which indexes choices directly, so the array must match the dialog's item list; the
        // negative button constants would be out of range here.
        type_package_button.setText(choices[which]);
    } // onClick
}
