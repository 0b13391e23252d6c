/*
 * Lets the user pick three colours on a multi-selector colour picker and keeps undo and redo
 * stacks of at most three per-selector states. Each selector's listener tints its radio button,
 * stores a "#"-prefixed hex string and either seeds mapLedLight or records history through
 * setColor. initData, undo and redo move selectors by dispatching synthetic ACTION_UP touches at
 * stored points, so the same listeners run; undo and redo clear needAdd first so those touches are
 * not recorded again. Save hands the colours, the selector points, currentSelect and the hex list
 * to AmpereManager under the device address, then returns the hex list as the activity result.
 */
package cn.ralsavo.ampere.ui.device.shower.led

import android.content.Intent
import android.graphics.Color
import android.graphics.Point
import android.os.SystemClock
import android.util.Log
import android.view.MotionEvent
import android.view.ViewTreeObserver
import androidx.core.content.ContextCompat
import cn.ralsavo.ampere.R
import cn.ralsavo.ampere.bean.ColorList
import cn.ralsavo.ampere.bean.LedLightBean
import cn.ralsavo.ampere.databinding.ActivityShowerLedLightBinding
import cn.ralsavo.ampere.util.AmpereManager
import cn.ralsavo.ampere.widgets.multicolorpicker.ColorEnvelope
import cn.ralsavo.ampere.widgets.multicolorpicker.Selector
import cn.ralsavo.ampere.widgets.multicolorpicker.listeners.ColorListener
import cn.ralsavo.mvvm.base.BaseActivity
import com.blankj.utilcode.util.GsonUtils
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import timber.log.Timber
import java.util.Stack
import java.util.concurrent.TimeUnit

class ShowerLedLightActivity : BaseActivity<ActivityShowerLedLightBinding, ShowerLedLightViewModel>() {
    var address: String? = null
    var colorList: ColorList? = null
    /**
     * Last colour reported by selectors 0, 1 and 2. Zero means the selector has not reported yet,
     * which makes the next pick seed mapLedLight instead of adding to history.
     */
    var redColor = 0
    var greenColor = 0
    var blueColor = 0

    // 最多保留的历史记录数
    val maxHistorySize = 3

