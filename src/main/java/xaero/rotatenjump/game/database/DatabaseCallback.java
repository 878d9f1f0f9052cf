package xaero.rotatenjump.game.database;

/**
 * Callbacks for room persistence library database results.
 */
public interface DatabaseCallback<T> {
    /**
     * DatabaseCallbackHandler calls this only with a non-null result.
     */
    void onLoad(T result);
    void onNoDataAvailable();
}
