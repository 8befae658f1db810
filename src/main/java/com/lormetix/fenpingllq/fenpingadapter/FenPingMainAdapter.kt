/*
 * Shows MainModel entries as tiles, choosing for each one between a remote image, a bundled mipmap
 * image or a text header. Clicking any tile passes its model to onItemClick. Long-pressing a type
 * 1 tile opens a TipsDialog whose confirm button passes the position to onItemDelete. Removing the
 * entry from itemList and notifying the adapter are left to the caller.
 */
package com.lormetix.fenpingllq.fenpingadapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.lormetix.fenpingllq.databinding.ItemMainBinding
import com.lormetix.fenpingllq.fenpingactivity.fenpingmodel.MainModel
import com.lormetix.fenpingllq.fenpingcommon.fenpingbase.dialog.TipsDialog

class FenPingMainAdapter(
    private val context: Context,
    private val itemList: MutableList<MainModel>,
    private val onItemClick: (MainModel) -> Unit,
    private val onItemDelete: (Int) -> Unit
) : RecyclerView.Adapter<FenPingMainAdapter.ViewHolder>() {

    private lateinit var tipsDialog: TipsDialog

    inner class ViewHolder(private val binding: ItemMainBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: MainModel) {
            binding.name.text=item.name
            // Both the image and the header are hidden first because a recycled holder keeps the
            // visibility of its previous item. Exactly one branch below makes one of them visible
            // again.
            binding.iv.visibility=View.GONE
            binding.topLl.visibility=View.GONE
            // An imgUrl containing "http" counts as a remote address for Glide. This check runs
            // first, so such a value is never looked up as a resource name.
            if (item.imgUrl.contains("http")){
                binding.iv.visibility=View.VISIBLE
                Glide.with(context).load(item.imgUrl).into(binding.iv)
            }else if (item.imgUrl.isEmpty()){
                // An empty imgUrl shows the item's name in the header block instead of an image.
                binding.topLl.visibility=View.VISIBLE
                binding.topName.text=item.name
            }else{
                // Any other imgUrl is treated as a mipmap name. For example, "ic_home" resolves by
                // name to that mipmap's id in this app's package.
                binding.iv.visibility=View.VISIBLE
                val draw=  context.resources.getIdentifier(item.imgUrl,"mipmap",context.packageName)
                binding.iv.setImageResource(draw)
            }
            binding.root.setOnClickListener {
                    onItemClick(item)
            }
            binding.root.setOnLongClickListener {
                if (item.type==1){
                    showDeleteDialog(adapterPosition)
                }
                 // A saved bookmark's long press is consumed, so the click listener does not also
                 // open it; other tiles leave it unconsumed.
                 item.type==1
            }
        }

        private fun showDeleteDialog(position: Int) {
            tipsDialog = TipsDialog(context).builder()
                    .setTitle("温馨提示")
                    .setMsg("您确定要删除此标签吗？")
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
        val binding = ItemMainBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(itemList[position])
    }

    override fun getItemCount(): Int {
        return itemList.size
    }




}
