/*
 * States a Resource can take, one for each Resource factory.
 */
package vkm.style.app.utils.resource

enum class Status {
    SUCCESS, ERROR, EXCEPTION, LOADING
}