    /**
     * Entries are nullable because undo and setColor push whatever mapLedLight holds for an index,
     * which may be absent.
     */
    var redoHistory = Stack<LedLightBean?>() // 命令栈
    var undoHistory = Stack<LedLightBean?>() //反转命令栈
    /**
     * Keyed by selector index 0..2, it holds each selector's latest colour and point; setColor,
     * undo and redo read the previous state from here before overwriting it.
     */
    var mapLedLight = HashMap<Int, LedLightBean>() // 保存所有的选项点的位置
    /**
     * Cleared while undo or redo replays a touch so that the listener's setColor call returns
     * early, then set back to true.
     */
    var needAdd = true
    /**
     * Hex strings for selectors 0, 1 and 2, saved and returned in that order.
     */
    var color1 = ""
    var color2 = ""
    var color3 = ""
    /**
     * Index of the active selector as "0", "1" or "2"; stored on save and read back in onResume.
     */
    var currentSelect: String? =null
    /**
     * Polling subscription from onResume, captured so it can dispose itself after two ticks.
     */
    var disposable:Disposable?=null
    override fun ActivityShowerLedLightBinding.initView() {
        val binding = this

        // Listener for selector 0; the listeners for selectors 1 and 2 follow the same steps with
        // their own fields.
        binding.multiColorPickerView.addSelector(ContextCompat.getDrawable(this@ShowerLedLightActivity, R.mipmap.ampere_emblem), object : ColorListener {
            override fun onColorSelected(envelope: ColorEnvelope) {
                binding.rbColor1.compoundDrawables[1].setTint(envelope.color)
                color1="#${envelope.htmlCode}"
                currentSelect="0"
                // The first colour only seeds the map, a different colour records history, and the
                // same colour again does nothing. Example: redColor 0, pick 0xFFFF0000 seeds
                // mapLedLight[0]; then picking 0xFF00FF00 calls setColor, which pushes the old
                // bean. The colour field is updated only after this check, so the check compares
                // against the previous pick.
                if (redColor != 0&&redColor!=envelope.color) setColor() else if (redColor == 0) mapLedLight[0] = LedLightBean(0, envelope.color, getSelectorPoint())
                redColor = envelope.color
                // Checking the button runs the rgLed listener if the check changes, which switches
                // the picker to selector 0.
                binding.rgLed.check(R.id.rb_color1)
                Log.i("testttttttt","1111111111111")
            }
        })
        binding.multiColorPickerView.addSelector(ContextCompat.getDrawable(this@ShowerLedLightActivity, R.mipmap.default_head), object : ColorListener {
            override fun onColorSelected(envelope: ColorEnvelope) {
                color2="#${envelope.htmlCode}"
                currentSelect="1"
                binding.rbColor2.compoundDrawables[1].setTint(envelope.color)
                if (greenColor != 0&&greenColor!=envelope.color) setColor() else if (greenColor == 0) mapLedLight[1] = LedLightBean(1, envelope.color, getSelectorPoint())
                Log.i("testttttttt","222222222222")
                greenColor = envelope.color
                binding.rgLed.check(R.id.rb_color2)
            }
        })

        binding.multiColorPickerView.addSelector(ContextCompat.getDrawable(this@ShowerLedLightActivity, R.mipmap.bg_shower_mode), object : ColorListener {
            override fun onColorSelected(envelope: ColorEnvelope) {
                color3="#${envelope.htmlCode}"
                currentSelect="2"
                binding.rbColor3.compoundDrawables[1].setTint(envelope.color)
                if(blueColor != 0&&blueColor!=envelope.color) setColor() else if (blueColor == 0) mapLedLight[2] = LedLightBean(2, envelope.color, getSelectorPoint())
                Log.i("testttttttt","333333333333")
                blueColor = envelope.color
                binding.rgLed.check(R.id.rb_color3)
            }
        })

        // Maps each radio button to its selector index and to currentSelect.
        binding.rgLed.setOnCheckedChangeListener { group, checkedId ->
            when (checkedId) {
                R.id.rb_color1 ->{
                    currentSelect="0"
                    Log.i("testttttttt","44444444444")
                    binding.multiColorPickerView.switchSelector(0)
                    // Calls switchSelector a second time only if the first call did not leave
                    // selectorIndex at 0.
                    if(binding.multiColorPickerView.selectorIndex!=0){
                        binding.multiColorPickerView.switchSelector(0)
                    }
                }
                R.id.rb_color2 ->{
                    currentSelect="1"
                    Log.i("testttttttt","5555555555555555")
                    binding.multiColorPickerView.switchSelector(1)
                    if (binding.multiColorPickerView.selectorIndex!=1){
                        binding.multiColorPickerView.switchSelector(1)
                    }
                }

                R.id.rb_color3 ->{
                    currentSelect="2"
                    Log.i("testttttttt","666666666666666")
                    binding.multiColorPickerView.switchSelector(2)
                    if (binding.multiColorPickerView.selectorIndex!=2){
                        binding.multiColorPickerView.switchSelector(2)
                    }
                }

            }
        }

        binding.ivUndo.setOnClickListener {
            undo()
        }
        binding.ivRedo.setOnClickListener {
            redo()
        }
        binding.btnSave.setOnClickListener {
            val showerCustomColor = Color.rgb(redColor, greenColor, blueColor)
            var points = mutableListOf<Point>()
            // map is used only for its side effect; points are collected in selector order, the
            // same order initData replays them by index.
            mBinding.multiColorPickerView.selectorList.map {
                points.add(Point(it.x,it.y))
            }
            AmpereManager.showerCustomColor(address?:"", ColorList(showerCustomColor,points))
            AmpereManager.getCurrentSelect(address?:"",currentSelect)
            var colorlist=ArrayList<String>()
            colorlist.add(color1)
            colorlist.add(color2)
            colorlist.add(color3)
            AmpereManager.getCustom(address?:"",colorlist)
            // The result carries the three hex strings in selector order.
            val intent = Intent().putExtra("colorList", colorlist)
            setResult(RESULT_OK, intent)
            finish()
        }

    }

    override fun initLiveDataObserve() {

    }

