/*
 * Loads or creates one WaterMonitor record for a mac address and derives a target flow rate from
 * the answers stored in it. getWaterMonitor has to run first, because every other method works
 * only when waterMonitor is set. The fragments write radio positions into waterMonitor's index
 * fields, and calWaterMonitor uses those positions to pick factors from the lists.
 * resetAndCalWaterMonitor and saveWaterMonitor recompute the rate, which is stored on the record
 * and posted on flowRate. saveWaterMonitorData writes the record to the database without
 * recomputing.
 */
package cn.ralsavo.ampere.ui.device.shower.monitor

import androidx.lifecycle.MutableLiveData

import cn.ralsavo.ampere.bean.WaterMonitor
import cn.ralsavo.ampere.database.AmpereDatabase
import cn.ralsavo.mvvm.base.BaseViewModel

import timber.log.Timber

class ShowerMonitorViewModel : BaseViewModel<ShowerMonitorRepository>() {

    var waterMonitor: WaterMonitor? = null

    /**
     * Indexed by showerHeadType with positions 0..6, and any other index throws
     * IndexOutOfBoundsException in calWaterMonitor.
     */
    val showerHeadTypes = arrayListOf(1f, 1.1f, 1f, 1.1f, 1.1f, 1.2f, 0.75f)
    val showerheadSize = arrayListOf(0.9f, 1f, 1.1f) //头花洒尺寸系数
    val waterSprayValue = arrayListOf(0.6f, 0.7f, 0.8f, 0.9f, 1f, 1.1f, 1.2f) //出水分配比率
    /**
     * Ten entries, indexed by waterPressure with positions 0..9.
     */
    val waterPressure = arrayListOf(1f / 2f, 0.6f, 0.7f, 1f / 1.25f, 0.9f, 1f, 1.1f, 1.2f, 1.3f, 1.4f) //水压比率

    //淋浴时间计算对照
    val USA_MAX = 9.4625f //美国标准
    val OUT_USA_MAX = 12f //国际标准

    val NORMAL_VALUE = 8.04f // 0.75阀门 普通花洒,3bar时 用水量

    /**
     * This is the floor for the questionnaire and perform-shower results only; the known-pressure
     * result is not floored.
     */
    var MIN_VALUE = 4.5f //最小用水量

    /**
     * Posted with postValue, so calWaterMonitor may run off the main thread.
     */
    var flowRate = MutableLiveData<Float>()

    /**
     * While this is true, saveWaterMonitor returns without recomputing, so callers must clear it
     * first.
     */
    var isFirstLoadData = true //是否已经第一次读取数据


    /**
     * resetAndCalWaterMonitor posts true here after zeroing the answers.
     */
    var reset = MutableLiveData<Boolean>()


    override fun initRepository(): ShowerMonitorRepository {
        return ShowerMonitorRepository()
    }


    /**
     * A null mac does nothing. When rows exist, the first one is used; otherwise a default record
     * with this mac is inserted and initData is left unchanged. The DAO runs on the calling
     * thread.
     */
    fun getWaterMonitor(mac: String?) {
        mac?.let {
            val all: List<WaterMonitor> = AmpereDatabase.instance.waterMonitorDao.getAll(it)
            if (all.isNotEmpty()) {
                waterMonitor = all.first()
                initData = all.first()
            } else {
                waterMonitor = WaterMonitor()
                waterMonitor?.mac = it
                AmpereDatabase.instance.waterMonitorDao.insert(waterMonitor!!)
            }
        }
    }

    /**
     * Sets the answer indices and inUsa to 0, which selects the 9.4625 cap, then recomputes. The
     * mode flags are left untouched, and nothing is written to the database.
     */
    fun resetAndCalWaterMonitor() {
        waterMonitor?.let {
            it.inUsa = 0
            it.waterPressure = 0
            it.knowWaterPressure = 0.0f
            it.waterSpray = 0
            it.showerHeadType = 0
            it.showerHeadSize = 0
            reset.postValue(true)
            calWaterMonitor()
        }
    }

