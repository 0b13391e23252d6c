/*
 * Routes a BaseResp by status code on the main thread: 200 passes data and message on, 401 opens
 * the login route in a new cleared task, and any other code calls fail and then throws.
 */
package cn.ralsavo.mvvm.base

import android.content.Intent
import com.alibaba.android.arouter.launcher.ARouter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

val CODE_FAIL = 400
val CODE_OUTDATE = 401
val CODE_SUCCESS = 200

suspend fun <T> BaseResp<T>.dataConvert(
    fail: (String) -> Unit = {},
    complete: () -> Unit = {},
    resultData: (T, String) -> Unit = { _, _ -> },
) {
    withContext(Dispatchers.Main) {
        // Runs first for every code, including the failing case that throws.
        complete()
        when (this@dataConvert.errCode) {
            CODE_SUCCESS -> {
                resultData(this@dataConvert.data, this@dataConvert.errMessage ?: "")
            }
            CODE_OUTDATE -> {
                // token过期
                ARouter.getInstance().build("/app/login")
                    .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    .navigation()
            }
            else -> {
                fail(this@dataConvert.errMessage ?: "请求失败")
                // The exception still reaches the caller after fail has run.
                throw Exception(this@dataConvert.errMessage)
            }
        }
    }
}
