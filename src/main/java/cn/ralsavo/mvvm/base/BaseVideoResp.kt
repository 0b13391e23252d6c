/*
 * Gson model of the video service's envelope, whose payload may arrive under data or any of three
 * alternate keys; the status checks compare ret against the video codes.
 */
package cn.ralsavo.mvvm.base

import com.google.gson.annotations.SerializedName

data class BaseVideoResp<T>(

    @SerializedName("ret")
    var errCode: Int,

    @SerializedName("msg")
    var errMessage: String = "",

    @SerializedName(
        value = "data",
        alternate = [
            "token",
            "participates",
            "record_files"
        ]
    )
    var data: T,

    var total: Int
) {

    fun isSuccess(): Boolean {
        return this.errCode == VIDEO_CODE_SUCCESS
    }

    fun isOutDate(): Boolean {
        return this.errCode == VIDEO_CODE_OUTDATE
    }
}
