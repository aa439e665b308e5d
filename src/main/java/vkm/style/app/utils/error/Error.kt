package vkm.style.app.utils.error

/**
 * What a failed call shows: the server's message, the HTTP status text, or a string for the kind of
 * exception.
 */
data class Error(val errorMessage: String?)
