/*
 * Integer identifiers for the mini and normal button sizes and label text size.
 */
package app.fab;

public final class DimenRes {
    public static final int fab_size_mini = 2131099796;
    public static final int fab_size_normal = 2131099797;
    public static final int labels_text_size = 2131099811;
}
