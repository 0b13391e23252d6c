package cn.ralsavo.ampere.bean

import android.graphics.Point

/**
 * 自定义灯光颜色:三个取色点的位置(按选择器顺序)
 */
data class ColorList(var color: Int = 0, var points: MutableList<Point> = mutableListOf())
