/*
 * A custom view that keeps a list of driver score entries for the current `sub`, stores it as Gson
 * JSON in key-value storage, lists it in a RecyclerView and draws a seven-day line chart of
 * scores. The host must call setDataJson before onCreate, because onCreate wires the listeners and
 * reads data.themeColor for the theme colors. Each change (add, delete or subject switch) follows
 * one path: update subList, push it to the adapter, save it under the key built from TAG and sub,
 * then rebuild the chart with initCharData.
 */
package com.torrerix.education.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torrerix.component.data.BaseJsonViewData
import com.torrerix.component.view.JsonBaseView
import com.torrerix.education.R
import com.torrerix.education.adapter.DriverScoreAdapter
import com.torrerix.education.data.DriverScoreData
import com.torrerix.education.databinding.EducationViewDriverTrackBinding
import com.torrerix.education.dialog.DriverDeleteDialog
import com.torrerix.education.dialog.DriverScoreDialog
import com.branevan.game.utils.util.KVUtil
import java.util.Calendar

class DriverScoreView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null) : JsonBaseView(context, attributeSet) {


    /**
     * Inflated with no parent and attached in init, so the root view is added as this view's only
     * child.
     */
    val binding: EducationViewDriverTrackBinding = EducationViewDriverTrackBinding.inflate(LayoutInflater.from(context))

    private var sub = ""
    private var data = BaseJsonViewData()
    /**
     * Kept newest first by time: initCharData takes first() as the newest entry, and delete uses
     * adapter positions as indexes into this list.
     */
    private var subList = mutableListOf<DriverScoreData>()

    private val adapter = DriverScoreAdapter()

    private val TAG = ""

    init {
        addView(binding.root)
    }

    private fun initView() {

        binding.sub1Title.setOnClickListener {
            selectSub1()
            initCharData()
        }
        binding.sub4Title.setOnClickListener {
            selectSub4()
            initCharData()
        }

        binding.addScore.setOnClickListener {
            // The first lambda gets the new entry, which is put at the front and then the list is
            // sorted by time, newest first, so entries with earlier times end up in order.
            DriverScoreDialog(context, sub, data, {
                subList.add(0, it)


                if (subList.size > 1) {
                    subList.sortByDescending { it.time }
                }

                adapter.setList(subList)

                saveSubList(sub)

                initCharData()
            }, {}).show()
        }

        binding.recycler.layoutManager = LinearLayoutManager(context)
        binding.recycler.adapter = adapter

        adapter.addChildClickViewIds(R.id.delete_icon)
        adapter.addChildClickViewIds(R.id.delete_tv)
        // Both delete views share this listener; confirming the dialog removes the tapped row,
        // then saves the list and redraws the chart.
        adapter.setOnItemChildClickListener { adapter, view, position ->
            DriverDeleteDialog(context,data) {

                this.adapter.data.removeAt(position)
                subList.removeAt(position)

                this.adapter.notifyItemRemoved(position)

                saveSubList(sub)
                initCharData()
            }.show()

        }

    }

    private fun initData() {

        binding.addScore.setBackgroundColor(Color.parseColor(data.themeColor))
        binding.scoreTitle.setBackgroundColor(Color.parseColor(data.themeColor))
        binding.historyTitle.setBackgroundColor(Color.parseColor(data.themeColor))

        getSubList(sub)
        adapter.setList(subList)
        setChartList()
        initCharData()
    }

    /**
     * Uses the device's default calendar and time zone, so a label shows the local day of the
     * month.
     */
    private fun getDay(timeStamp: Long): Int {
        val cal = Calendar.getInstance()
        cal.timeInMillis = timeStamp
       return cal.get(Calendar.DAY_OF_MONTH)
    }

    private fun getSubList(subSelect: String) {

        // A missing or blank stored string gives a new empty list instead of parsing.
        subList = KVUtil.getInstance(context).getString("${TAG}_$subSelect" + "", "")?.takeIf { it.isNotBlank() }
            ?.let {
                val type = object : TypeToken<MutableList<DriverScoreData>>() {}.type
                val fromJson: MutableList<DriverScoreData> = Gson().fromJson(it, type)
                fromJson
            } ?: mutableListOf()

    }

