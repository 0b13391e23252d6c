package cn.ralsavo.ampere.util

import cn.ralsavo.ampere.bean.bluetooth.EqInfo
import cn.ralsavo.ampere.bean.bluetooth.EqPresetInfo
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SPUtils

/**
 * The last EQ and EQ presets the Dusk reported (or the user set while it was away), kept in SP as JSON.
 * Until a device reports, 7 flat presets (modes 0..6).
 */
object EqCacheUtil {
    private const val KEY_EQ = "eqCurrentInfo"
    private const val KEY_PRESET = "eqPresetInfo"

    fun getCurrentCacheEqInfo(): EqInfo {
        val json = SPUtils.getInstance().getString(KEY_EQ, "")
        // A missing or empty entry gives a fresh EqInfo instead of a parse.
        return if (json.isNullOrEmpty()) EqInfo() else GsonUtils.fromJson(json, EqInfo::class.java)
    }

    fun saveEqValue(eqInfo: EqInfo) {
        // The whole object is stored as one JSON string and replaces the previous entry.
        SPUtils.getInstance().put(KEY_EQ, GsonUtils.toJson(eqInfo))
    }

    fun getPresetEqInfo(): EqPresetInfo {
        val json = SPUtils.getInstance().getString(KEY_PRESET, "")
        if (!json.isNullOrEmpty()) {
            return GsonUtils.fromJson(json, EqPresetInfo::class.java)
        }
        // The default is 7 presets built as EqInfo(0) through EqInfo(6), all sharing the default
        // frequency list.
        return EqPresetInfo(EqInfo.DEFAULT_FREQS, (0..6).map { EqInfo(it) }.toMutableList())
    }

    fun savePresetEqInfo(eqPresetInfo: EqPresetInfo) {
        SPUtils.getInstance().put(KEY_PRESET, GsonUtils.toJson(eqPresetInfo))
    }
}
