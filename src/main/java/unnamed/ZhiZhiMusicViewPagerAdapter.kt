/*
 * Binds each pager page to a ZhiZhiMusicData. Each page shows the shared image from
 * viewData.docImgUrl and the item's type text, and its vertical list is filled by a
 * ZhiZhiMusicItemAdapter built on every bind. Play events from that list go to the constructor's
 * onMusicPlay callback.
 */
package unnamed

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torrerix.education.R
import com.bumptech.glide.Glide as ImageLoader
import com.torrerix.education.data.Music
import com.torrerix.education.data.ZhiZhiMusicData
import com.torrerix.education.data.ZhiZhiMusicViewData
import com.torrerix.education.databinding.EducationItemZhizhiMusicBinding

class ZhiZhiMusicViewPagerAdapter(private val viewData: ZhiZhiMusicViewData, private val onMusicPlay: (music: Music, itemAdapter: ZhiZhiMusicItemAdapter, position: Int) -> Unit)
    : BaseQuickAdapter<ZhiZhiMusicData, ZhiZhiMusicViewPagerAdapter.ViewHolder>(
    R.layout.education_item_zhizhi_music) {

    override fun convert(holder: ViewHolder, item: ZhiZhiMusicData) {
        // Tags the page view with its position so it can be found by tag; the position may be -1
        // if the holder is not yet attached.
        holder.itemView.tag = "page_${holder.adapterPosition}"

        // A new inner adapter is made on every bind, so a rebound holder drops the earlier page's
        // adapter and its listener.
        val adapter = ZhiZhiMusicItemAdapter(viewData)

        with(holder.binding) {
            ImageLoader.with(context).load(viewData.docImgUrl).into(img)
            container.text = item.type
            recycler.adapter = adapter
            recycler.layoutManager = LinearLayoutManager(context)

            adapter.setList(item.items)
            // Forwards the music, the inner adapter and the position unchanged, so the caller can
            // update that page's list.
            adapter.playListener = { music, itemAdapter, position ->
                onMusicPlay(music, itemAdapter, position)
            }
        }
    }

    class ViewHolder(view: View) : BaseViewHolder(view) {
        /**
         * Bound once per holder and reused on every later convert call.
         */
        val binding = EducationItemZhizhiMusicBinding.bind(view)
    }
}
