/*
 * Checks the Shower frame classes two ways: byte by byte, and through BluetoothHelper2 against a
 * simulated ShowerDevice. Builder methods such as getLedMode or setColor return the frame to send.
 * BaseCmd.receiveData turns a received frame back into a typed command, or null. setUp places the
 * device in range and installs a listener that appends every report to reports in arrival order,
 * so tests assert by index. Each test that uses the link calls connect() first, and tearDown
 * clears the callback, the listener and the device list.
 */
package cn.ralsavo.ampere.bluetooth

import android.bluetooth.BluetoothDevice
import android.os.Looper
import cn.com.heaton.blelibrary.ble.utils.ByteUtils
import cn.ralsavo.ampere.bluetooth.bluetooth.BTEventCallback
import cn.ralsavo.ampere.bluetooth.bluetooth.BTShowerNotifyListener
import cn.ralsavo.ampere.bluetooth.bluetooth.BluetoothHelper2
import cn.ralsavo.ampere.bluetooth.cmd.BaseCmd
import cn.ralsavo.ampere.bluetooth.cmd.DeviceVersion
import cn.ralsavo.ampere.bluetooth.cmd.LedMode
import cn.ralsavo.ampere.bluetooth.cmd.PowerCharge
import cn.ralsavo.ampere.bluetooth.cmd.PowerMonitor
import cn.ralsavo.ampere.bluetooth.cmd.ShowerLight
import cn.ralsavo.ampere.bluetooth.cmd.TemperatureMonitor
import cn.ralsavo.ampere.bluetooth.cmd.WarningMode
import cn.ralsavo.ampere.bluetooth.cmd.WaterSaveMode
import nearby.NearbyDevices
import nearby.ShowerDevice
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The Shower frames (BaseCmd) and a Shower reached through BluetoothHelper2. */
@RunWith(RobolectricTestRunner::class)
class ShowerProtocolTest {
    private val address = "A4:C1:38:00:00:01"
    /**
     * The simulated device, whose fields the tests set before connecting and read after writes.
     */
    private val shower = ShowerDevice(address)
    private val statuses = mutableListOf<Int>()
    /**
     * Every parsed report, in arrival order. The order assertions depend on this.
     */
    private val reports = mutableListOf<BaseCmd>()
    private val callback = object : BTEventCallback() {
        override fun onConnection(device: BluetoothDevice?, status: Int) {
            if (device?.address == address) statuses += status
        }
    }

    /**
     * Parses a spaced hex string two digits at a time. Values above 0x7f wrap to negative bytes,
     * so "e5" becomes -27.
     */
    private fun hex(s: String) = s.replace(" ", "").chunked(2).map { it.toInt(16).toByte() }.toByteArray()

    private fun idle(ms: Long = 1000) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    @Before
    fun setUp() {
        // The scan rule is set before any connect, so BluetoothHelper2 can find the device.
        BluetoothHelper2.setScanRule()
        NearbyDevices.add(shower)
        // Each hook appends its report. The !! makes a null report fail the test at once.
        BluetoothHelper2.btShowerNotifyListener = object : BTShowerNotifyListener {
            override fun onPowerMonitor(powerMonitor: PowerMonitor?) { reports += powerMonitor!! }
            override fun onPowerCharge(powerCharge: PowerCharge?) { reports += powerCharge!! }
            override fun onTemperatureMonitor(temperatureMonitor: TemperatureMonitor?) { reports += temperatureMonitor!! }
            override fun onLight(light: ShowerLight?) { reports += light!! }
            override fun onLedMode(ledMode: LedMode?) { reports += ledMode!! }
            override fun onDeviceVersion(deviceVersion: DeviceVersion?) { reports += deviceVersion!! }
            override fun onWaterSaveMode(waterSaveMode: WaterSaveMode?) { reports += waterSaveMode!! }
        }
    }

    @After
    fun tearDown() {
        // The callback and listener live on the BluetoothHelper2 object and outlast the test, so
        // they are removed here.
        BluetoothHelper2.removeCallback(callback)
        BluetoothHelper2.btShowerNotifyListener = null
        NearbyDevices.clear()
        idle()
    }

    private fun connect() {
        // Connects with the test's callback, then gives the link one second of looper time to
        // settle.
        BluetoothHelper2.connect(address, callback)
        idle()
    }

    @Test
    fun framesEveryCommand() {
        // Each entry pairs the bytes a builder returns with the expected frame. Spaces in the
        // expected text only group the digits and are stripped before comparing.
        val frames = mapOf(
            DeviceVersion().getDeviceVersion() to "e504060 10b",
            PowerMonitor().getPowerLevel() to "e5040401 09",
            PowerCharge().getDeviceCharge() to "e5040404 0c",
            TemperatureMonitor().getWaterTemperature() to "e5040301 08",
            ShowerLight().getLightShower() to "e5040206 0c",
            ShowerLight().setLightShower(3) to "e5050205 03 0f",
            WaterSaveMode().open(0) to "e5050101 00 07",
            WaterSaveMode().close() to "e5040102 07",
            WaterSaveMode().check() to "e5040103 08",
            WarningMode().startWarning() to "e5050501 01 0c",
            WarningMode().stopWarning() to "e5050501 00 0b",
            LedMode().setLedMode(1) to "e5050201 01 09",
            LedMode().getLedMode() to "e5040202 08",
            LedMode().setColor(0, 100, 0, 0, 0, 100, 0, 100, 100) to "e50d0204 006400 000064 006464 a3"
        )
        // Compared as text against ByteUtils.bytes2HexStr, so a difference shows as the full
        // frame.
        frames.forEach { (frame, expected) -> assertEquals(expected.replace(" ", ""), ByteUtils.bytes2HexStr(frame)) }
    }

