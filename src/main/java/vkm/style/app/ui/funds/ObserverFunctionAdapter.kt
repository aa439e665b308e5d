/*
 * Wraps a Kotlin lambda as a LiveData Observer that passes each new value to it.
 */
package vkm.style.app.ui.funds

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

internal class ObserverFunctionAdapter(private val function: (Any) -> Unit) : Observer<Any>, FunctionAdapter {
    /**
     * Two adapters are equal, and hash alike, when they wrap the same function. Equality follows
     * the lambda, not the wrapper instance.
     */
    override fun equals(other: Any?): Boolean {
        return other is Observer<*> && other is FunctionAdapter && functionDelegate == other.functionDelegate
    }

    override fun getFunctionDelegate(): Function<*> = function

    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }

    /**
     * Called when the data is changed.
     * @param t  The new data
     */
    override fun onChanged(t: Any) {
        function(t)
    }
}
