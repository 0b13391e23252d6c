/*
 * View extensions: a click listener that drops repeated clicks, and a list divider whose direction
 * follows the layout manager.
 */
package cn.ralsavo.mvvm.utils

import android.os.SystemClock
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import java.util.WeakHashMap

/**
 * Last accepted click time for each view; weak keys let views that are no longer used be
 * collected.
 */
private val lastClickTimes = WeakHashMap<View, Long>()

/**
 * 防重复点击：上一次点击后 delay 毫秒内的点击被忽略
 */
fun <T : View> T.clickDelay(delay: Long = 500, block: (T) -> Unit) {
    setOnClickListener {
        val last = lastClickTimes[this]
        val now = SystemClock.elapsedRealtime()
        // A click runs when no click has been recorded yet or when delay ms have passed. With the
        // default 500, clicks at 1000 and 1300 run once, and one at 1500 runs again, because
        // ignored clicks do not reset the time.
        if (last == null || now - last >= delay) {
            lastClickTimes[this] = now
            block(this)
        }
    }
}

/**
 * 给列表加分割线，方向跟随列表的 LinearLayoutManager
 */
fun RecyclerView.addItemLine(drawableRes: Int) {
    // Without a LinearLayoutManager the dividers are vertical.
    val orientation = (layoutManager as? LinearLayoutManager)?.orientation ?: RecyclerView.VERTICAL
    addItemDecoration(DividerItemDecoration(context, orientation).apply {
        // If the drawable is not found, the decoration keeps its default drawable.
        ContextCompat.getDrawable(context, drawableRes)?.let { setDrawable(it) }
    })
}
