/*
 * First command bytes; receiveData matches replies against CMD_LIGHT and CMD_VERSION.
 */
package cn.ralsavo.ampere.bluetooth.cmd

object AmpereConst {
    const val CMD_LIGHT = 0x04
    const val CMD_PRESET = 0x05
    const val CMD_VERSION = 0x06
}
