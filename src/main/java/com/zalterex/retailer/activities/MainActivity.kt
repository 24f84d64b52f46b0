/*
 * Shows the retailer dashboard when a stored access token exists; otherwise it sends the user to
 * login and closes the task. onCreate holds back the first frame with a pre-draw listener while
 * the Play in-app update check runs. That frame is released when any update path clears
 * isCheckingForUpdates, including the result launcher registered in setListeners. getData asks
 * UserViewModel for dashboard data, and the dashboardData observer switches among the loading,
 * error and main layouts, filling in counts, retailer details and banners on success. Most buttons
 * open other activities, often AllLoansActivity with a loan status or installation type, while a
 * logout observer on AuthViewModel wraps UserDetails.logout in a loading dialog.
 */
package com.zalterex.retailer.activities

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Paint
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import com.zalterex.retailer.R
import com.zalterex.retailer.activities.auth.LoginActivity
import com.zalterex.retailer.activities.customer.AddCustomerActivity
import com.zalterex.retailer.activities.customer.AllCustomersActivity
import com.zalterex.retailer.activities.loan.AllLoansActivity
import com.zalterex.retailer.activities.other.AppQrActivity
import com.zalterex.retailer.activities.other.SendNotificationActivity
import com.zalterex.retailer.activities.other.WebViewActivity
import com.zalterex.retailer.activities.user.NotificationsActivity
import com.zalterex.retailer.activities.user.ProfileActivity
import com.zalterex.retailer.activities.user.SettingsActivity
import com.zalterex.retailer.adapters.home.BannersListAdapter
import com.zalterex.retailer.databinding.ActivityMainBinding
import com.zalterex.retailer.db.UserDetails
import com.zalterex.retailer.dialogs.AppLockPinDialog
import com.zalterex.retailer.enums.loan.InstallationType
import com.zalterex.retailer.fragments.loan.LoansFragment
import com.zalterex.retailer.models.user.DashboardData
import com.zalterex.retailer.network.ApiResponse
import com.zalterex.retailer.utils.gone
import com.zalterex.retailer.utils.loadImage
import com.zalterex.retailer.utils.openUrl
import com.zalterex.retailer.utils.showToast
import com.zalterex.retailer.utils.visible
import com.zalterex.retailer.view_models.AuthViewModel
import com.zalterex.retailer.view_models.UserViewModel
import com.zalterex.retailer.viewpager.AutoSwipeViewPager
import com.onesignal.OneSignal
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MainActivity : BaseActivity() {

    private lateinit var binding: ActivityMainBinding
    private val userViewModel by viewModels<UserViewModel>()
    private val authViewModel by viewModels<AuthViewModel>()
    private lateinit var bannersListAdapter: BannersListAdapter

    private lateinit var appUpdateResultLauncher: ActivityResultLauncher<IntentSenderRequest>
    /**
     * Starts true so the very first frame is held. Every branch of checkForUpdates sets it to
     * false, either directly or through the update-flow result callback, and only then does
     * onPreDraw let drawing go ahead.
     */
    private var isCheckingForUpdates = true

    override fun onCreate(savedInstanceState: Bundle?) {
        // installSplashScreen is called before super.onCreate, as the splash-screen library
        // requires, so the splash theme is swapped out before any view is created.
        installSplashScreen()
        super.onCreate(savedInstanceState)

        // Without a token the dashboard is never built. Login is started, finishAffinity closes
        // this activity and those below it in the task, and the early return skips inflation, so
        // nothing after this point may touch binding in that case.
        if (UserDetails.getAccessToken() == null) {
            startActivity(Intent(this, LoginActivity::class.java))
            finishAffinity()
            return
        }

        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        applyPaddingForSystemViews()

        // Hold off drawing until the update check has finished
        binding.root.viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                // Returning false cancels the current draw pass. Once the flag clears, the
                // listener removes itself so later frames skip this check, then returns true so
                // the frame is drawn.
                return if (isCheckingForUpdates) {
                    false
                } else {
                    binding.root.viewTreeObserver.removeOnPreDrawListener(this)
                    true
                }
            }
        })

        // The underline flag is OR'd onto the existing paint flags so the flags already set on the
        // text view are kept.
        binding.tvRbiTerms.paintFlags = binding.tvRbiTerms.paintFlags or Paint.UNDERLINE_TEXT_FLAG

        // setBannersAdapter must run before any Success reaches setDashboardData, because that
        // writes to the lateinit bannersListAdapter. getData comes after setObservers so the
        // observers are attached when the first request starts.
        checkForUpdates()
        setupAppLockPin()
        setBannersAdapter()
        setListeners()
        setObservers()
        getData()

        CoroutineScope(Dispatchers.IO).launch {
            OneSignal.Notifications.requestPermission(true)
        }
    }

    /**
     * Only an immediate update is ever started, and only when Play reports one available and
     * allows that type. In every other case the held frame is released at once.
     */
    private fun checkForUpdates() {
        val appUpdateManager = AppUpdateManagerFactory.create(this)
        val appUpdateInfoTask = appUpdateManager.appUpdateInfo
        appUpdateInfoTask.addOnSuccessListener { appUpdateInfo ->
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE &&
                appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)
            ) {
                // The immediate flow runs through appUpdateResultLauncher, which has to be
                // assigned by the time this success listener runs. Its result callback in
                // setListeners is what releases the held frame on this path.
                appUpdateManager.startUpdateFlowForResult(
                    appUpdateInfo,
                    appUpdateResultLauncher,
                    AppUpdateOptions.newBuilder(AppUpdateType.IMMEDIATE).build()
                )
            } else {
                isCheckingForUpdates = false
            }
        }.addOnFailureListener {
            // A failed update-info lookup must not leave the screen undrawn, so it releases the
            // frame too.
            isCheckingForUpdates = false
        }
    }

    private fun setupAppLockPin() {
        // The PIN dialog is shown over the dashboard only when a PIN has been set. The tag lets
        // the fragment manager find the dialog again, so one restored after recreation isn't
        // shown twice.
        if (UserDetails.isAppLockPinSet() &&
            supportFragmentManager.findFragmentByTag("AppLockPinDialog") == null
        )
            AppLockPinDialog.newInstance().show(supportFragmentManager, "AppLockPinDialog")
    }

    /**
     * Wires every click handler. The four count cards open AllLoansActivity filtered to one
     * status, with isFromDashboard set and a matching title. The loan buttons further down choose
     * an installation type, upcoming EMIs or multi-selection instead.
     */
    private fun setListeners() {
        binding.btnRbiTerms.setOnClickListener {
            startActivity(
                WebViewActivity.getIntent(
                    this,
                    "https://lender-portal.example/rbi.html",
                    getString(R.string.u_terms_amp_conditions_u)
                )
            )
        }

        // registerForActivityResult must be called before the activity reaches STARTED, so this
        // stays inside onCreate. Whatever the update flow returns, e.g. when the user backs out of
        // it, the held first frame is let through.
        appUpdateResultLauncher =
            registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) {
                isCheckingForUpdates = false
            }

        // isRefreshing is reset right after the request is started rather than when data arrives,
        // so the pull spinner disappears straight away whatever the request does.
        binding.refreshLayout.setOnRefreshListener {
            getData()
            binding.refreshLayout.isRefreshing = false
        }

        // btnProfile, whose image loadProfilePic may replace with the white-label logo, opens
        // settings; ProfileActivity is reached through btnMyProfile.
        binding.btnProfile.setOnClickListener {
            startActivity(Intent(this, SettingsActivity::class.java))
        }

        binding.btnNotifications.setOnClickListener {
            startActivity(Intent(this, NotificationsActivity::class.java))
        }

        binding.cvEnrolledDevices.setOnClickListener {
            startActivity(
                AllLoansActivity.getIntent(
                    this,
                    LoansFragment.Status.all,
                    isFromDashboard = true,
                    title = getString(R.string.enrolled_devices)
                )
            )
        }

        binding.cvNotActiveDevices.setOnClickListener {
            startActivity(
                AllLoansActivity.getIntent(
                    this,
                    LoansFragment.Status.not_active_devices,
                    isFromDashboard = true,
                    title = getString(R.string.not_active_devices)
                )
            )
        }

        binding.cvDeactivatedDevices.setOnClickListener {
            startActivity(
                AllLoansActivity.getIntent(
                    this,
                    LoansFragment.Status.deactivated_devices,
                    isFromDashboard = true,
                    title = getString(R.string.deactivated_devices)
                )
            )
        }

        binding.cvLockedDevices.setOnClickListener {
            startActivity(
                AllLoansActivity.getIntent(
                    this,
                    LoansFragment.Status.locked_devices,
                    isFromDashboard = true,
                    title = getString(R.string.locked_devices)
                )
            )
        }

        binding.btnAddCustomer.setOnClickListener {
            startActivity(Intent(this, AddCustomerActivity::class.java))
        }

        binding.btnAllCustomers.setOnClickListener {
            startActivity(Intent(this, AllCustomersActivity::class.java))
        }

        binding.btnAllLoans.setOnClickListener {
            startActivity(Intent(this, AllLoansActivity::class.java))
        }

        // The new-device and running-device buttons both list loans of every status with
        // multi-selection off, differing only in InstallationType: NEW_DEVICE here and OLD_DEVICE
        // in the next one.
        binding.btnNewDeviceLoans.setOnClickListener {
            startActivity(
                AllLoansActivity.getIntent(
                    this,
                    status = LoansFragment.Status.all,
                    isMultiSelectionEnabled = false,
                    installationType = InstallationType.NEW_DEVICE
                )
            )
        }

        binding.btnRunningDeviceLoans.setOnClickListener {
            startActivity(
                AllLoansActivity.getIntent(
                    this,
                    status = LoansFragment.Status.all,
                    isMultiSelectionEnabled = false,
                    installationType = InstallationType.OLD_DEVICE
                )
            )
        }

        // Opens the loan list restricted to the upcoming_emi status, with every other option left
        // at AllLoansActivity's defaults.
        binding.btnDueInstallments.setOnClickListener {
            startActivity(
                AllLoansActivity.getIntent(
                    this,
                    status = LoansFragment.Status.upcoming_emi
                )
            )
        }

        // Bulk lock lists only active loans and turns multi-selection on, the only button here
        // that does so.
        binding.btnBulkLock.setOnClickListener {
            startActivity(
                AllLoansActivity.getIntent(
                    this,
                    status = LoansFragment.Status.active,
                    isMultiSelectionEnabled = true
                )
            )
        }

        binding.btnSendNotification.setOnClickListener {
            startActivity(Intent(this, SendNotificationActivity::class.java))
        }

        binding.btnMyProfile.setOnClickListener {
            startActivity(Intent(this, ProfileActivity::class.java))
        }

        binding.btnDownloadConsentForm.setOnClickListener {
            openUrl("https://web.lender-portal.example/download-consent-form")
        }

        // Each QR button passes the same installation type as its matching loan button above:
        // NEW_DEVICE for new phones, OLD_DEVICE for running ones.
        binding.btnNewPhoneQr.setOnClickListener {
            startActivity(AppQrActivity.getIntent(this, InstallationType.NEW_DEVICE))
        }

        binding.btnRunningPhoneQr.setOnClickListener {
            startActivity(AppQrActivity.getIntent(this, InstallationType.OLD_DEVICE))
        }

        binding.btnAndroidGenerateCode.setOnClickListener {
            startActivity(AddCustomerActivity.getIntent(this))
        }

        binding.btnAndroidCustomerList.setOnClickListener {
            startActivity(Intent(this, AllCustomersActivity::class.java))
        }

        // The Apple and mobile-protection buttons open no screen; each pair shares one
        // informational dialog.
        binding.btnAppleCustomerList.setOnClickListener {
            showAppleDialog()
        }

        binding.btnAppleGenerateCode.setOnClickListener {
            showAppleDialog()
        }

        binding.btnMobileProtectionCustomerList.setOnClickListener {
            showMpDialog()
        }

        binding.btnMobileProtectionGenerateCode.setOnClickListener {
            showMpDialog()
        }

        binding.btnRefreshData.setOnClickListener {
            getData()
        }
    }

    private fun showAppleDialog() {
        // The positive button gets a null listener, so tapping OK only dismisses the dialog.
        MaterialAlertDialogBuilder(this)
            .setTitle("Note")
            .setMessage("Only Available To Exclusive VIP Retailer")
            .setPositiveButton(R.string.ok, null)
            .show()
    }

    private fun showMpDialog() {
        MaterialAlertDialogBuilder(this)
            .setTitle("Example Mobile Protection")
            .setMessage("Available on demand \nFor order contact +91 9000000000")
            .setPositiveButton(R.string.ok, null)
            .show()
    }

    /**
     * Only starts the request; the results arrive through the dashboardData observer in
     * setObservers. It is called from onCreate, pull-to-refresh, the refresh button and the error
     * view's retry button.
     */
    private fun getData() {
        userViewModel.getDashboardData()
    }

    private fun setObservers() {
        userViewModel.dashboardData.observe(this) { response ->
            when (response) {
                is ApiResponse.Error -> errorViewVisible(response.errorMessage)
                is ApiResponse.Loading -> loadingViewVisible()
                is ApiResponse.Success -> {
                    // A Success whose data is null changes no view, so whatever layout was last
                    // shown, for example the loading view, stays on screen.
                    response.data?.let { setDashboardData(it.data) }
                }
            }
        }

        // The loading dialog is closed on both error and success. On success it closes before
        // UserDetails.logout receives the server's message; on error only a toast is shown and the
        // session is left as it was.
        authViewModel.logoutData.observe(this) { response ->
            when (response) {
                is ApiResponse.Error -> {
                    closeLoadingDialog()
                    showToast(response.errorMessage)
                }

                is ApiResponse.Loading -> showLoadingDialog()

                is ApiResponse.Success -> {
                    closeLoadingDialog()
                    response.data?.let { UserDetails.logout(this, it.message) }
                }
            }
        }
    }

    /**
     * Fills the whole dashboard from one response and ends by switching to the main layout, so the
     * screen is swapped in only after every field has been written.
     */
    private fun setDashboardData(data: DashboardData.Data) {
        val banners = data.banners
        val counts = data.counts
        val retailer = data.retailer

        // The white-label name and logo override the title and the profile button only when
        // present and not blank. For example, a name of "  " keeps whatever title the layout
        // already shows.
        data.white_label_name?.let { if (it.isNotBlank()) binding.tvScreenTitle.text = it }
        data.white_label_logo?.let { if (it.isNotBlank()) loadProfilePic(it) }

        // Each count is turned into a string for its card, so 12 locked devices is shown as "12".
        binding.cvEnrolledDevices.setValue(counts.enrolled_devices.toString())
        binding.cvNotActiveDevices.setValue(counts.not_active_devices.toString())
        binding.cvDeactivatedDevices.setValue(counts.deactivated_devices.toString())
        binding.cvLockedDevices.setValue(counts.locked_devices.toString())

        binding.tvUsername.text = retailer.owner_name
        binding.tvUserId.text = retailer.login_id
        binding.tvUserPhoneNumber.text = retailer.owner_phone_number
        binding.ivProfilePic.loadImage(retailer.owner_photo)

        // retailer.keys feeds both the templated available-keys line and the Android credits line,
        // so the two always show the same number.
        binding.tvKeys.text = getString(R.string.available_keys_colon_template, retailer.keys)

        binding.tvAndroidCredits.text = "Android Credits: ${retailer.keys}"

        // An empty banner list hides the whole pager container. Otherwise the adapter gets the
        // list and the container is made visible again, which matters when a refresh brings
        // banners back after an earlier empty response.
        if (banners.isEmpty())
            binding.clViewPager.gone()
        else {
            bannersListAdapter.setData(banners)
            binding.clViewPager.visible()
        }

        // The send-notification button is shown or hidden on every load, so turning the flag off
        // on the server hides it at the next refresh.
        binding.btnSendNotification.visibility =
            if (data.is_notification_sending_enabled) View.VISIBLE else View.GONE

        mainLayoutVisible()
    }

    /**
     * Loads the logo as a circle-cropped bitmap into a CustomTarget sized 150 by 100 instead of an
     * ImageView, then wraps it in a BitmapDrawable for btnProfile. onLoadCleared is empty, so
     * clearing the request does not reset the button's image.
     */
    private fun loadProfilePic(profilePic: String) {
        Glide.with(this)
            .asBitmap()
            .load(profilePic)
            .apply(RequestOptions.circleCropTransform())
            .into(object : CustomTarget<Bitmap>(150, 100) {
                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap>?
                ) {
                    binding.btnProfile.setImageDrawable(BitmapDrawable(resources, resource))
                }

                override fun onLoadCleared(placeholder: Drawable?) {}
            })
    }

    private fun setBannersAdapter() {
        // The adapter starts empty here; setDashboardData fills it later, and the pager container
        // stays hidden if no banners arrive.
        bannersListAdapter = BannersListAdapter(this)
        binding.viewPager.adapter = bannersListAdapter
        binding.dotsIndicator.attachTo(binding.viewPager)

        // Auto-swiping starts once, here, rather than on each data load, so refreshes don't start
        // it again.
        AutoSwipeViewPager().start(binding.viewPager, 5_000)
    }

    /**
     * Each of these three helpers shows exactly one of the main layout, loading view and error
     * view and hides the other two, so only one of them is ever visible after any call.
     */
    private fun mainLayoutVisible() {
        binding.mainLayout.visibility = View.VISIBLE
        binding.loadingView.root.visibility = View.GONE
        binding.errorView.root.visibility = View.GONE
    }

    private fun loadingViewVisible() {
        binding.mainLayout.visibility = View.GONE
        binding.loadingView.root.visibility = View.VISIBLE
        binding.errorView.root.visibility = View.GONE
    }

    private fun errorViewVisible(errorMsg: String?) {
        binding.mainLayout.visibility = View.GONE
        binding.loadingView.root.visibility = View.GONE
        binding.errorView.root.visibility = View.VISIBLE
        binding.errorView.tvError.text = errorMsg
        // The retry listener is set again on every error, replacing the previous one. It reruns
        // getData, whose result comes back through the same dashboardData observer.
        binding.errorView.btnTryAgain.setOnClickListener {
            getData()
        }
    }
}
