/*
 * Wraps a Kotlin Function0 as a Callable, so call just invokes the function and returns its
 * result, letting any exception propagate.
 */
package app.ui2;

import java.util.concurrent.Callable;

import kotlin.jvm.functions.Function0;

public final class CallableAdapter<T> implements Callable<T> {
    public final Function0<? extends T> callback;

    public CallableAdapter(Function0<? extends T> function0) {
        this.callback = function0;
    }

    @Override // java.util.concurrent.Callable
    public final T call() {
        Function0<? extends T> function0 = this.callback;
        return function0.invoke();
    }
}
