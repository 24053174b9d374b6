/*
 * Binds each ResultModel to a row with two images, a name and details text, and a click that
 * reports the item's position.
 */
package app.ui.adapter

import app.R
import app.base.BaseItemAdapter
import app.model.ResultModel
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class ImageTextAdapter(layoutResId: Int): BaseItemAdapter<ResultModel>(layoutResId) {
  var listener: OnItemClickListener? = null

  override fun convert(holder: BaseViewHolder, item: ResultModel) {
    holder.setImageResource(R.id.header_bg, item.headerBg)
    holder.setImageResource(R.id.arrow, item.arrow)

    holder.setText(R.id.name, item.name)
    holder.setText(R.id.details, item.details)

    // The position is looked up when the row is clicked, not when it is bound. With no listener
    // set, the click does nothing.
    holder.itemView.setOnClickListener { listener?.onItemClick(getItemPosition(item)) }
  }

  interface OnItemClickListener {
    fun onItemClick(position: Int)
  }
}
