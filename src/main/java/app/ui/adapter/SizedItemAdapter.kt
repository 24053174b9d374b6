/*
 * Binds each FileModel row: position-based divider lines, an icon resource, a name, a size label,
 * a selection marker, and a click that reports the position.
 */
package app.ui.adapter

import app.R
import app.base.BaseItemAdapter
import app.model.FileModel
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class SizedItemAdapter(layoutResId: Int): BaseItemAdapter<FileModel>(layoutResId) {
  var listener: OnItemClickListener? = null

  override fun convert(holder: BaseViewHolder, item: FileModel) {
    val adapterPosition = getItemPosition(item)
    if (adapterPosition == 0) {
      holder.setVisible(R.id.top_line, true)
      holder.setGone(R.id.bottom_line, true)
    } else if (adapterPosition == itemCount - 1) {
      holder.setGone(R.id.top_line, true)
      holder.setVisible(R.id.bottom_line, true)
    } else {
      holder.setGone(R.id.top_line, true)
      holder.setGone(R.id.bottom_line, true)
    }

    val resId = item.icon
    // Resource id 0 is skipped, leaving the icon view as it was.
    if (resId != 0) {
      holder.setImageResource(R.id.icon, resId)
    }

    if (!item.name.isNullOrEmpty()) {
      holder.setText(R.id.name, item.name)
    }

    // A count of 12.5 shows as "12.5MB". A count of 0.0 leaves the label unset.
    if (item.count != 0.0) {
      holder.setText(R.id.size_text, "${item.count}MB")
    }

    // The position is read at click time, so it follows later changes to the list.
    holder.itemView.setOnClickListener { listener?.onItemClick(getItemPosition(item)) }
    holder.setGone(R.id.selected, !item.isSelect)
  }

  interface OnItemClickListener {
    fun onItemClick(position: Int)
  }
}
