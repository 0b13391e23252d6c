package cn.ralsavo.ampere.shower

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import cn.ralsavo.ampere.R
import cn.ralsavo.ampere.Screens
import cn.ralsavo.ampere.bean.HistoryDevice
import cn.ralsavo.ampere.bluetooth.bluetooth.BTEventCallback
import cn.ralsavo.ampere.bluetooth.bluetooth.BluetoothHelper2
import cn.ralsavo.ampere.ui.device.shower.ShowerActivity
import com.alibaba.android.arouter.launcher.ARouter
import nearby.NearbyDevices
import nearby.ShowerDevice
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.time.Duration

/**
 * The shower screen, the colour picker and the monitor screen drawn to target/screens/shower*.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class ShowerScreensTest {

    private fun settle() = repeat(4) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300)) }

    @Test
    fun showerPickerAndMonitorScreens() {
        val app = RuntimeEnvironment.getApplication()
        val mac = "C0:FF:EE:00:01:01"
        NearbyDevices.clear()
        val head = ShowerDevice(mac).apply { battery = 60; temperature = 36f; ledMode = 1 }
        NearbyDevices.add(head)
        BluetoothHelper2.connect(mac, object : BTEventCallback() {})
        settle()
        head.startWater()
        val device = HistoryDevice().apply { address = mac; name = "Shower"; nickName = "Bath" }
        val shower = Screens.follow { ARouter.getInstance().build("/app/shower").withObject("device", device).navigation(app) }
        settle()
        assertTrue(Screens.texts(shower).containsAll(listOf("36.00°C", "96.80°F", "Relax", "Party", "Cool", "Custom")))
        Screens.png(shower, "shower")

        shower.findViewById<CheckBox>(R.id.rb_custom).performClick(); settle()
        val picker = Screens.start(shadowOf(shower).nextStartedActivity)
        settle()
        Screens.png(picker, "shower_picker")

        val monitor = Screens.follow { shower.findViewById<View>(R.id.iv_monitor).performClick() }
        settle()
        monitor.findViewById<CheckBox>(R.id.cb_monitor).performClick()
        monitor.findViewById<CheckBox>(R.id.cb_set_water).performClick()
        monitor.findViewById<CheckBox>(R.id.cb_get_better).performClick()
        settle()
        assertTrue(Screens.texts(monitor).contains("Shower goal (liters)"))
        Screens.png(monitor, "shower_monitor")
    }
}
