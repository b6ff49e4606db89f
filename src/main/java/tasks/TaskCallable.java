/*
 * Lets a TaskSource run through TaskExecutor.submit; exceptions from runTask pass through call and
 * reach the Future's get as an ExecutionException.
 */
package tasks;

import java.util.concurrent.Callable;

import app.core.TaskSource;

/**
 * Runs the source's task when called. Kind 1 is the only kind callers use.
 */
public final class TaskCallable implements Callable<Object> {

    public final TaskSource source;
    public final int kind;

    public TaskCallable(TaskSource source, int kind) {
        this.source = source;
        this.kind = kind;
    }

    @Override
    public Object call() throws Exception {
        return this.source.runTask();
    }
}
