/*
 * Hosts a bottom navigation bar that swaps three fragments into the main frame, and a floating
 * button that opens an inscription dialog. The dialog's picture flow returns through
 * onActivityResult, which keeps the cropped image in pictureBitmap and shows it in the form; code
 * outside the class reaches the form through getInscriptionView. onCreate also starts a
 * single-thread scheduler that runs CachePruneTask every two minutes until onDestroy shuts it
 * down. The class also holds the back-key rule for the web view, a recursive cache cleaner that
 * deletes files by age, and a connectivity check.
 */
package com.dalrotro.conservadortrinidad

import android.Manifest
import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.text.format.DateUtils
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.webkit.WebView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import app.inscription.CachePruneTask
import app.inscription.CancelClickListener
import app.inscription.DialogClickListener
import app.inscription.ResourceIds
import app.inscription.SubmitClickListener
import app.webview.AboutFragment
import app.webview.WebFragment
import app.webview.WebFragment2

import com.github.clans.fab.FloatingActionButton
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.theartofdev.edmodo.cropper.CropImage

import de.hdodenhof.circleimageview.CircleImageView

import es.dmoral.toasty.Toasty

import java.io.File
import java.io.IOException
import java.util.Date
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit

class MainActivity : AppCompatActivity() {
    /**
     * Time in milliseconds of the last back press that did not go back in the web view; zero means
     * there has been none yet.
     */
    private var lastBackPress: Long = 0
    /**
     * Bitmap of the last successfully cropped picture. JvmField exposes it to Java callers as a
     * plain field.
     */
    @JvmField var pictureBitmap: Bitmap? = null
     /**
      * Replaced each time the floating button opens a new dialog, so it always holds the most
      * recent form.
      */
     lateinit var inscriptionView: View
     private var webview: WebView? = null
    private var inflater: LayoutInflater? = null
    /**
     * Request code matched against results from the picture picker.
     */
    private val pictureRequestCode = 100
    private var imageUri: Uri? = null
    private var permissionsGranted = false

    private lateinit var scheduler: ScheduledExecutorService
    private var cleanupTask: Runnable? = null
     private var progressDialog: ProgressDialog? = null

    private val permissions = arrayOf<String>(
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA
    )

    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // inscriptionView is assigned only once the dialog has been opened from the floating
        // button. A result that arrives before that, in an activity recreated meanwhile, has no
        // form to fill and is dropped.
        if (!::inscriptionView.isInitialized) return super.onActivityResult(requestCode, resultCode, data)
        val file_name = inscriptionView.findViewById<TextView>(R.id.file_name)
        super.onActivityResult(requestCode, resultCode, data)
        //  Picture picked by the user
        if (requestCode == pictureRequestCode && resultCode == RESULT_OK) {
            // Stored only when the picker returns OK. The intent is expected to be non-null here,
            // and a null one throws.
            imageUri = data!!.data
        }
        //  Get the croped image
        if (requestCode == 203) {
            // Results with request code 203 carry a CropImage.ActivityResult under this extra. It
            // is used only when resultCode is OK, so a cancelled crop leaves the form unchanged.
            val result = data?.getParcelableExtra<CropImage.ActivityResult>("CROP_IMAGE_EXTRA_RESULT")
            if (resultCode == RESULT_OK) {

                try {
                    pictureBitmap = MediaStore.Images.Media.getBitmap(
                            this@MainActivity.contentResolver,  result!!.uri)
                    file_name.setTextColor(getColor(R.color.colorPrimary))
                    file_name.text = getString(R.string.saved_imag)
                    inscriptionView.findViewById<CircleImageView>(ResourceIds.personal_photo).setImageURI(result.uri)
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
        }
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)

        scheduler = Executors.newSingleThreadScheduledExecutor()
        progressDialog = ProgressDialog(this).apply {
            setProgressStyle(ProgressDialog.STYLE_SPINNER)
            setCancelable(true)
            max = 100
        }
        // Asks for storage and camera together when either is not yet granted, using request code
        // 1. The answer arrives asynchronously and is not awaited here.
        if (!permissionsGranted && !permissions.all {
                    ContextCompat.checkSelfPermission(this,
                            it
                    ) == PackageManager.PERMISSION_GRANTED }) {
            requestPermissions(permissions, 1)
            permissionsGranted = false
        }
        permissionsGranted = true

        cleanupTask = CachePruneTask(this)
        // The first prune runs 120 seconds after creation and then every 120 seconds. Because the
        // executor has a single thread, runs never overlap.
        scheduler.scheduleAtFixedRate(cleanupTask, 120, 120, TimeUnit.SECONDS)

        //  Bottom navigation bar
        val navigationView = findViewById<BottomNavigationView>(ResourceIds.bottom_nav_main)
        navigationView.setOnNavigationItemSelectedListener(
                object : BottomNavigationView.OnNavigationItemSelectedListener {
                    override fun onNavigationItemSelected(item: MenuItem): Boolean {

                        // Both web pages show the floating button and About hides it. Any other
                        // item id returns false, which leaves the selection unchanged.
                        return when (item.itemId) {
                            R.id.conserv -> {
                                findViewById<FloatingActionButton>(ResourceIds.fab_main)
                                        .visibility = View.VISIBLE
                                showFragment(WebFragment())
                                true
                            }
                            R.id.siac -> {
                                findViewById<FloatingActionButton>(ResourceIds.fab_main)
                                        .visibility = View.VISIBLE
                                showFragment(WebFragment2())
                                true
                            }
                            R.id.about -> {
                                findViewById<FloatingActionButton>(ResourceIds.fab_main)
                                        .visibility = View.GONE
                                showFragment(AboutFragment())
                                true
                            }
                            else -> {
                                false
                            }
                        }
                    }
                }
        )
        // Selecting the item fires the listener above, so the first web page and the floating
        // button appear at start.
        findViewById<BottomNavigationView>(ResourceIds.bottom_nav_main).selectedItemId =
                R.id.conserv

        findViewById<FloatingActionButton>(ResourceIds.fab_main).setOnClickListener {

            // A fresh dialog and form are built on every tap. Each form control gets its own
            // DialogClickListener index: 0 for picture_button, 1 for type_package_button and 2 for
            // first_curse.
            AlertDialog.Builder(this).apply {
                setIcon(R.mipmap.ic_launcher)
                setTitle(getString(R.string.dialoge_title))
                inflater = layoutInflater  //  For inscription dialog
                inscriptionView = inflater!!.inflate(R.layout.inscription_dialog, null)

                inscriptionView.findViewById<RelativeLayout>(ResourceIds.picture_button)
                        .setOnClickListener(DialogClickListener(0, this@MainActivity))
                inscriptionView.findViewById<TextView>(ResourceIds.type_package_button)
                        .setOnClickListener(DialogClickListener(1, this@MainActivity))
                inscriptionView.findViewById<RelativeLayout>(ResourceIds.first_curse)
                        .setOnClickListener(DialogClickListener(2, this@MainActivity))
                setView(inscriptionView)
                // The button only needs to exist here, because its click handler is replaced after
                // show, below.
                setPositiveButton(getString(R.string.dialoge_send), null)
                setNegativeButton(getString(R.string.dialoge_cancel), CancelClickListener.INSTANCE)
                create()

            }.show().let { dialog ->
                // Set on the shown button, so a form that SubmitClickListener refuses stays open;
                // it closes the dialog itself once the mail is on its way.
                dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener {
                    SubmitClickListener(this@MainActivity).onClick(dialog, AlertDialog.BUTTON_POSITIVE)
                }
            }

        }
    }

