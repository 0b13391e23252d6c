/*
 * Holds the text and drawable resource id for one guide page.
 */
package cn.ralsavo.ampere.ui.guide

data class GuideInfo(
    val title: String,
    val content: String,
    val icon: Int
)
