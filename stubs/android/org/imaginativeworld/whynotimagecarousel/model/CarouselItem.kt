// Stand-in for the whynotimagecarousel library's item: not served by the registries reachable here.
package org.imaginativeworld.whynotimagecarousel.model

/**
 * One carousel page. The image is named by URL only; ImageCarousel loads nothing and shows a
 * placeholder colour, keeping the URL and caption here.
 */
data class CarouselItem(
    val imageUrl: String? = null,
    val caption: String? = null
)
