/*
 * Edits one device's water-usage monitoring settings, which live in the view model's waterMonitor
 * record. initData loads the record for the device address, keeps a stored copy as a snapshot, and
 * pushes the values into the widgets through loadDataToUI. After that, each widget listener writes
 * its change back into waterMonitor and calls saveWaterMonitor. Turning the main switch on or off
 * also sends an open or close water-save command over Bluetooth. A ViewPager2 of six fixed
 * fragments offers ways to estimate flow rate. Leaving through save, or through back after
 * confirming, runs saveWaterMonitorData and may enqueue MonitorJob with notification times.
 */
package cn.ralsavo.ampere.ui.device.shower.monitor

import android.content.Intent
import android.graphics.Color
import android.graphics.Paint
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.SeekBar
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import cn.ralsavo.ampere.R
import cn.ralsavo.ampere.bean.HistoryDevice
import cn.ralsavo.ampere.bean.WaterMonitor
import cn.ralsavo.ampere.bluetooth.bluetooth.BluetoothHelper2
import cn.ralsavo.ampere.bluetooth.cmd.WaterSaveMode
import cn.ralsavo.ampere.database.AmpereDatabase
import cn.ralsavo.ampere.databinding.ActivityShowerMonitorBinding
import cn.ralsavo.ampere.databinding.DialogStopMonitorBinding
import cn.ralsavo.ampere.service.MonitorJob
import cn.ralsavo.ampere.ui.device.shower.monitor.flow.ShowerFlowRateFragment
import cn.ralsavo.ampere.ui.device.shower.monitor.flow.ShowerHeadSizeFragment
import cn.ralsavo.ampere.ui.device.shower.monitor.flow.ShowerQuizFragment
import cn.ralsavo.ampere.ui.device.shower.monitor.flow.ShowerSprayFragment
import cn.ralsavo.ampere.ui.device.shower.monitor.flow.ShowerUsaFragment
import cn.ralsavo.ampere.ui.device.shower.monitor.flow.ShowerWaterPressureFragment
import cn.ralsavo.ampere.util.AmpereManager
import cn.ralsavo.ampere.util.DialogUtils
import cn.ralsavo.ampere.util.Toast
import cn.ralsavo.mvvm.base.BaseActivity
import cn.ralsavo.mvvm.base.BaseFragment
import cn.ralsavo.mvvm.utils.KtHelper
import cn.ralsavo.mvvm.widgets.SimpleToolbarView
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.utils.MDUtil
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SpanUtils
import com.google.gson.Gson
import timber.log.Timber

class ShowerMonitorActivity : BaseActivity<ActivityShowerMonitorBinding, ShowerMonitorViewModel>() {

    @JvmField
    var device: HistoryDevice? = null

    /**
     * Copy of the stored record, taken once on the first initData. onBackPressed compares it with
     * the live record to decide whether to ask about saving.
     */
    var initWaterMonitor: WaterMonitor? = null

    /**
     * Set to DEFAULT_USE whenever "go with the average" is checked. Unchecking that option leaves
     * it unchanged.
     */
    var useWaterVolume = 0f

    val DEFAULT_USE = 8.04f

