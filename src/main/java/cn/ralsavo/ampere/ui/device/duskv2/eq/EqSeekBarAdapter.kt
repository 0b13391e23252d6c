/*
 * Binds one vertical seek bar per EQ band to a single shared EqInfo, which updateSeekBar replaces
 * and the bars edit in place. The listener therefore always receives that same object after each
 * change. Listeners are set again on every bind, so a recycled view always edits its current band.
 */
package cn.ralsavo.ampere.ui.device.duskv2.eq

import cn.ralsavo.ampere.R
import cn.ralsavo.ampere.bean.bluetooth.EqInfo
import cn.ralsavo.ampere.databinding.ItemEqSeekbarBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * One vertical bar per EQ band (items are band indexes). The listener gets (band, edited EqInfo, end),
 * end being true when the finger lifts from the bar.
 */
class EqSeekBarAdapter(
    data: MutableList<Int>,
    private val listener: (Int, EqInfo, Boolean) -> Unit
) : BaseQuickAdapter<Int, BaseViewHolder>(R.layout.item_eq_seekbar, data) {

    private var eqInfo = EqInfo()
    private var ban = false
    private var hovering = 0

    fun updateSeekBar(info: EqInfo) {
        eqInfo = info
        setNewInstance(info.value.indices.toMutableList())
    }

    fun setBan(ban: Boolean) {
        this.ban = ban
        notifyDataSetChanged()
    }

    fun hasHoverView(): Boolean = hovering > 0

    override fun convert(holder: BaseViewHolder, item: Int) {
        val vsb = ItemEqSeekbarBinding.bind(holder.itemView).vsbEq
        val freq = eqInfo.freqs.getOrNull(item) ?: 0
        vsb.index = item
        // Integer division labels 1000 and 1500 both as 1k, while 250 stays 250. A band with no
        // frequency entry shows 0.
        vsb.setText(if (freq >= 1000) "${freq / 1000}k" else "$freq")
        vsb.setValue(eqInfo.value[item].toInt())
        vsb.setEnable(!ban)
        // Each hover start adds one and each end removes one, never going below zero. hasHoverView
        // is true while any bar is hovered.
        vsb.setHoverListener { hover -> hovering = (hovering + if (hover) 1 else -1).coerceAtLeast(0) }
        vsb.setValueListener { value, end ->
            eqInfo.value[item] = value.toByte()
            listener(item, eqInfo, end)
        }
    }
}
