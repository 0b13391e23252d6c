/*
 * Exercises BluetoothHelper against a simulated device from NearbyDevices, under Robolectric. A
 * registered BTEventCallback records connection statuses, device commands, EQ changes and volume
 * changes. The tests then compare those records with the simulated device's fields. connect() must
 * run first in each test: it puts the device in range, registers the callback, connects and clears
 * earlier commands. tearDown undoes the registration and the device list so the helper starts the
 * next test empty.
 */
package cn.ralsavo.ampere.bluetooth

import android.bluetooth.BluetoothDevice
import android.os.Looper
import cn.ralsavo.ampere.bean.bluetooth.EqInfo
import cn.ralsavo.ampere.bean.bluetooth.VolumeInfo
import cn.ralsavo.ampere.bluetooth.bluetooth.BTEventCallback
import cn.ralsavo.ampere.bluetooth.bluetooth.BluetoothHelper
import cn.ralsavo.ampere.util.EqCacheUtil
import com.jieli.bluetooth.bean.base.BaseError
import com.jieli.bluetooth.bean.base.CommandBase
import com.jieli.bluetooth.bean.command.custom.CustomCmd
import com.jieli.bluetooth.interfaces.bluetooth.CommandCallback
import com.jieli.bluetooth.interfaces.bluetooth.RcspCommandCallback
import com.jieli.bluetooth.utils.BluetoothUtil
import com.jieli.bluetooth.utils.CommandBuilder
import nearby.DuskDevice
import nearby.NearbyDevices
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** A Dusk reached through BluetoothHelper: connection, the app's custom payloads, EQ, volume. */
@RunWith(RobolectricTestRunner::class)
class DuskLinkTest {
    private val address = "A4:C1:38:00:00:11"
    private val helper = BluetoothHelper.getInstance()
    private val statuses = mutableListOf<Int>()
    private val commands = mutableListOf<CommandBase>()
    private val eqs = mutableListOf<EqInfo>()
    private val volumes = mutableListOf<VolumeInfo>()
    /**
     * Connection and command events are kept only for this address. EQ and volume events carry no
     * device and are all kept.
     */
    private val callback = object : BTEventCallback() {
        override fun onConnection(device: BluetoothDevice?, status: Int) {
            if (device?.address == address) statuses += status
        }

        override fun onDeviceCommand(device: BluetoothDevice?, cmd: CommandBase?) {
            if (device?.address == address) commands += cmd!!
        }

        override fun onEqChange(eqInfo: EqInfo) {
            eqs += eqInfo
        }

        override fun onVolumeChange(volume: VolumeInfo) {
            volumes += volume
        }
    }

    /**
     * Resolved from the address on each use, so every call refers to the same remote device.
     */
    private val device get() = BluetoothUtil.getRemoteDevice(address)

    /**
     * Moves the main looper's clock forward and runs what falls due, one second by default.
     */
    private fun idle(ms: Long = 1000) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    private fun connect(dusk: DuskDevice?): DuskDevice? {
        // A null device leaves NearbyDevices empty, so the connect below has nothing to reach.
        dusk?.let { NearbyDevices.add(it) }
        helper.registerBTEventCallback(callback)
        helper.connectToDevice(device)
        idle()
        // Commands from the connection handshake are dropped, so the custom() checks see only what
        // a test triggers.
        commands.clear()
        return dusk
    }

    /**
     * Returns the payload bytes of each recorded command with this id, oldest first. A command
     * with this id that is not a CustomCmd throws.
     */
    private fun custom(id: Int) = commands.filter { it.id == id }.map { (it as CustomCmd).param.data }

    @After
    fun tearDown() {
        helper.unregisterBTEventCallback(callback)
        NearbyDevices.clear()
        idle()
    }

