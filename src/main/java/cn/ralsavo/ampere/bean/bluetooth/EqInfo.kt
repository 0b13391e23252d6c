/*
 * Holds an EQ mode and one gain per band. The default gain array has one byte for each of the ten
 * default bands. copy() duplicates both arrays, while the default constructor shares DEFAULT_FREQS
 * itself.
 */
package cn.ralsavo.ampere.bean.bluetooth

/**
 * One EQ setting: mode 0..6 (6 = custom), one signed gain per band.
 */
class EqInfo(
    var mode: Int = 0,
    var value: ByteArray = ByteArray(DEFAULT_FREQS.size),
    var freqs: IntArray = DEFAULT_FREQS,
    var isDynamic: Boolean = false
) {
    companion object {
        @JvmField
        val DEFAULT_FREQS = intArrayOf(31, 62, 125, 250, 500, 1000, 2000, 4000, 8000, 16000)
    }

    fun copy(): EqInfo = EqInfo(mode, value.copyOf(), freqs.copyOf(), isDynamic)

    override fun toString(): String =
        "EqInfo(mode=$mode, value=${value.contentToString()}, dynamic=$isDynamic)"
}
