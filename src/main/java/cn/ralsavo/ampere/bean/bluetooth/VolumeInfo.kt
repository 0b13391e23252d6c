/*
 * Immutable snapshot of the maximum volume, current volume, and volume-sync support.
 */
package cn.ralsavo.ampere.bean.bluetooth

data class VolumeInfo(val maxVol: Int, val volume: Int, val isSupportVolumeSync: Boolean)
