package cn.ralsavo.ampere.bean

import android.graphics.Point

/**
 * 取色器的一次选择:选择器序号、颜色、位置
 */
data class LedLightBean(var index: Int = 0, var color: Int = 0, var point: Point = Point())
