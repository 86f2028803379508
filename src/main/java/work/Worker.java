package work;

/**
 * A unit of work that is posted and run later on the thread it was posted to.
 */
public abstract class Worker {
    public abstract void run();

    /** The posted step: runs the worker. */
    public static void runPosted(Worker worker) {
        worker.run();
    }
}
