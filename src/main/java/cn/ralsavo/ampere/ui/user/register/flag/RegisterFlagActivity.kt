/*
 * Shows a picker of regions and calling codes. initData reads code.json from assets, groups the
 * entries by the first character of the region name, and fills both the adapter and allFlags with
 * each header followed by its rows. Typing in the search box rebuilds the adapter from allFlags
 * only, so a search finds nothing until initData has run. Tapping a row returns the chosen flag to
 * the caller and closes the screen.
 */
package cn.ralsavo.ampere.ui.user.register.flag

import android.content.Intent
import android.net.Uri
import android.text.Editable
import android.text.TextWatcher

import cn.ralsavo.ampere.R
import cn.ralsavo.ampere.bean.FlagBean
import cn.ralsavo.ampere.databinding.ActivityRegisterFlagBinding
import cn.ralsavo.ampere.databinding.ItemFlagBinding
import cn.ralsavo.ampere.databinding.ItemFlagHeadBinding
import cn.ralsavo.mvvm.base.BaseActivity

import com.blankj.utilcode.util.GsonUtils
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseSectionQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.gson.reflect.TypeToken

import java.util.Locale

import timber.log.Timber

class RegisterFlagActivity : BaseActivity<ActivityRegisterFlagBinding, RegisterFlagViewModel>() {

    /**
     * Rows per group key, kept apart from the adapter data so each search can rebuild from the
     * full list after earlier searches shrank it.
     */
    val allFlags: HashMap<String, List<FlagSection>> = HashMap()

    /**
     * Uses item_flag_head for header entries and item_flag for rows, chosen by each FlagSection's
     * isHeader.
     */
    var adapter: BaseSectionQuickAdapter<FlagSection, BaseViewHolder> =
        object : BaseSectionQuickAdapter<FlagSection, BaseViewHolder>(
            R.layout.item_flag_head,
            R.layout.item_flag
        ) {

            override fun convert(holder: BaseViewHolder, item: FlagSection) {
                val binding = ItemFlagBinding.bind(holder.itemView)
                // Flag images are loaded from assets named by the uppercased region code; for
                // example, regionCode cn loads flags/CN.png.
                Glide.with(holder.itemView.context)
                    .load(Uri.parse("file:///android_asset/flags/${item.flag?.regionCode?.uppercase(Locale.getDefault())}.png"))
                    .into(binding.ivFlag)
                binding.tvName.text = item.flag?.regionName ?: ""
                binding.tvNumber.text = item.flag?.callingCode
                binding.root.setOnClickListener {
                    // The caller receives result code 1000, with the chosen FlagBean as JSON under
                    // the flagJson extra.
                    val intent = Intent().putExtra("flagJson",GsonUtils.toJson(item.flag))
                    setResult(1000,intent)
                    finish()
                }
            }

            override fun convertHeader(helper: BaseViewHolder, item: FlagSection) {
                val binding = ItemFlagHeadBinding.bind(helper.itemView)
                binding.tvTitle.text = item.title
            }
        }

    override fun initLiveDataObserve() {

    }


    override fun ActivityRegisterFlagBinding.initView() {
        rvFlags.adapter = adapter
        edSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // An empty query matches every name, since every string contains the empty string,
                // so clearing the box brings back all sections.
                val content: String = s.toString().lowercase(Locale.ROOT)
                Timber.e(GsonUtils.toJson(allFlags))
                // Keeps only sections holding at least one match, so no header appears without
                // rows under it, in the letter order of the full list.
                val matches = allFlags.entries.sortedBy { it.key }.filter { entry ->
                    entry.value.any { flagSection ->
                        flagSection.flag?.regionName?.lowercase()?.contains(content) == true
                    }
                }
                Timber.e(GsonUtils.toJson(matches))
                // Clearing first makes each keystroke show only the current query's matches
                // instead of adding to the last result.
                adapter.data.clear()
                adapter.notifyDataSetChanged()
                matches.forEach { entry ->
                    adapter.addData(FlagSection(true).apply {
                        title = entry.key
                    })
                    entry.value.forEach {
                        // Uses the same test as the section filter, so only matching rows follow
                        // each kept header; for example, the query an keeps Albania but drops
                        // Austria under A.
                        if (it.flag?.regionName?.lowercase()?.contains(content) == true) {
                            adapter.addData(FlagSection(false).apply {
                                flag = it.flag
                            })
                        }
                    }
                }
            }
        })
    }


    override fun initData() {
        val inputStream = this.assets.open("code.json")
        val allCodes: ArrayList<FlagBean> = GsonUtils.fromJson(
            inputStream.bufferedReader().use { it.readText() },
            object : TypeToken<ArrayList<FlagBean>>() {}.type
        )
        // Expects every entry to have a regionName. The key is its first character and is case
        // sensitive, so a lowercase initial forms its own group.
        val groupBy = allCodes
            .groupBy { it.regionName!!.first() }
        // toSortedMap orders the groups by character, so the headers appear in letter order.
        groupBy.toSortedMap().entries.forEach {
            adapter.addData(FlagSection(true).apply {
                title = it.key.toString()
            })
            adapter.addData(
                (it.value.map { flag -> FlagSection(false).apply { this.flag = flag } })
            )

            // Stored under a String key; the search sorts these keys, so filtered results keep the
            // same order.
            allFlags[it.key.toString()] =
                it.value.map { flag -> FlagSection(false).apply { this.flag = flag } }
        }
    }


}
