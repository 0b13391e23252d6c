/*
 * Drives the shower screens under Robolectric against the ShowerDevice held in head, which is
 * registered in NearbyDevices. Each test gets a fresh address and connects through
 * BluetoothHelper2. It then opens ShowerActivity from the intent the ARouter route starts. Results
 * are read from the device object's fields, the database, activity results and the started
 * intents. The main looper is advanced by hand with settle after each action, so device replies
 * reach the views before the assertions run. Child screens and the MonitorJob and AlarmService
 * services are built by hand from the intents the screens start.
 */
package cn.ralsavo.ampere.shower

import android.app.Activity
import android.app.AlertDialog
import android.app.Application
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.media.MediaPlayer
import android.media.RingtoneManager
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.NumberPicker
import cn.ralsavo.ampere.R
import cn.ralsavo.ampere.bean.HistoryDevice
import cn.ralsavo.ampere.bean.WaterMonitor
import cn.ralsavo.ampere.bluetooth.bluetooth.BTEventCallback
import cn.ralsavo.ampere.bluetooth.bluetooth.BluetoothHelper2
import cn.ralsavo.ampere.database.AmpereDatabase
import cn.ralsavo.ampere.databinding.ActivityShowerBinding
import cn.ralsavo.ampere.databinding.ActivityShowerLedLightBinding
import cn.ralsavo.ampere.databinding.ActivityShowerMonitorBinding
import cn.ralsavo.ampere.service.AlarmService
import cn.ralsavo.ampere.service.MonitorJob
import cn.ralsavo.ampere.ui.device.shower.ShowerActivity
import cn.ralsavo.ampere.ui.device.shower.led.ShowerLedLightActivity
import cn.ralsavo.ampere.ui.device.shower.monitor.ShowerMonitorActivity
import cn.ralsavo.ampere.util.AmpereManager
import com.alibaba.android.arouter.launcher.ARouter
import nearby.NearbyDevices
import nearby.ShowerDevice
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import java.time.Duration

