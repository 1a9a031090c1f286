/*
 * Integer identifiers for the six floating-button animation resources: scale up or down, and slide
 * in or out from the left or right.
 */
package app.fab;

public final class AnimRes {
    public static final int fab_scale_down = 2130771996;
    public static final int fab_scale_up = 2130771997;
    public static final int fab_slide_in_from_left = 2130771998;
    public static final int fab_slide_in_from_right = 2130771999;
    public static final int fab_slide_out_to_left = 2130772000;
    public static final int fab_slide_out_to_right = 2130772001;
}
