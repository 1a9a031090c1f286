/*
 * Integer view and option identifiers under the floating-button package. They cover directions,
 * edges, ellipsizing modes and button sizes. The values are fixed constants for code that looks
 * views or attributes up by these names.
 */
package app.fab;

public final class IdRes {
    public static final int down = 2131230885;
    public static final int end = 2131230899;
    public static final int fab_label = 2131230905;
    public static final int left = 2131230966;
    public static final int marquee = 2131230976;
    public static final int middle = 2131230979;
    public static final int mini = 2131230980;
    public static final int none = 2131231015;
    public static final int normal = 2131231016;
    public static final int right = 2131231052;
    public static final int start = 2131231104;
    public static final int up = 2131231169;
}
