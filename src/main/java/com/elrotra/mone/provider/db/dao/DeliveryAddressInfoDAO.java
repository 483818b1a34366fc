/*
 * Stores and reads delivery addresses in the address_info table. ORMLite handles create, update,
 * delete, count and column updates, while raw SQLiteDatabase queries map cursor columns to
 * DeliveryAddressInfo by hand. Text columns read back go through CryptLibUtil.M1Decrypt, and
 * getAddressFromServerId passes its arguments through M1Encrypt before matching. Sync state lives
 * in sync_status: rows with "0" are listed as not synced, and updateData sets 1 once a server id
 * is known. addOrUpdateDataFromServerId updates rows by server_address_id and inserts when none
 * matched. Failures are printed or logged and turned into 0, null or empty results.
 */
package com.elrotra.mone.provider.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.elrotra.framework.utils.AppLog;
import com.elrotra.model.entities.DeliveryAddressInfo;
import com.elrotra.model.utils.CryptLibUtil;
import com.elrotra.mone.provider.db.database.DatabaseHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.UpdateBuilder;

import java.sql.SQLException;
import java.util.ArrayList;

public class DeliveryAddressInfoDAO
{

    /**
     * Package-private Dao keyed by the Integer id; null if the constructor's lookup throws or
     * after clear().
     */
    Dao<DeliveryAddressInfo, Integer> addressInfoDao;
    private DatabaseHelper mDatabaseHelper;
    private static final String TAG = DeliveryAddressInfoDAO.class.getSimpleName();

    public DeliveryAddressInfoDAO(DatabaseHelper helper)
    {
        try
        {
            mDatabaseHelper = helper;
            // A SQLException is only printed, leaving addressInfoDao null, so later ORM calls
            // throw NullPointerException.
            addressInfoDao = mDatabaseHelper.getDeliveryAddressInfoDao();
        }
        catch (SQLException exception)
        {
            exception.printStackTrace();
        }
    }

    /**
     * This is to create delivery address entity.
     * @param deliveryAddressInfo delivery address entity
     * @return number of rows created.
     */
    public int create(DeliveryAddressInfo deliveryAddressInfo)
    {
        int count = 0;
        try
        {
            // ORMLite create returns the number of rows inserted, so 1 on success; 0 also covers a
            // caught SQLException.
            count = addressInfoDao.create(deliveryAddressInfo);
        }
        catch (SQLException exception)
        {
            exception.printStackTrace();
        }
        return count;
    }

    /**
     * This is to update delivery address info.
     * @param deliveryAddressInfo entity
     * @return number of rows updated.
     */
    public int update(DeliveryAddressInfo deliveryAddressInfo)
    {
        int count = 0;
        try
        {
            // ORMLite update matches on the entity's id field; 0 means no row had that id or the
            // update failed.
            count = addressInfoDao.update(deliveryAddressInfo);
        }
        catch (SQLException exception)
        {
            exception.printStackTrace();
        }
        return count;
    }

    /**
     * This is to delete delivery address info entity.
     * @param deliveryAddressInfo entity
     * @return total number of deleted row.
     */
    public int delete(DeliveryAddressInfo deliveryAddressInfo)
    {
        int count = 0;
        try
        {
            // Deletes by the entity's id field; 0 when no row had that id or on failure.
            count = addressInfoDao.delete(deliveryAddressInfo);
        }
        catch (SQLException exception)
        {
            exception.printStackTrace();
        }
        return count;
    }

