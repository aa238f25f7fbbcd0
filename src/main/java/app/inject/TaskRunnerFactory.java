/*
 * Builds a TaskSubmitter around an ExecutorService. get() reads the executor provider and
 * delegates to provideTaskRunner, which obtains the submitter from AppModule.provideTaskRunner and
 * passes it through Preconditions.checkNotNull before returning it.
 */
package app.inject;

import butterknife.internal.DebouncingOnClickListener$1;

import app.lazy.Factory;
import app.lazy.Preconditions;

import java.util.concurrent.ExecutorService;

import javax.inject.Provider;

public final class TaskRunnerFactory implements Factory<TaskSubmitter> {

    public final Provider<ExecutorService> executorProvider;

    public TaskRunnerFactory(Provider<ExecutorService> executorProvider) {
        this.executorProvider = executorProvider;
    }

    public static TaskSubmitter provideTaskRunner(ExecutorService executor) {
        TaskSubmitter taskSubmitter = AppModule.provideTaskRunner(executor);
        Preconditions.checkNotNull(taskSubmitter, DebouncingOnClickListener$1.endsWith(87, 48, ""));
        return taskSubmitter;
    }

    public static TaskRunnerFactory create(Provider<ExecutorService> executorProvider) {
        return new TaskRunnerFactory(executorProvider);
    }

    @Override
    public TaskSubmitter get() {
        // Each call reads the provider again, so every submitter wraps whatever executor the
        // provider yields at that moment.
        return provideTaskRunner(executorProvider.get());
    }
}
