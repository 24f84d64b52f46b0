/*
 * Feeds dashboard banners to a ViewPager2 as full-size pages, each showing its image loaded from
 * the banner's image URL. The class gives BaseAdapter the banner row through
 * onCreateItemViewHolder and bindItemViewHolder. onSuccessfulResponseFromApi turns a successful
 * dashboard response into the banner list.
 */
package com.zalterex.retailer.adapters.home

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zalterex.retailer.R
import com.zalterex.retailer.adapters.BaseAdapter
import com.zalterex.retailer.databinding.RowSliderImageBinding
import com.zalterex.retailer.models.user.DashboardData
import com.zalterex.retailer.network.ApiResponse
import com.zalterex.retailer.utils.loadImage

/**
 * Banner pages of the dashboard's ViewPager2. MainActivity hands the banners over with setData.
 */
class BannersListAdapter(context: Context) :
    BaseAdapter<DashboardData.Banner, BannersListAdapter.BannerViewHolder>(context) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // ViewPager2 accepts only pages that fill it, the loading/error rows included.
        return super.onCreateViewHolder(parent, viewType).also {
            // Applied to every holder returned by super, banner rows included, replacing whatever
            // layout params the inflated view had.
            it.itemView.layoutParams = RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        }
    }

    override fun onCreateItemViewHolder(parent: ViewGroup, viewType: Int): BannerViewHolder {
        val view = inflater.inflate(R.layout.row_slider_image, parent, false)
        return BannerViewHolder(view)
    }

    override fun bindItemViewHolder(holder: BannerViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onSuccessfulResponseFromApi(response: ApiResponse<*>) {
        // The cast cannot check the generic type. A response that is not a Success, or that has
        // null data, leaves the banners as they were.
        @Suppress("UNCHECKED_CAST")
        (response as? ApiResponse.Success<DashboardData>)?.data?.let { setData(it.data.banners) }
    }

    class BannerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val binding = RowSliderImageBinding.bind(itemView)

        fun bind(banner: DashboardData.Banner) {
            binding.imageView.loadImage(banner.image)
        }
    }
}
