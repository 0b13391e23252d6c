package cn.ralsavo.ampere.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

import cn.ralsavo.ampere.bean.WaterMonitor

/**
 * 实时监测数据库处理
 */
@Dao
interface WaterMonitorDao {

    /**
     * 所有的用水数据[WaterMonitor]
     */
    @Query("select * from WaterMonitor where mac=:mac order by time desc")
    fun getAll(mac: String): List<WaterMonitor>

    /**
     * 插入当前一条用水数据[WaterMonitor]
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insert(waterMonitor: WaterMonitor): Long

    /**
     * 更新当前一条用水数据[WaterMonitor]
     */
    @Update
    fun update(waterMonitor: WaterMonitor)

    /**
     * 更新一组的用水数据[WaterMonitor]
     */
    @Update
    fun updateAll(waterMonitor: java.util.ArrayList<WaterMonitor>)

    /**
     * 删除所有的用水数据[WaterMonitor]
     */
    @Query("delete from WaterMonitor")
    fun deleteAll()

    /**
     * 删除指定设备的用水数据[WaterMonitor]
     */
    @Query("delete from WaterMonitor where mac=:mac")
    fun delete(mac: String)
}
