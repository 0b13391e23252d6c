/*
 * Wraps network calls in cold flows that run on the IO dispatcher and turns each BaseResp into an
 * ApiResult. Nothing runs until a caller collects the returned flow. A success code emits Success,
 * the expired code routes to the login screen in a fresh task and emits nothing, and any other
 * code emits Failure. Exceptions emit nothing either; they become a short message shown as an
 * alert on the main thread.
 */
package cn.ralsavo.mvvm.base

import android.content.Intent
import cn.ralsavo.mvvm.utils.KtHelper
import com.alibaba.android.arouter.launcher.ARouter
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.TimeoutException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import timber.log.Timber

/**
 * 仓库基类
 */
open class BaseRepository {

    /**
     * 使用Flow包装请求结果，在IO线程执行
     *
     * @param requestBlock 网络请求
     */
    protected fun <T> flowRequest(requestBlock: suspend FlowCollector<T>.() -> Unit): Flow<T> {
        // flowOn moves the block, including the request itself, onto IO while the collector keeps
        // its own context.
        return flow {
            requestBlock()
        }.flowOn(Dispatchers.IO)
    }

    /**
     * 请求数据
     */
    protected suspend fun <T> request(isNeedMsg: Boolean = false,doRequest:suspend () -> BaseResp<T>) : Flow<ApiResult<T>>{
         return flowRequest { //网络请求
            try {
                val baseResp = doRequest()
                if (isNeedMsg) {
                    Timber.e("${baseResp.errCode.toString()} : ${baseResp.errMessage}")
                    KtHelper.toast(baseResp.errMessage)
                }
                // Only one branch runs, so a collector gets at most one value per request.
                if (baseResp.isSuccess()) {
                    emit(ApiResult.Success(baseResp.data, message = baseResp.errMessage))
               } else if (baseResp.isOutDate()) {
                    //失效
                    ARouter.getInstance().build("/app/login").withFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).navigation()
                } else {
                    emit(ApiResult.Failure(error = ApiException( baseResp.errMessage)))
                }
            } catch (e: Exception) {
                //异常
                e.printStackTrace()
                // Host lookup and connection errors get a check-network message, both timeout
                // types a retry message, everything else a generic one.
                val errorLog: String = if (e is UnknownHostException || e is ConnectException) {
                     "连接失败，请检查你的网络后请重试！"
                } else if (e is SocketTimeoutException || e is TimeoutException) {
                    "连接超时，请重试！"
                } else  ("访问异常,请重试")

                // The alert is launched on its own scope and switched to Main, so the flow ends
                // without emitting while the message still reaches the screen.
                GlobalScope.launch {
                    withContext(Dispatchers.Main) {
                        // With no current activity the context is null and no alert is shown.
                        KtHelper.alert(AppManager.getAppManager()?.currentActivity(), errorLog)
                    }
                }

            }
        }

    }
}
