/*
 * Room row for a device that has been connected. It is keyed by its address, stored in column mac,
 * and keeps its owner in user_id and a lastUseTime that the DAO sorts by.
 */
package cn.ralsavo.ampere.bean

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * 连接过的设备；userId 为 "" 时不属于任何用户（user_id<0 的查询取到它）
 */
@Entity(tableName = "HistoryDevice")
class HistoryDevice {
    @PrimaryKey
    @ColumnInfo(name = "mac")
    var address: String = ""
    var name: String? = null
    var nickName: String? = null
    @ColumnInfo(name = "user_id")
    var userId: String = ""
    var lastUseTime: Long = 0
    var progress: Int = 0 //保存的色度
    var isDrive: Boolean = false //驾驶模式
}