    /**
     * Returns every address for regid, newest first because of ORDER BY id DESC; an unknown regid
     * gives an empty list.
     */
    public ArrayList<DeliveryAddressInfo> getStoredDeliveryAddressForLoggedInUser(String regid) {
        ArrayList<DeliveryAddressInfo> addressList = new ArrayList<>();

        SQLiteDatabase db = mDatabaseHelper.getReadableDatabase();
        // String.valueOf turns a null regid into the text "null", so binding never gets a null
        // argument. regid and sync_status are not selected, so those fields stay unset on the
        // returned objects.
        Cursor cursor = db.rawQuery("select id,address,landmark,city,state,country,countryCode,contact_no,zip,server_address_id from address_info where regid=? ORDER BY id DESC", new String[]{String.valueOf(regid)});

        while (cursor.moveToNext()) {

            DeliveryAddressInfo addr = new DeliveryAddressInfo();
            addr.setId(cursor.getInt(cursor.getColumnIndex("id")));
            String address = cursor.getString(cursor.getColumnIndex("address"));
            // TextUtils.isEmpty is true for both null and "", so missing columns leave the field
            // at its default instead of being passed to M1Decrypt; the same pattern repeats for
            // each text column below.
            if (!TextUtils.isEmpty(address)) {
                addr.setAddress(CryptLibUtil.M1Decrypt(address));
            }

            String landmark = cursor.getString(cursor.getColumnIndex("landmark"));
            if (!TextUtils.isEmpty(landmark)) {
                addr.setLandmark(CryptLibUtil.M1Decrypt(landmark));
            }

            String city = cursor.getString(cursor.getColumnIndex("city"));
            if (!TextUtils.isEmpty(city)) {
                addr.setCity(CryptLibUtil.M1Decrypt(city));
            }

            String state = cursor.getString(cursor.getColumnIndex("state"));
            if (!TextUtils.isEmpty(state)) {
                addr.setState(CryptLibUtil.M1Decrypt(state));
            }

            String country = cursor.getString(cursor.getColumnIndex("country"));
            if (!TextUtils.isEmpty(country)) {
                addr.setCountry(CryptLibUtil.M1Decrypt(country));
            }

            String countryCode = cursor.getString(cursor.getColumnIndex("countryCode"));
            // Besides null and "", the literal four-character text "null" is also skipped and
            // never passed to M1Decrypt.
            if (countryCode!=null && !TextUtils.isEmpty(countryCode) && !countryCode.equals("null")){
                addr.setCountryCode(CryptLibUtil.M1Decrypt(countryCode));
            }

            String contact = cursor.getString(cursor.getColumnIndex("contact_no"));
            if (!TextUtils.isEmpty(contact)) {
                addr.setContactNo(CryptLibUtil.M1Decrypt(contact));
            }

            String zip = cursor.getString(cursor.getColumnIndex("zip"));
            if (!TextUtils.isEmpty(zip)) {
                addr.setZip(CryptLibUtil.M1Decrypt(zip));
            }

            String serverAddressId = cursor.getString(cursor.getColumnIndex("server_address_id"));
            if (!TextUtils.isEmpty(serverAddressId)) {
                addr.setServerAddressId(CryptLibUtil.M1Decrypt(serverAddressId));
            }

            addressList.add(addr);
        }

        if (cursor != null && !cursor.isClosed()) {
            cursor.close();
        }

        return addressList;
    }


