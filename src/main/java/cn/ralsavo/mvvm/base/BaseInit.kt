package cn.ralsavo.mvvm.base

import androidx.viewbinding.ViewBinding

/**
 * 页面初始化的三个步骤，按 initView -> initLiveDataObserve -> initData 的顺序调用
 */
interface BaseInit<VB : ViewBinding> {
    /**
     * A binding receiver, so its views are reachable directly inside initView.
     */
    fun VB.initView()

    fun initLiveDataObserve()

    fun initData()
}
