package com.zalterex.retailer.activities.other

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.webkit.ConsoleMessage
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import com.zalterex.retailer.activities.BaseActivity
import com.zalterex.retailer.databinding.ActivityWebViewBinding
import com.zalterex.retailer.utils.showToast

/**
 * Shows one URL with exactly one of three states visible: loading, page or error. The "url" and
 * "title" extras are required, so start it through getIntent.
 */
class WebViewActivity : BaseActivity() {
    private lateinit var binding: ActivityWebViewBinding

    private var url = ""

    /**
     * Set when a load fails before any page has finished. It keeps onPageFinished from replacing
     * the error view.
     */
    private var isGoneInError = false
    /**
     * Set once a page finishes without error. Both flags are reset whenever a new page starts
     * loading.
     */
    private var isPageLoadedInitially = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWebViewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        applyPaddingForSystemViews()

        // Extracting the URL & Title from the intent
        url = intent.getStringExtra("url")!!
        val title = intent.getStringExtra("title")!!

        this.title = title
        binding.toolbar.title = this.title

        // Initializing the web view
        initWebView()

        // Performing the on-click listener on the toolbar's navigation icon
        binding.toolbar.setNavigationOnClickListener { finish() }

        // Performing the on-click listener buttons
        binding.errorView.btnTryAgain.setOnClickListener {
            loadingVisible()
            isGoneInError = false
            // A page that already finished is shown again without reloading.
            if (isPageLoadedInitially) {
                // If the page has been loaded earlier, then there is no need to load it again, because
                // it is already present in cache, so we are shifting the visibility to the web link web view.
                webViewVisible()
            } else {
                // If there is any error occurred in the first time, then it needs to be reloaded for the
                // first time and for that reloading WebView.load method is used.
                binding.webView.loadUrl(url)
            }
        }
    }

    private fun initWebView() {
        loadingVisible()
        isGoneInError = false

        // Set WebView settings
        val settings = binding.webView.settings
        settings.apply {
            allowFileAccess = true
            allowContentAccess = true

            // Enable JavaScript
            javaScriptEnabled = true

            // Enable Local Storage
            domStorageEnabled = true

            // Enable Pinch-to-Zoom
            displayZoomControls = false
            builtInZoomControls = true
            setSupportZoom(true)

            // Disable caching
            cacheMode = WebSettings.LOAD_NO_CACHE

            // A fixed desktop browser user agent is sent instead of the WebView default.
            userAgentString = "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/58.0.3029.110 Safari/537.3"
        }

        // Set WebChromeClient
        binding.webView.webChromeClient = object : WebChromeClient() {
            // Returning true marks each message as handled, so it is not logged.
            override fun onConsoleMessage(consoleMessage: ConsoleMessage?): Boolean {
                // Suppress JavaScript console messages
                return true
            }
        }

        // Set WebViewClient
        binding.webView.webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                isGoneInError = false
                isPageLoadedInitially = false
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                // onPageFinished also fires after a failed load, so this flag keeps the error view
                // on screen.
                if (!isGoneInError) {
                    isPageLoadedInitially = true

                    // Hiding the header and footer
                    view?.evaluateJavascript("document.getElementById('ast-mobile-header').style.display = \"none\";", null)
                    view?.evaluateJavascript("document.getElementById('colophon').style.display = \"none\"", null)
                    view?.evaluateJavascript("document.getElementsByClassName('buttonizer')[0].style.display = \"none\"", null)

                    // Displaying the web view
                    webViewVisible()
                }
            }

            override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
                // Only errors of the page itself, before a finished load, switch to the error view.
                // Failed sub-resources and later errors leave the page in place.
                if (!isPageLoadedInitially && request?.isForMainFrame == true) {
                    isGoneInError = true
                    errorVisible()
                }
            }

            // Every navigation is handed to another app through ACTION_VIEW, and the WebView never
            // follows it, even for a null URL. The initial loadUrl does not pass through here.
            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                val uri = request?.url ?: return true
                try {
                    val intent = Intent(Intent.ACTION_VIEW, uri)
                    startActivity(intent)
                } catch (e: Exception) {
                    showToast(this@WebViewActivity, "Something went wrong!")
                }
                return true
            }
        }

        // Load the URL
        binding.webView.loadUrl(url)
    }

    private fun webViewVisible() {
        binding.webView.visibility = View.VISIBLE
        binding.loadingBar.root.visibility = View.GONE
        binding.errorView.root.visibility = View.GONE
    }

    private fun loadingVisible() {
        binding.webView.visibility = View.GONE
        binding.loadingBar.root.visibility = View.VISIBLE
        binding.errorView.root.visibility = View.GONE
    }

    private fun errorVisible() {
        binding.webView.visibility = View.GONE
        binding.loadingBar.root.visibility = View.GONE
        binding.errorView.root.visibility = View.VISIBLE
    }

    companion object {
        /**
         * Both extras are read with !! in onCreate, so neither may be null.
         */
        fun getIntent(context: Context, url: String, title: String): Intent {
            return Intent(context, WebViewActivity::class.java).apply {
                putExtra("url", url)
                putExtra("title", title)
            }
        }
    }
}
