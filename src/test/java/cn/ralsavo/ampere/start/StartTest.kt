/*
 * Robolectric tests of the app's start. The splash opens the guide on a first launch and home on
 * later ones, the guide shows sign-up only on its last page, and the access screen links to
 * register, login and home. Each test starts an activity through Screens and lets the main looper
 * run with Screens.idle, then reads the intent the app started with Screens.nextStarted.
 */
package cn.ralsavo.ampere.start

import android.view.View
import cn.ralsavo.ampere.Screens
import cn.ralsavo.ampere.ui.guide.AccessScreenActivity
import cn.ralsavo.ampere.ui.guide.GuideActivity
import cn.ralsavo.ampere.ui.splash.SplashActivity
import cn.ralsavo.ampere.databinding.ActivityAccessScreenBinding
import cn.ralsavo.ampere.databinding.ActivityGuideBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class StartTest {

    /**
     * The !! fails the test if the app declares no launcher intent, and the cast fails it if that
     * intent does not open SplashActivity.
     */
    private fun launch(): SplashActivity {
        val app = RuntimeEnvironment.getApplication()
        return Screens.start(app.packageManager.getLaunchIntentForPackage(app.packageName)!!) as SplashActivity
    }

    @Test
    fun firstLaunchShowsTheGuideAfterOneSecond() {
        launch()
        Screens.idle()
        // After Screens.idle() alone the splash must not have started anything; the guide only
        // appears after Screens.idle(1).
        assertNull(Screens.nextStarted())
        Screens.idle(1)
        assertEquals(GuideActivity::class.java.name, Screens.nextStarted()!!.component!!.className)
    }

    @Test
    fun laterLaunchesGoHome() {
        launch()
        Screens.idle(1)
        // Takes the first launch's intent off so that the next read sees the second launch's
        // result; the test relies on the first launch leaving the state that sends later launches
        // home.
        Screens.nextStarted()
        launch()
        Screens.idle(1)
        assertEquals("cn.ralsavo.ampere.ui.home.HomeActivity", Screens.nextStarted()!!.component!!.className)
    }

    @Test
    fun guideShowsSignUpOnTheLastPageOnly() {
        val guide = Screens.start(launchedGuideIntent()) as GuideActivity
        // The binding is built on the pager's parent, so this only works while the pager sits
        // directly in the layout's root.
        val binding = ActivityGuideBinding.bind(guide.findViewById<View>(cn.ralsavo.ampere.R.id.viewpager).parent as View)
        assertEquals(4, binding.viewpager.adapter!!.itemCount)
        binding.viewpager.currentItem = 2
        Screens.idle()
        assertEquals(View.INVISIBLE, binding.btnSignUp.visibility)
        binding.viewpager.currentItem = 3
        Screens.idle()
        assertEquals(View.VISIBLE, binding.btnSignUp.visibility)
        val access = Screens.follow { binding.btnSignUp.performClick() }
        assertEquals(AccessScreenActivity::class.java, access.javaClass)
    }

    @Test
    fun accessScreenOpensRegisterLoginAndHome() {
        // Reuses the intent the splash started, retargeted to the access screen.
        val access = Screens.start(launchedGuideIntent().setClassName(
            RuntimeEnvironment.getApplication(), AccessScreenActivity::class.java.name))
        val binding = ActivityAccessScreenBinding.bind(access.findViewById<View>(cn.ralsavo.ampere.R.id.layout_login).parent as View)
        for ((view, target) in listOf(
            binding.layoutSignUp to "cn.ralsavo.ampere.ui.user.register.RegisterActivity",
            binding.layoutLogin to "cn.ralsavo.ampere.ui.user.login.LoginActivity",
            binding.tvWithoutLoginIn to "cn.ralsavo.ampere.ui.home.HomeActivity")) {
            view.performClick()
            Screens.idle()
            assertEquals(target, Screens.nextStarted()!!.component!!.className)
        }
    }

    private fun launchedGuideIntent() = run {
        launch()
        Screens.idle(1)
        Screens.nextStarted()!!
    }
}
