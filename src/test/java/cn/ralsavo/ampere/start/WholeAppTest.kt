/*
 * Drives the whole app in one Robolectric run, in native graphics mode at a fixed screen size. The
 * test seeds NearbyDevices before launch. Each screen the app starts is taken from
 * Screens.nextStarted and built into a live activity by next, which keeps its controller so resume
 * can cycle home and closeScreens can tear the screens down, newest first. show numbers every
 * screen through the shared step counter, and waitFor covers what the app finishes asynchronously:
 * the token, the greeting and the battery levels.
 */
package cn.ralsavo.ampere.start

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import cn.ralsavo.ampere.R
import cn.ralsavo.ampere.Screens
import cn.ralsavo.ampere.util.AmpereManager
import cn.ralsavo.ampere.widgets.FormLayout
import cn.ralsavo.ampere.widgets.RoundProgressBar
import cn.ralsavo.mvvm.utils.SpUtils
import nearby.DuskDevice
import nearby.NearbyDevices
import nearby.ShowerDevice
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/**
 * The app as one whole, from its launcher: guide, access, register, home, add a Shower and a Dusk through the app's own
 * flow, open each, log out. Prints each screen and writes its PNG to target/screens/whole-*.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class WholeAppTest {
    private var step = 0
    /**
     * Insertion order is creation order, which closeScreens reverses; only activities built by
     * next are here, so the splash from Screens.start has no entry.
     */
    private val controllers = LinkedHashMap<Activity, ActivityController<Activity>>()

    @Test
    fun firstLaunchToLogOut() {
        NearbyDevices.clear()
        // The add calls below pick discovery rows 0 and 1 and expect the Shower and the Dusk, in
        // this order of adding.
        val shower = ShowerDevice("A4:C1:38:00:00:01").also { NearbyDevices.add(it) }
        val dusk = DuskDevice("C0:DE:00:00:00:02").also { NearbyDevices.add(it) }
        val app = RuntimeEnvironment.getApplication()

        show(Screens.start(app.packageManager.getLaunchIntentForPackage(app.packageName)!!))
        Screens.idle(1)
        val guide = next("GuideActivity")
        guide.findViewById<ViewPager2>(R.id.viewpager).currentItem = 3
        Screens.idle()
        click(guide, R.id.btn_sign_up)
        val access = next("AccessScreenActivity")
        click(access, R.id.layout_sign_up)

        val register = next("RegisterActivity")
        fun form(id: Int) = register.findViewById<FormLayout>(id).edittext
        form(R.id.form_fullname).setText("Grace Hopper")
        form(R.id.form_email).setText("grace@mail.example")
        form(R.id.form_password).setText("secret123")
        form(R.id.form_confirm_password).setText("secret123")
        form(R.id.form_phone_number).setText("5551234567")
        register.findViewById<CheckBox>(R.id.cb_check).isChecked = true
        show(register)
        click(register, R.id.btn_sign_up)
        // Sign-up completes asynchronously, so the success screen is expected only once a token
        // has been saved.
        waitFor { SpUtils.token().isNotEmpty() }
        val success = next("RegisterSuccessActivity")
        click(success, R.id.btn_get_start)

        AmpereManager.isShowerTipsShowAgain(false)
        var home = next("HomeActivity")
        // The greeting must carry only "Grace" out of the full name "Grace Hopper".
        waitFor { home.findViewById<TextView>(R.id.tv_name).text == "Hi,Grace" }

        add(home, 0, "Bathroom")
        home = resume(home)
        assertEquals(listOf("Bathroom"), rowNames(home))
        rows(home)[0].performClick()
        val showerScreen = next("ShowerActivity")
        // The level arrives only after the screen has connected, so the test waits until the ring
        // shows the Shower's own value.
        waitFor { battery(showerScreen) == shower.battery }
        showerScreen.onBackPressed()
        Screens.idle()

        add(home, 1, "Glasses")
        home = resume(home)
        assertEquals(listOf("Bathroom", "Glasses"), rowNames(home))
        rows(home)[1].performClick()
        val duskScreen = next("DuskParentActivity")
        // Set after the screen opened, so the screen must follow a live change rather than a value
        // read when it opened.
        dusk.setBattery(55, false)
        waitFor { battery(duskScreen) == 55 }
        show(duskScreen)
        duskScreen.onBackPressed()
        Screens.idle()

        click(home, R.id.btn_login_out)
        // Logging out goes through a dialog; clicking its tv_setting view is what leads on to
        // login.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_setting).performClick()
        val login = next("LoginActivity")
        assertTrue(login.intent.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
        assertEquals("", SpUtils.token())
    }

    /** The screens close with the test, as when the app is closed (home's auto-connect loop stops). */
    @After
    fun closeScreens() {
        // Each screen built by next is paused, stopped and destroyed, newest first; any screen
        // that is already destroyed is skipped.
        controllers.values.reversed().forEach { if (!it.get().isDestroyed) it.pause().stop().destroy() }
        NearbyDevices.clear()
    }

    /** Adds the nearby device at [index] through home's add-device flow, under [nickname]. */
    private fun add(home: Activity, index: Int, nickname: String) {
        click(home, R.id.btn_add_device)
        val discover = next("DeviceDiscoverActivity")
        // Scan results come in through callbacks posted to the main looper, so the looper runs
        // once more before a row is picked.
        Screens.idle(1)
        rows(discover, R.id.rv_device)[index].performClick()
        // Any screen is accepted here because a row may first lead to a pair screen, which the
        // branch below passes through to reach the add screen.
        var add = next(null)
        if (add.javaClass.simpleName == "DevicePairActivity") {
            click(add, R.id.btn_continue)
            add = next("DeviceAddActivity")
        }
        Screens.idle(1)
        add.findViewById<EditText>(R.id.ed_nickname).setText(nickname)
        click(add, R.id.btn_add_device)
        val success = next("DeviceSuccessActivity")
        click(success, R.id.btn_back)
    }

    private fun resume(home: Activity): Activity {
        // Runs home's pause and resume again; getValue throws if home was not built by next.
        controllers.getValue(home).pause().resume()
        Screens.idle()
        return home
    }

    /**
     * Builds the next started intent into a live activity, passing the intent so the activity sees
     * its extras. When name is given, the simple class name must match it. When nothing was
     * started, the test fails with the expected name.
     */
    private fun next(name: String?): Activity {
        Screens.idle()
        val intent = Screens.nextStarted() ?: throw AssertionError("nothing started, expected $name")
        if (name != null) assertEquals(name, intent.component!!.className.substringAfterLast('.'))
        @Suppress("UNCHECKED_CAST")
        val controller = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup()
        controllers[controller.get()] = controller
        return controller.get().also { show(it) }
    }

    private fun show(activity: Activity) {
        Screens.idle()
        // Step numbers name each PNG: the register screen is shown empty at step 4 and filled at
        // step 5, as whole-5-RegisterActivity.
        step++
        println("== $step ${activity.javaClass.simpleName}: " + Screens.texts(activity).joinToString(" | "))
        Screens.png(activity, "whole-$step-${activity.javaClass.simpleName}")
    }

    /**
     * Null while the screen has no battery ring, so waitFor's comparison stays false and it keeps
     * waiting.
     */
    private fun battery(screen: Activity) = screen.findViewById<RoundProgressBar>(R.id.progress_battery)?.progress

    /**
     * performClick returns true only when a click listener ran, so a view without one fails the
     * test.
     */
    private fun click(activity: Activity, id: Int) = assertTrue(activity.findViewById<View>(id).performClick())

    private fun rows(screen: Activity, list: Int = R.id.rv_device) = Screens.rows(screen, list)

    private fun rowNames(home: Activity) = rows(home).map { it.findViewById<TextView>(R.id.tv_name).text.toString() }

    private fun waitFor(done: () -> Boolean) = Screens.waitFor(done)
}