/**
 * The shower screens opened as home opens them, driven on the Shower stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class ShowerTest {
    private val app: Application get() = RuntimeEnvironment.getApplication()
    private lateinit var mac: String
    private lateinit var head: ShowerDevice

    @Before
    fun setUp() {
        // testCount is incremented first, so the first test's address ends in 01; past 255 the hex
        // part grows to three digits.
        mac = "C0:FF:EE:00:00:%02X".format(++testCount)
        // Clearing first leaves this test's head as the only registered device.
        NearbyDevices.clear()
        head = ShowerDevice(mac)
        NearbyDevices.add(head)
        // A static flag that outlives each test, so it is reset before connecting.
        AmpereManager.isDeviceCharge = false
        var ready = false
        // ready turns true only when onConnection reports status 4. Any other status leaves it
        // false and fails the assert below.
        BluetoothHelper2.connect(mac, object : BTEventCallback() {
            override fun onConnection(device: android.bluetooth.BluetoothDevice?, status: Int) {
                if (status == 4) ready = true
            }
        })
        settle()
        assertTrue("stand-in connected", ready)
    }

    private fun settle() {
        // Four idle steps of 300 ms move the paused main looper 1.2 s ahead, running every posted
        // task that falls due on the way.
        repeat(4) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300)) }
    }

    /** Home's call: ARouter "/app/shower" with the device as JSON. */
    private fun openShower(): ShowerActivity {
        val device = HistoryDevice().apply { address = mac; name = "Shower"; nickName = "Bath" }
        // Under Robolectric the start is only recorded, and nextStartedActivity takes that intent
        // so the activity can be built from it.
        ARouter.getInstance().build("/app/shower").withObject("device", device).navigation(app)
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(ShowerActivity::class.java.name, intent.component!!.className)
        // setup() takes the activity through creation to resume, and visible() attaches it so its
        // views get measured sizes that the taps below rely on.
        val activity = Robolectric.buildActivity(ShowerActivity::class.java, intent).setup().visible().get()
        settle()
        return activity
    }

    /** The screen's views, bound again from its content view. */
    private fun <T> views(activity: Activity, bind: (View) -> T): T =
        bind(activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))

    private fun ShowerActivity.b() = views(this, ActivityShowerBinding::bind)

    /**
     * Sends a DOWN and an UP at the same point and time. x and y are in the coordinates of the
     * view the events are dispatched to.
     */
    private fun tap(view: View, x: Float, y: Float) {
        val t = SystemClock.uptimeMillis()
        for (action in intArrayOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            val e = MotionEvent.obtain(t, t, action, x, y, 0)
            view.dispatchTouchEvent(e)
            // Events come from a shared pool, so each one is returned after dispatch.
            e.recycle()
        }
    }

    @Test
    fun statusIsShownFromTheDevicesAnswers() {
        // The device state is set before the screen opens so its first answers already carry these
        // values.
        head.battery = 70
        head.temperature = 37.5f
        head.startWater()
        val b = openShower().b()
        assertEquals(70, b.progressBattery.progress)
        assertTrue(b.progressBattery.isCharging)
        assertEquals("37.50°C", b.drawerShower.tvTemp.text.toString())
        // 37.5 °C gives 37.5 * 9 / 5 + 32 = 99.5 °F, shown with two decimals like the Celsius
        // text.
        assertEquals("99.50°F", b.drawerShower.tvTempf.text.toString())
        // The band's background must be a GradientDrawable with a colour set; defaultColor is the
        // colour it uses in its plain state.
        val band = (b.drawerShower.linearLayoutCompat4.background as GradientDrawable).color!!.defaultColor
        assertEquals(Color.parseColor("#E5D310"), band)
        assertEquals("the version reply shows the colour row", View.VISIBLE, b.drawerShower.rgColor.visibility)
        // The settle lets the stop report reach the screen before the charging state is checked.
        head.stopWater(); settle()
        assertFalse(b.progressBattery.isCharging)
    }

    @Test
    fun oneTapOnTheTipBoxTicksItForGood() {
        val shower = openShower()
        val box = shower.b().drawerShower.cbCheck
        val at = IntArray(2).also { box.getLocationOnScreen(it) }
        // The tap goes in through the decor view at the box's centre, so the touch passes through
        // the real view tree rather than a direct click on the box.
        tap(shower.window.decorView, at[0] + box.width / 2f, at[1] + box.height / 2f)
        assertTrue(box.isChecked)
        settle()
        // A second shower screen opened afterwards must still hide the tip, so the tick has to be
        // stored beyond the first activity.
        assertEquals("the tip stays hidden", View.GONE, openShower().b().drawerShower.bubbleShowerLayout.visibility)
    }

    @Test
    fun modeBoxesSendTheModeAndFollowTheDevice() {
        head.ledMode = 3
        val d = openShower().b().drawerShower
        assertTrue("the device's report ticks static", d.rbStatic.isChecked)
        d.rbParty.performClick(); settle()
        // Each click is followed by settle so the sent mode arrives at head before it is read.
        assertEquals(1, head.ledMode)
        assertFalse(d.rbStatic.isChecked)
        d.rbTemp.performClick(); settle()
        assertEquals(2, head.ledMode)
        assertFalse("temp mode disables the colours", d.rbCool.isEnabled)
        d.rbTemp.performClick(); settle()
        // Clicking the ticked temp box again unticks it; with no mode left the device receives 4.
        assertEquals("unticking the last mode turns the light off", 4, head.ledMode)
    }

    @Test
    fun colourPresetsSendOneColourFrame() {
        head.ledMode = 0
        val d = openShower().b().drawerShower
        d.rbCool.performClick(); settle()
        // head.colors holds three colours as red, green, blue triples, so this preset sends (0,
        // 100, 0), (0, 0, 100) and (0, 100, 100).
        assertArrayEquals(intArrayOf(0, 100, 0, 0, 0, 100, 0, 100, 100), head.colors)
        d.rbStatic.performClick(); settle()
        d.rbWarm.performClick(); settle()
        assertArrayEquals("static repeats one colour", intArrayOf(100, 0, 0, 100, 0, 0, 100, 0, 0), head.colors)
        d.rbParty.performClick(); settle()
        d.rbRandom.performClick(); settle()
        val c = head.colors
        // Indices 0, 4 and 8 are the first colour's red, the second's green and the third's blue,
        // and each must be 0.
        assertEquals("party random drops one channel per colour", listOf(0, 0, 0), listOf(c[0], c[4], c[8]))
    }

    @Test
    fun customPickerSavesThreeColoursAndSendsThem() {
        val shower = openShower()
        shower.b().drawerShower.rbCustom.performClick(); settle()
        // The custom box starts the picker for a result; its intent is reused below to build the
        // picker and to deliver the result.
        val started = shadowOf(shower).nextStartedActivityForResult
        assertEquals(ShowerLedLightActivity::class.java.name, started.intent.component!!.className)
        val picker = Robolectric.buildActivity(ShowerLedLightActivity::class.java, started.intent).setup().visible().get()
        settle()
        val b = views(picker, ActivityShowerLedLightBinding::bind)
        val wheel = b.multiColorPickerView
        val cx = wheel.width / 2f
        val cy = wheel.height / 2f
        // Nine tenths of the smaller half-size keeps every tap inside the wheel.
        val r = minOf(cx, cy) * 0.9f
        assertEquals("first use starts every selector at the centre", 3, wheel.selectorList.count { it.color == Color.WHITE })
        // red at 0 degrees, green at 120, blue at 240
        b.rbColor1.performClick(); tap(wheel, cx + r, cy)
        b.rbColor2.performClick(); tap(wheel, cx - r / 2, cy + r * 0.866f)
        b.rbColor3.performClick(); tap(wheel, cx - r / 2, cy - r * 0.866f)
        // After this tap the active selector must still hold colour 3's blue.
        tap(wheel, 0f, 0f) // outside the wheel: nothing picked
        // selector is the active selector, here colour 3.
        val blue = wheel.selector!!.color
        val bluePoint = wheel.selector!!.let { listOf(it.x, it.y) }
        assertTrue(Color.blue(blue) > 200 && Color.red(blue) < 100)
        b.ivUndo.performClick()
        // Selector positions are Ints, so the centre is compared after truncating cx and cy.
        assertEquals("undo moves colour 3 back to the centre", listOf(cx.toInt(), cy.toInt()), wheel.selector!!.let { listOf(it.x, it.y) })
        b.ivRedo.performClick()
        assertEquals("redo brings the blue back", bluePoint, wheel.selector!!.let { listOf(it.x, it.y) })
        // Undo then redo is done while colour 1 is active, and the check reads colour 3's entry in
        // selectorList.
        b.rbColor1.performClick(); b.ivUndo.performClick(); b.ivRedo.performClick()
        assertEquals("redo with colour 1 active brings colour 3's blue back", bluePoint, wheel.selectorList[2].let { listOf(it.x, it.y) })
        b.btnSave.performClick()
        // Save must end the picker with RESULT_OK and a colorList whose strings Color.parseColor
        // accepts.
        assertEquals(Activity.RESULT_OK, shadowOf(picker).resultCode)
        val result = shadowOf(picker).resultIntent
        val colours = result.getStringArrayListExtra("colorList")!!
        assertTrue(Color.red(Color.parseColor(colours[0])) > 200)
        assertTrue(Color.green(Color.parseColor(colours[1])) > 200)
        // The same list is also stored under this device's address, together with the three
        // selector points.
        assertEquals(colours, AmpereManager.getCustom(mac))
        assertEquals(3, AmpereManager.showerCustomColor(mac)!!.points.size)
        // Hands the picker's result to the shower screen as if the picker had returned, and the
        // screen then sends the colours to the device.
        shadowOf(shower).receiveResult(started.intent, Activity.RESULT_OK, result)
        settle()
        // Each saved colour is split into red, green and blue and flattened in order: three
        // colours give the nine values head.colors must equal.
        val sent = colours.flatMap { Color.parseColor(it).let { c -> listOf(Color.red(c), Color.green(c), Color.blue(c)) } }
        assertEquals(sent, head.colors.toList())
        // turned sideways the wheel is smaller: the saved points near its rim fall off it
        RuntimeEnvironment.setQualifiers("+land")
        val turned = Robolectric.buildActivity(ShowerLedLightActivity::class.java, started.intent).setup().visible().get()
        settle()
        val t = views(turned, ActivityShowerLedLightBinding::bind)
        val w = t.multiColorPickerView
        // Colour 1 is placed at the centre and then moved 10 px right, which leaves one undo step
        // for it.
        t.rbColor1.performClick(); tap(w, w.width / 2f, w.height / 2f); tap(w, w.width / 2f + 10, w.height / 2f)
        t.rbColor2.performClick(); t.ivUndo.performClick(); t.ivRedo.performClick()
        // width / 2 is integer division, matching the selector's Int x.
        assertEquals(w.width / 2 + 10, w.selectorList[0].x)
    }

    /**
     * Clicks a view in the most recently shown dialog and lets the resulting work run.
     */
    private fun latestDialogClick(id: Int) {
        ShadowDialog.getLatestDialog().findViewById<View>(id).performClick()
        settle()
    }

    @Test
    fun monitoringIsSavedWithAGoalAndAFlowRateFromEachMethod() {
        val shower = openShower()
        shower.b().ivMonitor.performClick()
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(ShowerMonitorActivity::class.java.name, intent.component!!.className)
        val m = Robolectric.buildActivity(ShowerMonitorActivity::class.java, intent).setup().visible().get()
        settle()
        val b = views(m, ActivityShowerMonitorBinding::bind)
        // Turning monitoring on sends save mode 0 to the device and shows the flow-rate section.
        b.cbMonitor.performClick(); settle()
        assertEquals("save mode opened on the device", 0, head.saveMode)
        assertEquals(View.VISIBLE, b.layoutFlowRate.visibility)
        // One press of plus must leave the goal field at 66.
        b.layoutGoalLiter.tvPlus.performClick()
        assertEquals("66", b.layoutGoalLiter.edGoal.text.toString())
        b.cbSetWater.performClick()
        b.rbShowerGoal50.performClick()
        b.rbShowerLimit.performClick()

        b.cbGoAverage.performClick(); settle()
        assertEquals("8.04", b.tvFlowRate.text.toString())

        b.cbGetBetter.performClick(); settle()
        // Choosing a second method unticks the first, so only one method feeds the rate at a time.
        assertFalse(b.cbGoAverage.isChecked)
        m.showerFlowRateFragment.mBinding.rbRain.performClick()
        m.showerHeadSizeFragment.mBinding.rbLarge.performClick()
        m.showerSprayFragment.mBinding.rbMedium.performClick()
        // Setting progress directly still calls the seek bar's change listener, and the listener
        // is what records the pressure answer.
        m.showerWaterPressureFragment.mBinding.seekbarPressure.progress = 6
        m.showerUsaFragment.mBinding.rbUsaNo.performClick()
        m.showerQuizFragment.mBinding.btnSave.performClick(); settle()
        // 8.04 * 1.1 * 1.1 * 0.9 * 1.0
        assertEquals("8.76", b.tvFlowRate.text.toString())
        // Confirm opens a dialog whose tv_setting retakes the quiz. That clears the answers, so
        // the rate drops to the 4.5 floor and the pager returns to page 0.
        m.showerQuizFragment.mBinding.btnConfirm.performClick()
        latestDialogClick(R.id.tv_setting)
        assertEquals("retaking resets the answers: the minimum", "4.50", b.tvFlowRate.text.toString())
        assertEquals(0, b.vpFlowRate.currentItem)

        b.cbPerformShower.performClick()
        b.edShowTime.performClick()
        val picker = ShadowDialog.getLatestDialog() as AlertDialog
        val columns = ArrayList<NumberPicker>()
        // Walks the dialog's view tree depth first and collects the NumberPicker columns in layout
        // order.
        fun collect(v: View) { if (v is NumberPicker) columns.add(v) else if (v is ViewGroup) for (i in 0 until v.childCount) collect(v.getChildAt(i)) }
        collect(picker.window!!.decorView)
        columns[0].value = 10
        columns[1].value = 0
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick(); settle()
        // The first column sets the number before the colon and the second the one after it; the
        // text keeps a leading space.
        assertEquals(" 10:00", b.edShowTime.text.toString())
        // 60 / 10 = 6, shown with two decimals.
        assertEquals("one litre in 10 s", "6.00", b.tvFlowRate.text.toString())

        b.cbKnowFlow.performClick()
        // Progress 95 is divided by ten, giving 9.5.
        b.seekbarWaterPressure.progress = 95; settle()
        assertEquals("9.50", b.tvFlowRate.text.toString())

        // Save finishes the screen and writes this device's row.
        b.btnSave.performClick(); settle()
        assertTrue(m.isFinishing)
        val row = AmpereDatabase.instance.waterMonitorDao.getAll(mac).first()
        assertTrue(row.isWaterUsuage && row.isKnowPressure && row.isUsageNotification)
        assertEquals(66, row.showerGoal)
        // Bit 0 is the full-goal bit, as the alarm test shows with 0b0001 giving the whole 2 s, so
        // 0b1001 holds the limit and the half-goal choice.
        assertEquals(0b1001, row.showerNotification)
        // The stored rate is 9.5 from the last method chosen, not 6 from the timed fill before it.
        assertEquals(9.5f, row.flowRate, 0.001f)
    }

    @Test
    fun theQuizResetsAfterTheMonitorScreenIsRecreated() {
        openShower().b().ivMonitor.performClick()
        val monitor = Robolectric.buildActivity(ShowerMonitorActivity::class.java, shadowOf(app).nextStartedActivity).setup().visible()
        views(monitor.get(), ActivityShowerMonitorBinding::bind).run { cbMonitor.performClick(); cbGetBetter.performClick() }
        settle()
        // recreate() destroys the screen and builds a new instance, so the views are bound again
        // from the new activity.
        val m = monitor.recreate().get()
        settle()
        val b = views(m, ActivityShowerMonitorBinding::bind)
        assertEquals("the quiz is shown again", View.VISIBLE, b.layoutGetBetter.visibility)
        m.findViewById<View>(R.id.btn_confirm).performClick()
        latestDialogClick(R.id.tv_setting)
        assertEquals(0, b.vpFlowRate.currentItem)
        assertEquals("4.50", b.tvFlowRate.text.toString())
    }

    @Test
    fun runningWaterWithMonitoringOnWarnsAndRingsTheAlarm() {
        // The row is stored before the screen opens. Goal 1 at rate 30 gives 1 / 30 * 60 = 2 s,
        // and bit 0 asks for that full time.
        AmpereDatabase.instance.waterMonitorDao.insert(WaterMonitor().also {
            it.mac = mac; it.isWaterUsuage = true; it.isUsageNotification = true
            it.showerGoal = 1; it.flowRate = 30f; it.showerNotification = 0b0001
        })
        openShower()
        // Water starting with monitoring on must start MonitorJob with the computed seconds.
        head.startWater(); settle()
        val job = shadowOf(app).nextStartedService
        assertEquals(MonitorJob::class.java.name, job.component!!.className)
        assertEquals(arrayListOf(2), job.getIntegerArrayListExtra("second"))
        // handleIntent runs the job's work at once on this thread instead of on a worker.
        Robolectric.buildIntentService(MonitorJob::class.java, job).create().handleIntent()
        settle()
        assertTrue("the head warns", head.warning)
        val alarm = shadowOf(app).nextStartedService
        assertEquals(AlarmService::class.java.name, alarm.component!!.className)
        assertEquals(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM), alarm.data)
        // Gives the media player shadow a 30 s clip with no preparation delay for the alarm's
        // address, so the service can prepare and play it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, alarm.data), ShadowMediaPlayer.MediaInfo(30000, 0))
        Robolectric.buildIntentService(AlarmService::class.java, alarm).create().handleIntent()
        // player is read by reflection as a static field, hence get(null).
        val field = AlarmService::class.java.getDeclaredField("player").apply { isAccessible = true }
        assertTrue("the phone rings", (field.get(null) as MediaPlayer).isPlaying)
        // Polls real time for up to 20 s, settling each round, until the warning is cleared.
        val end = System.currentTimeMillis() + 20000
        while (head.warning && System.currentTimeMillis() < end) { Thread.sleep(250); settle() }
        assertFalse("stopped after 15 s", head.warning)
        // After stopping, the service has also released its player and set the field to null.
        assertEquals(null, field.get(null))
    }

    @Test
    fun unpluggingEndsTheCountdownWithoutAWarning() {
        // Builds the job by hand with a single 1 s alarm.
        val job = android.content.Intent(app, MonitorJob::class.java).putIntegerArrayListExtra("second", arrayListOf(1))
        AmpereManager.isDeviceCharge = false
        Robolectric.buildIntentService(MonitorJob::class.java, job).create().handleIntent()
        settle()
        assertFalse(head.warning)
        // With no warning sent, no alarm service may have been started either; nextStartedService
        // is null when none was queued.
        assertEquals(null, shadowOf(app).nextStartedService)
    }

    companion object {
        /** The app's database outlives a test, so each test's shower head gets an address of its own. */
        private var testCount = 0
    }
}