    @Test
    fun v2ConnectsAndAnswersCustomPayloads() {
        val dusk = connect(DuskDevice(address, "Dusk", v2 = true))!!
        // The exact status sequence seen by the callback on a successful connect.
        assertEquals(listOf(3, 1), statuses)
        assertTrue(helper.isConnectedDevice(device))
        assertTrue(helper.isDevConnected())
        assertEquals(dusk.maxVol, helper.deviceInfo!!.maxVol)
        helper.sendBleRawData(device, byteArrayOf())
        idle()
        // Raw data with no bytes gets three custom commands back, in the order 6, 4, 5.
        assertEquals(listOf(6, 4, 5), commands.map { it.id })
        helper.sendBleRawData(device, byteArrayOf(0x03, 200.toByte()))
        helper.sendBleRawData(device, byteArrayOf(0x05, 2, 16, 32))
        idle()
        assertEquals(200, dusk.tint)
        // The byte 200 is signed (-56) in Kotlin, so "and 0xFF" brings it back to 200.
        assertEquals(200, custom(4).last()[1].toInt() and 0xFF)
        assertEquals(listOf(16, 32), dusk.presets)
        assertArrayEquals(byteArrayOf(0x05, 2, 16, 32), custom(5).last())
        dusk.pressButton()
        idle()
        assertEquals(16, custom(4).last()[1].toInt())
    }

    @Test
    fun v1NeverAnswersAsV2() {
        // The same inputs reach a v1 device, which updates its tint but answers with no custom
        // commands.
        val dusk = connect(DuskDevice(address, "Dusk", v2 = false))!!
        helper.sendBleRawData(device, byteArrayOf())
        helper.sendBleRawData(device, byteArrayOf(0x03, 20))
        idle()
        assertTrue(commands.isEmpty())
        assertEquals(20, dusk.tint)
    }

    @Test
    fun eqAndVolumeFollowTheDevice() {
        val dusk = connect(DuskDevice(address))!!
        helper.getSysPublicInfo(6160, null)
        idle()
        val presets = EqCacheUtil.getPresetEqInfo().getEqInfos()
        // The preset list read back has seven entries, and entry 1 carries the device's own gains
        // for that slot.
        assertEquals(7, presets.size)
        assertArrayEquals(dusk.eqGains[1], presets[1].value)
        assertEquals(0, eqs.last().mode)
        val gains = byteArrayOf(1, 2, 3, 4, 5, -1, -2, -3, -4, -5)
        // Ten signed gains, five positive then five negative, sent with mode 6. The device, the EQ
        // callback and EqCacheUtil must all end up on mode 6.
        helper.sendCommand(CommandBuilder.buildSetEqValueCmd(false, 6, gains), null)
        idle()
        assertEquals(6, dusk.eqMode)
        assertArrayEquals(gains, eqs.last().value)
        assertEquals(6, EqCacheUtil.getCurrentCacheEqInfo().mode)
        val status = mutableListOf<Int>()
        val cb = object : CommandCallback {
            override fun onCommandResponse(cmd: CommandBase) {
                status += cmd.status
            }

            override fun onErrCode(error: BaseError?) {}
        }
        helper.adjustVolume(5, cb)
        helper.adjustVolume(99, cb)
        idle()
        // Statuses are read by index, so this relies on the two answers arriving in send order.
        // The second request, 99, gets a non-zero status and leaves the volume at 5.
        assertEquals(0, status[0])
        assertTrue(status[1] != 0)
        assertEquals(5, helper.deviceInfo!!.volume)
        assertEquals(5, volumes.last().volume)
    }

    @Test
    fun absentFailsLostDisconnectsAndCommandsErr() {
        connect(null)
        // Ten seconds of looper time let the attempt to reach the absent device give up, which
        // ends with status 2.
        idle(10_000)
        assertEquals(listOf(3, 2), statuses)
        statuses.clear()
        connect(DuskDevice(address))
        // Removing the device after connect is what produces the trailing 0 and leaves the helper
        // disconnected.
        NearbyDevices.remove(address)
        idle()
        assertEquals(listOf(3, 1, 0), statuses)
        assertFalse(helper.isDevConnected())
        var error: BaseError? = null
        // A command sent to a disconnected device is answered through onErrCode, not
        // onCommandResponse.
        helper.sendCommand(device, CommandBuilder.buildSearchDevCmd(1, 15, 0, 0), object : RcspCommandCallback {
            override fun onCommandResponse(device: BluetoothDevice?, cmd: CommandBase?) {}
            override fun onErrCode(device: BluetoothDevice?, e: BaseError?) {
                error = e
            }
        })
        idle()
        assertNotNull(error)
    }
}
