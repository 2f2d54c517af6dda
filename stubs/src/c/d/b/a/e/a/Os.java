// Stand-in for the ad SDK's named future; already completed with its value.
package c.d.b.a.e.a;

import java.util.concurrent.Executor;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

public class Os implements Future<Object> {
    public final Object value;
    public final Executor executor;
    public String name;

    public Os(Object value, Executor executor) {
        this.value = value;
        this.executor = executor;
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        return false;
    }

    @Override
    public boolean isCancelled() {
        return false;
    }

    @Override
    public boolean isDone() {
        return true;
    }

    @Override
    public Object get() {
        return value;
    }

    /**
     * Ignores both arguments and returns at once, never throwing the timeout or interruption
     * exceptions Future allows.
     */
    @Override
    public Object get(long timeout, TimeUnit unit) {
        return value;
    }
}
