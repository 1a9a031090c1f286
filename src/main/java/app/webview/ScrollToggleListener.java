/*
 * Reacts to vertical scroll changes in the about fragment's scroll view by hiding the activity's
 * bottom navigation or showing it again.
 */
package app.webview;

import android.app.Activity;
import android.view.View;

import app.inscription.ResourceIds;

import com.google.android.material.bottomnavigation.BottomNavigationView;

// Hides the bottom navigation while scrolling down and shows it again while scrolling up.
public final class ScrollToggleListener implements View.OnScrollChangeListener {
    /**
     * Used only to reach the hosting activity, where the bottom navigation view is looked up on
     * each scroll event.
     */
    public final AboutFragment fragment;

    public ScrollToggleListener(AboutFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // An increasing scrollY means the content moved down. For example, going from 80 to 120
        // hides the bar.
        if (scrollY > oldScrollY) {
            Activity activity = fragment.getActivity();
            BottomNavigationView bottomNav = activity.findViewById(ResourceIds.bottom_nav_main);
            bottomNav.setVisibility(View.GONE);
        }

        // When scrollY equals oldScrollY, as with a purely horizontal scroll, neither branch runs
        // and the visibility stays as it is.
        if (scrollY < oldScrollY) {
            Activity activity = fragment.getActivity();
            BottomNavigationView bottomNav = activity.findViewById(ResourceIds.bottom_nav_main);
            bottomNav.setVisibility(View.VISIBLE);
        }

    }
}
