/*
 * Steps a ViewPager2 forward in a loop posted to the main-thread Handler. start binds a pager and
 * an interval, the attach listener pauses the loop on detach and resumes it on attach, and stop
 * unbinds the pager. Only one pager is bound at a time, because start calls stop first.
 */
package com.zalterex.retailer.viewpager

import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.viewpager2.widget.ViewPager2

/**
 * Moves a ViewPager2 to its next page every interval, back to page 0 after the last one. It runs
 * only while the pager is attached to a window.
 */
class AutoSwipeViewPager {
    private val handler = Handler(Looper.getMainLooper())
    private var viewPager: ViewPager2? = null
    private var intervalMs: Long = 0

    private val swipe = object : Runnable {
        override fun run() {
            val pager = viewPager ?: return
            val count = pager.adapter?.itemCount ?: 0
            // With 3 pages, page 2 goes to (2+1)%3 = 0 without animation, because 3 < 3 is false;
            // every other step animates. With one page or no adapter, the pager stays put and the
            // loop is only rescheduled.
            if (count > 1) pager.setCurrentItem((pager.currentItem + 1) % count, pager.currentItem + 1 < count)
            handler.postDelayed(this, intervalMs)
        }
    }

    private val attachListener = object : View.OnAttachStateChangeListener {
        override fun onViewAttachedToWindow(v: View) {
            schedule()
        }

        override fun onViewDetachedFromWindow(v: View) {
            handler.removeCallbacks(swipe)
        }
    }

    fun start(viewPager: ViewPager2, intervalMs: Long) {
        stop()
        this.viewPager = viewPager
        this.intervalMs = intervalMs
        viewPager.addOnAttachStateChangeListener(attachListener)
        if (viewPager.isAttachedToWindow) schedule()
    }

    fun stop() {
        handler.removeCallbacks(swipe)
        viewPager?.removeOnAttachStateChangeListener(attachListener)
        viewPager = null
    }

    private fun schedule() {
        // Removing the pending swipe first keeps at most one queued, so repeated attaches do not
        // start parallel loops.
        handler.removeCallbacks(swipe)
        handler.postDelayed(swipe, intervalMs)
    }
}
