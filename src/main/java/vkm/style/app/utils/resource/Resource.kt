/*
 * Wraps a result with a Status, and each factory sets which fields are filled: success has only
 * data, error and exception have only an Error, and loading has neither.
 */
package vkm.style.app.utils.resource

import vkm.style.app.utils.error.Error

data class Resource<out T>(val status: Status, val data: T?, val error: Error?) {
    companion object {
        fun <T> success(data: T?) = Resource(Status.SUCCESS, data, null)

        fun <T> error(error: Error) = Resource<T>(Status.ERROR, null, error)

        fun <T> exception(error: Error) = Resource<T>(Status.EXCEPTION, null, error)

        fun <T> loading() = Resource<T>(Status.LOADING, null, null)
    }
}
