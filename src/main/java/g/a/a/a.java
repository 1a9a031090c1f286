package g.a.a;

import android.view.View;

/**
 * The About page's copyright text and the listener its tap runs.
 */
public final class a {
    public String a;
    public View.OnClickListener b;
}
