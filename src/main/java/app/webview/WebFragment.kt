/*
 * Shows one web page in a WebView, with a progress strip, pull-to-refresh and scroll-driven hiding
 * of the host activity's floating button and bottom navigation. onCreateView inflates the layout,
 * sets up the WebView and loads the page. It then attaches a chrome client for progress and the
 * page icon, and a view client that handles finished pages, load errors, certificate errors and
 * mail or Drive links. The refresh layout's enabled flag is shared state: Drive links turn it off
 * and a finished page outside the Drive prefix turns it back on. A refresh runs as a delayed task
 * on the fragment's handler, and onDestroyView drops that task.
 */
package app.webview

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.Uri
import android.net.http.SslError
import android.os.Bundle
import android.os.Handler
import android.os.StrictMode
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.inscription.ResourceIds
import com.dalrotro.conservadortrinidad.R
import com.github.clans.fab.FloatingActionButton
import com.google.android.material.bottomnavigation.BottomNavigationView
import es.dmoral.toasty.Toasty

/**
 * Each constructor argument is a resource id with a default, so a subclass can supply its own URL
 * string, layout, progress strip, bar and icon ids and keep all the behaviour; page is read with
 * getString both on first load and on refresh.
 */
open class WebFragment(private val page: Int = R.string.url_conservador, private val layout: Int = R.layout.fragment_1,
        private val linearLayoutId: Int = ResourceIds.linear_layout1, private val progressBarId: Int = ResourceIds.progress_bar1,
        private val imageProgressBarId: Int = ResourceIds.image_progress_bar1) : Fragment() {

    /**
     * Assigned in onCreateView and read by every callback below, so none of them may run before
     * the layout is inflated.
     */
    lateinit var rootView: View
    lateinit var webSettings: WebSettings
    // Runs the pull-to-refresh reload; what it still holds is dropped with the view.
    private val handler = Handler()

    @SuppressLint("UseCompatLoadingForDrawables")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        rootView = inflater.inflate(layout, container, false)
        val webView = rootView.findViewById<WebView>(ResourceIds.web_view)
        webSettings = webView.settings

        StrictMode.setVmPolicy(StrictMode.VmPolicy.Builder().build())

        webSettings.domStorageEnabled = true
        webSettings.javaScriptCanOpenWindowsAutomatically = true
        webSettings.javaScriptEnabled = true
        // 1024.toLong() makes the product a Long: 25 * 1024 is the Int 25600, and 25600 * 1024L
        // gives 26,214,400 bytes.
        webSettings.setAppCacheMaxSize(25 * 1024 * 1024.toLong())
        webSettings.setAppCachePath(requireActivity().cacheDir.absolutePath)
        webSettings.allowFileAccess = true
        webSettings.setAppCacheEnabled(true)
        // Cached copies are used whenever present, whatever their age; the network is only used on
        // a cache miss. Pull-to-refresh clears the cache first, so its reload fetches the page.
        webSettings.cacheMode = WebSettings.LOAD_CACHE_ELSE_NETWORK
        webView.loadUrl(getString(page))
        // The client set here is replaced by the assignment just below, so only the later one
        // receives callbacks.
        webView.webChromeClient = WebChromeClient()
        webView.scrollBarStyle = View.SCROLLBARS_OUTSIDE_OVERLAY

        webView.webChromeClient = object : WebChromeClient() {
            // newProgress runs from 0 to 100, and each call makes the strip visible again. For
            // example, 40 shows the strip with the bar at 40, and 100 sets the bar full and then
            // hides the strip.
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                super.onProgressChanged(view, newProgress)

                // Show the progress bar while the page loads
                val linearLayout = rootView.findViewById<LinearLayout>(
                    linearLayoutId)
                linearLayout!!.visibility = View.VISIBLE

                val progressBar = rootView.findViewById<ProgressBar>(
                    progressBarId)
                progressBar!!.progress = newProgress

                if (newProgress == 100) {
                    val linearLayout = rootView.findViewById<LinearLayout>(
                        linearLayoutId)
                    linearLayout!!.visibility = View.GONE
                }
            }

            // Puts the page's icon into the image view chosen by imageProgressBarId whenever the
            // WebView reports one.
            override fun onReceivedIcon(view: WebView, icon: Bitmap) {
                super.onReceivedIcon(view, icon)
                val imageView = rootView.findViewById<ImageView>(
                    imageProgressBarId)
                imageView.setImageBitmap(icon)
            }
        }

        webView.webViewClient = object : WebViewClient() {


            override fun onPageFinished(view: WebView, url: String) {
                // Fades the WebView from transparent to opaque over 200 ms each time a page
                // finishes.
                val fadeIn = AlphaAnimation(0f, 1f)
                fadeIn.duration = 200
                view.startAnimation(fadeIn)
                view.visibility = View.VISIBLE

                // Comprobar si la página es la carpeta de archivos públicos
                val urlGoogleDrive = getString(R.string.url_google_drive)
                if (!url.startsWith(urlGoogleDrive)) {
                    // La página no es la carpeta de archivos públicos, habilitar swipe refresh layout
                    val swipeRefresh = rootView.findViewById<SwipeRefreshLayout>(ResourceIds.swipe_refresh)
                    swipeRefresh!!.isEnabled = true
                }
                super.onPageFinished(view, url)
            }

            @Deprecated("")
            override fun onReceivedError(view: WebView, errorCode: Int, description: String, failingUrl: String) {

                val pageView = rootView.findViewById<WebView>(ResourceIds.web_view)!!
                pageView.loadUrl(getString(R.string.path_no_internet_page))

                if (description == getString(R.string.error_disconnect) && errorCode == ERROR_HOST_LOOKUP) {

                    pageView.loadUrl(getString(R.string.path_no_internet_page))

                    // context is null once the fragment is detached, and then the toast is skipped
                    // rather than failing.
                    val ctx = context
                    if (ctx != null) {
                        Toasty.normal(
                            ctx,
                            getString(R.string.no_conection),
                            Toast.LENGTH_SHORT,
                            null,
                            false
                        ).show()
                    }
                }
            }


            override fun onReceivedSslError(view: WebView, handler: SslErrorHandler, error: SslError) {
                val title = getString(R.string.message_certificate1)
                // The message depends on the primary error. Codes not listed give a null message,
                // so the dialog shows only the title and the OK button.
                val message = when (error.primaryError) {
                    SslError.SSL_NOTYETVALID -> getString(R.string.message_certificate5)
                    SslError.SSL_EXPIRED -> getString(R.string.message_certificate3)
                    SslError.SSL_IDMISMATCH -> getString(R.string.message_certificate4)
                    SslError.SSL_UNTRUSTED -> getString(R.string.message_certificate2)
                    else -> null
                }
                val okButton = getString(R.string.message_certificate6)
                // Every certificate error cancels the load, whatever its type, so such a page
                // never displays; the warning tells why.
                handler.cancel()
                // requireContext throws if the fragment is no longer attached when the error
                // arrives.
                AlertDialog.Builder(requireContext()).setTitle(title).setMessage(message)
                    .setPositiveButton(okButton, null).show()
            }


            @Suppress("DEPRECATION")
            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {

                // The request URL is turned into its string form once, and the prefix checks below
                // run on that string.
                val url = Uri.parse(request.url.toString()).toString()

                // Returning true here keeps the WebView from loading the mailto link. The address
                // is passed to a mail app with ACTION_SENDTO, and the current page is then
                // reloaded.
                if (url.startsWith("mailto:")) {

                    val intent = Intent(Intent.ACTION_SENDTO)
                    intent.data = Uri.parse(request.url.toString())
                    try {
                        activity!!.startActivity(intent)
                    } catch (e: ActivityNotFoundException) {
                        // No mail app on the device: the link does nothing.
                    }
                    view.reload()
                    return true
                }

                // This prefix is written out here, while onPageFinished compares against the
                // url_google_drive string. Refresh stays off on a Drive page only while the
                // finished URL also starts with that string.
                if (url.startsWith("https://drive.google.com")) {

                    // La URL es la carpeta de archivos públicos, deshabilitar swipe refresh layout
                    val swipeRefresh = rootView.findViewById<SwipeRefreshLayout>(ResourceIds.swipe_refresh)
                    swipeRefresh!!.isEnabled = false
                    view.loadUrl(request.url.toString())
                    return true
                }

                // Any other link falls to the default handling, which lets the WebView load it in
                // place.
                return super.shouldOverrideUrlLoading(view, request)


            }
        }

        // Only the download URL is used; the user agent, disposition, type and length are ignored.
        // The URL is handed to whatever app handles ACTION_VIEW for it.
        webView.setDownloadListener { url, _, _, _, _ ->

            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse(url)
            startActivity(intent)
        }

        // Set the scroll listener on the WebView
        webView.setOnScrollChangeListener(object : View.OnScrollChangeListener {
            // Moving down hides both views and moving up shows them again. When scrollY is
            // unchanged, as in a purely sideways scroll, they stay as they are. The views are
            // looked up in the activity on every call.
            override fun onScrollChange(v: View?, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
                // Check if the user has scrolled down
                if (scrollY > oldScrollY) {
                    // If the user has scrolled down, hide the FloatingActionButton and the BottomNavigationView
                    val fab = requireActivity().findViewById<FloatingActionButton>(ResourceIds.fab_main)
                    fab.visibility = View.GONE

                    val bottomNavigationView = requireActivity().findViewById<BottomNavigationView>(ResourceIds.bottom_nav_main)
                    bottomNavigationView.visibility = View.GONE
                }

                // Check if the user has scrolled up
                if (scrollY < oldScrollY) {
                    // If the user has scrolled up, show the FloatingActionButton and the BottomNavigationView
                    val fab = requireActivity().findViewById<FloatingActionButton>(ResourceIds.fab_main)
                    fab.visibility = View.VISIBLE

                    val bottomNavigationView = requireActivity().findViewById<BottomNavigationView>(ResourceIds.bottom_nav_main)
                    bottomNavigationView.visibility = View.VISIBLE
                }
            }
        })

        // Setup refresh listener which triggers new data loading
        val swipeRefresh = rootView.findViewById<SwipeRefreshLayout>(ResourceIds.swipe_refresh)!!
        // The spinner cycles through these three colours while refreshing.
        swipeRefresh.setColorSchemeResources(R.color.darkGrey, R.color.grey, R.color.lightGrey)
        swipeRefresh.setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener {
            override fun onRefresh() {
                // Refresh the page when the user pulls down the SwipeRefreshLayout
                handler.postDelayed(object : Runnable {
                    override fun run() {
                        val swipeRefresh = rootView.findViewById<SwipeRefreshLayout>(ResourceIds.swipe_refresh)!!
                        swipeRefresh.isRefreshing = false

                        val cm = requireActivity().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                        // Any network in the CONNECTED state counts, so one connected network is
                        // enough. A null array leaves isConnected false.
                        @Suppress("DEPRECATION") val netInfo = cm.allNetworkInfo
                        var isConnected = false
                        if (netInfo != null) {
                            for (ni in netInfo) {
                                @Suppress("DEPRECATION")
                                if (ni.state == NetworkInfo.State.CONNECTED) {
                                    isConnected = true
                                    break
                                }
                            }
                        }

                        val pageView = rootView.findViewById<WebView>(ResourceIds.web_view)!!
                        if (isConnected) {

                            // clearCache(true) also deletes the cached files on disk. Under
                            // LOAD_CACHE_ELSE_NETWORK, this is what makes the following load fetch
                            // the page from the network.
                            pageView.clearCache(true)
                            pageView.loadUrl(getString(page))

                        } else {

                            pageView.loadUrl(getString(R.string.path_no_internet_page))

                            val ctx = context
                            if (ctx != null) {
                                // Unlike the load-error toast, this one shows the launcher icon,
                                // because the final argument enables the icon.
                                Toasty.normal(
                                    ctx,
                                    getString(R.string.no_internet_message),
                                    Toast.LENGTH_SHORT,
                                    requireActivity().getDrawable(R.drawable.ic_launcher),
                                    true
                                ).show()
                            }
                        }
                    }

                }, 2000) // 2 seconds delay
            }
        })
        return rootView
    }

    override fun onDestroyView() {
        // Removing every pending message with a null token comes before super, so a refresh task
        // still waiting on its delay cannot read rootView or call requireActivity after the view
        // is gone.
        handler.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }
}
