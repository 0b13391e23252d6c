/*
 * Drives the Dusk glasses screens under Robolectric and checks what reaches the glasses: each test
 * registers a DuskDevice in NearbyDevices, connects to it through BluetoothHelper, routes to
 * DuskParentActivity through ARouter with a saved HistoryDevice, then taps, drags and long-presses
 * views. The assertions read the values the DuskDevice ends up holding (tint, preset list, EQ mode
 * and gains, volume, buzzing) and the preset tables in AmpereDatabase. The parent holds a
 * DuskActivity and a DuskV2Activity fragment and shows one per device version. Every action is
 * followed by settle(), because Bluetooth replies and view updates run as main-looper tasks.
 */
package cn.ralsavo.ampere.dusk

import android.app.Activity
import android.app.Application
import android.os.Looper
import android.os.SystemClock
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.MotionEvent
import android.view.View
import android.widget.SeekBar
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import cn.ralsavo.ampere.R
import cn.ralsavo.ampere.Screens
import cn.ralsavo.ampere.bean.HistoryDevice
import cn.ralsavo.ampere.bluetooth.bluetooth.BluetoothHelper
import cn.ralsavo.ampere.bluetooth.bluetooth.RingHandler
import cn.ralsavo.ampere.database.AmpereDatabase
import cn.ralsavo.ampere.databinding.ActivityDuskBinding
import cn.ralsavo.ampere.databinding.ActivityDuskBuzzingBinding
import cn.ralsavo.ampere.databinding.ActivityDuskPresetBinding
import cn.ralsavo.ampere.databinding.ActivityDuskPresetV2Binding
import cn.ralsavo.ampere.databinding.ActivityDuskV2Binding
import cn.ralsavo.ampere.databinding.ActivityDuskV2EqBinding
import cn.ralsavo.ampere.databinding.ActivityDuskV2ShortCutBinding
import cn.ralsavo.ampere.ui.device.dusk.DuskActivity
import cn.ralsavo.ampere.ui.device.dusk.DuskParentActivity
import cn.ralsavo.ampere.ui.device.dusk.DuskV2Activity
import cn.ralsavo.ampere.ui.device.dusk.buzzie.DuskBuzzingActivity
import cn.ralsavo.ampere.ui.device.dusk.preset.DuskPresetActivity
import cn.ralsavo.ampere.ui.device.duskv2.DuskV2ShortCutActivity
import cn.ralsavo.ampere.ui.device.duskv2.eq.DuskV2EqActivity
import cn.ralsavo.ampere.ui.device.duskv2.preset.DuskV2PresetActivity
import cn.ralsavo.ampere.widgets.VerticalSeekBarView
import cn.ralsavo.mvvm.base.BaseActivity
import com.alibaba.android.arouter.launcher.ARouter
import com.jieli.bluetooth.utils.BluetoothUtil
import nearby.DuskDevice
import nearby.NearbyDevices
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/**
 * The Dusk screens opened as home opens them (/app/dusk/parent with the device), driven on the Dusk stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class DuskTest {
    private val app: Application get() = RuntimeEnvironment.getApplication()
    /**
     * JUnit builds a new instance for each test method, so each test bumps the counter once and
     * gets its own last octet in two hex digits, e.g. the third test ends in 03.
     */
    private val mac = "D0:5C:00:00:00:%02X".format(++testCount)
    private lateinit var dusk: DuskDevice
    private lateinit var opened: ActivityController<DuskParentActivity>
    /**
     * Index level - 1 gives the tint code the v1 glasses get for a slider level of 1 to 20, e.g.
     * level 10 reads index 9, which holds 6.
     */
    private val v1Codes = intArrayOf(1, 1, 3, 3, 3, 4, 4, 5, 5, 6, 7, 8, 9, 11, 13, 14, 15, 17, 18, 20)

    /**
     * Four rounds of 300 ms of main-looper time let chained posts and delayed callbacks run out
     * before the test asserts.
     */
    private fun settle() = repeat(4) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300)) }

    /**
     * Clears every nearby device first, so only this test's glasses can answer the connect; [set]
     * adjusts the device state before it connects.
     */
    private fun connect(v2: Boolean, set: DuskDevice.() -> Unit) {
        NearbyDevices.clear()
        dusk = DuskDevice(mac, "Dusk", v2).apply(set)
        comeBack()
    }

    /** The glasses are (back) in range and the phone connects to them. */
    private fun comeBack() {
        // The device has to be nearby before the connect call, or the connect finds nothing to
        // link to.
        NearbyDevices.add(dusk)
        BluetoothHelper.getInstance().connectToDevice(BluetoothUtil.getRemoteDevice(mac))
        settle()
    }

    /** Home's call: "/app/dusk/parent" with the device as JSON. */
    private fun openDusk(v2: Boolean, set: DuskDevice.() -> Unit = {}): DuskParentActivity {
        connect(v2, set)
        // The nickname is not what the drawer shows: opensV2ScreenWhenTheDeviceAnswersAsV2 expects
        // the device name "Dusk" there.
        val device = HistoryDevice().apply { address = mac; name = "Dusk"; nickName = "Shades" }
        // The navigation only queues an intent on the shadow application; the activity is built
        // from that intent below, so the extras home packs are exactly what the screen reads.
        ARouter.getInstance().build("/app/dusk/parent").withObject("device", device).navigation(app)
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(DuskParentActivity::class.java.name, intent.component!!.className)
        // setup() runs create, start, post-create and resume, and visible() attaches the window so
        // views get a size for touch and screenshot.
        opened = Robolectric.buildActivity(DuskParentActivity::class.java, intent).setup().visible()
        settle()
        return opened.get()
    }

    /** Follows an ARouter navigation the screen asked for. */
    private fun <T : Activity> next(clazz: Class<T>): T {
        settle()
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(clazz.name, intent.component!!.className)
        return Robolectric.buildActivity(clazz, intent).setup().visible().get().also { settle() }
    }

    /**
     * single() fails when the parent holds no fragment of that type or more than one, so each test
     * also checks that both versions are present.
     */
    private fun v1(a: FragmentActivity) = a.supportFragmentManager.fragments.filterIsInstance<DuskActivity>().single()
    private fun v2(a: FragmentActivity) = a.supportFragmentManager.fragments.filterIsInstance<DuskV2Activity>().single()
    private fun bindingOf(f: DuskActivity): ActivityDuskBinding = f.mBinding
    private fun bindingOf(f: DuskV2Activity): ActivityDuskV2Binding = f.mBinding

    /**
     * Reads mBinding through BaseActivity's generated getter by reflection; the caller picks the
     * binding type, and a wrong pick only fails at the cast when the value is used.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <B> Activity.binding(): B =
        BaseActivity::class.java.getDeclaredMethod("getMBinding").let { it.isAccessible = true; it.invoke(this) as B }

    private fun touch(v: View, action: Int, x: Float, y: Float) {
        val t = SystemClock.uptimeMillis()
        // Down time and event time are the same instant; the zero is the meta state, so no
        // modifier keys are set.
        val e = MotionEvent.obtain(t, t, action, x, y, 0)
        v.dispatchTouchEvent(e)
        e.recycle()
    }

    /** Puts a finger on the slider where [level] is (or on the first of [via], moving through the rest) and lifts it at [level]. */
    private fun release(bar: SeekBar, level: Int, check: Boolean = true, via: List<Int> = listOf(level)): Int {
        // The usable track is the bar width minus both paddings, which is where the thumb can
        // travel.
        val span = bar.width - bar.paddingLeft - bar.paddingRight
        // Maps a level to an x position 0.4 of a step past the level, so the bar's rounding lands
        // on it; with min 1, max 20 and a 950 px track, level 10 goes to paddingLeft + 950 × 9.4 /
        // 19 = paddingLeft + 470.
        fun x(l: Int) = bar.paddingLeft + span * (l - bar.min + 0.4f) / (bar.max - bar.min)
        touch(bar, MotionEvent.ACTION_DOWN, x(via[0]), bar.height / 2f)
        via.drop(1).forEach { touch(bar, MotionEvent.ACTION_MOVE, x(it), bar.height / 2f) }
        touch(bar, MotionEvent.ACTION_UP, x(level), bar.height / 2f)
        settle()
        // One step of slack allows for the bar rounding the lift point to a neighbour; callers
        // that expect a cap pass check = false and assert on the returned progress themselves.
        if (check) assertTrue("slider near $level", Math.abs(bar.progress - level) <= 1)
        return bar.progress
    }

    private fun row(rv: RecyclerView, pos: Int): View {
        settle()
        // A row that is already bound is used as it is; otherwise the list scrolls to it, and the
        // second lookup fails with a null pointer if it still isn't bound.
        rv.findViewHolderForAdapterPosition(pos)?.let { return it.itemView }
        rv.scrollToPosition(pos)
        settle()
        return rv.findViewHolderForAdapterPosition(pos)!!.itemView
    }

    /**
     * The newest dialog Robolectric has seen, whether or not it is still showing.
     */
    private fun dialogView(): View = ShadowDialog.getLatestDialog().window!!.decorView

    private fun typeAndSave(name: String) {
        val d = dialogView()
        // Writes straight into the dialog's field and confirms with tv_setting; the same dialog
        // serves naming a new preset and renaming one.
        d.findViewById<TextView>(R.id.input_edittext).text = name
        d.findViewById<View>(R.id.tv_setting).performClick()
        settle()
    }

    /** Long-presses a preset row and taps an entry of the edit popup. */
    private fun edit(rv: RecyclerView, pos: Int, entry: Int) {
        row(rv, pos).performLongClick()
        settle()
        // The edit popup is the latest popup window on the shadow application, so this needs the
        // long press above to have opened it.
        shadowOf(app).latestPopupWindow.contentView.findViewById<View>(entry).performClick()
        settle()
    }

    /**
     * Presets are stored by device address, so this only sees the presets of this test's glasses.
     */
    private fun presets() = AmpereDatabase.getInstance().presetDao.getAll(mac)

    @Test
    fun opensV2ScreenWhenTheDeviceAnswersAsV2() {
        val parent = openDusk(true)
        // A v2 device must show the v2 fragment and hide the v1 one.
        assertFalse(v2(parent).isHidden)
        assertTrue(v1(parent).isHidden)
        assertEquals("Dusk", bindingOf(v2(parent)).drawerDusk.tvDeviceName.text.toString())
        Screens.png(parent, "dusk-v2")

        // Turned while the glasses are out of range: the recreated screen still shows v2.
        NearbyDevices.remove(mac); settle()
        // Recreation with the device gone shows the screen keeps the version it had, rather than
        // asking the absent glasses again.
        val turned = opened.recreate().get()
        settle()
        assertFalse(v2(turned).isHidden)
        assertTrue(v1(turned).isHidden)

        // A second open in the same test replaces the device with a v1 one at the same address.
        val old = openDusk(false)
        assertFalse(v1(old).isHidden)
        assertTrue(v2(old).isHidden)
        Screens.png(old, "dusk-v1")
    }

    @Test
    fun tintAndDrivingMode() {
        val parent = openDusk(true)
        val b = bindingOf(v2(parent))
        // release returns the slider value, and the v2 glasses must get that same number as their
        // tint.
        assertEquals(release(b.drawerDusk.seekbarLight, 200), dusk.tint)
        b.drawerDusk.cbLight.performClick(); settle()
        // Light sets the lowest tint, 1, and Dark below sets the highest, 255.
        assertEquals(1, dusk.tint)
        b.drawerDusk.cbDark.performClick(); settle()
        assertEquals(255, dusk.tint)
        // With no presets yet, row 0 is the add tile, which opens the name dialog and saves the
        // current tint of 255 as "Night".
        row(b.drawerDusk.rvPreset, 0).performClick(); settle()
        typeAndSave("Night")

        // Driving mode explains itself, caps the tint at 18 of 20 and shows no dialog once told so.
        b.cbDrive.performClick(); settle()
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        // Turning driving mode on pulls the tint down to the cap at once; 229 is 18/20 of 255
        // rounded down.
        assertEquals(229, dusk.tint)
        val d = dialogView()
        // Ticking this box before closing means switching driving mode on again opens no dialog,
        // as the asserts below show.
        d.findViewById<View>(R.id.cb_show_again).performClick()
        d.findViewById<View>(R.id.iv_close).performClick(); settle()
        // The drag aims at 255 but the bar stops at the cap, so the slider check is off here and
        // the next lines assert the capped value.
        release(b.drawerDusk.seekbarLight, 255, check = false)
        assertEquals(229, b.drawerDusk.seekbarLight.progress)
        assertEquals(229, dusk.tint)
        // Off then on again: the second click re-enters driving mode, and the dialog must stay
        // shut.
        b.cbDrive.performClick(); settle()
        b.cbDrive.performClick(); settle()
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        // A preset darker than the cap is applied at the cap.
        row(b.drawerDusk.rvPreset, 0).performClick(); settle()
        assertEquals(229, dusk.tint)

        // v1 sends the tint code of the level.
        val old = bindingOf(v1(openDusk(false)))
        // On v1 the slider level picks the code: level 10 sends v1Codes[9].
        assertEquals(v1Codes[release(old.drawerDusk.seekbarLight, 10) - 1], dusk.tint)
        old.drawerDusk.cbDark.performClick(); settle()
        // Dark is level 20, sent as the last code.
        assertEquals(v1Codes[19], dusk.tint)
        old.cbDrive.performClick(); settle()
        // Driving mode moves the v1 slider to level 18, and the device gets the code at index 17.
        assertEquals(18, old.drawerDusk.seekbarLight.progress)
        assertEquals(v1Codes[17], dusk.tint)
    }

    @Test
    fun presetsAddActivateRenameEditDelete() {
        val parent = openDusk(false)
        val b = bindingOf(v1(parent))
        val rv = b.drawerDusk.rvPreset
        // Add three presets at levels 5, 12, 15; the add tile goes after the third.
        for ((i, level) in listOf(5, 12, 15).withIndex()) {
            release(b.drawerDusk.seekbarLight, level)
            row(rv, i).performClick(); settle()
            typeAndSave("P$level")
        }
        assertEquals(listOf("P5", "P12", "P15"), presets().map { it.name })
        assertEquals(listOf(5, 12, 15), presets().map { it.progress })
        // Three presets and no add tile, so three rows is the most the list holds.
        assertEquals(3, rv.adapter!!.itemCount)

        // Activate P5: slider and device follow.
        row(rv, 0).performClick(); settle()
        assertEquals(5, b.drawerDusk.seekbarLight.progress)
        assertEquals(v1Codes[4], dusk.tint)
        assertTrue(presets().first { it.name == "P5" }.isCheck)

        // tv_rename opens the name dialog for row 1, the P12 preset.
        edit(rv, 1, R.id.tv_rename)
        typeAndSave("Reading")
        assertEquals("Reading", presets()[1].name)

        // Edit P5's tint with undo and redo; the active preset's new level reaches the device.
        edit(rv, 0, R.id.tv_tint)
        val editor = next(DuskPresetActivity::class.java)
        val e = editor.binding<ActivityDuskPresetBinding>()
        // Dark then Light: 5 goes to 20 and then to 1, each click one undo step.
        e.cbDark.performClick()
        e.cbLight.performClick()
        assertEquals(1, e.seekbarLight.progress)
        // Undo returns to 20 and redo goes back to 1; the two undos below step back through 20 to
        // 5.
        e.ivUndo.performClick()
        assertEquals(20, e.seekbarLight.progress)
        e.ivRedo.performClick()
        assertEquals(1, e.seekbarLight.progress)
        e.ivUndo.performClick()
        // Undo to 5 and drag: the drag is one undo step and leaves nothing to redo.
        e.ivUndo.performClick()
        // A drag after undo clears the redo history, so the redo below leaves the dragged value in
        // place.
        val dragged = release(e.seekbarLight, 12)
        e.ivRedo.performClick()
        assertEquals(dragged, e.seekbarLight.progress)
        e.ivUndo.performClick()
        assertEquals(5, e.seekbarLight.progress)
        // Dark sets 20 before saving, so the saved level is 20.
        e.cbDark.performClick()
        e.btnSave.performClick(); settle()
        assertTrue(editor.isFinishing)
        assertEquals(20, presets()[0].progress)
        // P5 is the active preset, so saving its new level moves the main slider and the glasses
        // to 20 as well.
        assertEquals(20, b.drawerDusk.seekbarLight.progress)
        assertEquals(v1Codes[19], dusk.tint)
        // In driving mode the dark preset is applied at the cap, when activated and when saved again.
        b.cbDrive.performClick(); settle()
        row(rv, 0).performClick(); row(rv, 0).performClick(); settle()
        // With driving mode on, the level-20 preset reaches the glasses as level 18, code index
        // 17.
        assertEquals(v1Codes[17], dusk.tint)
        edit(rv, 0, R.id.tv_tint)
        // Saving the preset unchanged in driving mode still sends the capped code and not level
        // 20.
        next(DuskPresetActivity::class.java).binding<ActivityDuskPresetBinding>().btnSave.performClick(); settle()
        assertEquals(v1Codes[17], dusk.tint)

        // Delete one: the add tile comes back.
        edit(rv, 2, R.id.tv_delete)
        dialogView().findViewById<View>(R.id.btn_del).performClick(); settle()
        assertEquals(listOf("P5", "Reading"), presets().map { it.name })
        // Two presets plus the add tile that comes back once there is room.
        assertEquals(3, rv.adapter!!.itemCount)
    }

    @Test
    fun batteryFromTheDeviceReport() {
        val parent = openDusk(true)
        // The battery report carries a percentage and whether the glasses are charging; the ring
        // shows both.
        dusk.setBattery(55, true)
        settle()
        val ring = bindingOf(v2(parent)).progressBattery
        assertEquals(55, ring.progress)
        assertTrue(ring.isCharging)
        dusk.setBattery(30, false)
        settle()
        assertEquals(30, ring.progress)
        assertFalse(ring.isCharging)
    }

    @Test
    fun findMyDuskBuzzesRingsAndBuzzesAgain() {
        val parent = openDusk(true)
        // The tap queues the buzzing screen; removing the glasses before next() settles the looper
        // makes its ring request fail.
        bindingOf(v2(parent)).ivBuzzer.performClick()
        // Out of range the ring request fails: the link to buzz again replaces the spinner.
        NearbyDevices.remove(mac)
        val buzz = next(DuskBuzzingActivity::class.java)
        val b = buzz.binding<ActivityDuskBuzzingBinding>()
        // The "buzz it again" link is the only ClickableSpan in the content text; clicking it
        // starts another ring request.
        fun buzzAgain() = (b.tvContent.text as Spanned).let { it.getSpans(0, it.length, ClickableSpan::class.java).single().onClick(b.tvContent); settle() }
        // A failed request hides the loading spinner, so the text with the link is what the user
        // sees.
        assertEquals(View.GONE, b.ivLoading.visibility)
        comeBack()
        buzzAgain()
        assertTrue(dusk.buzzing)
        // A ring request that succeeds makes the glasses buzz and sets the phone's alarm ring
        // flag.
        assertTrue(RingHandler.getInstance().isPlayAlarmRing)
        assertEquals(View.VISIBLE, b.btnProgress.visibility)
        // Five seconds into the ring the progress button sits strictly between start and end.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        assertTrue(b.btnProgress.progress in 6..84)
        Screens.png(buzz, "dusk-buzzing")
        // Seventeen seconds in all take the ring past its end: the title turns to found and the
        // glasses stop.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(12))
        settle()
        assertEquals(buzz.getString(R.string.found_your_dusk), b.tvTitle.text.toString())
        assertFalse(dusk.buzzing)

        // "buzz it again" is the link in the text.
        buzzAgain()
        assertTrue(dusk.buzzing)
        // Tapping the progress button during a ring stops the glasses and the phone's alarm ring.
        b.btnProgress.performClick(); settle()
        assertFalse(dusk.buzzing)
        assertFalse(RingHandler.getInstance().isPlayAlarmRing)
    }

    @Test
    fun eqModeBandsAndVolumeReachTheDevice() {
        val parent = openDusk(true)
        bindingOf(v2(parent)).ivEq.performClick()
        val eq = next(DuskV2EqActivity::class.java)
        val b = eq.binding<ActivityDuskV2EqBinding>()
        // Seven EQ modes in the list; mode 6, the last, is the custom mode the band drag uses
        // below.
        assertEquals(7, b.rvEqMode.adapter!!.itemCount)
        row(b.rvEqMode, 1).performClick(); settle()
        assertEquals(1, dusk.eqMode)

        // Dragging a band sends the bands as the custom mode when the finger lifts.
        val band = row(b.rvVsbs, 2).findViewById<VerticalSeekBarView>(R.id.vsb_eq)
        // Gives the band a 100 × 600 size so the touch coordinates below fall inside it.
        band.layout(0, 0, 100, 600)
        // A press at mid height moved 200 px up raises the band's gain.
        touch(band, MotionEvent.ACTION_DOWN, 50f, 300f)
        touch(band, MotionEvent.ACTION_MOVE, 50f, 100f)
        // Moving alone sends nothing; the glasses keep mode 1 until the finger lifts.
        assertEquals(1, dusk.eqMode)
        touch(band, MotionEvent.ACTION_UP, 50f, 100f)
        settle()
        assertEquals(6, dusk.eqMode)
        // The band in row 2 is gain index 2 of the custom mode's row in the device's gain table.
        assertEquals(band.getValue(), dusk.eqGains[6][2].toInt())
        assertTrue(band.getValue() > 0)

        // The volume slider value is what the glasses get as their volume.
        assertEquals(release(b.seekbarVolume, 5), dusk.volume)
        b.cbEq.performClick()
        Screens.png(eq, "dusk-eq")
    }

    @Test
    fun volumeBarShowsTheGlassesAndSendsOnlyTheUsersMoves() {
        // At full volume 16, above the bar's first maximum of 15, the bar shows 16 and sends nothing back.
        bindingOf(v2(openDusk(true) { volume = 16 })).ivEq.performClick()
        val b = next(DuskV2EqActivity::class.java).binding<ActivityDuskV2EqBinding>()
        // The bar shows 16 although its first maximum is 15, and sending nothing back is checked
        // through the glasses keeping 16 at the end.
        assertEquals(16, b.seekbarVolume.progress)
        // Back from out of range the bar stays usable; with EQ banned and switched on it shows 0, disabled,
        // and the glasses keep their volume.
        NearbyDevices.remove(mac); settle()
        // After a drop and reconnect the volume bar is still enabled.
        comeBack()
        assertTrue(b.seekbarVolume.isEnabled)
        b.cbEq.performClick()
        // banEq only takes effect on the next connect, so the glasses drop out and come back
        // before the bar is checked.
        dusk.banEq = true
        NearbyDevices.remove(mac); settle()
        comeBack()
        assertFalse(b.seekbarVolume.isEnabled)
        assertEquals(0, b.seekbarVolume.progress)
        // The bar showing 0 must not be sent: the glasses keep volume 16.
        assertEquals(16, dusk.volume)
    }

    @Test
    fun shortcutPresetsTickAddEditRenameDelete() {
        val parent = openDusk(true)
        // The level of the glasses before the shortcut screen opens is the tint a new shortcut
        // preset takes.
        val level = release(bindingOf(v2(parent)).drawerDusk.seekbarLight, 90)
        bindingOf(v2(parent)).drawerDusk.layoutDusk2Preset.performClick()
        val sc = next(DuskV2ShortCutActivity::class.java)
        val b = sc.binding<ActivityDuskV2ShortCutBinding>()
        // The monitor box is ticked only if it isn't already, so the preset list is sent either
        // way.
        if (!b.cbMonitor.isChecked) b.cbMonitor.performClick()
        settle()
        // Four ticked rows are sent as their tints.
        assertEquals(listOf(0, 101, 132, 160), dusk.presets)

        // Untick the second row: the list sent drops it.
        row(b.rvPreset, 1).findViewById<View>(R.id.cb_check).performClick(); settle()
        // Unticking row 1 drops its tint of 101 from the list sent.
        assertEquals(listOf(0, 132, 160), dusk.presets)

        // Add one at the device's tint, ticked off; tick it.
        row(b.rvPreset, 4).performClick(); settle()
        typeAndSave("Mine")
        val all = AmpereDatabase.getInstance().customPresetDao.getAll(mac)
        assertEquals(level, all.first { it.name == "Mine" }.progress)
        // The position of "Mine" is looked up by its text, since the list order is not fixed here.
        val mine = b.rvPreset.let { rv -> (0 until rv.adapter!!.itemCount).first { row(rv, it).findViewById<TextView>(R.id.cb_preset)?.text == "Mine" } }
        row(b.rvPreset, mine).findViewById<View>(R.id.cb_check).performClick(); settle()
        // Once ticked, Mine's level joins the list, which keeps ascending tint order in each list
        // this test expects.
        assertEquals(listOf(0, level, 132, 160), dusk.presets)
        // Five presets and no add tile: five rows is the most the list holds.
        assertEquals(5, b.rvPreset.adapter!!.itemCount)
        Screens.png(sc, "dusk-shortcut")

        // Edit its tint: the glasses follow live, the saved level is sent in the list.
        edit(b.rvPreset, mine, R.id.tv_tint)
        val editor = next(DuskV2PresetActivity::class.java)
        val p = editor.binding<ActivityDuskPresetV2Binding>()
        // Undo and redo send what they restore; a drag after either, even across Dark (20), is one undo step.
        release(p.seekbarLight, 200)
        // Undo sends the tint it restores, so the glasses are back at the starting level.
        p.ivUndo.performClick(); settle()
        assertEquals(level, dusk.tint)
        // Drags from the starting level through Dark (20) to 60; the whole drag is one undo step.
        val mid = release(p.seekbarLight, 60, via = listOf(level, 20))
        p.ivUndo.performClick(); settle()
        assertEquals(level, p.seekbarLight.progress)
        // Redo returns to mid, and the drag to 150 then clears any redo.
        p.ivRedo.performClick(); settle()
        val edited = release(p.seekbarLight, 150)
        p.ivUndo.performClick(); settle()
        // Undo after the second drag goes back to mid and not to the start, so each drag is its
        // own step.
        assertEquals(mid, p.seekbarLight.progress)
        p.ivRedo.performClick(); settle()
        assertEquals(edited, dusk.tint)
        p.btnSave.performClick(); settle()
        // Saving replaces Mine's level in the list, which keeps ascending order: edited sits
        // between 132 and 160.
        assertEquals(listOf(0, 132, edited, 160), dusk.presets)

        // Row 0 is renamed "Clear"; the delete below removes it again through the same popup.
        edit(b.rvPreset, 0, R.id.tv_rename)
        typeAndSave("Clear")
        assertNotNull(AmpereDatabase.getInstance().customPresetDao.getAll(mac).firstOrNull { it.name == "Clear" })

        edit(b.rvPreset, 0, R.id.tv_delete)
        dialogView().findViewById<View>(R.id.btn_del).performClick(); settle()
        assertNull(AmpereDatabase.getInstance().customPresetDao.getAll(mac).firstOrNull { it.name == "Clear" })
        // Deleting the row at 0 drops its tint of 0 from the list sent.
        assertEquals(listOf(132, edited, 160), dusk.presets)
    }

    companion object {
        /** The app's database outlives a test, so each test's glasses get an address of their own. */
        private var testCount = 0
    }
}