    override fun initData() {
        // Both stacks are empty here, so undo and redo start disabled.
        mBinding.ivUndo.isEnabled = undoHistory.size > 0
        mBinding.ivRedo.isEnabled = redoHistory.size > 0
        address = intent.getStringExtra("mac")
        colorList = AmpereManager.showerCustomColor(address?:"")

        // Waits for layout so the picker's width, height and touch coordinates are valid; the
        // listener removes itself so the restore runs once.
        mBinding.multiColorPickerView.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                mBinding.multiColorPickerView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                if (colorList!=null){
                    // Each saved point is replayed on the selector with the same index. The colour
                    // fields are still 0, so these touches only seed mapLedLight and add no
                    // history.
                    colorList?.points?.forEachIndexed { index, point ->
                        mBinding.multiColorPickerView.switchSelector(index)
                        touch(point.x.toFloat(),point.y.toFloat())
                    }
                }else{
                    for (i in 0 until 3) { //采用回调函数监听控件加载完成时触发 并自动选择第一项
                        // Each selector taps the centre of the picker, so all three start with a colour.
                        mBinding.multiColorPickerView.switchSelector(i)
                        touch(mBinding.multiColorPickerView.width / 2f, mBinding.multiColorPickerView.height / 2f)
                    }
                }
                // Leaves selector 0 active after the restore.
                mBinding.multiColorPickerView.switchSelector(0)
            }
        })
    }

    // 设置颜色历史记录
    fun setColor() {
        // Runs from a listener after the active selector has already moved. It pushes that
        // selector's previous bean, which is null if the selector was never seeded, and then
        // stores the selector's new colour and point.
        Timber.e("添加撤销数据:" + needAdd)
        if (!needAdd) return
        // Keeps at most maxHistorySize (3) undo entries by dropping the oldest, at index 0 of the
        // Stack, before pushing the new one.
        if (undoHistory.size >= maxHistorySize) {
            undoHistory.removeAt(0)
        }

        // On a Stack, add appends at the top, the end that pop takes from.
        undoHistory.add(mapLedLight[mBinding.multiColorPickerView.selectorIndex])
        mapLedLight[mBinding.multiColorPickerView.selectorIndex] = LedLightBean(mBinding.multiColorPickerView.selectorIndex, getSelectorColor(), getSelectorPoint())
        mBinding.ivUndo.isEnabled = undoHistory.size > 0
        mBinding.ivRedo.isEnabled = redoHistory.size > 0
    }

    // 撤销
    private fun undo() {
        // Pops the newest entry and pushes the current state of that selector onto redo. It then
        // moves the selector back by replaying a touch at the bean's point, with needAdd cleared
        // so the listener does not record it, and writes the bean back into mapLedLight
        // explicitly.
        Timber.e("撤销列表:" + undoHistory.size)
        if (undoHistory.size > 0) {
            // Redo is trimmed the same way as undo: a fourth entry drops the oldest.
            if (redoHistory.size >= maxHistorySize) {
                redoHistory.removeAt(0)
            }
            val bean = undoHistory.pop()
            // Saves the current state of the selector being undone (bean.index), which may not be
            // the active one, so redo restores that same selector.
            redoHistory.add(bean?.let { mapLedLight[it.index] })
            if (bean != null) {
                Timber.e("撤销:" + GsonUtils.toJson(bean))
                mBinding.multiColorPickerView.switchSelector(bean.index)
                needAdd = false
                touch(bean.point.x.toFloat(), bean.point.y.toFloat())
                mapLedLight.put(bean.index, bean)
            }

            mBinding.ivUndo.isEnabled = undoHistory.size > 0
            mBinding.ivRedo.isEnabled = redoHistory.size > 0
            // Restored so that later user picks are recorded again.
            needAdd = true
        }
    }

    // 重做
    private fun redo() {
        // Mirrors undo: pops the newest redo entry, pushes the selector's current state onto undo
        // so the redo can be undone, then restores the bean and replays its touch without
        // recording.
        Timber.e("redo:" + GsonUtils.toJson(redoHistory))
        if (redoHistory.size > 0) {
            // A null entry (pushed when undo had no bean) is dropped, as undo skips null beans.
            val bean = redoHistory.pop() ?: return
            // 超出最大值
            if (undoHistory.size >= maxHistorySize) {
                undoHistory.removeAt(0)
            }
            undoHistory.add(mapLedLight[bean.index])
            mapLedLight[bean.index] = bean
            Timber.e("重做:" + GsonUtils.toJson(bean))
            mBinding.multiColorPickerView.switchSelector(bean.index)
            needAdd = false
            touch(bean.point.x.toFloat(), bean.point.y.toFloat())
            mBinding.ivUndo.isEnabled = undoHistory.size > 0
            mBinding.ivRedo.isEnabled = redoHistory.size > 0
            needAdd = true
        }
    }

    private fun touch(x: Float, y: Float) {
        // Builds an ACTION_UP at view coordinates x and y, with an event time 100 ms after the
        // down time, and sends it straight to the picker so it is handled like a finger lifting
        // there.
        val motionEvent = MotionEvent.obtain(
                SystemClock.uptimeMillis(),
                SystemClock.uptimeMillis() + 100,
                MotionEvent.ACTION_UP, x, y, 0
        )
        mBinding.multiColorPickerView.dispatchTouchEvent(motionEvent)
    }

    // 获取颜色
    private fun getSelectorColor(): Int {
        val selector: Selector? = mBinding.multiColorPickerView.selector
        // Returns 0 when the picker has no active selector.
        return selector?.color ?: 0
    }

    // 获取坐标
    fun getSelectorPoint(): Point {

        val selector: Selector? = mBinding.multiColorPickerView.selector
        // Falls back to (0, 0) when the picker has no active selector.
        return Point(selector?.x ?: 0, selector?.y ?: 0)
    }

    override fun onResume() {
        super.onResume()
        // Counter local to this onResume call, so each resume polls afresh.
        var count = 0
        // Emits at 0 ms and then every 500 ms. Each tick reads the stored selection and checks the
        // matching button, which switches the picker selector through the rgLed listener. A value
        // other than "0", "1" or "2" leaves the group unchanged.
        Observable.interval(0,500L, TimeUnit.MILLISECONDS)
                .doOnSubscribe {
                    // Captured before the first emission so the subscribe block can dispose it.
                    disposable=it
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe{
                    count++
                   currentSelect = AmpereManager.getCurrentSelect(address?:"")
                    if(currentSelect=="0"){
                        mBinding.rgLed.check(R.id.rb_color1)
                    }else if(currentSelect=="1"){
                        mBinding.rgLed.check(R.id.rb_color2)
                    }else if(currentSelect=="2"){
                        mBinding.rgLed.check(R.id.rb_color3)
                    }

                    // Stops after the second tick, so the stored selection is applied twice.
                    if (count==2){
                        disposable?.dispose()
                    }

                }
    }
}
