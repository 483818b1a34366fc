/*
 * Manages the app's local SQLite database through OrmLite. The constructor builds the file path
 * under the app's databases directory. If opening that file read-only fails, it calls
 * getWritableDatabase so the open helper creates the file, which runs onCreate to make the four
 * entity tables. On a version increase, onUpgrade runs one raw-resource SQL script per version
 * step, then rebuilds address_info with a landmark column if that column is missing. The DAO
 * getters create each DAO on first call and cache it in a field. close clears those fields, so a
 * later getter call builds a fresh DAO.
 */
package com.elrotra.mone.provider.db.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteCantOpenDatabaseException;
import android.database.sqlite.SQLiteDatabase;

import com.elrotra.framework.utils.AppLog;
import com.elrotra.model.entities.CountryInfo;
import com.elrotra.model.entities.DeliveryAddressInfo;
import com.elrotra.model.entities.ProductCatForCategory;
import com.elrotra.model.entities.ShareMessageListInfo;
import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.dao.DaoManager;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.sql.SQLException;

public class DatabaseHelper extends OrmLiteSqliteOpenHelper {

    private static final String TAG = DatabaseHelper.class.getSimpleName();
    private Context mContext;
    /**
     * Static, so every constructor call reassigns it. It stays empty until a helper has been
     * constructed, and checkDatabase reads it.
     */
    private static String DB_PATH = "";

    private static final String DATABASE_NAME = "mone.db";

    /**
     * Raising this number makes the open helper call onUpgrade on the next open. onUpgrade then
     * looks for one from_N_to_N+1 script per step.
     */
    private static final int DATABASE_VERSION = 15;

    /**
     * Filled lazily by the matching getter and reset to null in close. Null means the DAO has not
     * been created yet.
     */
    private Dao<CountryInfo, String> countryDao = null;
    private Dao<DeliveryAddressInfo, Integer> deliveryAddressInfoDao = null;
    private Dao<ShareMessageListInfo, Integer> shareMessageInfoDao = null;
    private Dao<ProductCatForCategory, Integer> getMenuResponsesDao = null;

    public DatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        mContext = context;
        // checkDatabase probes this exact path joined with DATABASE_NAME, so it has to match where
        // the open helper stores the file.
        DB_PATH = "/data/data/" + context.getPackageName()
                + "/databases/";

        try {
            // Runs during construction, so creating a helper may create the database file. An
            // IOException is only printed.
            createDatabase();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void createDatabase() throws IOException {
        boolean dbExist = checkDatabase();
        AppLog.i(TAG, dbExist + "");
        // A missing file is created by getWritableDatabase, which triggers onCreate. An existing
        // file is not opened for writing here, so any version upgrade waits for the first later
        // open.
        if (dbExist) {
            // do nothing - database already exist
        } else {
            // By calling this method an empty database will be created into the default system path
            // of your application.
            this.getWritableDatabase();

        }
    }

    /**
     * Check if the database already exists.
     *
     * @return true if it exists, false if it doesn't.
     */
    private boolean checkDatabase() {
        SQLiteDatabase checkDB = null;
        try {
            String myPath = DB_PATH + DATABASE_NAME;
            // Any failure to open, including a missing file, counts as "not existing". A
            // successful open is closed right away, since only existence matters.
            checkDB = SQLiteDatabase.openDatabase(myPath, null,
                    SQLiteDatabase.OPEN_READONLY);

        } catch (SQLiteCantOpenDatabaseException sqle) {
            //database does't exist yet.
            return false;
        } catch (Exception e) {
            return false;
        }
        if (checkDB != null) {
            checkDB.close();
        }
        return checkDB != null;
    }

    /**
     * Creates the four entity tables, skipping any that already exist; this is why onDowngrade can
     * reuse it. All four calls share one try, so a SQLException stops the remaining creations and
     * is only printed.
     */
    @Override
    public void onCreate(SQLiteDatabase mSQLiteDatabase, ConnectionSource mConnectionSource) {
        AppLog.i(TAG, "onCreate");

        try {
            TableUtils.createTableIfNotExists(mConnectionSource,
                    CountryInfo.class);
            TableUtils.createTableIfNotExists(mConnectionSource,
                    DeliveryAddressInfo.class);
            TableUtils.createTableIfNotExists(mConnectionSource,
                    ShareMessageListInfo.class);

            TableUtils.createTableIfNotExists(mConnectionSource, ProductCatForCategory.class
            );

        } catch (SQLException e) {
            e.printStackTrace();
        }

    }

    /**
     * On a version decrease, existing tables and data are kept and no version scripts run.
     */
    @Override
    public void onDowngrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
        // Re-runs table creation, creating only tables that are missing.
        onCreate(sqLiteDatabase);
    }

