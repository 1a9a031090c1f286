/*
 * Exercises MainActivity's bottom tabs and web fragments under Robolectric. Tests reach the
 * WebView's clients, download listener and load history through its shadow, and call those
 * callbacks directly as a page would. Tabs are switched through the BottomNavigationView with the
 * main looper idled so fragment transactions finish, and delayed work such as the refresh timer
 * runs by advancing the looper clock. The controller is kept so a test can destroy the activity
 * while work is still pending.
 */
package app.webview;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.net.http.SslCertificate;
import android.net.http.SslError;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.inscription.ResourceIds;

import com.dalrotro.conservadortrinidad.MainActivity;
import com.dalrotro.conservadortrinidad.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Calendar;
import java.util.Date;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class WebTabsTest {
    /**
     * setup() runs the activity up to resumed, so the first tab and its page are loaded before any
     * test body runs.
     */
    private final ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
    private final MainActivity activity = controller.get();

    /**
     * Looked up by id on each call, so after a tab switch this is the new fragment's web view and
     * not the old one.
     */
    private WebView web() {
        return activity.findViewById(ResourceIds.web_view);
    }

    private WebViewClient client() {
        return shadowOf(web()).getWebViewClient();
    }

    /**
     * The fragment now in the main frame, which tells which tab's page is shown.
     */
    private Object shownFragment() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.frame_layout_main);
    }

    /**
     * Selecting an item runs the tab listener, whose fragment change is committed through the
     * looper; hence the idle.
     */
    private void select(int item) {
        ((BottomNavigationView) activity.findViewById(ResourceIds.bottom_nav_main)).setSelectedItemId(item);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private int fab() {
        return activity.findViewById(ResourceIds.fab_main).getVisibility();
    }

    /**
     * A main-frame GET request with a gesture, enough for shouldOverrideUrlLoading to read its
     * URL.
     */
    private static WebResourceRequest request(String url) {
        return new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url); }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return true; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return null; }
        };
    }

    private void pullToRefresh() throws Exception {
        // The pull gesture ends in a view animation that Robolectric doesn't draw, so the test
        // shows the spinner and calls the listener that WebFragment set, as the gesture's end does.
        SwipeRefreshLayout swipe = activity.findViewById(ResourceIds.swipe_refresh);
        swipe.setRefreshing(true);
        refreshListener(swipe).onRefresh();
        // The refresh ends after 2 s: at 1.9 s the spinner still turns, and 0.1 s later it has
        // stopped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900));
        assertTrue(swipe.isRefreshing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertFalse(swipe.isRefreshing());
    }

    /**
     * Reads the listener WebFragment set from SwipeRefreshLayout's private mListener field by
     * reflection.
     */
    private static SwipeRefreshLayout.OnRefreshListener refreshListener(SwipeRefreshLayout swipe) throws Exception {
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        return (SwipeRefreshLayout.OnRefreshListener) listener.get(swipe);
    }

    // Permissions asked, first tab with the fab, its page, and the progress strip at work.
    @Test
    public void firstTabLoadsItsPageWithProgressStrip() {
        // Setup asks for the storage and camera permissions, in this order.
        assertArrayEquals(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA},
                shadowOf(activity).getLastRequestedPermission().requestedPermissions);
        assertEquals(R.id.conserv, ((BottomNavigationView) activity.findViewById(ResourceIds.bottom_nav_main)).getSelectedItemId());
        assertEquals(View.VISIBLE, fab());
        assertEquals(activity.getString(R.string.url_conservador), shadowOf(web()).getLastLoadedUrl());

        View strip = activity.findViewById(ResourceIds.linear_layout1);
        // Progress below 100 shows the strip and sets the bar to the same value; progress 100
        // hides the strip again.
        shadowOf(web()).getWebChromeClient().onProgressChanged(web(), 40);
        assertEquals(View.VISIBLE, strip.getVisibility());
        assertEquals(40, ((ProgressBar) activity.findViewById(ResourceIds.progress_bar1)).getProgress());
        Bitmap icon = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        // The icon the chrome client receives becomes the strip's image, the same Bitmap object.
        shadowOf(web()).getWebChromeClient().onReceivedIcon(web(), icon);
        ImageView image = activity.findViewById(ResourceIds.image_progress_bar1);
        assertSame(icon, ((BitmapDrawable) image.getDrawable()).getBitmap());
        shadowOf(web()).getWebChromeClient().onProgressChanged(web(), 100);
        assertEquals(View.GONE, strip.getVisibility());
    }

    // The siac tab shows the second page with its own strip, about hides the fab, conserv goes back.
    @Test
    public void tabsSwitchPagesAndFab() {
        select(R.id.siac);
        // The second tab is WebFragment2 with its own strip ids, so linear_layout2, not
        // linear_layout1, is the strip hidden at 100.
        assertEquals(WebFragment2.class, shownFragment().getClass());
        assertEquals(activity.getString(R.string.url_siac), shadowOf(web()).getLastLoadedUrl());
        assertEquals(View.VISIBLE, fab());
        shadowOf(web()).getWebChromeClient().onProgressChanged(web(), 100);
        assertEquals(View.GONE, activity.findViewById(ResourceIds.linear_layout2).getVisibility());

        select(R.id.about);
        assertEquals(AboutFragment.class, shownFragment().getClass());
        // Of the three tabs, only About hides the fab.
        assertEquals(View.GONE, fab());

        select(R.id.conserv);
        assertEquals(WebFragment.class, shownFragment().getClass());
        assertEquals(activity.getString(R.string.url_conservador), shadowOf(web()).getLastLoadedUrl());
        assertEquals(View.VISIBLE, fab());
    }

    // A mailto link goes to a mail app and reloads, drive stays inside with refresh off, downloads go out.
    @Test
    public void linksAndDownloadsAreRouted() {
        // Earlier started activities are cleared, so the next intent read is the one the link
        // starts.
        shadowOf(activity).clearNextStartedActivities();
        // Returning true marks the link as handled by the app; the web view is also reloaded once.
        assertTrue(client().shouldOverrideUrlLoading(web(), request("mailto:a@example.com")));
        Intent mail = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:a@example.com", mail.getDataString());
        assertEquals(1, shadowOf(web()).getReloadInvocations());

        SwipeRefreshLayout swipe = activity.findViewById(ResourceIds.swipe_refresh);
        String drive = "https://drive.google.com/drive/folders/x";
        // Drive links load in the same web view and turn pull to refresh off; it stays off when a
        // drive page finishes and comes back when any other page finishes.
        assertTrue(client().shouldOverrideUrlLoading(web(), request(drive)));
        assertEquals(drive, shadowOf(web()).getLastLoadedUrl());
        assertFalse(swipe.isEnabled());
        client().onPageFinished(web(), drive);
        assertFalse(swipe.isEnabled());
        client().onPageFinished(web(), "https://example.com/");
        assertTrue(swipe.isEnabled());

        // Other links return false, so the web view loads them itself and no activity starts.
        assertFalse(client().shouldOverrideUrlLoading(web(), request("https://example.com/page")));
        assertNull(shadowOf(activity).getNextStartedActivity());

        // A download hands its URL to an ACTION_VIEW intent outside the web view.
        shadowOf(web()).getDownloadListener().onDownloadStart("https://example.com/f.pdf", "", "", "application/pdf", 10);
        Intent download = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        assertEquals("https://example.com/f.pdf", download.getDataString());
    }

    // Load errors show the offline page, only the disconnect error toasts; SSL errors warn.
    @Test
    public void errorsShowOfflinePageAndSslWarning() {
        String offline = activity.getString(R.string.path_no_internet_page);
        // The toast depends on the description, not the code: -2 with another description shows
        // none, while -2 with the error_disconnect string does.
        client().onReceivedError(web(), -6, "net::ERR_CONNECTION_REFUSED", "https://example.com/");
        assertEquals(offline, shadowOf(web()).getLastLoadedUrl());
        assertNull(ShadowToast.getLatestToast());
        client().onReceivedError(web(), -2, "net::ERR_NAME_NOT_RESOLVED", "https://example.com/");
        assertNull(ShadowToast.getLatestToast());
        // Another URL is loaded first, so the offline page seen next must come from this error.
        web().loadUrl("https://example.com/");
        client().onReceivedError(web(), -2, activity.getString(R.string.error_disconnect), "https://example.com/");
        assertEquals(offline, shadowOf(web()).getLastLoadedUrl());
        assertEquals(activity.getString(R.string.no_conection), ShadowToast.getTextOfLatestToast());

        boolean[] cancelled = {false};
        // A handler that only records cancel, so the test can see that the error was refused.
        SslErrorHandler handler = new SslErrorHandler() {
            @Override
            public void cancel() {
                cancelled[0] = true;
            }
        };
        SslCertificate certificate = new SslCertificate("example.com", "CA", new Date(), new Date());
        client().onReceivedSslError(web(), handler, new SslError(SslError.SSL_EXPIRED, certificate, "https://example.com/"));
        // An expired certificate is cancelled, and a warning dialog shows the certificate title,
        // message and button texts from resources.
        assertTrue(cancelled[0]);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(activity.getString(R.string.message_certificate1),
                ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        assertEquals(activity.getString(R.string.message_certificate3),
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        assertEquals(activity.getString(R.string.message_certificate6),
                dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
    }

    // Pull to refresh stops after 2 s and reloads the page past the cache, or shows the offline
    // page offline; leaving the screen within the 2 s drops the pending refresh.
    @Test
    public void pullToRefreshReloadsOrShowsOfflinePage() throws Exception {
        // A different URL is loaded first; after the refresh the last URL is the tab's own page,
        // so a refresh goes back to the start page rather than reloading the current one.
        web().loadUrl("https://example.com/other");
        pullToRefresh();
        assertEquals(activity.getString(R.string.url_conservador), shadowOf(web()).getLastLoadedUrl());
        // The cache is cleared, disk files included, before the reload.
        assertTrue(shadowOf(web()).didClearCacheIncludeDiskFiles());
        assertNull(ShadowToast.getLatestToast());

        // Offline, the same refresh loads the offline page and shows a toast instead.
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setDefaultNetworkActive(false);
        pullToRefresh();
        assertEquals(activity.getString(R.string.path_no_internet_page), shadowOf(web()).getLastLoadedUrl());
        assertEquals(activity.getString(R.string.no_internet_message), ShadowToast.getTextOfLatestToast());

        // Destroys the activity within the 2 s and then advances past them, so the pending refresh
        // must no longer run on the torn-down screen; any exception would fail the test.
        refreshListener(activity.findViewById(ResourceIds.swipe_refresh)).onRefresh();
        controller.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
    }

    // Scrolling down hides the fab and the bar, up shows them; the About page toggles the bar.
    @Test
    public void scrollingHidesAndShowsBars() {
        View bar = activity.findViewById(ResourceIds.bottom_nav_main);
        // Scrolling down to 100 hides both; scrolling back up to 50, short of the top, shows them
        // again.
        web().scrollTo(0, 100);
        assertEquals(View.GONE, fab());
        assertEquals(View.GONE, bar.getVisibility());
        web().scrollTo(0, 50);
        assertEquals(View.VISIBLE, fab());
        assertEquals(View.VISIBLE, bar.getVisibility());

        select(R.id.about);
        ViewGroup scroll = activity.findViewById(ResourceIds.scrollView_frag3);
        // The About content is made 5000 px tall so the scroll view has room to move; otherwise
        // scrollTo would stay at 0 and report no scroll change.
        scroll.getChildAt(0).setMinimumHeight(5000);
        scroll.requestLayout();
        shadowOf(Looper.getMainLooper()).idle();
        scroll.scrollTo(0, 100);
        assertEquals(View.GONE, bar.getVisibility());
        scroll.scrollTo(0, 20);
        assertEquals(View.VISIBLE, bar.getVisibility());
    }

    // The copyright line with this year and its toast, and the four links.
    @Test
    public void aboutPageShowsCopyrightAndOpensLinks() {
        select(R.id.about);
        TextView copyRight = activity.findViewById(ResourceIds.copy_right);
        // The expected text formats the resource with the current year, read the same way at test
        // time.
        String text = String.format(activity.getString(R.string.copy_right_about_page), Calendar.getInstance().get(Calendar.YEAR));
        assertEquals(text, copyRight.getText().toString());
        copyRight.performClick();
        assertEquals(text, ShadowToast.getTextOfLatestToast());

        // Each link view must start ACTION_VIEW on its own URL resource, in this paired order.
        int[] views = {ResourceIds.fallow_facebook, ResourceIds.developer1, ResourceIds.fallow_youtube};
        int[] urls = {R.string.url_facebook_about_page, R.string.url_developer1_about_page, R.string.url_youtube_about_page};
        for (int i = 0; i < views.length; i++) {
            activity.findViewById(views[i]).performClick();
            Intent intent = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, intent.getAction());
            assertEquals(activity.getString(urls[i]), intent.getDataString());
        }
        activity.findViewById(ResourceIds.contact_us).performClick();
        Intent mail = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        // Contact us opens a bare mailto: with the address in EXTRA_EMAIL rather than in the URI.
        assertEquals("mailto:", mail.getDataString());
        assertArrayEquals(new String[]{activity.getString(R.string.email_about_page)}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
    }

    // Back goes back in the web view when it can; else, on the About tab too, it toasts first, then closes.
    @Test
    public void backKeyGoesBackThenToastsThenCloses() {
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // While the web view can go back, back only steps its history and shows no toast.
        shadowOf(web()).setCanGoBack(true);
        activity.dispatchKeyEvent(back);
        assertEquals(1, shadowOf(web()).getGoBackInvocations());
        assertNull(ShadowToast.getLatestToast());

        // On the About tab the first back shows a toast and keeps the activity open; the second
        // back finishes it.
        select(R.id.about);
        activity.dispatchKeyEvent(back);
        assertEquals(activity.getString(R.string.back_buttom_message), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        activity.dispatchKeyEvent(back);
        assertTrue(activity.isFinishing());
    }
}
