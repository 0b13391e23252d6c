/*
 * Declares the Room database that holds the history device, water monitor, preset and custom
 * preset tables, with one DAO per table. Room generates the implementation of each abstract DAO
 * property. One shared instance is built through the private Single holder.
 */
package cn.ralsavo.ampere.database

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

import cn.ralsavo.ampere.bean.CustomPreset
import cn.ralsavo.ampere.bean.HistoryDevice
import cn.ralsavo.ampere.bean.Preset
import cn.ralsavo.ampere.bean.WaterMonitor
import cn.ralsavo.ampere.dao.AmpereDao
import cn.ralsavo.ampere.dao.CustomPresetDao
import cn.ralsavo.ampere.dao.PresetDao
import cn.ralsavo.ampere.dao.WaterMonitorDao

import com.blankj.utilcode.util.Utils

/**
 * 基于Room的Sqlite数据
 */
@Database(
    entities = arrayOf(HistoryDevice::class, WaterMonitor::class, Preset::class, CustomPreset::class),
    version = 1, exportSchema = true
)
abstract class AmpereDatabase : RoomDatabase() {

    /**
     * 历史记录
     * @return [AmpereDao]
     */
    abstract val ampereDao: AmpereDao

    /**
     * 实时监测
     * @return [WaterMonitorDao]
     */
    abstract val waterMonitorDao: WaterMonitorDao

    /**
     * 预设
     */
    abstract val presetDao: PresetDao

    /**
     * 自定义预设
     */
    abstract val customPresetDao: CustomPresetDao

    /**
     * 使用单例模式
     */
    private object Single {
        /**
         * The database is built once, when Single is first used. allowMainThreadQueries lets DAO
         * calls run on the UI thread. fallbackToDestructiveMigration drops and recreates the
         * tables, losing stored rows, when the version changes without a migration.
         */
        val sin = Room.databaseBuilder(Utils.getApp(), AmpereDatabase::class.java, "NeedleDatabase.db")
            .allowMainThreadQueries().fallbackToDestructiveMigration().build()
    }

    companion object {
        @JvmField
        val instance: AmpereDatabase = Single.sin

        fun getInstance(): AmpereDatabase = instance
    }
}
