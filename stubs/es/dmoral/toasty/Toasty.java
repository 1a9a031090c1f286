/*
 * Stand-in for the Toasty toast library (not served): each helper returns a Toast that shows the
 * message on a colour telling its kind (error, success, warning, normal), with an icon when
 * asked.
 */
package es.dmoral.toasty;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.widget.TextView;
import android.widget.Toast;

public final class Toasty {
    public static Toast error(Context context, CharSequence message, int duration, boolean withIcon) {
        return make(context, message, duration, 0xFFC62828, withIcon ? context.getDrawable(android.R.drawable.ic_dialog_alert) : null);
    }

    public static Toast success(Context context, CharSequence message, int duration, boolean withIcon) {
        return make(context, message, duration, 0xFF2E7D32, withIcon ? context.getDrawable(android.R.drawable.ic_dialog_info) : null);
    }

    public static Toast warning(Context context, int message, int duration, boolean withIcon) {
        return warning(context, context.getString(message), duration, withIcon);
    }

    public static Toast warning(Context context, CharSequence message, int duration, boolean withIcon) {
        return make(context, message, duration, 0xFFEF6C00, withIcon ? context.getDrawable(android.R.drawable.ic_dialog_alert) : null);
    }

    public static Toast normal(Context context, CharSequence message, int duration, Drawable icon, boolean withIcon) {
        // If withIcon is true and icon is null, this shows no icon, whereas the library's Toasty
        // throws IllegalArgumentException.
        return make(context, message, duration, 0xFF37474F, withIcon ? icon : null);
    }

    private static Toast make(Context context, CharSequence message, int duration, int colour, Drawable icon) {
        // Shows the message in a plain TextView on a solid colour, whereas the library inflates
        // its own layout and tints the icon.
        Toast toast = Toast.makeText(context, message, duration);
        TextView view = new TextView(context);
        view.setText(message);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(colour);
        view.setPadding(32, 24, 32, 24);
        view.setCompoundDrawablePadding(16);
        view.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null);
        toast.setView(view);
        return toast;
    }
}
