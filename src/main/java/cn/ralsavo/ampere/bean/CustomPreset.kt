/*
 * Room row for a quick preset. itemType is set only through the constructor, and an id of 0 lets
 * the database assign the key on insert.
 */
package cn.ralsavo.ampere.bean

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * 快捷预设；itemType 1 为预设，2 为添加按钮
 */
@Entity(tableName = "CustomPreset")
class CustomPreset(override val itemType: Int) : MultiItemEntity {
    @PrimaryKey(autoGenerate = true)
    var id: Int = 0
    var mac: String = ""
    var name: String = ""
    var progress: Int = 0
    var isCheck: Boolean = false
}
