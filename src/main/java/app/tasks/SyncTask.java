/*
 * Clears the current session through a new SessionService and returns nothing.
 */
package app.tasks;

import app.request.session.SessionService;

import java.util.concurrent.Callable;

public class SyncTask implements Callable<Void> {

    @Override
    public Void call() throws Exception {
        new SessionService().clearSession();
        return null;
    }
}
