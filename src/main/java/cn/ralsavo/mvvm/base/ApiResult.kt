/*
 * Success carries data and an optional message; Failure is typed Nothing, so through the out
 * variance it fits any ApiResult<T>.
 */
package cn.ralsavo.mvvm.base

/**
 * 请求结果：成功带数据，失败带异常
 */
sealed class ApiResult<out T> {
    data class Success<out T>(val data: T, val message: String = "") : ApiResult<T>()

    data class Failure(val error: ApiException) : ApiResult<Nothing>()
}

class ApiException(message: String) : Exception(message)
