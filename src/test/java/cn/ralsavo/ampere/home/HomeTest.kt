/*
 * Drives the home screen and the add-device and lost-connection flows under Robolectric with
 * devices registered in NearbyDevices, and checks the screens started, the HistoryDevice rows in
 * AmpereDatabase and the login state in SpUtils and GraphClientBuilder. Every test starts with no
 * user, no nearby devices, an empty device table and no queued intents, and each activity a test
 * builds is recorded so it can be torn down in reverse order afterwards. Screens are followed the
 * way the app asks for them: a click queues an intent, next() checks its class, and controller()
 * or start() builds that activity. Login goes through RegisterViewModel's real register and login
 * calls.
 */
package cn.ralsavo.ampere.home

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Looper
import android.view.View
import android.webkit.WebView
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import cn.ralsavo.ampere.GraphClientBuilder
import cn.ralsavo.ampere.R
import cn.ralsavo.ampere.Screens
import cn.ralsavo.ampere.bean.HistoryDevice
import cn.ralsavo.ampere.database.AmpereDatabase
import cn.ralsavo.ampere.ui.device.add.DeviceAddActivity
import cn.ralsavo.ampere.ui.device.add.DeviceDiscoverActivity
import cn.ralsavo.ampere.ui.device.add.DeviceFailActivity
import cn.ralsavo.ampere.ui.device.add.DevicePairActivity
import cn.ralsavo.ampere.ui.device.add.DeviceSuccessActivity
import cn.ralsavo.ampere.ui.device.add.DeviceVaildActivity
import cn.ralsavo.ampere.ui.device.disconnect.DeviceDisconnectActivity
import cn.ralsavo.ampere.ui.device.disconnect.DeviceReconnectActivity
import cn.ralsavo.ampere.ui.device.dusk.DuskParentActivity
import cn.ralsavo.ampere.ui.device.shower.ShowerActivity
import cn.ralsavo.ampere.ui.home.HomeActivity
import cn.ralsavo.ampere.ui.user.login.LoginActivity
import cn.ralsavo.ampere.ui.user.register.RegisterViewModel
import cn.ralsavo.ampere.ui.web.WebActivity
import cn.ralsavo.ampere.util.AmpereManager
import cn.ralsavo.mvvm.utils.SpUtils
import com.alibaba.android.arouter.launcher.ARouter
import com.shopify.buy3.GraphCall
import com.shopify.buy3.GraphError
import com.shopify.buy3.GraphResponse
import com.shopify.buy3.Storefront
import nearby.DuskDevice
import nearby.NearbyDevice
import nearby.NearbyDevices
import nearby.ShowerDevice
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.time.Duration
import java.util.UUID

