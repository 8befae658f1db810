/*
 * Lists stored browsing history from LitePal, newest first, and either returns a chosen entry to
 * the caller or deletes one and redraws. changeData is the single refresh path: it queries again
 * and builds a new adapter each time, switching to the empty-text view when no rows remain.
 */
package com.lormetix.fenpingllq.fenpingactivity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.lormetix.fenpingllq.databinding.ActivityHistoryBinding
import com.lormetix.fenpingllq.fenpingactivity.fenpingadapter.FenPingHistoryAdapter
import com.lormetix.fenpingllq.fenpingactivity.fenpingmodel.HistoryModel
import com.lormetix.fenpingllq.fenpingcommon.fenpingbase.FenPingBaseActivity
import org.litepal.LitePal

class FenPingHistoryActivityFenPing : FenPingBaseActivity() {
    private lateinit var binding: ActivityHistoryBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityHistoryBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.customToolbar.setOnBackClickListener {
            finish()
        }
        binding.rv.layoutManager = LinearLayoutManager(this)


        changeData()
    }


    fun changeData() {
        val findAll = LitePal
            .order("time desc")
            .find(HistoryModel::class.java)
        if (findAll.isNotEmpty()) {
            val list = ArrayList<HistoryModel>()
            list.addAll(findAll)
            binding.rv.visibility = View.VISIBLE
            binding.tv.visibility = View.GONE
            val historyAdapter = FenPingHistoryAdapter(
                this, list, {
                    // Picking an entry hands its url and type back with RESULT_OK, so the opener
                    // receives them in its activity-result callback.
                    val intent = Intent()
                    intent.putExtra("url", it.url)
                    intent.putExtra("type", it.type)
                    setResult(RESULT_OK, intent)
                    finish()
                }, {
                    // The second callback receives a position; the row id is read from the list
                    // copy, then the whole list is reloaded from the database rather than one item
                    // being removed.
                    LitePal.delete(HistoryModel::class.java, list[it].id)
                    changeData()
                }
            )
            binding.rv.adapter = historyAdapter
        } else {
            binding.tv.visibility = View.VISIBLE
            binding.rv.visibility = View.GONE

        }
    }


}
