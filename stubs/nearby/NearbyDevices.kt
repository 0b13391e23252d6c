// Stand-in for the radio neighbourhood of the phone (no Bluetooth here): the devices in range, found by address
// by the heaton BLE and JieLi stand-ins. Tests and the start add devices: NearbyDevices.add(ShowerDevice("..")).
package nearby

object NearbyDevices {
    private val devices = LinkedHashMap<String, NearbyDevice>()

    @JvmStatic
    fun add(device: NearbyDevice) {
        devices[device.address] = device
    }

    /** The device goes out of range: its link drops. */
    @JvmStatic
    fun remove(address: String) {
        devices.remove(address.uppercase())?.dropLink()
    }

    @JvmStatic
    fun find(address: String?): NearbyDevice? = address?.let { devices[it.uppercase()] }

    @JvmStatic
    fun all(): List<NearbyDevice> = devices.values.toList()

    @JvmStatic
    fun clear() {
        devices.values.toList().forEach { it.dropLink() }
        devices.clear()
    }
}

/** A device in range. While the phone holds a link, [peer] is the phone's end of it. */
abstract class NearbyDevice(address: String, val name: String) {
    val address: String = address.uppercase()

    var peer: Peer? = null
        private set

    val isLinked: Boolean get() = peer != null

    interface Peer {
        /** Bytes the device sends (opcode: RCSP opcode, 0 for a GATT notification). */
        fun receive(opcode: Int, data: ByteArray)

        fun lost()
    }

    fun link(p: Peer) {
        peer = p
    }

    /** The phone closes the link. */
    fun unlink() {
        peer = null
    }

    /** The device drops the link (powered off, out of range). */
    fun dropLink() {
        val p = peer ?: return
        peer = null
        p.lost()
    }

    protected fun send(opcode: Int, data: ByteArray) {
        peer?.receive(opcode, data)
    }
}