    /**
     * Only registers listeners and static text here. Values arrive later when loadDataToUI sets
     * the widgets, and those programmatic changes fire these same listeners. A CompoundButton
     * fires only when its state actually changes.
     */
    override fun ActivityShowerMonitorBinding.initView() {
        val binding = this
        //是否开启水监测功能
        binding.cbMonitor.setOnCheckedChangeListener { compoundButton, b ->
            var isCancel = false
            // The dialog does not block, so this listener finishes straight away with b false. The
            // save step at its end therefore stores the unchecked state before the user answers.
            if (!b) {
                val dialogView = DialogStopMonitorBinding.inflate(layoutInflater)
                val dialog: MaterialDialog = DialogUtils.showCustomDialog(this@ShowerMonitorActivity, dialogView)
                // Dismissing the dialog otherwise (back, outside) counts as Cancel.
                dialog.setOnCancelListener { binding.cbMonitor.isChecked = true }
                // Re-checking the box re-enters this listener with b true. The panels reappear,
                // the open command is sent, and true is saved again.
                dialogView.tvCancel.setOnClickListener { v ->
                    dialog.dismiss()
                    binding.cbMonitor.isChecked = true
                    isCancel = true
                }
                // Confirming hides every monitoring panel and the save button while the box stays
                // unchecked.
                dialogView.tvSetting.setOnClickListener { v ->
                    dialog.dismiss()
                    binding.layoutWaterUsage.visibility = View.GONE
                    binding.layoutNotification.visibility = View.GONE
                    binding.layoutFlowRate.visibility = View.GONE
                    binding.btnSave.visibility = View.GONE
                    // 发送关闭省水模式的指令
                    BluetoothHelper2.writeData(WaterSaveMode().close())
                }
            } else {
                binding.layoutWaterUsage.visibility = View.VISIBLE
                binding.layoutNotification.visibility = View.VISIBLE
                binding.layoutFlowRate.visibility = View.VISIBLE
                binding.btnSave.visibility = View.VISIBLE
                // 发送省水模式的指令
                BluetoothHelper2.writeData(WaterSaveMode().open(0))
            }
            // This switch is the only setting listener that calls saveWaterMonitorData in addition
            // to saveWaterMonitor.
            if (!isCancel) {
                getMViewModel().waterMonitor?.apply {
                    isWaterUsuage = b
                }
                getMViewModel().saveWaterMonitor()
                getMViewModel().saveWaterMonitorData()
            }
        }
        binding.toolbar.setListener(object : SimpleToolbarView.OnToolbarClickListener {
            override fun onBack() {
                onBackPressed()
            }

            override fun onRight(ivRightIcon: ImageView) {
            }
        })
        // 水流量监测功能的具体配置选项
        binding.cbGoAverage.setOnCheckedChangeListener { compoundButton, b ->
            getMViewModel().waterMonitor?.apply {
                isGoAverage = b
            }
            getMViewModel().saveWaterMonitor()
            if (b) {
                // Only this option writes useWaterVolume. Here the record is saved before the
                // other boxes are cleared, while the other three options save after.
                useWaterVolume = DEFAULT_USE
                binding.cbGetBetter.isChecked = false
                binding.cbPerformShower.isChecked = false
                binding.cbKnowFlow.isChecked = false
            }
        }
        binding.cbGetBetter.setOnCheckedChangeListener { compoundButton, b ->
            getMViewModel().waterMonitor?.apply {
                isGetQuestion = b
            }
            if (b) {
                binding.cbGoAverage.isChecked = false
                binding.cbPerformShower.isChecked = false
                binding.cbKnowFlow.isChecked = false
            }
            binding.layoutGetBetter.visibility = if (b) View.VISIBLE else View.GONE
            getMViewModel().saveWaterMonitor()
        }
        binding.cbPerformShower.setOnCheckedChangeListener { compoundButton, b ->
            getMViewModel().waterMonitor?.apply {
                isPerformShower = b
            }
            if (b) {
                binding.cbGetBetter.isChecked = false
                binding.cbGoAverage.isChecked = false
                binding.cbKnowFlow.isChecked = false
            }
            binding.layoutPerformShower.visibility = if (b) View.VISIBLE else View.GONE
            getMViewModel().saveWaterMonitor()
        }
        binding.cbKnowFlow.setOnCheckedChangeListener { compoundButton, b ->
            getMViewModel().waterMonitor?.apply {
                isKnowPressure = b
            }
            if (b) {
                binding.cbPerformShower.isChecked = false
                binding.cbGoAverage.isChecked = false
                binding.cbGetBetter.isChecked = false
            }
            binding.layoutWaterPressure.visibility = if (b) View.VISIBLE else View.GONE
            Timber.e("切换时进度条的值:" + binding.seekbarWaterPressure.progress.toFloat())
            getMViewModel().saveWaterMonitor()
        }
        //保存
        binding.btnSave.setOnClickListener { view ->
            getMViewModel().saveWaterMonitorData()
            getMViewModel().waterMonitor?.let {
                // A job is queued only if all three conditions hold. For example, notifications on
                // with showerGoal 0 queues nothing.
                if (it.isUsageNotification && it.showerGoal != 0 && AmpereManager.isDeviceCharge()) {
                    val intent = Intent(this@ShowerMonitorActivity, MonitorJob::class.java)
                    intent.putIntegerArrayListExtra("second", AmpereManager.calNotifySecond(it))
                    MonitorJob.enqueueWork(this@ShowerMonitorActivity, intent)
                }
            }
            // The activity finishes before the toast is shown. The toast goes through the app's
            // own Toast helper rather than the activity.
            finish()
            Toast.showToast("Water usage monitoring is activated!")
        }

        //监听手动设置压力值改变的操作
        binding.seekbarWaterPressure.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress1: Int, fromUser: Boolean) {
                getMViewModel().waterMonitor?.apply {
                    // Reads seekBar.progress instead of the progress1 parameter. Both carry the
                    // same value, and a null seekBar stores 0.
                    knowWaterPressure = seekBar?.progress?.toFloat() ?: 0.0f
                }
                getMViewModel().saveWaterMonitor()
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
            }
        })
        //显示不同颜色的子文本
        SpanUtils.with(binding.cbGoAverage)
            .append("Go with the average ")
            .append("(least accurate)").setForegroundColor(Color.parseColor("#868686"))
            .create()

        SpanUtils.with(binding.cbGetBetter)
            .append("Take a quiz to estimate your flow rate")
            .append("(more accurate)").setForegroundColor(Color.parseColor("#868686"))
            .create()

        SpanUtils.with(binding.cbPerformShower)
            .append("Perform a shower test ")
            .append("(most accurate)").setForegroundColor(Color.parseColor("#868686"))
            .create()

        SpanUtils.with(binding.cbKnowFlow)
            .append("I already know my flow rate ")
            .append("(most accurate)").setForegroundColor(Color.parseColor("#868686"))
            .create()
        //洗澡时间
        binding.edShowTime.paint.flags = Paint.UNDERLINE_TEXT_FLAG
        binding.edShowTime.setOnClickListener { v ->
            val seconds = ArrayList<String>()
            // These lists feed the picker's first and second columns: 00-59 and 00-99, zero-padded
            // so they match the "seconds:hundredths" text written back.
            for (i in 0..59) {
                // "%02d" pads to two digits, so 7 becomes "07". This matches the text parsed back
                // below.
                seconds.add(String.format("%02d", i))
            }
            val hundredths = ArrayList<String>()
            for (i in 0..99) {
                hundredths.add(String.format("%02d", i))
            }

            // options1 indexes seconds and options2 indexes hundredths. options3 is unused because
            // only two columns are given. Picking 7 and 30 writes " 07:30", and that text, leading
            // space included, is stored as performShowerTime.
            val builder = OptionsPickerBuilder(this@ShowerMonitorActivity) { options1: Int, options2: Int, options3: Int, v: View? ->
                //返回的分别是三个级别的选中位置
                binding.edShowTime.text = " " + seconds[options1] + ":" + hundredths[options2]
                getMViewModel().waterMonitor?.apply {
                    performShowerTime = binding.edShowTime.text.toString()
                }
                getMViewModel().saveWaterMonitor()
            }
            // DialogUtils.getBuilder may return null, in which case every pvOptions call below is
            // skipped.
            val pvOptions = DialogUtils.getBuilder(builder)?.build<String>()

            try {
                if (binding.edShowTime.text.toString().isNotEmpty()) {
                    val str = binding.edShowTime.text.toString()
                    // trim drops the leading space written by the picker, so " 12:05" splits into
                    // ["12", "05"].
                    val split = str.trim().split(":")

                    var one = 0
                    // Indices start at 0 and keep that value when no entry matches. Text without
                    // ":" makes getOrNull(1) null, so two stays 0. For "12:05", one is 12 and two
                    // is 5.
                    for ((index, second) in seconds.withIndex()) {
                        if (second == split[0]) {
                            one = index
                        }
                    }
                    var two = 0
                    for ((index, hundredth) in hundredths.withIndex()) {
                        if (hundredth == split.getOrNull(1)) {
                            two = index
                        }
                    }
                    Timber.e("选中下标:  $one  $two")
                    // The found indices are passed to setSelectOptions on the builder, after
                    // pvOptions has been built from it.
                    builder.setSelectOptions(one, two)
                }
            } catch (e: Exception) {
                // Any failure while parsing is only printed, and the picker still opens below.
                e.printStackTrace()
            }

            // Passing null as the third list gives a two-column picker.
            pvOptions?.setNPicker(seconds, hundredths, null)
            pvOptions?.show()
        }

        //洗澡提醒
        binding.cbSetWater.setOnCheckedChangeListener { compoundButton, b ->
            getMViewModel().waterMonitor?.apply {
                isUsageNotification = b
            }
            if (b) {
                binding.groupUsageNotifications.visibility = View.VISIBLE
            } else {
                binding.groupUsageNotifications.visibility = View.GONE
            }
            getMViewModel().saveWaterMonitor()
        }

        // The box order fixes the bit order: the 50 box is the most significant bit and the limit
        // box the least.
        val boxes = arrayListOf<CheckBox>(binding.rbShowerGoal50, binding.rbShowerGoal70, binding.rbShowerGoal90, binding.rbShowerLimit)
        for (box in boxes) {
            box.setOnCheckedChangeListener { compoundButton, b ->
                var str = ""
                for (item in boxes) {
                    // Builds one digit per box. For example, 50 and 90 checked gives "1010", which
                    // toInt(2) stores as 10.
                    str += if (item.isChecked) "1" else "0"
                }
                getMViewModel().waterMonitor?.apply {
                    showerNotification = str.toInt(2)
                }
                getMViewModel().saveWaterMonitor()
            }
        }

        val goalEd = binding.layoutGoalLiter.edGoal
        goalEd.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
            override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
            // Also fires on setText from the plus and minus buttons and from loadDataToUI. Empty
            // or non-numeric text throws NumberFormatException, which is caught here, so
            // showerGoal keeps its previous value.
            override fun afterTextChanged(editable: Editable) {
                try {
                    getMViewModel().waterMonitor?.apply {
                        showerGoal = editable.toString().toInt()
                    }
                    getMViewModel().saveWaterMonitor()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
        binding.layoutGoalLiter.tvPlus.setOnClickListener {
            try {
                // If the box is empty or not a number, this throws and nothing changes.
                // saveWaterMonitor below still runs because it sits outside the try.
                val num = binding.layoutGoalLiter.edGoal.text.toString().toInt() + 1
                getMViewModel().waterMonitor?.apply {
                    showerGoal = num
                }
                binding.layoutGoalLiter.edGoal.setText("$num")
            } catch (e: Exception) {
                e.printStackTrace()
            }
            getMViewModel().saveWaterMonitor()
        }

        binding.layoutGoalLiter.tvMinus.setOnClickListener {
            try {
                // The goal is clamped at 0, so pressing minus at 0 computes -1 and writes 0 again.
                var num = binding.layoutGoalLiter.edGoal.text.toString().toInt() - 1
                if (num < 0) {
                    num = 0
                }
                getMViewModel().waterMonitor?.apply {
                    showerGoal = num
                }
                binding.layoutGoalLiter.edGoal.setText("$num")
            } catch (e: Exception) {
                e.printStackTrace()
            }
            getMViewModel().saveWaterMonitor()
        }
        initViewPager()
        //切换不同的测流量方式
        binding.ivLeftFragment.setOnClickListener { v: View? ->
            if (binding.vpFlowRate.currentItem != 0) {
                // The index is kept within 0..fragments.size - 1, so pressing left on the first
                // page does nothing.
                binding.vpFlowRate.setCurrentItem(binding.vpFlowRate.currentItem - 1, true)
            }
        }
        binding.ivRightFragment.setOnClickListener { v: View? ->
            if (binding.vpFlowRate.currentItem < fragments.size - 1) {
                binding.vpFlowRate.setCurrentItem(binding.vpFlowRate.currentItem + 1, true)
            }
        }
    }

    /**
     * Builds the pager over the fixed fragments list. On each page change it resizes the pager,
     * dims the arrows and sets the tooltip.
     */
    private fun initViewPager() {
        getMBinding().apply {
            //界面切换
            vpFlowRate.offscreenPageLimit = 6
            vpFlowRate.adapter = ViewPagerAdapter(this@ShowerMonitorActivity, fragments)
            vpFlowRate.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    // The view is null if the page has not been created yet. The helper then skips
                    // measuring but still requests a layout.
                    val view: View? = fragments[position].view
                    updatePagerHeightForChild(view, vpFlowRate)
                    // The arrow at an end is dimmed and the other one restored, so a jump between
                    // the first and the last page (a quiz reset) leaves no arrow dimmed wrongly.
                    if (position == 0) {
                        ivLeftFragment.alpha = 0.5f
                        ivRightFragment.alpha = 1f
                    } else if (position == fragments.size - 1) {
                        ivRightFragment.alpha = 0.5f
                        ivLeftFragment.alpha = 1f
                    } else {
                        ivLeftFragment.alpha = 1f
                        ivRightFragment.alpha = 1f
                    }
                    //测流量方式介绍
                    if (position < fragments.size - 1) {
                        // Pages 0 to 4 get a counter and a description, e.g. position 2 shows bold
                        // "(3/5) " followed by flow_rates[2]. This requires the flow_rates array
                        // to have at least five entries. The quiz page, the last one, shows no
                        // tooltip.
                        SpanUtils.with(tvTooltips).append("(" + (position + 1) + "/5) ")
                            .setBold().append(resources.getStringArray(R.array.flow_rates)[position]).create()
                    } else {
                        tvTooltips.text = ""
                    }
                }

            })
        }

    }

    /**
     * Resizes the pager to the natural height of the given page. The page is measured at its
     * current width with an unspecified height, and the pager's height is changed only when the
     * measurement differs.
     */
    private fun updatePagerHeightForChild(view: View?, pager: ViewPager2) {
        if (view != null) {
            // The measurement is posted so it runs after the page has been laid out and has a real
            // width. The root requestLayout below runs before this posted code.
            view.post(Runnable {
                view.measure(View.MeasureSpec.makeMeasureSpec(view.width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
                val height = view.measuredHeight
                if (pager.layoutParams.height != height) {
                    val layoutParams: ViewGroup.LayoutParams = pager.layoutParams
                    layoutParams.height = height
                    pager.layoutParams = layoutParams
                }
            })
        }
        getMBinding().root.requestLayout()
    }

    override fun initLiveDataObserve() {
        // Each new flow value is shown as text formatted by KtHelper.get2Value.
        getMViewModel().flowRate.observe(this) { flow: Float ->
            getMBinding().tvFlowRate.text = KtHelper.get2Value(flow)
        }
        getMViewModel().reset.observe(this, Observer<Any?> {
            // A reset event returns to the first page and calls initData on every page fragment.
            getMBinding().vpFlowRate.setCurrentItem(0, true)
            for (fragment in fragments) {
                (fragment as BaseFragment<*, *>).initData()
            }
        })

    }

    override fun onBackPressed() {
        // The records are compared by their Gson JSON. A null snapshot serializes as "null", so
        // any loaded record then counts as changed.
        if (Gson().toJson(initWaterMonitor) != Gson().toJson(getMViewModel().waterMonitor)) {
            Log.i("testtttttttttt", "数据已改变")
            val dialogView = DialogStopMonitorBinding.inflate(layoutInflater)
            val dialog: MaterialDialog = DialogUtils.showCustomDialog(this, dialogView)
            dialogView.tvTitle.text = "Do you want to save your edits?"
            dialogView.tvTitle.setTextColor(Color.parseColor("#000000"))
            dialogView.tvContent.visibility = View.GONE
            dialogView.tvCancel.setOnClickListener { v ->
                dialog.dismiss()
                // Discarding only finishes: saveWaterMonitorData is skipped, but the
                // saveWaterMonitor calls made during editing have already run.
                finish()
            }
            // Same steps as btnSave: save the data, queue MonitorJob when notifications, a nonzero
            // goal and isDeviceCharge() all hold, then finish.
            dialogView.tvSetting.setOnClickListener { v ->
                dialog.dismiss()
                getMViewModel().saveWaterMonitorData()
                getMViewModel().waterMonitor?.let {
                    if (it.isUsageNotification && it.showerGoal != 0 && AmpereManager.isDeviceCharge()) {
                        val intent = Intent(this, MonitorJob::class.java)
                        intent.putIntegerArrayListExtra("second", AmpereManager.calNotifySecond(it))
                        MonitorJob.enqueueWork(this, intent)
                    }
                }
                finish()
                Toast.showToast("Water usage monitoring is activated!")
            }
        } else {
            finish()
        }
    }

    /**
     * 根据数据进行UI初始化
     */
    private fun loadDataToUI() {
        // Setting the widgets fires their listeners, which write the same values back and save.
        // The flow options are set in the order average, quiz, known flow, shower test, and a
        // later true unchecks earlier ones. So if both isGoAverage and isPerformShower are true,
        // only the shower test stays checked.
        getMViewModel()?.waterMonitor?.let { data ->
            Timber.e("数据:" + GsonUtils.toJson(data))
            getMBinding().apply {
                //是否开启水监测功能
                this.cbMonitor.isChecked = data.isWaterUsuage
                //go with the average
                this.cbGoAverage.isChecked = data.isGoAverage
                //问卷调查结果
                this.cbGetBetter.isChecked = data.isGetQuestion
                //已知流量
                this.cbKnowFlow.isChecked = data.isKnowPressure
                //洗澡配额
                var boxes = arrayListOf<CheckBox>(this.rbShowerGoal50, this.rbShowerGoal70, this.rbShowerGoal90, this.rbShowerLimit)
                // Reverses the bit encoding used by the box listeners. The value 3 gives "11", and
                // "%04d" pads it to "0011", which checks only the 90 and limit boxes.
                var originStr = Integer.toString(data.showerNotification, 2)
                originStr = String.format("%04d", originStr.toInt())
                originStr.forEachIndexed { index, c ->
                    boxes[index].isChecked = c == '1'
                }
                // 测试耗水
                this.cbPerformShower.isChecked = data.isPerformShower
                // 测试耗时
                this.edShowTime.text = data.performShowerTime
                //洗澡提醒
                this.cbSetWater.isChecked = data.isUsageNotification
                // 洗澡目标
                this.layoutGoalLiter.edGoal.setText(data.showerGoal.toString())
                // 输入的水压对应的进度条的值
                this.seekbarWaterPressure.progress = data.knowWaterPressure.toInt()
            }
        }
    }

    /**
     * getWaterMonitor runs first, so loadDataToUI reads the record for this device address. Only
     * the first call takes the snapshot.
     */
    override fun initData() {
        getMViewModel().getWaterMonitor(device?.address)
        if (isFirstInitData) {
            // A null address gives a null list, and an empty result leaves initWaterMonitor null.
            // Otherwise the first stored record becomes the snapshot.
            val list = device?.address?.let { AmpereDatabase.getInstance().waterMonitorDao.getAll(it) }
            if (list != null && list.isNotEmpty()) {
                initWaterMonitor = list.first()
            }
            isFirstInitData = false
        }
        loadDataToUI()
        // isFirstLoadData is cleared only after the widgets have been filled, and the final
        // saveWaterMonitor runs after that.
        getMViewModel().isFirstLoadData = false
        getMViewModel().saveWaterMonitor()
    }


    /**
     * Checks the RadioButton at the given child index, and -1 means leave the group unchanged. A
     * child that is missing or is not a RadioButton throws, and the error is caught and printed.
     */
    private fun setRadioGroupItemCheck(radioGroup: RadioGroup, index: Int) {
        if (index != -1) {
            try {
                val rb = radioGroup.getChildAt(index) as RadioButton
                rb.isChecked = true
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * These six instances, in this order, are the pager pages. The fragments list is built from
     * them, so it must stay declared after these fields.
     */
    var showerFlowRateFragment: ShowerFlowRateFragment = ShowerFlowRateFragment()
    var showerHeadSizeFragment: ShowerHeadSizeFragment = ShowerHeadSizeFragment()
    var showerSprayFragment: ShowerSprayFragment = ShowerSprayFragment()
    var showerWaterPressureFragment: ShowerWaterPressureFragment = ShowerWaterPressureFragment()
    var showerUsaFragment: ShowerUsaFragment = ShowerUsaFragment()
    var showerQuizFragment: ShowerQuizFragment = ShowerQuizFragment()
    /**
     * Cleared by initData after its first run, so later runs do not take the snapshot again.
     */
    var isFirstInitData = true

    //Activity里使用ViewPager
    val fragments = arrayListOf<Fragment>(showerFlowRateFragment, showerHeadSizeFragment, showerSprayFragment, showerWaterPressureFragment, showerUsaFragment, showerQuizFragment)

    /**
     * 设置ViewPager2适配器
     */
    class ViewPagerAdapter(fragmentActivity: FragmentActivity, private val fragmentArrayList: ArrayList<Fragment>) : FragmentStateAdapter(fragmentActivity) {
        // Returns the same held instances rather than new ones, so the activity's fragment
        // references stay valid. Item ids follow those instances, so pages restored from an
        // earlier instance of the activity (e.g. after rotation) are dropped and these are used.
        override fun createFragment(position: Int): Fragment {
            return fragmentArrayList[position]
        }

        override fun getItemId(position: Int): Long {
            return fragmentArrayList[position].hashCode().toLong()
        }

        override fun containsItem(itemId: Long): Boolean {
            // Uses the same hashCode rule as getItemId, and the two must change together. An id
            // from a fragment no longer in the list is reported as absent.
            return fragmentArrayList.any { it.hashCode().toLong() == itemId }
        }

        override fun getItemCount(): Int {
            // The count equals the list size, six here. The arrow buttons and tooltip rely on the
            // same size for the last index.
            return fragmentArrayList.size
        }
    }
}
