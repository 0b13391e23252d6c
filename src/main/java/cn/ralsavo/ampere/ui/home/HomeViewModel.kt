/*
 * Loads the signed-in customer's profile and keeps remembered shower devices reconnected.
 * getUserInfo queries the Storefront API with the saved token. On success it stores the name and
 * id in GraphClientBuilder, posts the customer and sets isLogin. startAutoConnect runs a
 * one-second loop on the IO dispatcher over devices, which callers fill beforehand. isPause
 * suspends attempts, and stopAutoConnect ends the loop.
 */
package cn.ralsavo.ampere.ui.home

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import cn.ralsavo.ampere.GraphClientBuilder
import cn.ralsavo.ampere.bean.Ampere
import cn.ralsavo.ampere.bean.AmpereDevice
import cn.ralsavo.ampere.bean.HistoryDevice
import cn.ralsavo.ampere.bean.getDeviceType
import cn.ralsavo.ampere.bluetooth.bluetooth.BTEventCallback
import cn.ralsavo.ampere.bluetooth.bluetooth.BluetoothHelper2
import cn.ralsavo.mvvm.base.BaseViewModel
import cn.ralsavo.mvvm.utils.SpUtils

import com.google.gson.Gson
import com.shopify.buy3.GraphCall
import com.shopify.buy3.GraphError
import com.shopify.buy3.GraphResponse
import com.shopify.buy3.HttpCachePolicy
import com.shopify.buy3.Storefront

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import timber.log.Timber

class HomeViewModel : BaseViewModel<HomeRepository>() {
    override fun initRepository(): HomeRepository {
        return HomeRepository()
    }

    val _customer = MutableLiveData<Storefront.Customer>()

    val _device = MutableLiveData<List<AmpereDevice>>()

    val connectChange = MutableLiveData<String>()

    /**
     * Read by the background loop on every pass, so a replaced list takes effect on the next pass.
     */
    var devices = ArrayList<HistoryDevice>()
    /**
     * Becomes true only when a customer comes back, and nothing here resets it.
     */
    var isLogin = false
    fun getUserInfo() {
        val query = Storefront.query { root ->
            root.customer(SpUtils.token()) { customer ->
                customer.firstName().lastName().email().phone().id()
            }
        }
        GraphClientBuilder.get().queryGraph(query)
            .cachePolicy(HttpCachePolicy.NETWORK_ONLY)
            .enqueue(object : GraphCall.Callback<Storefront.QueryRoot> {
                override fun onResponse(response: GraphResponse<Storefront.QueryRoot>) {
                    // Reset first, so a response without a customer leaves the name empty instead
                    // of keeping an earlier one.
                    GraphClientBuilder.setUserName("")
                    response.data()?.customer?.let {
                        Timber.e("获取用户信息:" + Gson().toJson(it))
                        GraphClientBuilder.setUserName(it.firstName)
                        GraphClientBuilder.setUserId(it.id.toString())
                        // postValue is used because this callback need not run on the main thread.
                        _customer.postValue(it)
                        isLogin = true
                    }
                }

                override fun onFailure(error: GraphError) {
                }
            })
    }

    /**
     * Clearing this ends the loop at its next check, up to one second later.
     */
    var isAuto = false

    /**
     * Skips connection attempts while the loop keeps running.
     */
    var isPause = false

    fun startAutoConnect(callback: BTEventCallback) {
        isAuto = true
        // Launched in viewModelScope, so the loop is also cancelled at its delay when the
        // ViewModel is cleared.
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                // Retry connecting to remembered shower devices once per second until stopped
                while (isAuto) {

                    if (!isPause) {
                        devices.forEach {
                            // Only devices whose name maps to SHOWER are retried, and all others
                            // are ignored.
                            when (getDeviceType(it.name)) {
                                Ampere.SHOWER -> {
                                    val device = BluetoothHelper2.ble?.getBleDevice(it.address)
                                    // Devices already connected or connecting are skipped, so no
                                    // second connect is issued. A device the helper returns as
                                    // null still gets a connect attempt.
                                    if (device != null && (device.isConnected || device.isConnecting)) {
                                        return@forEach
                                    }
                                    Timber.e("设备已连接:" + device?.isConnected)
                                    Timber.e("设备正在连接:" + device?.isConnecting)
                                    BluetoothHelper2.connect(it.address, callback)
                                }
                                else -> {}
                            }
                        }
                    }
                    delay(1000)
                }
            }
        }
    }

    fun stopAutoConnect() {
        isAuto = false
    }
}
