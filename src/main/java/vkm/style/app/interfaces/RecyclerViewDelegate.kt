/*
 * Declares two callbacks: one takes an Int position and one takes no arguments.
 */
package vkm.style.app.interfaces

interface RecyclerViewDelegate {
    fun panaSelected(pos: Int)
    fun reloadFooterView()
}
