package xaero.rotatenjump.game.database;

/**
 * Runnable that passes a database result to its callback, or reports to the callback
 * that no data was available when the result is null.
 */
public class DatabaseCallbackHandler<T> implements Runnable {
    private DatabaseCallback<T> callback;
    private T result;

    /**
     * Both arguments may be null. The result is captured now and delivered later, when run
     * executes.
     */
    public DatabaseCallbackHandler(DatabaseCallback<T> callback, T result) {
        this.callback = callback;
        this.result = result;
    }

    @Override
    public void run() {
        // With a null callback, run does nothing and the result is dropped.
        if(callback != null) {
            if(result != null) callback.onLoad(result);
            else callback.onNoDataAvailable();
        }
    }
}
