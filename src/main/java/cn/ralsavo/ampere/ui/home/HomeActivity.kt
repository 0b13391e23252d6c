/*
 * Shows the home screen: a signed-in or guest layout, a drawer menu, fixed member-benefit cards
 * and the list of saved Bluetooth devices with their live connection state. onResume chooses where
 * the devices come from. With a stored token it asks the view model for user info, and the
 * _customer observer then loads that user's devices; without one it loads devices not assigned to
 * any user. Both paths fill deviceAdapter and the view model's devices list, then start
 * auto-connect, which onStop stops. The shared callback and connectChange rebind single rows on
 * connection changes, and each row reads its state at bind time from BluetoothHelper or
 * BluetoothHelper2 by device type.
 */
package cn.ralsavo.ampere.ui.home

import android.bluetooth.BluetoothDevice
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import cn.com.heaton.blelibrary.ble.utils.ByteUtils
import cn.ralsavo.ampere.GraphClientBuilder
import cn.ralsavo.ampere.R
import cn.ralsavo.ampere.bean.Ampere
import cn.ralsavo.ampere.bean.HistoryDevice
import cn.ralsavo.ampere.bean.Lounge
import cn.ralsavo.ampere.bean.getDeviceType
import cn.ralsavo.ampere.bluetooth.bluetooth.BTEventCallback
import cn.ralsavo.ampere.bluetooth.bluetooth.BluetoothHelper
import cn.ralsavo.ampere.bluetooth.bluetooth.BluetoothHelper2
import cn.ralsavo.ampere.database.AmpereDatabase
import cn.ralsavo.ampere.databinding.ActivityHomeBinding
import cn.ralsavo.ampere.databinding.DialogDeviceDeleteBinding
import cn.ralsavo.ampere.databinding.DialogDeviceRenameBinding
import cn.ralsavo.ampere.databinding.DialogLoginOutBinding
import cn.ralsavo.ampere.databinding.DialogNotificationBinding
import cn.ralsavo.ampere.databinding.DialogShowerBinding
import cn.ralsavo.ampere.databinding.ItemAmpereDeviceBinding
import cn.ralsavo.ampere.databinding.ItemMemberLoungeBinding
import cn.ralsavo.ampere.util.AmpereManager
import cn.ralsavo.ampere.util.DialogUtils
import cn.ralsavo.mvvm.base.BaseActivity
import cn.ralsavo.mvvm.utils.SpUtils
import com.afollestad.materialdialogs.callbacks.onDismiss
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.NotificationUtils
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jieli.bluetooth.bean.base.CommandBase
import com.jieli.bluetooth.utils.BluetoothUtil
import me.jessyan.autosize.utils.ScreenUtils
import timber.log.Timber

