package cn.ralsavo.ampere.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

import cn.ralsavo.ampere.bean.HistoryDevice

/**
 * 设备历史记录表的数据库操作
 */
@Dao
interface AmpereDao {

    /**
     * 插入一条历史记录
     * @param historyDevice 历史记录
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insert(historyDevice: HistoryDevice): Long

    /**
     * 更新指定（userId）的历史记录
     * @param historyDevice 历史记录
     */
    @Update
    fun update(historyDevice: HistoryDevice)

    /**
     * 获取指定用户的连接过的历史设备
     * @param userId 用户id
     * @return 历史记录的集合
     */
    @Query("select * from HistoryDevice where user_id=:userId order by lastUseTime asc")
    fun getAll(userId: String): List<HistoryDevice>

    /**
     * 删除所有的租户
     */
    @Deprecated(message = "正式版慎用！")
    @Query("delete from HistoryDevice where user_id<0")
    fun deleteAll()

    /**
     * 获取所有的租户
     */
    @Deprecated(message = "正式版慎用！")
    @Query("select * from HistoryDevice where user_id<0")
    fun getFreeAll(): List<HistoryDevice>

    /**
     * 删除指定设备的设备记录
     * @param mac [String]
     */
    @Query("delete from HistoryDevice where mac=:mac")
    fun deleteByMac(mac: String)
}
