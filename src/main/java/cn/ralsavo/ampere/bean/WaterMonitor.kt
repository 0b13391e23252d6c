/*
 * Keeps one row of shower and water-use settings per device in Room, keyed by the device mac
 * string, with most fields defaulting to zero, false or empty and the shower goal to 65.
 */
package cn.ralsavo.ampere.bean

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "WaterMonitor")
class WaterMonitor{
    var showerGoal:Int = 65
    var isKnowPressure:Boolean = false//已获取水压
    var waterPressure:Int = 0//水压
    var isGetQuestion:Boolean = false//已填写问卷
    var knowWaterPressure:Float = 0.0f//知道水压
    var isGoAverage:Boolean = false //超过平均值
    var waterSpray:Int = 0//水花
    var isWaterUsuage:Boolean = false//开启定制计划
    var inUsa:Int = 0//及时使用反馈
    var flowRate:Float = 0.0f//流速
    var isUsageNotification:Boolean = false//使用进度通知
    var showerNotification:Int = 0//用水提醒
    var showerHeadType:Int = 0//喷头类型
    var showerHeadSize: Int =0//喷头尺寸
    var isPerformShower:Boolean = false
    var performShowerTime: String = ""
    /**
     * mac is the sole primary key, so no two rows can share a mac.
     */
    @PrimaryKey
    var mac: String = ""//设备标识
}
