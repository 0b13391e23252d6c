/*
 * Builds, styles and returns the app's dialogs and popups, either from a view binding the caller
 * supplies or from a layout inflated here. Each method hands back the window it created so the
 * caller can dismiss it later. The disconnect dialog is returned without being shown, while the
 * custom dialog, the normal dialog and both popups are already on screen when returned. The two
 * popup methods measure their content first so they can place it above an anchor view. The only
 * shared state is loadingDialog, which closeLoading reads.
 */
package cn.ralsavo.ampere.util

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import cn.ralsavo.ampere.R
import cn.ralsavo.ampere.bean.HistoryDevice
import cn.ralsavo.ampere.databinding.BubbleTipsBinding
import cn.ralsavo.ampere.databinding.DialogDisconnectBinding
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.customview.getCustomView
import com.alibaba.android.arouter.launcher.ARouter
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.Utils
import timber.log.Timber

object DialogUtils {
    /**
     * Shared handle read by closeLoading; while it is null, closeLoading does nothing.
     */
    var loadingDialog: AlertDialog? = null

    /**
     * 显示设备断线提示对话框
     */
    fun showDisconnectDialog(
        device: HistoryDevice,
        context: Context,
        callback: () -> Unit
    ): AlertDialog {
        // Both lines log at error level, first the whole device serialized to JSON and then its
        // nickname alone.
        Timber.e("显示断线对话框:${GsonUtils.toJson(device)}")
        Timber.e("显示断线对话框:${device.nickName}")
        val disconnectBinding =
            DialogDisconnectBinding.inflate(LayoutInflater.from(context))
        val disconnectDialog = AlertDialog.Builder(context, R.style.Dialog_Fullscreen)
            .setView(disconnectBinding.root)
            .setCancelable(false)
            .create()
        disconnectDialog.setCanceledOnTouchOutside(false)
        // The inflated root has no layout params until the dialog attaches it, so the height is
        // stretched to the full screen height only once the dialog is showing.
        disconnectDialog.setOnShowListener { disconnectBinding.root.layoutParams.height = ScreenUtils.getScreenHeight() }
        // disconnect_tips is a format string whose placeholder receives the device nickname.
        disconnectBinding.tvTitle.text =
            String.format(context.getString(R.string.disconnect_tips), device.nickName)
        // Opens the disconnect-help route and passes the device's name, nickname and address as
        // string extras.
        disconnectBinding.btnSuggest.setOnClickListener {
            ARouter.getInstance().build("/app/device/disconnect")
                .withString("deviceName", device.name)
                .withString("deviceNickName", device.nickName)
                .withString("deviceAddress", device.address)
                .navigation()
        }
        disconnectBinding.btnGotBack.setOnClickListener {
            ARouter.getInstance().build("/app/home").navigation()
        }
        // Retry
        disconnectBinding.layoutRetry.setOnClickListener {
            callback()
        }
        // Returned unshown, so the caller must call show().
        return disconnectDialog
    }

    /**
     * Wraps the binding's root in a MaterialDialog with 8dp corners and shows it right away.
     */
    fun showCustomDialog(context: Context, binding: ViewBinding): MaterialDialog {
        val showDialog = MaterialDialog(context)
        showDialog.customView(
            view = binding.root,
            scrollable = false,
            noVerticalPadding = false,
            dialogWrapContent = true
        )
            .cornerRadius(literalDp = 8f)
            .show()
        // Applied after show(). setPadding replaces all four sides, so the custom view ends up
        // with 15dp on top and 0 on the left, right and bottom.
        val padding = SizeUtils.dp2px(15f)
        showDialog.getCustomView().setPadding(0, padding, 0, 0)
        return showDialog
    }

    /**
     * 设置普通样式的dialog
     */
    fun showNormalDialog(context: Context, binding: ViewBinding): AlertDialog {
        val dialog = AlertDialog.Builder(context)
            .setView(binding.root)
            .create()
        val window = dialog.window
        if (window != null) {
            // A transparent window background lets the layout's own background replace the default
            // dialog frame. If window is null, the default frame stays.
            window.setBackgroundDrawableResource(R.color.transparent)
        }
        dialog.show()
        return dialog
    }

