/*
 * Routes a tap on one of the inscription dialog's buttons to the picker that fills it, chosen by
 * the fixed index given at construction. The photo case hands control to the cropper, whose answer
 * MainActivity reads later. The two list cases each build a fresh AlertDialog from a string-array
 * resource and pass the shown items to a listener, which writes the choice back into the form
 * through the activity.
 */
package app.inscription;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.dalrotro.conservadortrinidad.MainActivity;
import com.dalrotro.conservadortrinidad.R;
import com.theartofdev.edmodo.cropper.CropImage;

import java.util.ArrayList;

/**
 * Opens what a button of the inscription dialog asks for: 0 the photo pick and crop, 1 the list of
 * package types, 2 the list of courses.
 */
public final class DialogClickListener implements View.OnClickListener {
    public final int which;
    public final MainActivity activity;

    public DialogClickListener(int which, MainActivity activity) {
        this.which = which;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // An index outside 0 to 2 matches no case, so the tap does nothing.
        switch (which) {
            case 0:
                // The cropper answers with request code 203, read in MainActivity.onActivityResult.
                CropImage.activity().start(activity);
                break;
            case 1:
                String[] types = activity.getResources().getStringArray(R.array.package_types);
                new AlertDialog.Builder(activity).setTitle("Tipo de paquete")
                        .setItems(types, new PackageTypeListener(activity, types)).show();
                break;
            case 2:
                CharSequence[] curses = activity.getResources().getTextArray(R.array.curses);
                new AlertDialog.Builder(activity).setTitle("Elija dos cursos")
                        .setMultiChoiceItems(curses, null, new CursesChoiceListener(activity, new ArrayList(), curses)).show();
                break;
        }
    }
}
