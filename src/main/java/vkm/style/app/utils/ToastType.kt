/*
 * Callers pass one of these as showToast's type, Info when none is given.
 */
package vkm.style.app.utils

/**
 * The kind of message a toast carries; showToast shows every kind as a plain Toast.
 */
enum class ToastType {
    Success, Error, Warning, Info
}
