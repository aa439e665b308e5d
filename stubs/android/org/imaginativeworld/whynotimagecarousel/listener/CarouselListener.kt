// Stand-in for the whynotimagecarousel library's tap listener: not served by the registries reachable here.
package org.imaginativeworld.whynotimagecarousel.listener

import org.imaginativeworld.whynotimagecarousel.model.CarouselItem

/**
 * Only onClick here; the library's listener also has onLongClick.
 */
interface CarouselListener {
    /** A page was tapped; [position] is its index in ImageCarousel.data. */
    fun onClick(position: Int, carouselItem: CarouselItem)
}
