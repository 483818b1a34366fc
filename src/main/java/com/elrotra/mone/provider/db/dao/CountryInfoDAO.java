/*
 * Wraps the ORMLite Dao for CountryInfo rows and the helper's raw SQLite handle to give bulk
 * insert, deletion, counting and lookups by name or id. The text columns countryCode, countryName
 * and ISDCode are held in M1Encrypt form. Lookups by name pass the argument through
 * CryptLibUtil.M1Encrypt before the equality test, and text read back goes through M1Decrypt. Most
 * methods catch SQLException, print it and return a fallback (0, -1, null or "") instead of
 * throwing. After clear() both fields are null, so later calls fail with NullPointerException.
 */
package com.elrotra.mone.provider.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.elrotra.framework.utils.AppLog;
import com.elrotra.model.entities.CountryInfo;
import com.elrotra.model.utils.CryptLibUtil;
import com.elrotra.mone.provider.db.database.DatabaseHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.misc.TransactionManager;
import com.j256.ormlite.stmt.PreparedQuery;
import com.j256.ormlite.stmt.QueryBuilder;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class CountryInfoDAO {

	/**
	 * Keyed by String; stays null if the helper's lookup throws in the constructor, and every
	 * ORM-based method then fails with NullPointerException rather than SQLException.
	 */
	private Dao<CountryInfo, String> countryInfoDao;
	private static final String TAG = CountryInfoDAO.class.getSimpleName();
	/**
	 * Used to obtain the Dao and, directly, for the raw database handles in deleteAll and
	 * getAllCountryInfo.
	 */
	private DatabaseHelper mDBHelper;

	public CountryInfoDAO(DatabaseHelper helper){
		AppLog.i(TAG, "CountryInfoDAO()");
		try {
			mDBHelper = helper;
			// A SQLException here is only printed, so construction still succeeds with
			// countryInfoDao left null.
			countryInfoDao = mDBHelper.getCountryInfoDao();
		} catch (SQLException exception) {
			exception.printStackTrace();
		}
	}

	/**
	 * This is to create list of countryInfo entities in one transaction.
	 * @param countryInfoList list of countries info
	 * @return 0 on success, -1 if the transaction failed and was rolled back.
	 */
	public int create(final List<CountryInfo> countryInfoList){

		AppLog.i(TAG, "create() List<CountryInfo>()");
		try
		{
			// All inserts share one transaction, so a failure on any row rolls back the whole
			// list. The method returns -1 in that case, so the caller can tell success from
			// rollback.
			TransactionManager tx = new TransactionManager(countryInfoDao.getConnectionSource());

			// An empty list runs an empty transaction and still leads to a return of 0.
			tx.callInTransaction(new Callable<Void>() {

				@Override
				public Void call() throws Exception {
					for(CountryInfo countryInfo:countryInfoList)
						countryInfoDao.create(countryInfo);

					return null;
				}
			});
		}
		catch (SQLException exception )
		{
			exception.printStackTrace();
			return -1;
		}

		return 0;
	}

	/**
	 * This is to delete countryInfo entity.
	 * @param countryInfo entity
	 * @return total number of rows deleted.
	 */
	public int delete(CountryInfo countryInfo){

		AppLog.i(TAG, "delete()");
		int count=0;
		try
		{
			count=countryInfoDao.delete(countryInfo);
		}
		catch (SQLException exception)
		{
			exception.printStackTrace();
		}
		return count;
	}

	public int deleteAll(){

		AppLog.i(TAG, "deleteAll()");
		int deleted=0;

		// Goes around ORMLite to the raw SQLite API; a null whereClause deletes every row of
		// countryInfo, and SQLiteDatabase.delete returns that row count. Exceptions from this call
		// are not caught.
		SQLiteDatabase db=mDBHelper.getWritableDatabase();

		deleted= db.delete("countryInfo",null,null);
		AppLog.i(TAG, "deleted row: "+deleted);
		return deleted;
	}

	/**
	 * @return list of country info
	 */
	public List<CountryInfo> getAllCountryInfo(){

		AppLog.i(TAG, "getAllCountryInfo()");

		List<CountryInfo> list = new ArrayList<CountryInfo>();

		SQLiteDatabase db = mDBHelper.getReadableDatabase();
		String sql = "select * from countryInfo";
		// Reads every column; each row is rebuilt in constructor order (code, id, name, ISD code),
		// decrypting the three text columns and taking countryId as a plain int. An empty table
		// yields an empty list.
		Cursor c = db.rawQuery(sql, null);
		while (c.moveToNext()) {
			CountryInfo lObj = new CountryInfo(CryptLibUtil.M1Decrypt(c.getString(c.getColumnIndex("countryCode"))),
					c.getInt(c.getColumnIndex("countryId")), CryptLibUtil.M1Decrypt(c.getString(c.getColumnIndex("countryName"))),
					CryptLibUtil.M1Decrypt(c.getString(c.getColumnIndex("ISDCode"))));
			list.add(lObj);
		}
		if (c != null && !c.isClosed()) {
			c.close();
		}

		return list;
	}

	public int getCountryCount(){

		AppLog.i(TAG, "getCountryCount()");
		long countOf = 0;
		try
		{
			countOf = countryInfoDao.countOf();
		}
		catch (SQLException e)
		{
			e.printStackTrace();
		}
		// countOf returns a long; the cast keeps the low 32 bits, and a failed count yields 0.
		return (int)countOf;
	}

	/**
	 * @param countryName
	 * @return ISDCode from given country name.
	 */
	public String getCountryISDCode(String countryName)
	{

		AppLog.i(TAG, "getCountryISDCode()");
		try 
		{
			QueryBuilder<CountryInfo, String> qb = countryInfoDao.queryBuilder();

			// The name is encrypted before comparing because countryName holds the M1Encrypt form;
			// no match and a query failure both return null, so callers cannot tell them apart.
			qb.where().eq("countryName", CryptLibUtil.M1Encrypt(countryName));
			PreparedQuery<CountryInfo> query = qb.prepare();
			CountryInfo result=countryInfoDao.queryForFirst(query);

			if(result!=null) {
				return CryptLibUtil.M1Decrypt(result.getISDCode());
			} else {
				return null;
			}

		} catch (SQLException exception) {

			exception.printStackTrace();
		}
		return null;
	}

	/**
	 * @param countryName
	 * @return CountryCode from given country name.
	 */
	public String getCountryCode(String countryName)
	{

		AppLog.i(TAG, "getCountryCode()");
		try
		{
			QueryBuilder<CountryInfo, String> qb = countryInfoDao.queryBuilder();

			qb.where().eq("countryName", CryptLibUtil.M1Encrypt(countryName));
			PreparedQuery<CountryInfo> query = qb.prepare();
			CountryInfo result=countryInfoDao.queryForFirst(query);

			if(result!=null) {
				return CryptLibUtil.M1Decrypt(result.getCountryCode());
			} else {
				return null;
			}

		} catch (SQLException exception) {

			exception.printStackTrace();
		}
		return null;
	}

	/**
	 * @param countryName
	 * @return country id from given country name.
	 */
	public int getCountryId(String countryName)
	{

		try {
			QueryBuilder<CountryInfo, String> qb = countryInfoDao.queryBuilder();

			qb.where().eq("countryName", CryptLibUtil.M1Encrypt(countryName));
			PreparedQuery<CountryInfo> query = qb.prepare();
			CountryInfo result=countryInfoDao.queryForFirst(query);

			// countryId is returned as stored, with no decryption; 0 stands for both "no match"
			// and a query failure.
			if(result!=null) {
				return result.getCountryId();
			} else {
				return 0;
			}

		} catch (SQLException exception) {

			exception.printStackTrace();
		}
		return 0;
	}

	public String getCountryName(int countryId){

		try
		{
			QueryBuilder<CountryInfo, String> qb = countryInfoDao.queryBuilder();

			// countryId is compared as a plain int, matching how getAllCountryInfo reads it. This
			// lookup returns "" instead of null when nothing matches.
			qb.where().eq("countryId", countryId);
			PreparedQuery<CountryInfo> query = qb.prepare();
			CountryInfo result=countryInfoDao.queryForFirst(query);

			if(result!=null) {
				return CryptLibUtil.M1Decrypt(result.getCountryName());
			} else {
				return "";
			}

		} catch (SQLException exception) {

			exception.printStackTrace();
		}
		return "";

	}

	public CountryInfo getCountryInfo(String countryName){

		try
		{
			QueryBuilder<CountryInfo, String> qb = countryInfoDao.queryBuilder();

			qb.where().eq("countryName", CryptLibUtil.M1Encrypt(countryName));
			PreparedQuery<CountryInfo> query = qb.prepare();
			CountryInfo result = countryInfoDao.queryForFirst(query);

			// The entity comes straight from the Dao, so unlike getAllCountryInfo its text fields
			// are not passed through M1Decrypt here.
			if(result!=null) {
				return result;
			} else {
				return null;
			}

		} catch (SQLException exception) {

			exception.printStackTrace();
		}
		return null;
	}

	/**
	 * Drops the Dao's object cache and both references; the instance cannot be used afterwards.
	 */
	public void clear(){

		AppLog.i(TAG, "clear()");

		if(countryInfoDao!=null) {
			countryInfoDao.clearObjectCache();
		}
		countryInfoDao=null;
		mDBHelper=null;
	}
}
