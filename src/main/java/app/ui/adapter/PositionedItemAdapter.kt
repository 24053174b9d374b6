/*
 * Binds each AppModel row: divider lines chosen by position, an icon, a name, a selection marker,
 * and a click that reports the position.
 */
package app.ui.adapter

import app.R
import app.base.BaseItemAdapter
import app.model.AppModel
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class PositionedItemAdapter(layoutResId: Int): BaseItemAdapter<AppModel>(layoutResId) {
  var listener: OnItemClickListener? = null

  override fun convert(holder: BaseViewHolder, item: AppModel) {
    val adapterPosition = getItemPosition(item)
    // The first row shows only the top line, the last row only the bottom line, and middle rows
    // neither. A one-item list takes the first branch.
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

    // A null icon or an empty name leaves those views as they were.
    item.icon?.let { holder.setImageDrawable(R.id.icon, it) }

    if (item.name.isNotEmpty()) {
      holder.setText(R.id.name, item.name)
    }

    holder.itemView.setOnClickListener { listener?.onItemClick(getItemPosition(item)) }
    // The marker is gone when isSelect is false and visible when it is true.
    holder.setGone(R.id.selected, !item.isSelect)
  }

  interface OnItemClickListener {
    fun onItemClick(position: Int)
  }
}
