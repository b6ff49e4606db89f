/*
 * One service backs both roles: submit returns a Future for a task, and as an Executor it can run
 * the waits of FutureUtils.addCallback.
 */
package app.core;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;

/**
 * Runs tasks and callbacks on the wrapped executor service.
 */
public class TaskExecutor implements Executor {

    public final ExecutorService service;

    public TaskExecutor(ExecutorService service) {
        this.service = service;
    }

    public Future<Object> submit(Callable<Object> task) {
        // A task's exception is kept in the returned Future and comes out of get wrapped in
        // ExecutionException.
        return this.service.submit(task);
    }

    @Override
    public void execute(Runnable runnable) {
        this.service.execute(runnable);
    }
}
