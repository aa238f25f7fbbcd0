package app.inject;

import c.c.d.b2.task.PollingTask;

import java.util.concurrent.ExecutorService;

public class TaskSubmitter {

    public final ExecutorService executor;

    public TaskSubmitter(ExecutorService executor) {
        this.executor = executor;
    }

    public void submit(PollingTask.Listener task) {
        executor.submit(new PollingTask(task));
    }

}
