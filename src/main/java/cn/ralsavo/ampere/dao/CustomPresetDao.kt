package cn.ralsavo.ampere.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

import cn.ralsavo.ampere.bean.CustomPreset

/**
 * 自定义预设数据库处理
 */
@Dao
interface CustomPresetDao {

    /**
     * 获取指定设备的自定义预设
     * @param mac [String]
     */
    @Query("select  * from CustomPreset where mac=:mac")
    fun getAll(mac: String): List<CustomPreset>

    /**
     * 插入一条数据，若重复直接忽略
     * @param preset [CustomPreset]
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insert(preset: CustomPreset): Long

    /**
     * 更新一条有效数据，通过当前数据的接口判断
     * @param preset [CustomPreset]
     */
    @Update
    fun update(preset: CustomPreset)

    /**
     * 插入一组数据
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(presets: java.util.ArrayList<CustomPreset>)

    /**
     * 更新一组数据
     */
    @Update
    fun updateAll(presets: java.util.ArrayList<CustomPreset>)

    /**
     * 删除某预设
     * @param id [Int]
     */
    @Query("delete from CustomPreset where id=:id")
    fun delete(id: Int)

    /**
     * 删除所有自定义预设
     */
    @Query("delete from CustomPreset")
    fun deleteAll()
}