class HomeActivity : BaseActivity<ActivityHomeBinding, HomeViewModel>(),
    View.OnClickListener {

    /**
     * Bluetooth event listener shared with BluetoothHelper and the view model's auto-connect; it
     * only logs or rebinds rows and never changes the device list.
     */
    var callback: BTEventCallback = object : BTEventCallback() {
        override fun onConnection(device: BluetoothDevice?, status: Int) {
            super.onConnection(device, status)
            // Rows are matched by MAC address, and a null device is compared as an empty string,
            // so it matches only a row whose address is empty. Each match is rebound so convert
            // re-reads the connection state.
            deviceAdapter.data.forEachIndexed { index, historyDevice ->
                if (historyDevice.address == (device?.address ?: "")) {
                    deviceAdapter.notifyItemChanged(index)
                    Timber.i("设备已连接")
                }
            }
        }

        // The empty override body means the base class handling for responses is not run.
        override fun onDeviceResponse(device: BluetoothDevice?, cmd: CommandBase?) {}

        override fun onDeviceCommand(device: BluetoothDevice?, cmd: CommandBase?) {
            super.onDeviceCommand(device, cmd)
            Timber.i("收到回复:" + cmd?.id)
        }

        override fun onDeviceData(device: BluetoothDevice?, data: ByteArray?) {
            super.onDeviceData(device, data)
            // Logs the raw payload as a hex string.
            Timber.i("获取版本数据:" + ByteUtils.bytes2HexStr(data))
        }
    }

    /**
     * Wires the click listeners of the drawer and main content, places the top bars and attaches
     * both adapters; the adapters stay empty until initData and the observers fill them.
     */
    override fun ActivityHomeBinding.initView() {
        val binding = this
        // The logout button first toggles the drawer, which is open while this button can be
        // tapped, so it closes, and then asks for confirmation.
        binding.drawerMenu.btnLoginOut.setOnClickListener {
            if (mBinding.drawer.isDrawerOpen(Gravity.START)) {
                mBinding.drawer.closeDrawers()
            } else {
                mBinding.drawer.openDrawer(Gravity.START)
            }
            val dialogBinding = DialogLoginOutBinding.inflate(
                layoutInflater
            )
            val dialog = DialogUtils.showCustomDialog(
                context = this@HomeActivity,
                binding = dialogBinding
            )
            dialogBinding.tvCancel.setOnClickListener {
                dialog.dismiss()
            }
            dialogBinding.tvSetting.setOnClickListener {
                dialog.dismiss()
                // A confirmed logout clears the token and the cached user id and name, drops the
                // Bluetooth connection while barring reconnection, and opens login with CLEAR_TASK
                // plus NEW_TASK so the old back stack is emptied.
                SpUtils.clearToken()
                GraphClientBuilder.setUserId("")
                GraphClientBuilder.setUserName("")
                BluetoothHelper.getInstance().disconnectDeviceAndBanReConnect()
                ARouter.getInstance().build("/app/login")
                    .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    .navigation()
            }
        }
        binding.ivLogo.setOnClickListener {
            // The profile page opens only when a non-empty token is stored; for guests the logo
            // does nothing.
            val token = SpUtils.token()
            if (!token.isNullOrEmpty()) {
                ARouter.getInstance().build("/app/profile").navigation()
            }
        }
        binding.drawerMenu.btnGotBack.setOnClickListener {
            if (mBinding.drawer.isDrawerOpen(Gravity.START)) {
                mBinding.drawer.closeDrawers()
            } else {
                mBinding.drawer.openDrawer(Gravity.START)
            }
        }
        binding.ivMenu.setOnClickListener {
            if (mBinding.drawer.isDrawerOpen(Gravity.START)) {
                mBinding.drawer.closeDrawers()
            } else {
                mBinding.drawer.openDrawer(Gravity.START)
            }
        }
        binding.drawerMenu.layoutLogin.setOnClickListener {
            ARouter.getInstance().build("/app/profile").navigation()
        }
        binding.drawerMenu.layoutLoginin.setOnClickListener {
            // isMenu tells the login route that it was opened from the drawer.
            ARouter.getInstance().build("/app/login").withBoolean("isMenu", true).navigation()
        }
        binding.drawerMenu.layoutRegister.setOnClickListener {
            ARouter.getInstance().build("/app/register").navigation()
        }
        binding.drawerMenu.ivClose.setOnClickListener {
            if (mBinding.drawer.isDrawerOpen(Gravity.START)) {
                mBinding.drawer.closeDrawers()
            }
        }
        binding.drawerMenu.layoutNotification.setOnClickListener {
            val dialogBinding =
                DialogNotificationBinding.inflate(
                    layoutInflater
                )
            val dialog = DialogUtils.showCustomDialog(
                context = this@HomeActivity,
                binding = dialogBinding
            )
            dialogBinding.tvCancel.setOnClickListener {
                dialog.dismiss()
            }
            dialogBinding.tvSetting.setOnClickListener {
                dialog.dismiss()
                // The user is sent to a system settings page; onStart updates the On/Off label
                // when they come back.
                getNotificationPermission()
            }
        }
        binding.drawerMenu.tvAbout.setOnClickListener {
            ARouter.getInstance().build("/app/web").withString(
                "url",
                "https://shop.example/pages/about-us"
            ).navigation()
        }
        // Pushes the top bar and the drawer close icon below the status bar plus 16dp; e.g. a 63px
        // status bar at density 2.625 gives 63 + 42 = 105px.
        val layoutParams = binding.layoutTop.layoutParams as ViewGroup.MarginLayoutParams
        layoutParams.topMargin = ScreenUtils.getStatusBarHeight() + SizeUtils.dp2px(16F)
        val closeLayoutParams =
            binding.drawerMenu.ivClose.layoutParams as ViewGroup.MarginLayoutParams
        closeLayoutParams.topMargin = ScreenUtils.getStatusBarHeight() + SizeUtils.dp2px(16F)

        binding.drawerMain.btnRegister.setOnClickListener {
            ARouter.getInstance().build("/app/web").withString(
                "url",
                "https://forms.example/to/FORM_ID?source=register.example"
            ).navigation()
        }
        binding.drawerMain.btnSignUp.setOnClickListener {
            ARouter.getInstance().build("/app/register").navigation()
        }
        binding.drawerMain.btnAddDevice.setOnClickListener {
            ARouter.getInstance().build("/app/device/discover").navigation()
        }

        // The device icon toggles the bubble, and the data observer below hides this icon when the
        // list is empty.
        mBinding.drawerMain.ivAmpereDevice.setOnClickListener {
            if (mBinding.drawerMain.bubbleLayout.visibility == View.GONE) {
                mBinding.drawerMain.bubbleLayout.visibility = View.VISIBLE
            } else {
                mBinding.drawerMain.bubbleLayout.visibility = View.GONE
            }
        }
        binding.drawerMain.rvLounge.adapter = loungeAdapter
        binding.drawerMain.rvDevice.adapter = deviceAdapter
        // With no item animator, the frequent notifyItemChanged calls from connection events
        // rebind rows without a change animation.
        binding.drawerMain.rvDevice.itemAnimator = null
        // Any touch on the main content hides the device bubble
        binding.drawerMain.root.setOnTouchListener { v, event ->
            if (binding.drawerMain.bubbleLayout.visibility == View.VISIBLE) {
                binding.drawerMain.bubbleLayout.visibility = View.GONE
            }
            // Returning false leaves the touch unconsumed, so taps still reach the views
            // underneath.
            return@setOnTouchListener false
        }
    }

    /**
     * Registers the observers once; each _customer emission switches between the signed-in and
     * guest UI, may reconnect devices and may show the shower tip.
     */
    override fun initLiveDataObserve() {
        mViewModel._customer.observe(this@HomeActivity) {
            // A non-null customer means user info loaded, so the signed-in layout replaces the
            // guest one.
            if (it != null) {
                mBinding.drawerMain.tvName.text = "Hi," + it.firstName
                mBinding.drawerMenu.tvName.text = it.firstName.toString()
                mBinding.drawerMain.groupLogin.visibility = View.VISIBLE
                mBinding.drawerMain.groupNoLogin.visibility = View.GONE
                mBinding.drawerMenu.tvNameDesp.visibility = View.VISIBLE
                mBinding.drawerMenu.layoutLogin.visibility = View.VISIBLE
                mBinding.drawerMenu.layoutLoginin.visibility = View.GONE
                mBinding.drawerMenu.layoutRegister.visibility = View.GONE
                mBinding.drawerMenu.btnLoginOut.visibility = View.VISIBLE
                // Devices saved before login are assigned to the logged-in user
                val frees = AmpereDatabase.getInstance().ampereDao.getFreeAll()
                frees.forEach { historyDevice ->
                    historyDevice.userId = it.id.toString()
                    AmpereDatabase.getInstance().ampereDao.update(historyDevice)
                }
                // Only devices owned by this user id are listed, including those just adopted
                // above; each one BLE reports as not connected gets a connect request through
                // BluetoothHelper, whatever its type.
                val devices =
                    AmpereDatabase.getInstance().ampereDao.getAll(it.id.toString())
                devices.forEach { historyDevice ->
                    val device = BluetoothUtil.getRemoteDevice(historyDevice.address)
                    if (!BluetoothUtil.isBleConnected(this@HomeActivity, device)) {
                        BluetoothHelper.getInstance().connectToDevice(device)
                    }
                }
                // The adapter and the view model hold separate lists, and auto-connect is started
                // from the view model, so both are refreshed together before it starts.
                deviceAdapter.setNewInstance(devices.toMutableList())
                mViewModel.devices.clear()
                mViewModel.devices.addAll(devices.toMutableList())
                mViewModel.startAutoConnect(callback)
            } else {
                // Guest state shows the login and register entries; the profile row is INVISIBLE
                // rather than GONE, so it keeps its space.
                mBinding.drawerMain.groupLogin.visibility = View.GONE
                mBinding.drawerMenu.tvNameDesp.visibility = View.GONE
                mBinding.drawerMain.groupNoLogin.visibility = View.VISIBLE
                mBinding.drawerMenu.tvName.text = "Sign Up/Login"
                mBinding.drawerMenu.layoutLogin.visibility = View.INVISIBLE
                mBinding.drawerMenu.layoutLoginin.visibility = View.VISIBLE
                mBinding.drawerMenu.layoutRegister.visibility = View.VISIBLE
                mBinding.drawerMenu.btnLoginOut.visibility = View.GONE
            }
            // Checked on every emission, signed in or not, until the user opts out.
            if (AmpereManager.isShowerTipsShowAgain()) {
                val showerBinding =
                    DialogShowerBinding.inflate(
                        layoutInflater
                    )
                val dialog = DialogUtils.showCustomDialog(
                    context = this@HomeActivity,
                    binding = showerBinding
                )
                showerBinding.ivClose.setOnClickListener {
                    dialog.dismiss()
                }
                showerBinding.btnConfirm.setOnClickListener {
                    dialog.dismiss()
                }
                // The opt-out is saved on any dismissal, whether by close, confirm or back, as
                // long as the box is ticked.
                dialog.onDismiss {
                    if (showerBinding.cbShowAgain.isChecked) {
                        AmpereManager.isShowerTipsShowAgain(false)
                    }
                }
            }
        }

        // A tap opens the page for the type taken from the device name; other types do nothing.
        // convert disables the root of disconnected rows, so their row taps don't fire.
        deviceAdapter.setOnItemClickListener { adapter, view, position ->
            val item = deviceAdapter.getItem(position)
            val type = item.name.getDeviceType()
            when (type) {
                Ampere.DUSK -> {
                    ARouter.getInstance().build("/app/dusk/parent")
                        .withObject("device", item)
                        .navigation()
                }
                Ampere.SHOWER -> {
                    ARouter.getInstance().build("/app/shower")
                        .withObject("device", item)
                        .navigation()
                }
                else -> {}
            }
        }

        // connectChange carries a MAC address; only the matching row is rebound, and an address
        // not in the list is ignored.
        mViewModel.connectChange.observe(this@HomeActivity) {
            val item = deviceAdapter.data.find { device -> device.address == it}
            item?.let {
                val indexOf = deviceAdapter.data.indexOf(item)
                if (indexOf != -1) {
                    deviceAdapter.notifyItemChanged(indexOf)
                }
            }
        }

        // onChanged fires on whole-list notifications such as setNewInstance; it sets the header
        // text and hides the bubble toggle when the list is empty.
        deviceAdapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() {
                super.onChanged()
                if (deviceAdapter.data.isNullOrEmpty()) {
                    mBinding.drawerMain.tvAmpereDevice.text =
                        getString(R.string.home_no_device)
                    mBinding.drawerMain.ivAmpereDevice.visibility = View.GONE
                } else {
                    mBinding.drawerMain.tvAmpereDevice.text =
                        getString(R.string.home_have_device)
                    mBinding.drawerMain.ivAmpereDevice.visibility = View.VISIBLE
                }
            }
        })
    }

    /**
     * Fixed member-benefit cards that initData fills; each row shows an icon, title, body and link
     * text.
     */
    val loungeAdapter: BaseQuickAdapter<Lounge, BaseViewHolder> =
        object : BaseQuickAdapter<Lounge, BaseViewHolder>(R.layout.item_member_lounge) {
            override fun convert(holder: BaseViewHolder, item: Lounge) {
                val binding = ItemMemberLoungeBinding.bind(holder.itemView)
                binding.ivIcon.setImageResource(item.icon)
                binding.tvTitle.text = item.title
                binding.tvContent.text = item.content
                binding.tvLink.text = item.link
            }
        }

    /**
     * Saved devices; each bind looks up the live connection state, so a row must be rebound to
     * show a connect or disconnect.
     */
    val deviceAdapter: BaseQuickAdapter<HistoryDevice, BaseViewHolder> =
        object : BaseQuickAdapter<HistoryDevice, BaseViewHolder>(R.layout.item_ampere_device) {
            override fun convert(holder: BaseViewHolder, item: HistoryDevice) {
                val binding = ItemAmpereDeviceBinding.bind(holder.itemView)
                binding.tvName.text = item.nickName
                val type = item.name.getDeviceType()
                binding.ivDevice.setImageResource(type.icon)
                val device = BluetoothUtil.getRemoteDevice(item.address)
                // The connection is checked per type: DUSK asks BluetoothHelper for the remote
                // device, SHOWER asks BluetoothHelper2 by address, and any other type counts as
                // disconnected. setPadding takes pixels and only changes the icon inset.
                val connected = when (type) {
                    Ampere.DUSK -> {
                        binding.ivDevice.setPadding(0, 0, 0, 0)
                        val helper = BluetoothHelper.getInstance()
                        helper.isConnectedDevice(device)
                    }
                    Ampere.SHOWER -> {
                        binding.ivDevice.setPadding(
                            12, 12, 12, 12
                        )
                        BluetoothHelper2.isConnected(item.address)
                    }
                    else -> {
                        false
                    }
                }
                // Disconnected rows are dimmed to half opacity and disabled; e.g. a SHOWER whose
                // address BluetoothHelper2 reports as not connected shows at 0.5 and ignores row
                // taps, while its edit and delete views keep their own enabled state.
                if (connected) {
                    binding.root.alpha = 1.0f
                } else {
                    binding.root.alpha = 0.5f
                }
                binding.root.isEnabled = connected
            }
        }

    /**
     * Adds the three cards, sets the device row child actions, then registers the shared callback
     * with BluetoothHelper.
     */
    override fun initData() {
        loungeAdapter.addData(
            Lounge(
                R.mipmap.icon1,
                "Free 2-day Shipping",
                "Ampere members get Free 2-day Shipping on ALL orders orders. Use your app login to sign in on our website and get all your Ampere gear delivered to your door even faster!",
                "https://shop.example"
            )
        )
        loungeAdapter.addData(
            Lounge(
                R.mipmap.icon2,
                "Member's Only Customer Service Phone Calls",
                "Ampere members have exclusive access to phone calls with our five star customer happiness team. Simply schedule a time that works for you and one of our team members will give you a call. How convenient is that?",
                "https://shop.example"
            )
        )
        loungeAdapter.addData(
            Lounge(
                R.mipmap.icon3,
                "Carbon-free Orders",
                "In 2020, we began our partnership with EcoCart to offer our customers the option to upgrade their order to make it carbon neutral. As an Ampere member, carbon neutrality is on us.",
                "https://shop.example"
            )
        )
        // Each card opens its link in the in-app web page.
        loungeAdapter.setOnItemClickListener { adapter, view, position ->
            ARouter.getInstance().build("/app/web")
                .withString("url", loungeAdapter.getItem(position).link)
                .navigation()
        }
        // Child clicks reach the listener only for the view ids registered here.
        deviceAdapter.addChildClickViewIds(R.id.tv_edit, R.id.tv_del)
        deviceAdapter.setOnItemChildClickListener { adapter, view, position ->
            if (view.id == R.id.tv_edit) {
                val editBinding = DialogDeviceRenameBinding.inflate(layoutInflater)
                val dialog = DialogUtils.showNormalDialog(
                    context = this@HomeActivity,
                    binding = editBinding
                )
                // The item is read when the dialog opens, so saving updates that object even if
                // rows shift in the meantime.
                val item = deviceAdapter.getItem(position)
                editBinding.inputEdittext.setText(item.nickName)
                editBinding.tvSetting.setOnClickListener {
                    val editText = editBinding.inputEdittext.text.toString()
                    dialog.dismiss()
                    item.nickName = editText
                    // An empty nickname falls back to the device's name field; e.g. clearing
                    // "Kitchen" to "" stores name instead.
                    if (item.nickName.isNullOrEmpty()) {
                        item.nickName = item.name
                    }
                    AmpereDatabase.getInstance().ampereDao.update(item)
                    deviceAdapter.notifyItemChanged(position)
                }
                editBinding.tvCancel.setOnClickListener {
                    dialog.dismiss()
                }
                editBinding.ivClose.setOnClickListener {
                    dialog.dismiss()
                }
            } else if (view.id == R.id.tv_del) {
                val deleteBinding = DialogDeviceDeleteBinding.inflate(layoutInflater)
                val dialog = DialogUtils.showNormalDialog(
                    context = this@HomeActivity,
                    binding = deleteBinding
                )
                deleteBinding.btnDel.setOnClickListener {
                    // isPause is set for the whole deletion and cleared only after the view model
                    // list is rebuilt.
                    mViewModel.isPause = true
                    // Every read of getItem(position) comes before removeAt, because after the
                    // removal the same position points at the next row.
                    val name = deviceAdapter.getItem(position).name
                    val type = name.getDeviceType()
                    // The database row is deleted by MAC before any Bluetooth call.
                    AmpereDatabase.getInstance().ampereDao.deleteByMac(deviceAdapter.getItem(position).address)
                    when (type) {
                        // DUSK devices are unpaired through their mapped address and then
                        // disconnected at their own address; with a null btManager both steps are
                        // skipped.
                        Ampere.DUSK -> {
                            if (BluetoothHelper.getInstance().btManager != null) {
                                BluetoothHelper.getInstance().btManager
                                    ?.unPair(
                                        BluetoothUtil.getRemoteDevice(
                                            BluetoothHelper.getInstance().btManager
                                                ?.getMappedDeviceAddress(deviceAdapter.getItem(position).address)
                                        )
                                    )
                            }
                            BluetoothHelper.getInstance().btManager
                                ?.disconnect(
                                    BluetoothUtil.getRemoteDevice(
                                        deviceAdapter.getItem(
                                            position
                                        ).address
                                    )
                                )
                        }
                        // SHOWER devices only need BluetoothHelper2 to drop the connection by
                        // address.
                        Ampere.SHOWER -> {
                            BluetoothHelper2.disconnect(deviceAdapter.getItem(position).address)
                        }
                        else -> {}
                    }
                    dialog.dismiss()
                    deviceAdapter.removeAt(position)
                    mViewModel.devices.clear()
                    // Rebuilt from the adapter, so both lists hold the same devices after the
                    // removal.
                    mViewModel.devices.addAll(deviceAdapter.data)
                    mViewModel.isPause = false
                }
                deleteBinding.ivClose.setOnClickListener {
                    dialog.dismiss()
                }
                deleteBinding.tvCancel.setOnClickListener {
                    dialog.dismiss()
                }
            }
        }
        // Matched by the unregister call in onDestroy.
        BluetoothHelper.getInstance().registerBTEventCallback(callback)
    }

    override fun onStart() {
        super.onStart()
        // Re-read on every start, so the label is current after a return from the settings page.
        mBinding.drawerMenu.tvNotification.text =
            if (NotificationUtils.areNotificationsEnabled()) "On" else "Off"
    }

    override fun onStop() {
        super.onStop()
        // Auto-connect runs only while the screen is visible; onResume starts it again through one
        // of its two paths.
        mViewModel.stopAutoConnect()
    }

    override fun onResume() {
        super.onResume()
        // With a token the devices arrive through the _customer observer; without one, only
        // devices not assigned to any user are shown and auto-connected.
        val token = SpUtils.token()
        if (!token.isNullOrEmpty()) {
            mViewModel.getUserInfo()
        } else {
            val freeAll = AmpereDatabase.getInstance().ampereDao.getFreeAll()
            deviceAdapter.setNewInstance(freeAll.toMutableList())
            mViewModel.devices.clear()
            mViewModel.devices.addAll(freeAll)
            mViewModel.startAutoConnect(callback)
        }
    }

    override fun onClick(p0: View) {
    }

    /**
     * 开启权限设置界面
     */
    private fun getNotificationPermission() {
        // Builds an intent to a system settings page for this app, chosen by SDK level: O and up
        // open the app details page, Lollipop up to O the app notification settings with package
        // and uid extras, and older levels an app details page addressed by package.
        val mIntent = Intent()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            mIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            mIntent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
            mIntent.data = Uri.fromParts("package", packageName, null)
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mIntent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
            mIntent.putExtra("app_package", packageName)
            mIntent.putExtra("app_uid", applicationInfo.uid)
        } else if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT) {
            mIntent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
            mIntent.addCategory(Intent.CATEGORY_DEFAULT)
            mIntent.data = Uri.parse("package:$packageName")
        } else {
            mIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
                mIntent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
                mIntent.data = Uri.fromParts("package", packageName, null)
            } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.FROYO) {
                // On the oldest levels the installed-app screen is addressed by class name, with
                // the package passed as an extra.
                mIntent.action = Intent.ACTION_VIEW
                mIntent.setClassName(
                    "com.android.settings",
                    "com.android.setting.InstalledAppDetails"
                )
                mIntent.putExtra("com.android.settings.ApplicationPkgName", packageName)
            }
        }
        startActivity(mIntent)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes the shared callback from both Bluetooth helpers so neither keeps calling into
        // this activity after it is destroyed.
        BluetoothHelper.getInstance().unregisterBTEventCallback(callback)
        BluetoothHelper2.removeCallback(callback)
    }

    private fun sendCmd(address: String) {
    }
}
