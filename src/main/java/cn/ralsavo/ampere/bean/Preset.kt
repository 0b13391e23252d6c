/*
 * Keeps a named preset progress value per user and bound device in Room, and also serves as an
 * item in a sectioned list.
 */
package cn.ralsavo.ampere.bean

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.chad.library.adapter.base.entity.SectionEntity

/**
 * isHeader only marks list header rows and is kept out of the Preset table.
 */
@Entity(tableName = "Preset", ignoredColumns = ["isHeader"])
class Preset(override val isHeader: Boolean) : SectionEntity {

    constructor() : this(false)

    @PrimaryKey(autoGenerate = true)
    var id: Int = 0
    var userId: String = ""
    var isCheck: Boolean = false //预设进度是否选中
    var progress: Int = 0 //预设进度
    var name: String = "" //预设值名字
    var mac: String = "" //用户绑定设备mac地址
}
