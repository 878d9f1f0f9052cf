/*
 * Moves LevelProgressDao work off the caller's thread by queueing it on the given executor. Each
 * task then wraps its result with the caller's callback in a DatabaseCallbackHandler and runs it
 * immediately. The dao and executor come from the constructor and are used by both methods.
 */
package xaero.rotatenjump.game.database.repositories;

import java.util.List;
import java.util.concurrent.Executor;

import xaero.rotatenjump.game.database.DatabaseCallback;
import xaero.rotatenjump.game.database.DatabaseCallbackHandler;
import xaero.rotatenjump.game.database.dao.LevelProgressDao;
import xaero.rotatenjump.game.database.entities.LevelProgress;

public class LevelProgressRepository {
    private LevelProgressDao dao;
    private Executor dbExecutor;

    public LevelProgressRepository(LevelProgressDao dao, Executor dbExecutor) {
        this.dao = dao;
        this.dbExecutor = dbExecutor;
    }

    public void getAll(final DatabaseCallback<List<LevelProgress>> callback) {
        this.dbExecutor.execute(new Runnable() {
            @Override
            public void run() {
                // The list from dao.getAll() is produced on the executor thread and passed on
                // unchanged.
                new DatabaseCallbackHandler<>(callback, dao.getAll()).run();
            }
        });
    }

    public void insertAll(final DatabaseCallback<Boolean> callback, final LevelProgress... levelProgresses) {
        this.dbExecutor.execute(new Runnable() {
            @Override
            public void run() {
                // The varargs array is passed straight to the dao, so an empty call still queues a
                // task and still reports true.
                dao.insertAll(levelProgresses);
                new DatabaseCallbackHandler<>(callback, true).run();
            }
        });
    }
}
