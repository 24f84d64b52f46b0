/*
 * Shows notifications in rows on top of BaseAdapter. An API success response is unwrapped into
 * NotificationsData and its list is passed to setData. Each row then binds a title, message, date
 * and an optional image.
 */
package com.zalterex.retailer.adapters.user

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zalterex.retailer.R
import com.zalterex.retailer.adapters.BaseAdapter
import com.zalterex.retailer.databinding.RowNotificationBinding
import com.zalterex.retailer.models.user.NotificationsData
import com.zalterex.retailer.network.ApiResponse
import com.zalterex.retailer.utils.gone
import com.zalterex.retailer.utils.loadImage
import com.zalterex.retailer.utils.visible

class NotificationsListAdapter(context: Context) :
    BaseAdapter<NotificationsData.Notification, NotificationsListAdapter.NotificationViewHolder>(context) {

    override fun onCreateItemViewHolder(parent: ViewGroup, viewType: Int): NotificationViewHolder {
        val view = inflater.inflate(R.layout.row_notification, parent, false)
        return NotificationViewHolder(view)
    }

    override fun bindItemViewHolder(holder: NotificationViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    /**
     * Expects an ApiResponse.Success whose data is NotificationsData. Any other response or
     * payload type fails the cast with ClassCastException.
     */
    override fun onSuccessfulResponseFromApi(response: ApiResponse<*>) {
        val data = (response as ApiResponse.Success<*>).data as NotificationsData
        setData(data.data)
    }

    class NotificationViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val binding = RowNotificationBinding.bind(itemView)

        fun bind(notification: NotificationsData.Notification) {
            binding.tvTitle.text = notification.title
            binding.tvDesc.text = notification.message
            // A null date shows as empty text.
            binding.tvDate.text = notification.created_at.orEmpty()
            // Both branches set visibility because holders are reused. A null or blank image hides
            // the view; otherwise the view is shown and the image loaded.
            if (notification.image.isNullOrBlank()) {
                binding.imageView.gone()
            } else {
                binding.imageView.visible()
                binding.imageView.loadImage(notification.image)
            }
        }
    }
}
