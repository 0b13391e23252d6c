package cn.ralsavo.ampere.bean

/**
 * 国家/地区: name, ISO region code and calling code ("+1"), as in assets/code.json
 */
data class FlagBean(var regionName: String? = null, var regionCode: String? = null, var callingCode: String? = null)
