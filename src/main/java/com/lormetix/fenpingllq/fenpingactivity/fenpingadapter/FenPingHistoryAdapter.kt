/*
 * Lists saved history entries in a RecyclerView, each row showing a record's name and URL. Tapping
 * a row passes its HistoryModel to onItemClick, while a long press opens a TipsDialog whose
 * confirm button alone passes the row's position to onItemDelete. The adapter never edits itemList
 * itself, so whoever handles onItemDelete must remove the entry and notify the adapter.
 */
package com.lormetix.fenpingllq.fenpingactivity.fenpingadapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.lormetix.fenpingllq.databinding.ItemHistoryBinding
import com.lormetix.fenpingllq.fenpingactivity.fenpingmodel.HistoryModel
import com.lormetix.fenpingllq.fenpingcommon.fenpingbase.dialog.TipsDialog

class FenPingHistoryAdapter(private val context: Context,private val itemList: MutableList<HistoryModel>,private  val onItemClick: (HistoryModel) -> Unit,private val onItemDelete:(Int)->Unit) : RecyclerView.Adapter<FenPingHistoryAdapter.ViewHolder>() {

    /**
     * Every ViewHolder shares this field. Each long press overwrites it, and the button lambdas
     * read it when clicked, so they cancel the most recently built dialog.
     */
    private lateinit var tipsDialog: TipsDialog
    inner class ViewHolder(private val binding: ItemHistoryBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: HistoryModel) {
            binding.tvName.text=item.name
            binding.tvUrl.text=item.url
            binding.root.setOnClickListener { onItemClick(item) }
            binding.root.setOnLongClickListener {
                // The position is taken when the long press happens and carried into the dialog.
                // It is not looked up again when the user confirms.
                showDeleteDialog(adapterPosition)
                true
            }
        }

        private fun showDeleteDialog(position:Int) {
            tipsDialog = TipsDialog(context).builder()
                    .setTitle("温馨提示")
                    .setMsg("您确定要删除此历史记录吗？")
                    .setRightButton("确定") {
                        tipsDialog.cancel()
                        onItemDelete(position)
                    }
                    .setLeftButton("取消") {
                        tipsDialog.cancel()
                    }

            tipsDialog.show()
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemHistoryBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(itemList[position])
    }

    override fun getItemCount(): Int {
        return itemList.size
    }

}
