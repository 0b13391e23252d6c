package cn.ralsavo.ampere

import android.app.Activity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The README's start: launches the app from its launcher intent under Robolectric, as the system would, then plays the
 * host's part only (lets the main looper run, starts each activity the app asks for), printing every screen it reaches
 * and writing a PNG of the last one to target/screens/start.png. Not part of the test run (see pom.xml).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class AppStart {

    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        // getLaunchIntentForPackage gives null when the manifest declares no launcher activity, so
        // the run fails here.
        var screen: Activity = Screens.start(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        show(screen)
        // Runs until the app starts nothing more. Each pass first lets two seconds of main-looper
        // time pass, so delayed starts fire before the check.
        while (true) {
            Screens.idle(2)
            val next = Screens.nextStarted() ?: break
            screen = Screens.start(next)
            show(screen)
        }
        println("PNG of the last screen: " + Screens.png(screen, "start").absolutePath)
    }

    private fun show(activity: Activity) {
        println("== " + activity.javaClass.simpleName + ": " + Screens.texts(activity).joinToString(" | "))
    }
}
