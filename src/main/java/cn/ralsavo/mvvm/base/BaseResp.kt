/*
 * A Gson-mapped response envelope whose code and message fields are renamed on parse; success and
 * expiry are judged only by comparing the code with fixed constants.
 */
package cn.ralsavo.mvvm.base

import com.google.gson.annotations.SerializedName

/**
 * 数据基类定义及成功失败判定
 *
 **/
data class BaseResp<T>(
    @SerializedName(value = "code")
    var errCode: Int = 0,
    @SerializedName(value = "message")
    var errMessage: String = "",
    var data: T,
    var total :Int
) {
    /**
     * 请求成功与否判定
     */
    fun isSuccess(): Boolean {
        return errCode == CODE_SUCCESS
    }

    /**
     * 是否失效与否判定
     */
    fun isOutDate(): Boolean {
        return errCode == CODE_OUTDATE
    }
}
