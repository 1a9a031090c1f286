package app.webview;

import android.view.View;

/**
 * The About page's copyright text and the listener its tap runs.
 */
public final class CopyrightInfo {
    public String text;
    public View.OnClickListener listener;
}
