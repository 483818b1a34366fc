/*
 * Keeps share messages in the sharelink_info table through an ORMLite Dao and reads them back per
 * customer with a raw query. addOrUpdateSharelinkMessage URL-encodes the share text as UTF-8
 * before storing it and uses that encoded text as its match key. getAllSharelinkMessage
 * URL-decodes each stored text on the way out. Most failures are printed or logged and turned into
 * a count of 0 or -1.
 */
package com.elrotra.mone.provider.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.elrotra.framework.utils.AppLog;
import com.elrotra.model.entities.ShareMessageListInfo;
import com.elrotra.mone.provider.db.database.DatabaseHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.UpdateBuilder;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class ShareLinkDAO
{
    /**
     * Package-private Dao keyed by Integer id; null if the constructor's lookup throws or after
     * clear().
     */
    Dao<ShareMessageListInfo, Integer> sharelinkInfoDao;
    private DatabaseHelper mDatabaseHelper;
    private static final String TAG = ShareLinkDAO.class.getSimpleName();

    public ShareLinkDAO(DatabaseHelper helper)
    {
        try
        {
            mDatabaseHelper = helper;
            sharelinkInfoDao = mDatabaseHelper.getShareMessageInfoDao();            
        }
        catch (SQLException exception)
        {
            exception.printStackTrace();
        }
    }

    public int create(ShareMessageListInfo shareMessageListInfo)
    {
        int count = 0;
        try
        {
            count = sharelinkInfoDao.create(shareMessageListInfo);
        }
        catch (SQLException exception)
        {
            exception.printStackTrace();
        }
        return count;
    }

    public int update(ShareMessageListInfo sharelinkInfo)
    {
        int count = 0;
        try
        {
            count = sharelinkInfoDao.update(sharelinkInfo);
        }
        catch (SQLException exception)
        {
            exception.printStackTrace();
        }
        return count;
    }

    public int delete(int shareId)
    {
        int count = 0;
        try
        {
            // The local named db is a DeleteBuilder, not a database; it deletes rows whose id
            // column equals shareId and returns how many went, 0 when none matched or on failure.
            DeleteBuilder<ShareMessageListInfo, Integer> db = sharelinkInfoDao.deleteBuilder();
            db.where().eq("id", shareId);
            count= db.delete();
        }
        catch (SQLException exception)
        {
            exception.printStackTrace();
        }
        return count;
    }
    
    /**
     * Releases the Dao's object cache and both references; the instance cannot be used afterwards.
     */
    public void clear()
    {
        if(sharelinkInfoDao!=null)
        {
            sharelinkInfoDao.clearObjectCache();
        }

        sharelinkInfoDao=null;
        mDatabaseHelper=null;

    }
    
    /**
     * Return codes: a positive count means existing rows were rewritten, 0 means no row matched
     * and a new one was inserted (create returned 1), and -1 means the insert failed or an
     * exception was thrown before update finished.
     */
    public int addOrUpdateSharelinkMessage(ShareMessageListInfo shareMessageListInfo)
    {
        int updatedRow = -1;
        try
        {
            // This mutates the caller's entity, which keeps the encoded text after the call; for
            // example "Hi there!" becomes "Hi+there%21". A null text throws inside encode, and
            // that is caught below, giving -1.
            shareMessageListInfo.setMsShareText(URLEncoder.encode(shareMessageListInfo.getMsShareText(),"UTF-8"));
            
            UpdateBuilder<ShareMessageListInfo, Integer> updater = sharelinkInfoDao.updateBuilder();

            updater.updateColumnValue("cust_id",shareMessageListInfo.getCust_id());
            updater.updateColumnValue("is_merchant", shareMessageListInfo.isMerchant());
            updater.updateColumnValue("share_text", shareMessageListInfo.getMsShareText());

            // The filter uses the encoded text, so only rows already holding the same text are
            // touched; share_text is set to itself, and only cust_id and is_merchant actually
            // change.
            updater.where().eq("share_text", shareMessageListInfo.getMsShareText());

            updatedRow = updater.update();

            if (updatedRow == 0)
            {
                // A failed insert returns -1.
                if (create(shareMessageListInfo) == 0)
                {
                    updatedRow = -1;
                }
            }
        }
        catch (Throwable e)
        {
            AppLog.e(TAG, e.getMessage());
        }
        return updatedRow;
    }
        
    public int getCount()
    {
        long countOf = 0;
        try
        {
            countOf = sharelinkInfoDao.countOf();
        }
        catch (SQLException e)
        {
            e.printStackTrace();
        }
        return (int)countOf;
    }

    public List<ShareMessageListInfo> getAllSharelinkMessage(int msCustId) throws UnsupportedEncodingException
    {
        List<ShareMessageListInfo> shareMessageListInfoList = new ArrayList<ShareMessageListInfo>();

        SQLiteDatabase database = mDatabaseHelper.getReadableDatabase();
        // msCustId is an int, so the concatenated SQL holds only digits and an optional minus
        // sign.
        Cursor cursor = database.rawQuery("select * from sharelink_info where cust_id = " + msCustId, null);
        try
        {

        while (cursor.moveToNext())
        {
            ShareMessageListInfo shareMessageListInfo = new ShareMessageListInfo();
            shareMessageListInfo.setId(cursor.getInt(cursor.getColumnIndex("id")));
            shareMessageListInfo.setCust_id(cursor.getInt(cursor.getColumnIndex("cust_id")));

            // A null share_text makes decode throw; the cursor is still closed. Malformed
            // percent sequences throw IllegalArgumentException.
            shareMessageListInfo.setMsShareText(URLDecoder.decode(cursor.getString(cursor.getColumnIndex("share_text")),"UTF-8"));

            // Logs each row's customer id and decoded text as it is read.
            AppLog.i(TAG, "setCust_id: " + shareMessageListInfo.getCust_id());
            AppLog.i(TAG, "setMsShareText    : " + shareMessageListInfo.getMsShareText());
            
            shareMessageListInfoList.add(shareMessageListInfo);
        }
        }
        finally
        {
            // The finally block closes the cursor even when decode throws partway through the
            // rows.
            if (cursor != null && !cursor.isClosed())
            {
                cursor.close();
            }
        }
        return shareMessageListInfoList;
    }

}