    /**
     * Returns this user's rows with sync_status "0". It reads all columns and also fills regid,
     * but leaves countryCode unset. There is no ORDER BY, so row order is whatever SQLite returns.
     */
    public ArrayList<DeliveryAddressInfo> getNotSyncedDeliveryAddressForLoggedInUser(String regid) {
        ArrayList<DeliveryAddressInfo> addressList = new ArrayList<>();

        SQLiteDatabase db = mDatabaseHelper.getReadableDatabase();
        Cursor cursor = db.query("address_info",null,"regid=? and sync_status=?",new String[]{regid,"0"}, null, null, null);

        while (cursor.moveToNext()) {

            DeliveryAddressInfo addr = new DeliveryAddressInfo();

            addr.setId(cursor.getInt(cursor.getColumnIndex("id")));

            String address = cursor.getString(cursor.getColumnIndex("address"));
            if (!TextUtils.isEmpty(address)) {
                addr.setAddress(CryptLibUtil.M1Decrypt(address));
            }

            String landmark = cursor.getString(cursor.getColumnIndex("landmark"));
            if (!TextUtils.isEmpty(landmark)) {
                addr.setLandmark(CryptLibUtil.M1Decrypt(landmark));
            }

            String city = cursor.getString(cursor.getColumnIndex("city"));
            if (!TextUtils.isEmpty(city)) {
                addr.setCity(CryptLibUtil.M1Decrypt(city));
            }

            String state = cursor.getString(cursor.getColumnIndex("state"));
            if (!TextUtils.isEmpty(state)) {
                addr.setState(CryptLibUtil.M1Decrypt(state));
            }

            String country = cursor.getString(cursor.getColumnIndex("country"));
            if (!TextUtils.isEmpty(country)) {
                addr.setCountry(CryptLibUtil.M1Decrypt(country));
            }

            String contact = cursor.getString(cursor.getColumnIndex("contact_no"));
            if (!TextUtils.isEmpty(contact)) {
                addr.setContactNo(CryptLibUtil.M1Decrypt(contact));
            }

            String zip = cursor.getString(cursor.getColumnIndex("zip"));
            if (!TextUtils.isEmpty(zip)) {
                addr.setZip(CryptLibUtil.M1Decrypt(zip));
            }

            // regid is decrypted from the column here, unlike getAddressFromServerId, which copies
            // its argument.
            String regId = cursor.getString(cursor.getColumnIndex("regid"));
            if (!TextUtils.isEmpty(regId)) {
                addr.setRegid(CryptLibUtil.M1Decrypt(regId));
            }

            String serverAddressId = cursor.getString(cursor.getColumnIndex("server_address_id"));
            if (!TextUtils.isEmpty(serverAddressId)) {
                addr.setServerAddressId(CryptLibUtil.M1Decrypt(serverAddressId));
            }

            addressList.add(addr);
        }

        if (cursor != null && !cursor.isClosed()) {
            cursor.close();
        }

        return addressList;
    }

    /**
     * Returns the largest id among this user's rows. With no rows, max() still yields one row
     * holding NULL, and getInt on NULL gives 0, so the result is 0.
     */
    public long getLastInsertedAddressId(String regid) {
        long id = 0;
        SQLiteDatabase db = mDatabaseHelper.getReadableDatabase();
        Cursor cursor = db.rawQuery("select max(id) from address_info where regid=?", new String[]{String.valueOf(regid)});

        // An aggregate query yields a single row, so this loop runs at most once.
        while (cursor != null && cursor.getCount() > 0 && cursor.moveToNext()) {
            id = cursor.getInt(0);
        }

        if (cursor != null && !cursor.isClosed()) {
            cursor.close();
        }

        return id;
    }

    /**
     * Marks the row with this id as synced by writing the server id and setting sync_status to 1;
     * a non-matching id changes nothing.
     */
    public void updateData(int addressId, String serverAddressId) {
        try {
            UpdateBuilder<DeliveryAddressInfo, Integer> updater = addressInfoDao.updateBuilder();

            updater.updateColumnValue("server_address_id",serverAddressId);
            updater.updateColumnValue("sync_status",1);

            updater.where().eq("id", addressId);
            updater.update();
        } catch (Throwable e) {
            AppLog.e(TAG, e.getMessage());
        }
    }