    /**
     * 显示划动提示窗口
     */
    fun showPresetDialog(binding: ViewBinding, view: View): PopupWindow {
        // The popup is focusable, and combined with the non-null background set below, a touch
        // outside it dismisses it.
        val popupWindow = PopupWindow(
            binding.root,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            true
        )
        val context = binding.root.context
        popupWindow.isTouchable = true
        popupWindow.setBackgroundDrawable(context.resources.getDrawable(android.R.color.transparent))
        // Measured with unspecified specs before it is shown, so measuredHeight holds the
        // content's natural height for the offset below.
        binding.root.measure(
            View.MeasureSpec.UNSPECIFIED,
            View.MeasureSpec.UNSPECIFIED
        )
        val anchorCoordinate = IntArray(2)
        view.getLocationOnScreen(anchorCoordinate)
        // The popup's left edge lines up with the anchor's left edge, and the popup sits 19dp
        // above the anchor's top. For example, with the anchor top at y=800, content 200px tall
        // and density 3 (57px), the popup top lands at 543.
        popupWindow.showAtLocation(
            view,
            Gravity.NO_GRAVITY,
            anchorCoordinate[0],
            anchorCoordinate[1] - binding.root.measuredHeight - SizeUtils.dp2px(19f)
        )
        // Restores full window opacity when the popup closes, undoing the dimming applied next.
        popupWindow.setOnDismissListener {
            val attributes = (view.context as Activity).window.attributes
            attributes.alpha = 1.0f
            (view.context as Activity).window.attributes = attributes
        }
        // Dims the whole activity window to half opacity while the popup is shown. view.context
        // must be an Activity, or the cast throws ClassCastException.
        val attributes = (view.context as Activity).window.attributes
        attributes.alpha = 0.5f
        (view.context as Activity).window.attributes = attributes
        return popupWindow
    }

    /**
     * 显示气泡式消息提示窗
     */
    fun showTipsBubble(view: View, text: String): PopupWindow {
        // Inflated fresh on each call with the given text. Unlike showPresetDialog, this does not
        // dim the window.
        val binding = BubbleTipsBinding.inflate(LayoutInflater.from(view.context))
        binding.tvContent.text = text
        val popupWindow = PopupWindow(
            binding.root,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            true
        )
        val context = binding.root.context
        popupWindow.isTouchable = true
        popupWindow.setBackgroundDrawable(context.resources.getDrawable(android.R.color.transparent))
        binding.root.measure(
            View.MeasureSpec.UNSPECIFIED,
            View.MeasureSpec.UNSPECIFIED
        )
        val anchorCoordinate = IntArray(2)
        view.getLocationOnScreen(anchorCoordinate)
        // x is the anchor's horizontal center, so the bubble's left edge starts there. For
        // example, an anchor at left 100 with width 300 gives x=250. The bubble sits 2dp above the
        // anchor.
        popupWindow.showAtLocation(
            view,
            Gravity.NO_GRAVITY,
            anchorCoordinate[0] + view.measuredWidth / 2,
            anchorCoordinate[1] - binding.root.measuredHeight - SizeUtils.dp2px(2f)
        )
        return popupWindow
    }


    /**
     * Dismisses only when a loading dialog is set and currently showing.
     */
    fun closeLoading() {
        if (loadingDialog != null && loadingDialog!!.isShowing) {
            if (loadingDialog != null) {
                loadingDialog!!.dismiss()
            }
        }
    }

    fun getBuilder(builder: OptionsPickerBuilder): OptionsPickerBuilder {
        // Applies fixed button texts, sizes, black and white colors, non-cyclic wheels and
        // first-item restore to the given picker builder. It reads colors through the application
        // context and returns the same builder it received.
        builder.setCancelText("Cancel")//取消按钮文字
            .setSubmitText("Confirm")//确认按钮文字
            .setSubCalSize(18)//确定取消按钮文字大小
            .setTitleSize(20)//标题文字大小
            .setSubmitColor(
                ContextCompat.getColor(
                    Utils.getApp(),
                    R.color.colorPrimary
                )
            )//确定按钮文字颜色
            .setCancelColor(ContextCompat.getColor(Utils.getApp(), R.color.colorGray))//取消按钮文字颜色
            .setDividerColor(Color.BLACK)//分割线的颜色
            .setTextColorCenter(Color.BLACK)//设置选中项的颜色
            .setContentTextSize(20)
            .setCyclic(false, false, false)
            .setTitleBgColor(Color.WHITE) //标题背景颜色
            .setBgColor(Color.WHITE)//滚轮背景颜色
            .isCenterLabel(false)
            .setOutSideCancelable(false)
            .isDialog(false)//是否显示为对话框样式
            .isRestoreItem(true)//切换时是否还原，设置默认选中第一项。
            .build<String>()
        return builder
    }

    fun showLoading(context: Context) {
    }
}
