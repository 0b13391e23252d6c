/*
 * Maps a Bluetooth name to a device kind and its icon. An exact match with either Dusk constant
 * wins; otherwise any name containing "Shower", ignoring case, is a shower; null and any other
 * name give OTHER.
 */
package cn.ralsavo.ampere.bean

import cn.ralsavo.ampere.R
import cn.ralsavo.ampere.util.Constants

/**
 * 设备类型
 */
enum class Ampere(val icon: Int) {
    DUSK(R.mipmap.ic_dusk_buzzie),
    SHOWER(R.mipmap.ic_shower_logo),
    OTHER(R.mipmap.ic_device_unknown)
}

/**
 * 由蓝牙名称得到设备类型
 */
@JvmName("deviceTypeOf")
fun String?.getDeviceType(): Ampere = getDeviceType(this)

fun getDeviceType(name: String?): Ampere = when {
    name == Constants.DUSK || name == Constants.DUSK_LITE -> Ampere.DUSK
    name?.contains("Shower", true) == true -> Ampere.SHOWER
    else -> Ampere.OTHER
}
