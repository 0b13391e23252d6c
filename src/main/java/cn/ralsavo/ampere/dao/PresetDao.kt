package cn.ralsavo.ampere.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

import cn.ralsavo.ampere.bean.Preset

/**
 * 预设数据库处理
 */
@Dao
interface PresetDao {

    /**
     * 获取指定的预设
     * @param mac [String]
     */
    @Query("select * from Preset where mac=:mac")
    fun getAll(mac: String): List<Preset>

    /**
     * 插入一条数据，若重复直接忽略
     * @param preset [Preset]
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insert(preset: Preset): Long

    /**
     * 更新一条有效数据，通过当前数据的接口判断
     * @param preset [Preset]
     */
    @Update
    fun update(preset: Preset)

    /**
     * 更新一组数据，通过当前数据的接口判断
     * @param presets [Preset]
     */
    @Update
    fun updateAll(presets: ArrayList<Preset>)

    /**
     * 删除某预设
     * @param id [Int]
     */
    @Query("delete from Preset where id=:id")
    fun delete(id: Int)

    /**
     * 删除所有预设
     */
    @Query("delete from Preset")
    fun deleteAll()
}