    private fun initCharData() {

        // With no entries the chart is hidden and both empty-state views are shown; the early
        // return keeps first() from running on an empty list.
        if (subList.isEmpty()) {
            binding.chartView.isVisible = false
            binding.scoreNull.isVisible = true
            binding.historyNull.isVisible = true
            return
        } else {
            binding.scoreNull.isVisible = false
            binding.historyNull.isVisible = false
            binding.chartView.isVisible = true
        }

        val first = subList.first()

        val xList = mutableListOf<Long>()

        val time = first.time

        // seven days ending with the newest entry's day
        for (i in 0..6) {
            // The offsets are exact multiples of a day from the newest entry's timestamp. For
            // example, a newest entry at 10:00 on day 15 gives points at 10:00 on days 9 to 15. An
            // entry is charted only if its time matches one of these points to the millisecond.
            // The largest offset, 518,400,000, fits in an Int.
            xList.add(time - i * 24 * 60 * 60 * 1000)
        }

        xList.reverse()

        val chartXList = mutableListOf<String>()
        val chartYList = mutableListOf<Int>()

        val historyMap = mutableMapOf<Long,DriverScoreData>()

        // After this reverse the oldest entry comes first, so when two entries share a time, the
        // later write keeps the one that was first in newest-first order.
        subList.reverse()

        subList.forEach {
            historyMap[it.time] = it
        }


        // Restores newest-first order so the list indexes still match the adapter rows.
        subList.reverse()

        xList.forEach {
            val data = historyMap[it]
            // A day with no entry is plotted as 0.
            chartYList.add(data?.score?:0)
            chartXList.add(getDay(it).toString())
        }

        binding.chartView.setData(chartXList, chartYList)

    }

    private fun saveSubList(subSelect: String) {
        // Writes the whole list under the same key format that getSubList reads.
        KVUtil.getInstance(context).putString("${TAG}_$subSelect" + "", Gson().toJson(subList))
    }

    private fun selectSub1() {
        sub = ""
        binding.sub1Title.setTextColor(Color.parseColor(""))
        binding.sub4Title.setTextColor(Color.parseColor(""))
        binding.selectSub1.setBackgroundColor(Color.parseColor(""))
        binding.selectSub2.setBackgroundColor(Color.parseColor(""))


        getSubList(sub)
        adapter.setList(subList)
    }

    private fun selectSub4() {
        sub = ""
        binding.sub4Title.setTextColor(Color.parseColor(""))
        binding.sub1Title.setTextColor(Color.parseColor(""))
        binding.selectSub2.setBackgroundColor(Color.parseColor(""))
        binding.selectSub1.setBackgroundColor(Color.parseColor(""))


        getSubList(sub)
        adapter.setList(subList)
    }

    private fun setChartList() {
        binding.chartView.axisColor = Color.parseColor("")

        binding.chartView.lineColor = Color.parseColor("")

        binding.chartView.pointColor = Color.parseColor("")

        // Only the highlight color follows the theme color.
        binding.chartView.setHighlightColor(Color.parseColor(data.themeColor))

        binding.chartView.setFillColor(Color.TRANSPARENT)

        binding.chartView.setTextColor(Color.parseColor(""))

    }

    override fun onCreate() {
        initView()
        initData()
    }

    override fun setViewJson(viewJson: String) {

    }

    override fun setDataJson(dataJson: String) {
        if (dataJson.isNotBlank()) {
            // A blank string keeps the current data, which starts as a default BaseJsonViewData.
            data = Gson().fromJson(dataJson, BaseJsonViewData::class.java)
        }
    }

    override fun setDataListJson(dataListJson: String) {

    }

    override fun onResume() {
        // Reloads from storage on each resume, so the list and chart match what was last saved
        // under the current key.
        getSubList(sub)
        adapter.setList(subList)
        setChartList()
        initCharData()
    }

    override fun onPause() {

    }

    override fun onDestroy() {
    }
}
