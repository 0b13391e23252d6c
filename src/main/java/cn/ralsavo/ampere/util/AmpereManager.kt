/*
 * Keeps per-user app settings in SharedPreferences through SPUtils, along with an in-memory
 * charging flag and two calculation helpers. Most preference methods serve as both getter and
 * setter: a null argument reads the stored value with a default, and a non-null one writes it.
 * Every key ends with GraphClientBuilder.userId, and device keys put the mac before it, so values
 * stay apart per user and per device. Lists and colour sets are saved as Gson JSON, and a parse
 * exception yields null.
 */
package cn.ralsavo.ampere.util

import android.util.Log
import cn.ralsavo.ampere.GraphClientBuilder
import cn.ralsavo.ampere.bean.ColorList
import cn.ralsavo.ampere.bean.WaterMonitor
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SPUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.text.DecimalFormat

object AmpereManager {

    @JvmField
    var isDeviceCharge = false

    fun isDeviceCharge(): Boolean = isDeviceCharge

    /**
     * This returns true only on the first call per user, because the stored flag defaults to true
     * and is set to false as soon as it is read.
     */
    fun isFirstUse(): Boolean {
        val isFirstUse =
            SPUtils.getInstance().getBoolean("isFirstUse" + GraphClientBuilder.userId, true)
        if (isFirstUse) {
            SPUtils.getInstance().put("isFirstUse" + GraphClientBuilder.userId, false)
        }
        return isFirstUse
    }

    /**
     * A null argument reads the flag, which is true when never stored. A value is saved and echoed
     * back.
     */
    fun isShowerTipsShowAgain(v: Boolean? = null): Boolean {
        if (v == null) {
            return SPUtils.getInstance()
                .getBoolean("isShowerTipsShowerAgain" + GraphClientBuilder.userId, true)
        } else {
            SPUtils.getInstance().put("isShowerTipsShowerAgain" + GraphClientBuilder.userId, v)
            return v
        }
    }

    /**
     * This follows the same read/write pattern, but an unset flag reads as false. isShowEq works
     * the same way.
     */
    fun isShowShortCut(v: Boolean? = null): Boolean {
        if (v == null) {
            return SPUtils.getInstance().getBoolean("isShowShortCut" + GraphClientBuilder.userId, false)
        } else {
            SPUtils.getInstance().put("isShowShortCut" + GraphClientBuilder.userId, v)
            return v
        }
    }

    fun isShowEq(v: Boolean? = null): Boolean {
        if (v == null) {
            return SPUtils.getInstance().getBoolean("isShowEq" + GraphClientBuilder.userId, false)
        } else {
            SPUtils.getInstance().put("isShowEq" + GraphClientBuilder.userId, v)
            return v
        }
    }



     fun formatDouble2(d: Double): String? {
        // The pattern always gives two decimals and at least one integer digit, with no grouping,
        // so 0.5 becomes "0.50". The symbols follow the default locale.
        val formatter = DecimalFormat("##0.00")
        return formatter.format(d)
    }


    fun showerCustomColor(mac: String, colorList: ColorList? = null): ColorList? {
        if (colorList == null) {
            val json =
                SPUtils.getInstance()
                    .getString("showerCustomColor" + mac + GraphClientBuilder.userId, null)
            if (json.isNullOrEmpty()) return null
            try {
                return GsonUtils.fromJson(json, ColorList::class.java)
            } catch (throwable: Exception) {
                throwable.printStackTrace()
                return null
            }
        } else {
            SPUtils.getInstance().put(
                "showerCustomColor" + mac + GraphClientBuilder.userId,
                GsonUtils.toJson(colorList)
            )
            // A write returns null, the same as a missing value.
            return null
        }
    }

    fun getCurrentSelect(mac: String, index: String? = null): String {
        if (index == null) {
            val current = SPUtils.getInstance()
                .getString("showerCurrentIndex" + mac + GraphClientBuilder.userId, "0")
            // An absent or empty index falls back to "0", and a write also returns "0" whatever
            // was passed.
            if (current.isNullOrEmpty()) return "0"
            return current
        } else {
            SPUtils.getInstance().put("showerCurrentIndex" + mac + GraphClientBuilder.userId, index)
            return "0"
        }
    }

    fun getDuskPreset(mac: String?, presets: ArrayList<Int>? = null): ArrayList<Int>? {
        if (presets == null) {
            // When nothing is stored, the default list is serialised as the fallback and parsed
            // back, so a first read returns that list rather than null.
            val json =
                SPUtils.getInstance()
                    .getString("getDuskPreset" + mac + GraphClientBuilder.userId, GsonUtils.toJson(
                        arrayListOf(0,101,132,160)
                    ))
            if (json.isNullOrEmpty()) return null
            try {
                return Gson().fromJson<ArrayList<Int>>(
                    json,
                    object : TypeToken<ArrayList<Int>>() {}.type
                )
            } catch (throwable: Exception) {
                throwable.printStackTrace()
                return null
            }
        } else {
            SPUtils.getInstance().put(
                "getDuskPreset" + mac + GraphClientBuilder.userId,
                GsonUtils.toJson(presets)
            )
            return null
        }
    }

    fun getCustom(mac: String, colorList: ArrayList<String>? = null): ArrayList<String>? {
        if (colorList == null) {
            val json =
                SPUtils.getInstance()
                    .getString("getCustom" + mac + GraphClientBuilder.userId, null)
            if (json.isNullOrEmpty()) return null
            try {
                return Gson().fromJson<ArrayList<String>>(
                    json,
                    object : TypeToken<ArrayList<String>>() {}.type
                )
            } catch (throwable: Exception) {
                throwable.printStackTrace()
                return null
            }
        } else {
            SPUtils.getInstance().put(
                "getCustom" + mac + GraphClientBuilder.userId,
                GsonUtils.toJson(colorList)
            )
            return null
        }
    }

    /**
     * 计算需要通知的秒数
     */
    fun calNotifySecond(waterMonitor: WaterMonitor): ArrayList<Int> {
        val showerTimes = ArrayList<Int>()
        // The binary digits are reread as a decimal number and zero-padded to four places. For
        // example, 5 becomes "101", then 101, then "0101", so positions 1 and 3 are set.
        val showerNotify = waterMonitor.showerNotification.toString(2)
        val showerNotifyBin =  showerNotify.toInt()
        val showerNotifyList = String.format("%04d", showerNotifyBin)
        for (index in showerNotifyList.indices) {
            val char = showerNotifyList[index]
            if (char == '1') {
                // Position 0 fires at half the goal, 1 at 75%, and 2 at 90%. Any later position,
                // including extra digits from values above 15, fires at the full goal.
                val stage = when (index) {
                    0 -> {
                        0.5f
                    }
                    1 -> {
                        0.75f
                    }
                    2 -> {
                        0.9f
                    }
                    else -> {
                        1.0f
                    }
                }
                // This gives the seconds needed to reach that fraction of showerGoal at flowRate
                // per minute, truncated. For example, a goal of 40 at a rate of 8 gives 300, so
                // the 0.75 stage yields 225.
                val time = (waterMonitor.showerGoal / waterMonitor.flowRate * 60 * stage).toInt()
                showerTimes.add(time)
            }
        }

        Log.i("testtttttttt", "计算运作时间: 当前需要通知水量" + waterMonitor.showerGoal + " 每分钟水量" + waterMonitor.flowRate + " ")
        Log.i("testtttttttt", "最终运作多少秒:" + GsonUtils.toJson(showerTimes))
        return showerTimes
    }

}
