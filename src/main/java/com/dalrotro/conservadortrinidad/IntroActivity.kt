/*
 * Shows the intro layout, then hands an explicit MainActivity intent to IntroLauncher on a
 * background thread, so onCreate returns at once and the layout can draw while the launcher waits.
 */
package com.dalrotro.conservadortrinidad

import android.content.Intent
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import app.inscription.IntroLauncher

/**
 * Shows the intro screen; IntroLauncher then opens MainActivity and finishes this activity.
 */
class IntroActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_intro)
        // IntroLauncher sleeps before the launch, so it runs off the UI thread.
        Thread(IntroLauncher(this, Intent(this, MainActivity::class.java))).start()
    }
}
