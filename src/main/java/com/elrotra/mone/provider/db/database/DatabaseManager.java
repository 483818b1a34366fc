package com.elrotra.mone.provider.db.database;

import android.content.Context;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;

/**
 * Hands out the one DatabaseHelper of the process. The helper is built on the application context,
 * so an activity passed in is not kept alive, and it is never closed: the DAOs only drop their
 * reference to it. Every caller uses H = DatabaseHelper.
 */
public class DatabaseManager<H extends OrmLiteSqliteOpenHelper> {

    private static DatabaseHelper sHelper;
    private static Context sAppContext;

    @SuppressWarnings("unchecked")
    public H getHelper(Context context) {
        Context appContext = context.getApplicationContext();
        synchronized (DatabaseManager.class) {
            // A new application context (a new process, or a new test application) gets a new
            // helper on its own database file.
            if (sHelper == null || sAppContext != appContext) {
                sHelper = new DatabaseHelper(appContext);
                sAppContext = appContext;
            }
            return (H) sHelper;
        }
    }
}
