/*
 * Builds request frames and turns reply frames into command objects. Subclasses call parseData to
 * lay out head, length, two command bytes, optional payload and checksum. receiveData reads a
 * reply's two command bytes and builds the matching subclass from the bytes that follow, and that
 * subclass's init fills its fields.
 */
package cn.ralsavo.ampere.bluetooth.cmd

import java.nio.ByteBuffer

abstract class BaseCmd {
    public var HEAD = 0xE5
    public fun parseData(cmd1: Byte, cmd2: Byte, data: ByteArray? = null): ByteArray {
        val allocate = ByteBuffer.allocate(1 + 1 + 1 + 1 + (data?.size ?: 0) + 1)
        // The length byte counts everything except the head: itself, both command bytes, the
        // payload and the checksum, so it is one less than the buffer size.
        val length = 1 + 1 + 1 + (data?.size ?: 0) + 1
        allocate.put(HEAD.toByte())
        allocate.put(length.toByte())
        allocate.put(cmd1)
        allocate.put(cmd2)
        if (data != null) {
            allocate.put(data)
        }
        // The checksum is the Int sum of the length, command and payload bytes, cut to its low 8
        // bits; with no payload and command 0x06 0x01 the frame is E5 04 06 01 0B.
        allocate.put((length.toByte() + cmd1.toByte() + cmd2.toByte() + (data?.sum() ?: 0)).toByte())
        return allocate.array()
    }

    companion object {
        fun receiveData(byteArray: ByteArray): BaseCmd? {
            val byteBuffer = ByteBuffer.wrap(byteArray)
            // skip head and length bytes
            byteBuffer.get()
            byteBuffer.get()
            val cmd1 = byteBuffer.get().toInt()
            val cmd2 = byteBuffer.get().toInt()

            if (byteArray.size - 4 <= 0) {
                return null
            }
            // Every byte after the command pair is copied here, so this payload still ends with
            // the checksum byte.
            val data = ByteArray(byteArray.size - 4)
            byteBuffer.get(data)
            // cmd1 picks the group and cmd2 the reply type; the bytes are compared as signed Ints,
            // so values of 0x80 and above match no branch.
            return when (cmd1) {
                0x02 -> {
                    when (cmd2) {
                        0x03 -> {
                            LedMode(data)
                        }
                        0x07 -> {
                            ShowerLight(data)
                        }
                        else -> {
                            null
                        }
                    }
                }
                AmpereConst.CMD_LIGHT -> {
                    when (cmd2) {
                        0x01 -> {
                            PowerMonitor(data)
                        }
                        0x03 -> {
                            PowerCharge(data)
                        }
                        0x04 -> {
                            PowerCharge(data)
                        }
                        else -> {
                            null
                        }
                    }
                }
                AmpereConst.CMD_VERSION -> {
                    when (cmd2) {
                        0x01 -> {
                            DeviceVersion(data)
                        }
                        else -> {
                            null
                        }
                    }
                }
                0x03->{
                    when (cmd2) {
                        0x01 -> {
                            TemperatureMonitor(data)
                        }
                        else -> {
                            null
                        }
                    }
                }
                0x01->{
                    when (cmd2) {
                        0x03 -> {
                            WaterSaveMode(data)
                        }
                        else -> {
                            null
                        }
                    }
                }
                else -> {
                    null
                }
            }
        }
    }
}
