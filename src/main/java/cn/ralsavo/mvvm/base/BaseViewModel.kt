/*
 * Base ViewModel exposing a loading flag as LiveData and a repository built lazily, on first
 * access, by the subclass's initRepository.
 */
package cn.ralsavo.mvvm.base

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * ViewModel基类
 */
abstract class BaseViewModel<R : BaseRepository> : ViewModel() {

    // 正在加载的提示
    private val isLoading = MutableLiveData(false)

    open fun isLoading(): MutableLiveData<Boolean> = isLoading

    /**
     * 初始化Repository
     */
    protected val mRepository: R by lazy { initRepository() }

    protected abstract fun initRepository(): R
}