    /**
     * Applies scripts one version step at a time. For example, oldVersion 13 and newVersion 15 run
     * from_13_to_14 and then from_14_to_15, so each script only has to cover a single step.
     */
    @Override
    public void onUpgrade(SQLiteDatabase mSQLiteDatabase, ConnectionSource mConnectionSource,
                          int oldVersion, int newVersion) {
        AppLog.i(TAG, "onUpgrade " + oldVersion + " to " + newVersion);

        if (oldVersion != newVersion) {
            for (int i = oldVersion; i < newVersion; i++) {
                upgradeDatabase(mSQLiteDatabase, i, i + 1);
            }
        }

        // Rebuild address_info with the landmark column, keeping existing rows
        if (newVersion > oldVersion && !hasColumn(mSQLiteDatabase, "address_info", "landmark")) {
            // Lists the current address_info columns plus landmark. id keeps INTEGER PRIMARY KEY
            // AUTOINCREMENT as the key.
            String stm = "CREATE TABLE address_info_copy(`address` VARCHAR , `city` VARCHAR , `contact_no` VARCHAR , `country` VARCHAR , \n`countryCode` VARCHAR , `id` INTEGER PRIMARY KEY AUTOINCREMENT , `regid` VARCHAR , `server_address_id` VARCHAR , \n`state` VARCHAR , `sync_status` INTEGER , `zip` VARCHAR ,`landmark` VARCHAR)   ";
            mSQLiteDatabase.execSQL(stm);

            // Copies every row with its id unchanged and gives each row an empty landmark.
            stm = "INSERT INTO address_info_copy (`address`  , `city`  , `contact_no`  , `country`  , `countryCode`  , `id`     ,\n `regid`  , `server_address_id`  , `state`  , `sync_status`  , `zip` ,`landmark`  )\n   SELECT address, city, contact_no,country,countryCode,\n          id,regid,server_address_id,state,\n          sync_status,zip,'' FROM address_info";
            mSQLiteDatabase.execSQL(stm);

            // The old table is dropped only after the copy succeeds, which frees its name for the
            // rename below.
            stm = "DROP TABLE address_info";
            mSQLiteDatabase.execSQL(stm);

            // This rebuild is skipped when address_info already holds a landmark column, and
            // address_info_copy must not exist, or CREATE TABLE fails.
            stm = "ALTER TABLE address_info_copy RENAME TO address_info";
            mSQLiteDatabase.execSQL(stm);

        }


    }

    /**
     * Selects no rows and only reads the result's column names; getColumnIndex gives -1 when the
     * column is absent. The table must exist, or rawQuery throws.
     */
    private static boolean hasColumn(SQLiteDatabase db, String table, String column) {
        Cursor cursor = db.rawQuery("SELECT * FROM " + table + " LIMIT 0", null);
        try {
            return cursor.getColumnIndex(column) != -1;
        } finally {
            cursor.close();
        }
    }

    /**
     * Without a Context it returns early and runs nothing. Otherwise it looks up the raw resource
     * for the step by name and runs it inside its own transaction.
     */
    private void upgradeDatabase(final SQLiteDatabase db, int startVersion, int endVersion) {
        if (mContext == null) {
            return;
        }
        InputStream inputStream = null;
        // For example, startVersion 14 and endVersion 15 give raw/from_14_to_15. If no such
        // resource exists, getIdentifier returns 0 and openRawResource throws, which lands in the
        // catch below.
        String scriptFile = String.format("raw/from_%d_to_%d", startVersion, endVersion);
        try {
            inputStream = mContext.getResources()
                    .openRawResource(
                            mContext
                                    .getResources()
                                    .getIdentifier(scriptFile, "raw",
                                            mContext.getPackageName()));

            if (inputStream != null) {
                BufferedReader br = new BufferedReader(new InputStreamReader(inputStream));
                db.beginTransaction();
                try {
                    // Each line goes to execSQL on its own, so a script's statements must each fit
                    // on one line. The first failing statement throws before
                    // setTransactionSuccessful.
                    for (String s = br.readLine(); s != null; s = br.readLine()) {
                        db.execSQL(s);
                    }
                    db.setTransactionSuccessful();
                } finally {
                    // endTransaction always runs, so a failing statement rolls the script back.
                    db.endTransaction();
                }
            }
        } catch (Throwable e) {
            // a missing upgrade script is logged and skipped; a failing script is rolled back, which
            // fails the open helper's upgrade transaction, so the new version is not recorded
            AppLog.i(TAG, "upgrade script " + scriptFile + " failed: " + e);
        } finally {
            // Closes the stream whether the script ran, failed, or was never found.
            try {
                if (inputStream != null) {
                    inputStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }


    }


    /**
     * Creates the DAO on first call and returns the cached instance afterwards. The other three
     * getters below follow the same pattern.
     */
    public Dao<CountryInfo, String> getCountryInfoDao() throws SQLException {
        if (countryDao == null) {
            countryDao = DaoManager.createDao(getConnectionSource(),
                    CountryInfo.class);
        }
        return countryDao;
    }

    public Dao<ProductCatForCategory, Integer> getMenuResponsesDao() throws SQLException {
        if (getMenuResponsesDao == null) {
            getMenuResponsesDao = DaoManager.createDao(getConnectionSource(), ProductCatForCategory.class);
        }
        return getMenuResponsesDao;

    }


    public Dao<DeliveryAddressInfo, Integer> getDeliveryAddressInfoDao() throws SQLException {
        if (deliveryAddressInfoDao == null) {
            deliveryAddressInfoDao = DaoManager.createDao(getConnectionSource(), DeliveryAddressInfo.class);
        }
        return deliveryAddressInfoDao;
    }


    public Dao<ShareMessageListInfo, Integer> getShareMessageInfoDao() throws SQLException {
        if (shareMessageInfoDao == null) {
            shareMessageInfoDao = DaoManager.createDao(getConnectionSource(), ShareMessageListInfo.class);
        }
        return shareMessageInfoDao;
    }

    /**
     * Drops the cached DAOs before closing, so a getter called after close builds a new DAO from
     * the connection source.
     */
    @Override
    public void close() {
        countryDao = null;
        deliveryAddressInfoDao = null;
        shareMessageInfoDao = null;
        getMenuResponsesDao = null;
        super.close();
    }
}
