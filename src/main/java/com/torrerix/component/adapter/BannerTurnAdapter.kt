/*
 * Binds each BannerTurnViewData to one banner page that shows two Glide-loaded images and opens
 * the item's jumpUrl when the middle image is tapped. The banner library calls onCreateHolder,
 * which inflates the page layout and wraps it in BannerViewHolder, then calls onBindView with the
 * item for that position.
 */
package com.torrerix.component.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.torrerix.component.ComponentApi
import com.torrerix.component.R
import com.torrerix.component.data.BannerTurnViewData
import com.torrerix.component.databinding.ComponentFragmentBannerTurnBinding
import com.youth.banner.adapter.BannerAdapter

import com.bumptech.glide.Glide as ImageLoader2

class BannerTurnAdapter(
    viewList: List<BannerTurnViewData>,
    private val context: Context,
) : BannerAdapter<BannerTurnViewData, BannerTurnAdapter.BannerViewHolder>(viewList) {

    class BannerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding: ComponentFragmentBannerTurnBinding =
            ComponentFragmentBannerTurnBinding.bind(itemView)
    }

    override fun onBindView(
        holder: BannerViewHolder,
        data: BannerTurnViewData,
        position: Int,
        size: Int,
    ) {
        // Glide is given the application context, so these loads follow the app's lifecycle rather
        // than that of the screen hosting the banner.
        ImageLoader2.with(context.applicationContext)
            .load(data.topImgUrl)
            .into(holder.binding.topIv)
        ImageLoader2.with(context.applicationContext)
            .load(data.middleUrl)
            .into(holder.binding.middleIv)
        holder.binding.middleIv.setOnClickListener {
            // A null, empty or whitespace-only jumpUrl makes the tap do nothing.
            if (data.jumpUrl?.isNotBlank() == true) {
                ComponentApi.jumpToPage(context, data.jumpUrl)
            }
        }
    }

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): BannerViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.component_fragment_banner_turn, parent, false)
        return BannerViewHolder(view)
    }
}
