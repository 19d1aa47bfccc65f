package task;

/** A task handed to the app's thread pool. */
public final class TaskRunnable implements Runnable {
    public final Runnable task;

    /**
     * A null task is accepted here and only fails when run.
     */
    public TaskRunnable(Runnable task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.run();
    }
}
