/*
 * Plays one piece of music at a time from a ViewPager2 of category pages. Each page's item adapter
 * reports button taps to play. play stops any current MediaPlayer and then either leaves playback
 * stopped, when the playing piece was tapped, or starts a new player that prepares asynchronously.
 * player and playingAdapter track the single active piece, so stop can release it and clear its
 * highlight; onDestroy calls stop.
 */
package com.torrerix.education.view

import android.content.Context
import android.media.MediaPlayer
import android.net.Uri
import android.util.AttributeSet
import android.util.Log
import androidx.viewpager2.widget.ViewPager2
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torrerix.component.view.JsonBaseView
import com.torrerix.education.data.Music
import com.torrerix.education.data.ZhiZhiMusicData
import com.torrerix.education.data.ZhiZhiMusicViewData
import unnamed.ZhiZhiMusicItemAdapter
import unnamed.ZhiZhiMusicViewPagerAdapter

/**
 * The planner's music: one page per category; a piece's button plays it, and pauses it when it
 * is the one playing.
 */
class ZhiZhiMusicView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : JsonBaseView(context, attrs) {

    private var viewData = ZhiZhiMusicViewData()
    private var pages = listOf<ZhiZhiMusicData>()
    private var player: MediaPlayer? = null
    /**
     * This is the item adapter whose currentPlayingUrl is set. It can belong to a different page
     * than the next tap, so stop clears the highlight there.
     */
    private var playingAdapter: ZhiZhiMusicItemAdapter? = null

    override fun onCreate() {
        val pager = ViewPager2(context)
        val adapter = ZhiZhiMusicViewPagerAdapter(viewData) { music, itemAdapter, position ->
            play(music, itemAdapter, position)
        }
        pager.adapter = adapter
        // pages and viewData are passed as they are now. setDataJson or setDataListJson after
        // onCreate replace the fields, not what the adapters hold.
        adapter.setList(pages)
        // The height is 360 dp in pixels, e.g. 720 px at density 2.0.
        addView(pager, LayoutParams(LayoutParams.MATCH_PARENT, (360 * resources.displayMetrics.density).toInt()))
    }

    private fun play(music: Music, itemAdapter: ZhiZhiMusicItemAdapter, position: Int) {
        // Checked before stop, because stop sets the playing adapter's currentPlayingUrl to null.
        val pause = itemAdapter.currentPlayingUrl == music.url
        stop()
        if (!pause) {
            itemAdapter.currentPlayingUrl = music.url
            playingAdapter = itemAdapter
            player = MediaPlayer()
            player?.apply {
                try {
                    setDataSource(context, Uri.parse(music.url))
                    // Playback begins only once the asynchronous preparation finishes.
                    setOnPreparedListener { it.start() }
                    // The identity check ignores errors from a player that a later tap has already
                    // replaced; returning true marks the error handled.
                    setOnErrorListener { mp, _, _ ->
                        if (mp === player) this@ZhiZhiMusicView.stop()
                        true
                    }
                    prepareAsync()
                } catch (e: Exception) {
                    // setDataSource can throw for a url it cannot open. stop then releases this
                    // player and clears the highlight.
                    Log.e("ZhiZhiMusicView", music.url, e)
                    this@ZhiZhiMusicView.stop()
                }
            }
        }
        // Redraws the tapped item whether it has just started or been stopped.
        itemAdapter.notifyItemChanged(position)
    }

    private fun stop() {
        // Nulling after release makes a second stop call do nothing to the player.
        player?.release()
        player = null
        playingAdapter?.let {
            it.currentPlayingUrl = null
            it.notifyDataSetChanged()
        }
        playingAdapter = null
    }

    override fun onResume() {}

    override fun onPause() {}

    override fun onDestroy() {
        stop()
    }

    override fun setViewJson(viewJson: String) {}

    override fun setDataJson(dataJson: String) {
        if (dataJson.isNotBlank()) viewData = Gson().fromJson(dataJson, ZhiZhiMusicViewData::class.java)
    }

    override fun setDataListJson(dataListJson: String) {
        if (dataListJson.isNotBlank()) {
            pages = Gson().fromJson(dataListJson, object : TypeToken<List<ZhiZhiMusicData>>() {}.type)
        }
    }
}
