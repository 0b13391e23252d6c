package cn.ralsavo.ampere.bean

/**
 * 交流界面
 */
data class Lounge(var icon: Int = 0, var title: String = "", var content: String = "", var link: String = "")