/** Home device list, rename, delete, drawer and lounge, log out, add a device, lost connection. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class HomeTest {

    private val app get() = RuntimeEnvironment.getApplication()
    private val dao get() = AmpereDatabase.getInstance().ampereDao
    private val shower = "A4:C1:38:00:00:01"
    private val dusk = "C0:DE:00:00:00:02"
    private val glasses = "C0:DE:00:00:00:04"

    @Before
    fun cleanStart() {
        // Clears the login token and user so home starts logged out.
        SpUtils.clearToken()
        GraphClientBuilder.setUserId("")
        GraphClientBuilder.setUserName("")
        NearbyDevices.clear()
        // The database outlives a test, so saved devices from earlier tests are removed.
        AmpereDatabase.getInstance().openHelper.writableDatabase.execSQL("delete from HistoryDevice")
        // Drains every intent left queued by earlier tests, so next() only sees what this test
        // asks for.
        while (Screens.nextStarted() != null) Unit
    }

    // ---- helpers

    private fun waitFor(done: () -> Boolean) = Screens.waitFor(done)

    /**
     * Controllers of every activity this test built, for closeScreens to tear down.
     */
    private val opened = ArrayList<ActivityController<out Activity>>()

    private fun openHome(): ActivityController<HomeActivity> {
        ARouter.getInstance().build("/app/home").navigation()
        return controller(HomeActivity::class.java)
    }

    private fun <T : Activity> controller(cls: Class<T>): ActivityController<T> =
        Robolectric.buildActivity(cls, next(cls)).setup().also { opened += it }

    /** The screens a test opened close with it, as when the app is closed (home's auto-connect loop stops). */
    @After
    fun closeScreens() {
        // Reverse order closes the screens opened last first; each is moved from its current state
        // through the remaining steps to destroyed.
        opened.asReversed().forEach {
            when ((it.get() as LifecycleOwner).lifecycle.currentState) {
                Lifecycle.State.RESUMED -> it.pause().stop().destroy()
                Lifecycle.State.STARTED -> it.stop().destroy()
                Lifecycle.State.CREATED -> it.destroy()
                else -> {}
            }
        }
    }

    /** The activity the app asked for, checked against [cls]. */
    private fun next(cls: Class<out Activity>): Intent {
        Screens.idle()
        // nextStarted hands over the oldest queued intent and removes it, so each call matches one
        // screen start in order.
        val intent = Screens.nextStarted()
        assertNotNull("nothing started", intent)
        assertEquals(cls.name, intent!!.component!!.className)
        return intent
    }

    private fun <T : Activity> start(cls: Class<T>): T = controller(cls).get()

    private fun save(address: String, name: String, nick: String, user: String = "") = HistoryDevice().apply {
        this.address = address
        this.name = name
        nickName = nick
        userId = user
        // The nickname is stored as given; user defaults to empty, which makes the device free.
        dao.insert(this)
    }

    /** The rows a list of [screen] shows after a layout pass of the whole screen. */
    private fun rows(screen: Activity, list: Int = R.id.rv_device) = Screens.rows(screen, list)

    /**
     * The names shown in home's rows, in row order.
     */
    private fun rowNames(home: Activity) = rows(home).map { it.findViewById<TextView>(R.id.tv_name).text.toString() }

    /**
     * Fails unless the latest dialog is showing.
     */
    private fun dialog(): Dialog = ShadowDialog.getLatestDialog().also { assertTrue(it.isShowing) }

    /**
     * performClick returns true only when the view has a click listener, so a view with no
     * listener fails the test.
     */
    private fun click(root: View, id: Int) = assertTrue(root.findViewById<View>(id).performClick())

    private fun click(d: Dialog, id: Int) = assertTrue(d.findViewById<View>(id).performClick())

    private fun <T> call(run: (GraphCall.Callback<T>) -> Unit) = Screens.call(run)

    /** Creates an account through the register view model and stores its token, as sign-up does. */
    private fun logIn(first: String): String {
        val vm = RegisterViewModel()
        // A random part makes each run's email new, so registering never hits an existing account.
        val email = "h" + UUID.randomUUID().toString().take(8) + "@mail.example"
        val created = call<Storefront.Mutation> { vm.doRegister(email, "secret123", first, "Home", "", it) }
        // The register result gives the customer id, which the test later expects as the userId of
        // the claimed devices.
        val id = created.data()!!.customerCreate.customer.id.toString()
        val login = call<Storefront.Mutation> { vm.doLogin(email, "secret123", it) }
        // Storing the access token is what makes the app treat the user as logged in.
        SpUtils.token(login.data()!!.customerAccessTokenCreate.customerAccessToken.accessToken)
        return id
    }

    /** Adds the nearby device named [name] through home's add-device flow, as a user does, and returns to home. */
    private fun addThroughTheApp(home: ActivityController<HomeActivity>, name: String, nick: String) {
        click(home.get().window.decorView, R.id.btn_add_device)
        val discover = start(DeviceDiscoverActivity::class.java)
        // Home goes to the background while the add flow runs, as when the discover screen covers
        // it.
        home.pause().stop()
        Screens.idle(1)
        rows(discover).first { it.findViewById<TextView>(R.id.tv_device_name).text == name }.performClick()
        Screens.idle()
        var picked = Screens.nextStarted()!!
        // Some devices show a pairing screen before the add screen; a Dusk does in
        // addAShowerAndADuskThroughTheAppThenHomeListsThem, a Shower goes straight to add.
        if (picked.component!!.className == DevicePairActivity::class.java.name) {
            val pair = Robolectric.buildActivity(DevicePairActivity::class.java, picked).setup().also { opened += it }.get()
            click(pair.window.decorView, R.id.btn_continue)
            picked = next(DeviceAddActivity::class.java)
        }
        val add = Robolectric.buildActivity(DeviceAddActivity::class.java, picked).setup().also { opened += it }.get()
        Screens.idle(1)
        add.findViewById<EditText>(R.id.ed_nickname).setText(nick)
        click(add.window.decorView, R.id.btn_add_device)
        click(start(DeviceSuccessActivity::class.java).window.decorView, R.id.btn_back)
        // Home comes back to the front and reloads its list.
        home.restart().resume()
    }

    // ---- home device list

    @Test
    fun homeListsTheDevicesOfNoUserThenOfTheLoggedInUser() {
        // A device saved under another user must not appear on a logged-out home.
        save(dusk, "Dusk", "Someone else's", "gid://shopify/Customer/999")
        NearbyDevices.add(ShowerDevice(shower))
        NearbyDevices.add(DuskDevice(glasses))
        val controller = openHome()
        val home = controller.get()
        assertEquals(emptyList<String>(), rowNames(home))
        addThroughTheApp(controller, "Shower", "Bathroom")
        addThroughTheApp(controller, "Dusk", "Glasses")
        assertEquals(listOf("Bathroom", "Glasses"), rowNames(home))
        // The screen must show the "have device" text once devices are saved.
        assertTrue(Screens.texts(home).contains(home.getString(R.string.home_have_device)))
        // auto-connect links the saved shower; its row turns solid
        waitFor { rows(home).first().alpha == 1f }
        Screens.png(home, "home")

        val id = logIn("Ada")
        // Pause and resume make home read the new login state.
        controller.pause().resume()
        waitFor { home.findViewById<TextView>(R.id.tv_name).text == "Hi,Ada" }
        // Stops the shower tips dialog, which appears for a logged-in user, from covering home.
        AmpereManager.isShowerTipsShowAgain(false)
        assertEquals(listOf("Bathroom", "Glasses"), rowNames(home))
        // Logging in hands both free devices to the user, so no free device is left.
        assertEquals(listOf(id, id), dao.getAll(id).map { it.userId })
        assertTrue(dao.getFreeAll().isEmpty())
        // logged in, every saved device is connected: the Dusk row turns solid too
        waitFor { rows(home)[1].alpha == 1f }

        rows(home)[0].performClick()
        // The device is passed as a string extra that holds its address.
        assertTrue(next(ShowerActivity::class.java).getStringExtra("device")!!.contains(shower))
        rows(home)[1].performClick()
        assertTrue(next(DuskParentActivity::class.java).getStringExtra("device")!!.contains(glasses))
    }

    // ---- rename, delete

    @Test
    fun renameSavesTheNicknameAndEmptyFallsBackToTheName() {
        NearbyDevices.add(ShowerDevice(shower))
        val controller = openHome()
        addThroughTheApp(controller, "Shower", "Bathroom")
        val home = controller.get()
        click(rows(home).first(), R.id.tv_edit)
        var d = dialog()
        // The rename dialog opens with the current nickname filled in.
        assertEquals("Bathroom", d.findViewById<EditText>(R.id.input_edittext).text.toString())
        d.findViewById<EditText>(R.id.input_edittext).setText("Guest shower")
        click(d, R.id.tv_setting)
        assertEquals("Guest shower", dao.getFreeAll().single().nickName)
        assertEquals(listOf("Guest shower"), rowNames(home))

        click(rows(home).first(), R.id.tv_edit)
        d = dialog()
        d.findViewById<EditText>(R.id.input_edittext).setText("")
        click(d, R.id.tv_setting)
        // An empty nickname is saved as the device's name.
        assertEquals("Shower", dao.getFreeAll().single().nickName)

        click(rows(home).first(), R.id.tv_edit)
        d = dialog()
        d.findViewById<EditText>(R.id.input_edittext).setText("Not kept")
        // Cancel closes the dialog and leaves the saved nickname as it was.
        click(d, R.id.tv_cancel)
        assertFalse(d.isShowing)
        assertEquals("Shower", dao.getFreeAll().single().nickName)
    }

    @Test
    fun deleteRemovesTheRowAndTheRecordAndDisconnects() {
        val device = ShowerDevice(shower).also { NearbyDevices.add(it) }
        NearbyDevices.add(DuskDevice(dusk))
        val controller = openHome()
        addThroughTheApp(controller, "Shower", "Bathroom")
        addThroughTheApp(controller, "Dusk", "Garden")
        val home = controller.get()
        // The shower has to be linked first, so the delete can be seen to disconnect it.
        waitFor { device.isLinked }
        var removed = 0
        // Counts the rows the adapter reports as removed.
        home.deviceAdapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) { removed += itemCount }
        })
        click(rows(home).first(), R.id.tv_del)
        click(dialog(), R.id.btn_del)
        Screens.idle(1)
        assertEquals(listOf("Garden"), rowNames(home))
        // the list is told of one removed row, as many as the data lost
        assertEquals(1, removed)
        assertEquals(listOf("Garden"), dao.getFreeAll().map { it.nickName })
        // Deleting a device also drops its Bluetooth link.
        assertFalse(device.isLinked)

        click(rows(home).first(), R.id.tv_del)
        click(dialog(), R.id.tv_cancel)
        // Cancel in the delete dialog keeps the record.
        assertEquals(1, dao.getFreeAll().size)
    }

    // ---- drawer and lounge, web page

    @Test
    fun drawerNotificationAboutAndLoungeOpenTheirPages() {
        val home = openHome().get()
        // With no devices, home shows the "no device" text.
        assertTrue(Screens.texts(home).contains(home.getString(R.string.home_no_device)))
        click(home.window.decorView, R.id.layout_notification)
        click(dialog(), R.id.tv_setting)
        val settings = Screens.nextStarted()!!
        // The notification dialog sends the user to this app's details page in the system
        // settings.
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", settings.action)
        assertEquals("package:" + app.packageName, settings.dataString)

        click(home.window.decorView, R.id.tv_about)
        // About opens the web screen with the page passed as the url extra.
        assertEquals("https://shop.example/pages/about-us", next(WebActivity::class.java).getStringExtra("url"))

        val lounge = rows(home, R.id.rv_lounge)
        // The lounge list shows three entries; the second opens the shop's home page in the web
        // view.
        assertEquals(3, lounge.size)
        lounge[1].performClick()
        val web = start(WebActivity::class.java)
        assertEquals("https://shop.example", shadowOf(web.findViewById<WebView>(R.id.web_view)).lastLoadedUrl)

        click(home.window.decorView, R.id.btn_register)
        // The register button opens a form page, checked only by its start.
        assertTrue(next(WebActivity::class.java).getStringExtra("url")!!.startsWith("https://forms.example/"))
    }

    @Test
    fun showerTipsAppearUntilDontShowAgainIsTicked() {
        logIn("Tip")
        val controller = openHome()
        // Logged in, home shows the shower tips dialog on its own.
        waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        var d = dialog()
        click(d, R.id.btn_confirm)
        // Confirm without ticking the box keeps the tips on for next time.
        assertTrue(AmpereManager.isShowerTipsShowAgain())
        controller.pause().resume()
        // Waits for a new dialog object, since the old one is still the latest until the tips are
        // shown again.
        waitFor { ShadowDialog.getLatestDialog() != d && ShadowDialog.getLatestDialog()?.isShowing == true }
        d = dialog()
        d.findViewById<CheckBox>(R.id.cb_show_again).isChecked = true
        click(d, R.id.iv_close)
        Screens.idle()
        // Ticking "don't show again" and closing turns the tips off.
        assertFalse(AmpereManager.isShowerTipsShowAgain())
    }

    // ---- log out

    @Test
    fun logOutClearsTheTokenAndOpensLoginOnACleanTask() {
        logIn("Bye")
        val home = openHome().get()
        waitFor { home.findViewById<TextView>(R.id.tv_name).text == "Hi,Bye" }
        // Stops the tips dialog from covering the log-out button.
        AmpereManager.isShowerTipsShowAgain(false)
        assertEquals(View.VISIBLE, home.findViewById<View>(R.id.btn_login_out).visibility)
        click(home.window.decorView, R.id.btn_login_out)
        click(dialog(), R.id.tv_setting)
        val login = next(LoginActivity::class.java)
        // Login starts on a fresh task, so the logged-in screens are no longer in the back stack.
        assertTrue(login.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
        assertTrue(login.flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0)
        assertEquals("", SpUtils.token())
        // Logging out clears both the token and the stored user id.
        assertEquals("", GraphClientBuilder.getUserId())
    }

    // ---- add a device

    @Test
    fun addAShowerAndADuskThroughTheAppThenHomeListsThem() {
        NearbyDevices.add(ShowerDevice(shower))
        NearbyDevices.add(DuskDevice(dusk))
        val controller = openHome()
        val home = controller.get()

        click(home.window.decorView, R.id.btn_add_device)
        var discover = start(DeviceDiscoverActivity::class.java)
        Screens.idle(1)
        val found = rows(discover)
        // Discovery lists the nearby devices in the order they were added.
        assertEquals(listOf("Shower", "Dusk"), found.map { it.findViewById<TextView>(R.id.tv_device_name).text.toString() })
        Screens.png(discover, "device_discover")
        found[0].performClick()
        var add = start(DeviceAddActivity::class.java)
        Screens.idle(1)
        // The add button shows once the shower is ready to add.
        assertEquals(View.VISIBLE, add.findViewById<View>(R.id.btn_add_device).visibility)
        Screens.png(add, "device_add")
        add.findViewById<EditText>(R.id.ed_nickname).setText("Bathroom")
        click(add.window.decorView, R.id.btn_add_device)
        var success = start(DeviceSuccessActivity::class.java)
        assertTrue(Screens.texts(success).contains("Bathroom"))
        click(success.window.decorView, R.id.btn_back)
        // Back on the success screen finishes it.
        assertTrue(success.isFinishing)
        controller.pause().resume()
        assertEquals(listOf("Bathroom"), rowNames(home))

        click(home.window.decorView, R.id.btn_add_device)
        discover = start(DeviceDiscoverActivity::class.java)
        Screens.idle(1)
        // Row 1 is the Dusk, which goes through the pairing screen.
        rows(discover)[1].performClick()
        val pair = start(DevicePairActivity::class.java)
        click(pair.window.decorView, R.id.btn_continue)
        add = start(DeviceAddActivity::class.java)
        Screens.idle(1)
        // With no nickname typed, the Dusk is saved under its name, which the success screen and
        // home then show.
        click(add.window.decorView, R.id.btn_add_device)
        success = start(DeviceSuccessActivity::class.java)
        assertTrue(Screens.texts(success).contains("Dusk"))
        controller.pause().resume()
        assertEquals(listOf("Bathroom", "Dusk"), rowNames(home))
        // Both devices are saved with no user, so both are free.
        assertEquals(setOf(shower, dusk), dao.getFreeAll().map { it.address }.toSet())
    }

    @Test
    fun scanFailureAndUnknownDevicesHaveTheirScreens() {
        // nothing nearby: the empty state once the scan period ends
        ARouter.getInstance().build("/app/device/discover").navigation()
        var discover = start(DeviceDiscoverActivity::class.java)
        Screens.idle(16)
        // With nothing nearby the discover screen shows the wait text.
        assertEquals(View.VISIBLE, discover.findViewById<View>(R.id.tv_wait).visibility)

        // a device of neither type
        NearbyDevices.add(object : NearbyDevice("11:22:33:44:55:66", "Speaker") {})
        ARouter.getInstance().build("/app/device/discover").navigation()
        discover = start(DeviceDiscoverActivity::class.java)
        Screens.idle(1)
        rows(discover)[0].performClick()
        val unknown = start(DeviceVaildActivity::class.java)
        // An unknown device leads to the screen saying it can't be added.
        assertTrue(Screens.texts(unknown).contains("Speaker can't be added"))

        // a shower that goes out of range before it links: the fail screen, whose button searches again
        ARouter.getInstance().build("/app/device/add").withString("deviceName", "Shower")
            .withString("deviceAddress", shower).navigation()
        start(DeviceAddActivity::class.java)
        Screens.idle(11)
        val fail = start(DeviceFailActivity::class.java)
        click(fail.window.decorView, R.id.btn_back)
        // The fail screen's back button starts discovery again.
        next(DeviceDiscoverActivity::class.java)
    }

    // ---- lost connection

    @Test
    fun lostShowerRetriesAndTheReconnectScreenClosesWhenItConnects() {
        var device = ShowerDevice(shower).also { NearbyDevices.add(it) }
        val controller = openHome()
        addThroughTheApp(controller, "Shower", "Bathroom")
        val home = controller.get()
        waitFor { rows(home).first().alpha == 1f }
        rows(home).first().performClick()
        val screen = start(ShowerActivity::class.java)
        // Home goes to the background so the shower screen is the one that reacts to the lost
        // link.
        controller.pause().stop()
        Screens.idle(1)

        // Taking the shower out of range makes its screen show the disconnected dialog with the
        // nickname.
        NearbyDevices.remove(shower)
        Screens.idle(1)
        val d = dialog()
        assertTrue(Screens.texts(screen).isNotEmpty())
        assertEquals("Bathroom is disconnected", d.findViewById<TextView>(R.id.tv_title).text.toString())
        click(d, R.id.layout_retry)
        val reconnect = controller(DeviceReconnectActivity::class.java)
        assertTrue(Screens.texts(reconnect.get()).contains("Connecting to  Bathroom"))
        // A new device at the same address comes back in range; the reconnect screen links it and
        // closes.
        device = ShowerDevice(shower).also { NearbyDevices.add(it) }
        Screens.idle(1)
        assertTrue(device.isLinked)
        assertTrue(reconnect.get().isFinishing)

        // out of range for good: the reconnect screen gives up and offers retry or home
        NearbyDevices.remove(shower)
        ARouter.getInstance().build("/app/device/reconnect").withString("deviceName", "Shower")
            .withString("deviceNickName", "Bathroom").withString("deviceAddress", shower).navigation()
        start(DeviceReconnectActivity::class.java)
        Screens.idle(11)
        val gone = start(DeviceDisconnectActivity::class.java)
        assertTrue(Screens.texts(gone).contains("We can’t find Bathroom"))
        click(gone.window.decorView, R.id.btn_got_back)
        // "Got back" leads to home.
        next(HomeActivity::class.java)
        click(gone.window.decorView, R.id.btn_retry)
        // Retry opens the reconnect screen again for the same address.
        assertEquals(shower, next(DeviceReconnectActivity::class.java).getStringExtra("deviceAddress"))
    }
}
