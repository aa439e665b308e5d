// Stand-in for the whynotimagecarousel library's carousel view: not served by the registries
// reachable here. A ViewPager2 of pages in a FrameLayout, with the properties HomeActivity sets.
// No image library is in the build and nothing is fetched: each page is a placeholder colour.
package org.imaginativeworld.whynotimagecarousel

import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import org.imaginativeworld.whynotimagecarousel.listener.CarouselListener
import org.imaginativeworld.whynotimagecarousel.model.CarouselItem

/**
 * A ViewPager2 of placeholder pages with arrow buttons and auto play; unlike the library's
 * carousel, it draws no indicator dots and never shows a caption as text, only as each page's
 * content description.
 */
class ImageCarousel @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val pager = ViewPager2(context)
    private val adapter = PageAdapter()
    private val autoPlayHandler = Handler(Looper.getMainLooper())
    private val btnPrevious = navButton("‹", Gravity.START or Gravity.CENTER_VERTICAL) { showPage(pager.currentItem - 1) }
    private val btnNext = navButton("›", Gravity.END or Gravity.CENTER_VERTICAL) { showPage(pager.currentItem + 1) }

    private var lifecycle: Lifecycle? = null
    private var touching = false
    private val autoPlayTick = Runnable { nextPage() }
    private val lifecycleObserver = LifecycleEventObserver { _, _ -> restartAutoPlay() }

    /** Shows the previous / next arrows over the pages. */
    var showNavigationButtons: Boolean = true
        set(value) {
            field = value
            updateNavigationButtons()
        }

    /** Kept only: pages always take the carousel's full width here. */
    var autoWidthFixing: Boolean = true

    /** Moves to the next page every [autoPlayDelay] ms while shown (and resumed, once registered). */
    var autoPlay: Boolean = false
        set(value) {
            field = value
            restartAutoPlay()
        }

    var autoPlayDelay: Int = 3000
        set(value) {
            field = value
            restartAutoPlay()
        }

    /** Holds auto play while a finger is down on the carousel. */
    var touchToPause: Boolean = true

    /** Lets the pages wrap around, both when swiped and in auto play. */
    var infiniteCarousel: Boolean = true
        set(value) {
            field = value
            refresh()
        }

    var data: List<CarouselItem>? = null
        set(value) {
            field = value
            refresh()
        }

    var carouselListener: CarouselListener? = null

    init {
        pager.adapter = adapter
        addView(pager, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        addView(btnPrevious)
        addView(btnNext)
        updateNavigationButtons()
    }

    /** Auto play runs only while [lifecycle] is resumed. */
    fun registerLifecycle(lifecycle: Lifecycle) {
        this.lifecycle?.removeObserver(lifecycleObserver)
        this.lifecycle = lifecycle
        lifecycle.addObserver(lifecycleObserver)
        restartAutoPlay()
    }

    private val size: Int get() = data?.size ?: 0

    // With wrapping on, the pager gets a very long run of pages, each showing item (page % size),
    // and starts in its middle on an item-0 page.
    private val wraps: Boolean get() = infiniteCarousel && size > 1

    private fun refresh() {
        adapter.notifyDataSetChanged()
        if (size > 0) {
            val middle = Int.MAX_VALUE / 2
            pager.setCurrentItem(if (wraps) middle - middle % size else 0, false)
        }
        updateNavigationButtons()
        restartAutoPlay()
    }

    private fun showPage(page: Int) {
        if (page in 0 until adapter.itemCount) pager.setCurrentItem(page, true)
    }

    private fun nextPage() {
        val next = pager.currentItem + 1
        showPage(if (next >= adapter.itemCount) 0 else next)
        restartAutoPlay()
    }

    private fun restartAutoPlay() {
        autoPlayHandler.removeCallbacks(autoPlayTick)
        val resumed = lifecycle?.currentState?.isAtLeast(Lifecycle.State.RESUMED) ?: true
        if (autoPlay && resumed && isAttachedToWindow && !touching && size > 1) {
            autoPlayHandler.postDelayed(autoPlayTick, autoPlayDelay.toLong())
        }
    }

    private fun updateNavigationButtons() {
        val visibility = if (showNavigationButtons && size > 1) VISIBLE else GONE
        btnPrevious.visibility = visibility
        btnNext.visibility = visibility
    }

    private fun navButton(text: String, gravity: Int, onClick: () -> Unit) = TextView(context).apply {
        this.text = text
        textSize = 32f
        setTextColor(Color.WHITE)
        setPadding(24, 0, 24, 0)
        layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, gravity)
        setOnClickListener { onClick() }
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (touchToPause) {
            when (ev.actionMasked) {
                MotionEvent.ACTION_DOWN -> touching = true
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> touching = false
            }
            restartAutoPlay()
        }
        return super.dispatchTouchEvent(ev)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        restartAutoPlay()
    }

    override fun onDetachedFromWindow() {
        autoPlayHandler.removeCallbacks(autoPlayTick)
        super.onDetachedFromWindow()
    }

    private inner class PageAdapter : RecyclerView.Adapter<PageAdapter.PageHolder>() {
        inner class PageHolder(val image: ImageView) : RecyclerView.ViewHolder(image)

        override fun getItemCount() = if (wraps) Int.MAX_VALUE else size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = PageHolder(
            ImageView(parent.context).apply {
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
                )
                scaleType = ImageView.ScaleType.CENTER_CROP
                setBackgroundColor(PLACEHOLDER_COLOR)
            }
        )

        override fun onBindViewHolder(holder: PageHolder, page: Int) {
            val items = data ?: return
            val position = page % items.size
            val item = items[position]
            holder.image.contentDescription = item.caption
            holder.image.setOnClickListener { carouselListener?.onClick(position, item) }
        }
    }

    private companion object {
        const val PLACEHOLDER_COLOR = 0xFFCCCCCC.toInt()
    }
}