    @Test
    fun parsesEveryReport() {
        // Each frame is cast to the type receiveData should pick. A wrong type fails with a
        // ClassCastException rather than an assertion.
        assertEquals(2, (BaseCmd.receiveData(hex("e5 05 02 03 02 0c")) as LedMode).mode)
        val light = BaseCmd.receiveData(hex("e5 06 02 07 01 32 42")) as ShowerLight
        assertEquals(1, light.mode)
        assertEquals(0x32, light.light)
        assertEquals(50, (BaseCmd.receiveData(hex("e5 05 04 01 05 0f")) as PowerMonitor).power)
        assertTrue((BaseCmd.receiveData(hex("e5 05 04 04 01 0e")) as PowerCharge).isDeviceCharge())
        assertFalse((BaseCmd.receiveData(hex("e5 05 04 03 00 0c")) as PowerCharge).isDeviceCharge())
        // The parsed temperature is a float, and this frame must give exactly 38.5.
        assertEquals(38.5f, (BaseCmd.receiveData(hex("e5 06 03 01 0a 0f 23")) as TemperatureMonitor).temperature)
        assertTrue((BaseCmd.receiveData(hex("e5 05 06 01 01 0d")) as DeviceVersion).isReceiverContent())
        assertTrue((BaseCmd.receiveData(hex("e5 05 01 03 ff 08")) as WaterSaveMode).isClose)
        val save = BaseCmd.receiveData(hex("e5 05 01 03 2c 35")) as WaterSaveMode
        // When the save mode is not closed, the frame carries a time instead, here 0x2c, which is
        // 44.
        assertFalse(save.isClose)
        assertEquals(44, save.waterTime)
        // receiveData returns null instead of throwing for both of these frames. The second is
        // only four bytes long.
        assertNull(BaseCmd.receiveData(hex("e5 05 07 01 00 0d")))
        assertNull(BaseCmd.receiveData(hex("e5 04 04 01")))
    }

    @Test
    fun connectsReadyAndAnswersQueries() {
        // Set before connecting, so the first answers already carry these values.
        shower.battery = 60
        shower.temperature = 41.25f
        shower.ledMode = 2
        connect()
        // Status sequence for a successful Shower connect, which differs from the one seen on the
        // Dusk link.
        assertEquals(listOf(3, 4), statuses)
        assertTrue(BluetoothHelper2.isConnected(address))
        listOf(
            DeviceVersion().getDeviceVersion(), PowerMonitor().getPowerLevel(), PowerCharge().getDeviceCharge(),
            LedMode().getLedMode(), TemperatureMonitor().getWaterTemperature(), ShowerLight().getLightShower(),
            WaterSaveMode().check()
        ).forEach { BluetoothHelper2.writeData(it) }
        // One second of looper time is enough for all seven answers. They are checked by index, so
        // they must come back in write order.
        idle()
        assertEquals(7, reports.size)
        assertTrue(reports[0] is DeviceVersion)
        assertEquals(60, (reports[1] as PowerMonitor).power)
        assertFalse((reports[2] as PowerCharge).isDeviceCharge())
        assertEquals(2, (reports[3] as LedMode).mode)
        assertEquals(41.25f, (reports[4] as TemperatureMonitor).temperature)
        assertEquals(2, (reports[5] as ShowerLight).mode)
        assertTrue((reports[6] as WaterSaveMode).isClose)
    }

    @Test
    fun writesSetTheDeviceAndWaterIsReported() {
        connect()
        // Every write is sent before a single idle, so all four reach the device within the same
        // second.
        BluetoothHelper2.writeData(LedMode().setLedMode(3))
        BluetoothHelper2.writeData(LedMode().setColor(1, 2, 3, 4, 5, 6, 7, 8, 255))
        BluetoothHelper2.writeData(WaterSaveMode().open(30))
        BluetoothHelper2.writeData(WarningMode().startWarning())
        idle()
        assertEquals(3, shower.ledMode)
        assertArrayEquals(intArrayOf(1, 2, 3, 4, 5, 6, 7, 8, 255), shower.colors)
        assertEquals(30, shower.saveMode)
        assertTrue(shower.warning)
        shower.startWater()
        idle()
        shower.stopWater()
        idle()
        // Only the two water events produce reports here, both PowerCharge, true when water starts
        // and false when it stops. Any other report would fail the cast.
        assertEquals(listOf(true, false), reports.map { (it as PowerCharge).isDeviceCharge() })
    }

    @Test
    fun absentFailsAndLostDisconnects() {
        connect()
        // Losing the device while connected adds a 0 after the connect statuses.
        NearbyDevices.remove(address)
        idle()
        assertEquals(listOf(3, 4, 0), statuses)
        assertFalse(BluetoothHelper2.isConnected(address))
        statuses.clear()
        // Removed before reconnecting because connect() registers the callback again.
        BluetoothHelper2.removeCallback(callback)
        connect()
        // With the device gone, ten seconds let the attempt end with status 2.
        idle(10_000)
        assertEquals(listOf(3, 2), statuses)
    }
}