    /**
     * Looks up one address by user and server id, both encrypted before binding because the
     * columns hold the M1Encrypt form; returns null when nothing matches.
     */
    public DeliveryAddressInfo getAddressFromServerId(String regId,String serverAddressId) {
        DeliveryAddressInfo addr = null;
        SQLiteDatabase db = mDatabaseHelper.getReadableDatabase();

        Cursor cursor = db.rawQuery("select * from address_info where regid=? AND server_address_id=?", new String[]{String.valueOf(CryptLibUtil.M1Encrypt(regId)), String.valueOf(CryptLibUtil.M1Encrypt(serverAddressId))});

        // addr is replaced on each pass, so if several rows match, the last one read is returned.
        while (cursor != null && cursor.getCount() > 0 && cursor.moveToNext()) {

            addr = new DeliveryAddressInfo();

            addr.setId(cursor.getInt(cursor.getColumnIndex("id")));

            String address = cursor.getString(cursor.getColumnIndex("address"));
            if (!TextUtils.isEmpty(address)) {
                addr.setAddress(CryptLibUtil.M1Decrypt(address));
            }

            String landmark = cursor.getString(cursor.getColumnIndex("landmark"));
            if (!TextUtils.isEmpty(landmark)) {
                addr.setLandmark(CryptLibUtil.M1Decrypt(landmark));
            }

            String city = cursor.getString(cursor.getColumnIndex("city"));
            if (!TextUtils.isEmpty(city)) {
                addr.setCity(CryptLibUtil.M1Decrypt(city));
            }

            String state = cursor.getString(cursor.getColumnIndex("state"));
            if (!TextUtils.isEmpty(state)) {
                addr.setState(CryptLibUtil.M1Decrypt(state));
            }

            String country = cursor.getString(cursor.getColumnIndex("country"));
            if (!TextUtils.isEmpty(country)) {
                addr.setCountry(CryptLibUtil.M1Decrypt(country));
            }

            String contact = cursor.getString(cursor.getColumnIndex("contact_no"));
            if (!TextUtils.isEmpty(contact)) {
                addr.setContactNo(CryptLibUtil.M1Decrypt(contact));
            }

            String zip = cursor.getString(cursor.getColumnIndex("zip"));
            if (!TextUtils.isEmpty(zip)) {
                addr.setZip(CryptLibUtil.M1Decrypt(zip));
            }

            // regid is copied from the argument rather than decrypted from the column.
            addr.setRegid(regId);

            String serverId = cursor.getString(cursor.getColumnIndex("server_address_id"));
            if (!TextUtils.isEmpty(serverId)) {
                addr.setServerAddressId(CryptLibUtil.M1Decrypt(serverId));
            }


        }
        if (cursor != null && !cursor.isClosed()) {
            cursor.close();
        }

        return addr;
    }

    /**
     * Releases the Dao's object cache and both references; the instance cannot be used afterwards.
     */
    public void clear()
    {
        if(addressInfoDao!=null)
            addressInfoDao.clearObjectCache();
        addressInfoDao=null;
        mDatabaseHelper=null;
    }

    /**
     * Upsert keyed on server_address_id: it overwrites the listed columns of every row whose
     * server id equals the entity's, and inserts through create() only when none matched. For
     * example, a known server id gives updatedRow 1 and no insert, while an unknown one gives 0
     * and adds a new row. countryCode is not among the updated columns. Values are written exactly
     * as the entity holds them.
     */
    public void addOrUpdateDataFromServerId(DeliveryAddressInfo deliveryAddressInfo) {
        int updatedRow = 0;
        try {
            UpdateBuilder<DeliveryAddressInfo, Integer> updater = addressInfoDao.updateBuilder();

            updater.updateColumnValue("address", deliveryAddressInfo.getAddress());
            updater.updateColumnValue("landmark", deliveryAddressInfo.getLandmark());
            updater.updateColumnValue("city", deliveryAddressInfo.getCity());
            updater.updateColumnValue("state", deliveryAddressInfo.getState());
            updater.updateColumnValue("country", deliveryAddressInfo.getCountry());
            updater.updateColumnValue("regid", deliveryAddressInfo.getRegid());
            updater.updateColumnValue("contact_no", deliveryAddressInfo.getContactNo());
            updater.updateColumnValue("zip", deliveryAddressInfo.getZip());
            updater.updateColumnValue("sync_status", deliveryAddressInfo.getSyncStatus());

            updater.where().eq("server_address_id", deliveryAddressInfo.getServerAddressId());

            updatedRow = updater.update();

            if (updatedRow == 0) {
                create(deliveryAddressInfo);
            }
        } catch (Throwable e) {
            AppLog.e(TAG, e.getMessage());
        }
    }

	/**
	 * Counts all address rows across every user, not just one regid; the long is cast to int, and
	 * failure gives 0.
	 */
	public int getCount()
    {
        long countOf = 0;
        try
        {
            countOf = addressInfoDao.countOf();
        }
        catch (SQLException e)
        {
            e.printStackTrace();
        }
        return (int)countOf;
    }
}
