/*
 * Binds each Music item into a list row with image, name, explanation and a play/pause button, and
 * forwards button taps to the listener. Which button image a row shows is fixed at bind time from
 * currentPlayingUrl, so the adapter must rebind rows after that URL changes.
 */
package unnamed

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torrerix.education.R
import com.bumptech.glide.Glide as ImageLoader
import com.torrerix.education.data.Music
import com.torrerix.education.data.ZhiZhiMusicViewData
import com.torrerix.education.databinding.EducationItemZhizhiMusicItemBinding
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class ZhiZhiMusicItemAdapter(private val viewData: ZhiZhiMusicViewData) :
    BaseQuickAdapter<Music, ZhiZhiMusicItemAdapter.ViewHolder>(R.layout.education_item_zhizhi_music_item) {
    /**
     * Compared by equality with item.url, so null also matches items whose url is null.
     */
    var currentPlayingUrl :String? = null

    class ViewHolder(view: View) : BaseViewHolder(view) {
        val binding = EducationItemZhizhiMusicItemBinding.bind(view)
    }

    var playListener:((item:Music,adapter:ZhiZhiMusicItemAdapter,pos:Int)->Unit)? = null

    override fun convert(holder: ViewHolder, item: Music) {
        holder.binding.apply {
            ImageLoader.with(context)
                .load(item.imgUrl).into(img)
            name.text = item.name
            exp.text = item.explain
            val url = if(item.url == currentPlayingUrl) viewData.pauseImgUrl else viewData.starImgUrl
            ImageLoader.with(btn.context).load(url).into(btn)
            btn.setOnClickListener { view ->
                val pos = holder.adapterPosition
                // adapterPosition is -1 when the holder is no longer bound, so such taps are
                // dropped.
                if(pos != -1){
                    playListener?.invoke(item,this@ZhiZhiMusicItemAdapter,pos)
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
        }
    }
}
