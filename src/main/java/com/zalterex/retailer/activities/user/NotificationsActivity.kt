/*
 * Lists the notifications from UserViewModel by handing every notificationsData response straight
 * to NotificationsListAdapter, which also carries the retry action. Pull-to-refresh just starts a
 * new request.
 */
package com.zalterex.retailer.activities.user

import android.os.Bundle
import androidx.activity.viewModels
import com.zalterex.retailer.activities.BaseActivity
import com.zalterex.retailer.adapters.user.NotificationsListAdapter
import com.zalterex.retailer.databinding.ActivityNotificationsBinding
import com.zalterex.retailer.view_models.UserViewModel

/**
 * The notifications this retailer has sent, newest first. Loading, error and empty states are
 * rows of the list itself.
 */
class NotificationsActivity : BaseActivity() {
    private lateinit var binding: ActivityNotificationsBinding
    private val userViewModel: UserViewModel by viewModels()
    private lateinit var adapter: NotificationsListAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityNotificationsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        applyPaddingForSystemViews()

        adapter = NotificationsListAdapter(this)
        // Retry from the adapter repeats the same request that onCreate and pull-to-refresh make.
        adapter.setTryAgainClickListener { getData() }
        binding.rvMain.adapter = adapter

        binding.toolbar.setNavigationOnClickListener { finish() }
        binding.refreshLayout.setOnRefreshListener {
            getData()
            // The pull spinner is cleared right away instead of waiting for the response.
            binding.refreshLayout.isRefreshing = false
        }

        // Registered before the first getData, so that request's responses reach the adapter.
        userViewModel.notificationsData.observe(this) { adapter.handleApiResponse(it) }
        getData()
    }

    private fun getData() {
        userViewModel.getNotifications()
    }
}