    override fun onDestroy() {
        // The prune schedule holds this activity; it ends with it.
        scheduler.shutdownNow()
        super.onDestroy()
    }

    //  Back key: go back in the web view, or leave on a second press within two seconds
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Looked up on each key press because the fragment that holds the web view can be
        // replaced; the About page holds no web view, so it is null there.
        webview = findViewById(R.id.web_view)
        if (event.action == KeyEvent.ACTION_DOWN) {
            when (keyCode) {
                KeyEvent.KEYCODE_BACK -> {
                    if (webview?.canGoBack() == true)
                        webview?.goBack()
                    else {
                        // Outside the web view history, a first press at 10000 ms shows the toast
                        // and stores 10000. A second press at 11500 passes 10000 + 2000 > 11500
                        // and finishes, while one at 12500 only shows the toast again.
                        if (lastBackPress + 2000 > System.currentTimeMillis())
                            finish()
                        else {
                            Toasty.normal(applicationContext,
                                    getString(R.string.back_buttom_message),
                                    Toast.LENGTH_SHORT,
                                    null, false).show()
                        }
                        lastBackPress = System.currentTimeMillis()
                    }
                    // Returning true consumes the key, so the default back handling, including the
                    // fragment back stack, never runs for it.
                    return true
                }
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Each call replaces the main frame's fragment and records the switch on the back stack.
     */
    fun showFragment(fragment: Fragment) {
        supportFragmentManager.beginTransaction().apply {
            replace(R.id.frame_layout_main, fragment)
            addToBackStack(null)
            commit()
        }
    }

    /**
     * Deletes files under dir that were last modified more than timeByPass days ago and returns
     * how many were removed, nested ones included. A null or non-directory dir returns 0.
     */
    fun cleanCache(dir: File?, timeByPass: Int): Int {
        var deletedFiles = 0
        if (dir != null && dir.isDirectory) {
            try {
                for (child in dir.listFiles()) {
                    if (child.isDirectory) {
                        // Subdirectories are pruned first, so an emptied directory that is itself
                        // old enough can be deleted in the same pass. File.delete fails on a
                        // directory that still has entries.
                        deletedFiles += cleanCache(child, timeByPass)
                    }
                    //  Remove files older than timeByPass days
                    if (child.lastModified() < Date().time - timeByPass * DateUtils.DAY_IN_MILLIS) {
                        if (child.delete()) {
                            deletedFiles++
                            Log.e("Removed", "Cache removed")
                        }
                    }
                }
            } catch (e: Exception) {
                Log.e("ERROR", String.format(
                        "Failed to clean the cache, error %s", e.message))
            }

        }
        return deletedFiles
    }

    /**
     * Returns true when at least one network reports CONNECTED; a null list gives false.
     */
    fun isNetworkConnected(): Boolean {
        var isReachable = false
        val connectivityManager =  this@MainActivity.getSystemService(
                Context.CONNECTIVITY_SERVICE)
                        as ConnectivityManager
        val allNetworks = connectivityManager.allNetworkInfo
        if (allNetworks == null) return false
        for (networkInfo in allNetworks) {
            if (networkInfo!!.state == NetworkInfo.State.CONNECTED)
                isReachable = true
        }
        return isReachable
    }

    companion object {
        /**
         * Reading it before the floating button has opened a dialog throws, because the property
         * is lateinit.
         */
        @JvmStatic fun getInscriptionView(activity: MainActivity) = activity.inscriptionView
    }
}
