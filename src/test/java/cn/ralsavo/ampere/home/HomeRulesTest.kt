/*
 * Checks two rules without any screen: getDeviceType sorts a Bluetooth name into DUSK, SHOWER or
 * OTHER, and the ampereDao stores each address once, lists free devices and orders a user's
 * devices. The second test empties HistoryDevice first, so only the rows it saves are counted.
 */
package cn.ralsavo.ampere.home

import cn.ralsavo.ampere.bean.Ampere
import cn.ralsavo.ampere.bean.HistoryDevice
import cn.ralsavo.ampere.bean.getDeviceType
import cn.ralsavo.ampere.database.AmpereDatabase
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The rules home and the add-device flow rest on: device type by name, and whose saved devices a query returns. */
@RunWith(RobolectricTestRunner::class)
class HomeRulesTest {

    @Test
    fun deviceTypeComesFromTheBluetoothName() {
        // Both call forms are used: as a function and as an extension on a nullable String.
        assertEquals(Ampere.DUSK, getDeviceType("Dusk"))
        assertEquals(Ampere.DUSK, "Dusk Lite".getDeviceType())
        assertEquals(Ampere.SHOWER, getDeviceType("Shower"))
        // The name need not start with the type word, and a lowercase "shower" still counts as
        // SHOWER.
        assertEquals(Ampere.SHOWER, "Ampere shower 2".getDeviceType())
        assertEquals(Ampere.OTHER, getDeviceType("Speaker"))
        // A null name gives OTHER, not an exception.
        assertEquals(Ampere.OTHER, null.getDeviceType())
    }

    @Test
    fun freeDevicesAreThoseOfNoUserAndAMacIsSavedOnce() {
        val dao = AmpereDatabase.getInstance().ampereDao
        // Earlier tests leave rows behind, since the database outlives a test.
        AmpereDatabase.getInstance().openHelper.writableDatabase.execSQL("delete from HistoryDevice")
        fun save(mac: String, user: String, time: Long) = dao.insert(HistoryDevice().apply {
            address = mac
            name = "Shower"
            nickName = mac
            userId = user
            lastUseTime = time
        })
        save("00:00:00:00:00:01", "", 1)
        save("00:00:00:00:00:02", "gid://shopify/Customer/7", 3)
        save("00:00:00:00:00:03", "gid://shopify/Customer/7", 2)
        // A second insert of an address already saved returns -1 and changes nothing, even under a
        // different user.
        assertEquals(-1L, save("00:00:00:00:00:01", "gid://shopify/Customer/7", 4))

        // Free devices are those saved with an empty userId; the first save of that address keeps
        // it free.
        assertEquals(listOf("00:00:00:00:00:01"), dao.getFreeAll().map { it.address })
        // The user's devices come back in ascending lastUseTime: the address saved with time 2
        // comes before the one with time 3.
        assertEquals(listOf("00:00:00:00:00:03", "00:00:00:00:00:02"),
            dao.getAll("gid://shopify/Customer/7").map { it.address })
        dao.deleteByMac("00:00:00:00:00:03")
        assertEquals(listOf("00:00:00:00:00:02"), dao.getAll("gid://shopify/Customer/7").map { it.address })
    }
}
