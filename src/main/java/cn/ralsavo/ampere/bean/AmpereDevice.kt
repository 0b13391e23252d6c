package cn.ralsavo.ampere.bean

/**
 * 附近的设备（名称与地址）
 */
data class AmpereDevice(var name: String = "", var address: String = "")
