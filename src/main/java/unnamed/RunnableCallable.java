/*
 * Adapts a Runnable to a Callable: call runs the task through Executors.callable and returns the
 * fixed result given at construction. Exceptions thrown by the task reach the caller.
 */
package unnamed;

import java.util.concurrent.Executors;

import java.util.concurrent.Callable;

public final class RunnableCallable implements Callable<Object> {

        public final Object result;

        public final Runnable task;

        public RunnableCallable(Runnable task, Object result) {

            this.task = task;

            this.result = result;
        }

        @Override
        public final Object call() throws Exception {

            Runnable task = this.task;

            Object result = this.result;

            Executors.callable(task, result).call();

            return result;
        }

}