    fun saveWaterMonitor() {
        if (isFirstLoadData) {
            return
        }
        if (this.waterMonitor != null) {
            calWaterMonitor()
        }
    }

    /**
     * Whatever flowRate the last calculation stored on the record is saved as it is.
     */
    fun saveWaterMonitorData() { //不计算
        waterMonitor?.also {
            AmpereDatabase.instance.waterMonitorDao.update(it)
        }
    }

    /**
     * When getWaterMonitor loads a row, this holds the same object as waterMonitor, so later edits
     * show through both.
     */
    var initData: WaterMonitor? = null

    //计算目标用水量
    private fun calWaterMonitor() {
        // Cases are checked in order: not in use gives 0, then average, questionnaire, performed
        // shower and known pressure, and none of these gives 0. If waterMonitor is null, the
        // method returns without posting.
        var value: Float = this.waterMonitor?.let {
            if (it.isWaterUsuage) {
                if (it.isGoAverage) { //去平均值
                    NORMAL_VALUE
                } else if (it.isGetQuestion) { //根据问卷计算
                    // 使用普通花洒安装结构0.75，流速1.35m/s的水量为喷淋理想系数是1.

                    val bl = showerHeadTypes[it.showerHeadType] * showerheadSize[it.showerHeadSize] * waterSprayValue[it.waterSpray] * waterPressure[it.waterPressure]
                    // For example, indices type 1, size 1, spray 4 and pressure 5 give 1.1 × 1 × 1
                    // × 1 = 1.1, and 1.1 × 8.04 = 8.844, which is kept. All zero indices give 0.27
                    // × 8.04 = 2.17, which is raised to 4.5.
                    var temp_value = bl * NORMAL_VALUE
                    Timber.i("计算  headType:${showerHeadTypes[it.showerHeadType]} headSize:${showerheadSize[it.showerHeadSize]} waterSpray:${waterSprayValue[it.waterSpray]} waterPressure:${waterPressure[it.waterPressure]}")
                    // inUsa 0 caps the result at 9.4625 and inUsa 1 at 12. Any other inUsa value
                    // leaves it uncapped, for example the maximum factors give 17.83.
                    if (it.inUsa == 0 && temp_value > USA_MAX) { //美国上  限制最高
                        temp_value = USA_MAX
                    } else if (it.inUsa == 1 && temp_value > OUT_USA_MAX) {
                        temp_value = OUT_USA_MAX
                    }

                    if (temp_value < MIN_VALUE) { //低于最小值
                        temp_value = this.MIN_VALUE
                    }
                    temp_value
                } else if (it.isPerformShower) {

                    // For example, "5:00" gives 5 s, and 60 / 5 = 12. "10:00" gives 6. An empty
                    // time gives 0 s, so 60 / 0f is Infinity, which is then capped to 12.
                    var value: Float = 60 / toSecond(it.performShowerTime)
                    if (value < MIN_VALUE) { //低于最小值
                        value = this.MIN_VALUE
                    }
                    if (value > OUT_USA_MAX) {
                        value = OUT_USA_MAX
                    }
                    value
                } else if (it.isKnowPressure) { //了解水压

                    // For example, 85 gives 8.5, with no floor or cap applied.
                    var value = it.knowWaterPressure / 10
                    value
                } else {
                    0.0f
                }
            } else { // 不使用
                0.0f
            }
        } ?: return


        // This updates only the in-memory record; saveWaterMonitorData persists it.
        waterMonitor?.flowRate = value
        flowRate.postValue(value)

    }

    private fun toSecond(time: String): Float {
        if (time.length > 0) {
            val strings = time.trim().split(":")
            // The picked time is seconds and hundredths (columns 00-59 and 00-99), so "1:30" reads
            // as 1.30 s; a missing colon throws IndexOutOfBounds and a non-number throws
            // NumberFormatException.
            return strings[0].toInt() + (strings[1]).toInt() / 100f
        }
        // An empty string yields 0 instead of throwing.
        return 0.0f
    }


}
