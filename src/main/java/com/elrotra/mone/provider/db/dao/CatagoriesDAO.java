/*
 * Stores and reads product categories in the "catagories" table. Each category name is written
 * through CryptLibUtil.M1Encrypt and read back through M1Decrypt. Writes go through an ORMLite Dao
 * that the constructor takes from the DatabaseHelper. Most reads run raw SQL on the helper's
 * SQLiteDatabase and map cursor columns onto new ProductCatForCategory objects by hand. getCatIds
 * and getCats walk the parent/child tree recursively through getChildrens and collect results into
 * instance lists that persist between calls. After clear() both the Dao and the helper are null,
 * so no other method can run on that instance.
 */
package com.elrotra.mone.provider.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.elrotra.framework.utils.AppLog;
import com.elrotra.model.entities.ProductCatForCategory;
import com.elrotra.model.utils.CryptLibUtil;
import com.elrotra.mone.provider.db.database.DatabaseHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.misc.TransactionManager;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.UpdateBuilder;

import java.io.UnsupportedEncodingException;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * This class provides basic interaction with the catagories Table.
 * 
 */
public class CatagoriesDAO {
	/**
	 * Log tag passed to AppLog by addOrUpdateSharelinkMessage and deleteAll.
	 */
	private static final String TAG = CatagoriesDAO.class.getSimpleName();

	/** Database helper. */
	private DatabaseHelper mDatabaseHelper;

	/** Categories Dao member. */
	Dao<ProductCatForCategory, Integer> sharelinkInfoDao;
	/**
	 * Accumulator shared by every recursive getCatIds call and returned directly. A caller holding
	 * a result sees it emptied and refilled by the next top-level call.
	 */
	ArrayList<Integer> returnArray=new ArrayList<>();
	/**
	 * Accumulator for getCats. It works the same way as returnArray and is also shared across
	 * calls on this instance.
	 */
	ArrayList<ProductCatForCategory> returnCategories=new ArrayList<>();


	/**
	 * Constructor.
	 * 
	 * @param databaseHelper
	 *            Database helper Object.
	 */
	public CatagoriesDAO(final DatabaseHelper databaseHelper) {
		mDatabaseHelper = databaseHelper;

		// If the Dao cannot be obtained, the exception is only printed and sharelinkInfoDao stays
		// null. Every Dao-based method in this class depends on that field.
		try {
			sharelinkInfoDao = databaseHelper.getMenuResponsesDao();
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Method to insert data in catagories table.
	 * 
	 * @param mProductCatForCategory
	 *            ProductCatForCategory object.
	 * @return 0 on success, -1 if the transaction failed and was rolled back.
	 */
	public int create(final List<ProductCatForCategory> mProductCatForCategory) {
		try {
			// All inserts run in one transaction, so one failing row rolls back the whole batch;
			// the method then returns -1.
			new TransactionManager(sharelinkInfoDao.getConnectionSource())
					.callInTransaction(new Callable<Void>() {
						@Override
						public Void call() throws Exception {
							// Each name is replaced by its encrypted form just for its insert, so
							// the stored row holds the encrypted name.
							for (ProductCatForCategory mProductCatForCat : mProductCatForCategory) {
								String name = mProductCatForCat.getName();
								mProductCatForCat.setName(CryptLibUtil.M1Encrypt(name));
								// The finally block puts the plain name back on the caller's
								// object even when the insert throws, so the caller's list keeps
								// readable names either way.
								try {
									sharelinkInfoDao.create(mProductCatForCat);
								} finally {
									mProductCatForCat.setName(name);
								}
							}
							return null;
						}
					});
		} catch (SQLException e) {
			e.printStackTrace();
			return -1;
		}

		return 0;
	}

	/**
	 * Inserts one row exactly as given, without encrypting the name. It returns the Dao's
	 * created-row count, or 0 when the insert throws. addOrUpdateSharelinkMessage calls it and
	 * then re-runs its update to encrypt the name.
	 */
	public int create(ProductCatForCategory mProductCatForCat) {

		try {
			return sharelinkInfoDao.create(mProductCatForCat);

		} catch (SQLException e) {
			e.printStackTrace();
		}

		return 0;
	}

	/**
	 * Updates the row matched by the entity's Dao id and writes the name as the object currently
	 * holds it, without encryption. It returns the updated-row count, or 0 on failure.
	 */
	public int update(final ProductCatForCategory mProductCatForCat) {
		int row = 0;
		try {
			row = sharelinkInfoDao.update(mProductCatForCat);

		} catch (SQLException e) {
			e.printStackTrace();
		}

		return row;
	}

	/**
	 * Deletes rows whose "id" column equals the argument and returns how many went, or 0 if the
	 * delete throws.
	 */
	public int delete(final int id) {
		int row = 0;

		try {
			DeleteBuilder<ProductCatForCategory, Integer> deleteShareLink = sharelinkInfoDao.deleteBuilder();
			deleteShareLink.where().eq("id", id);
			row = deleteShareLink.delete();
		} catch (SQLException e) {
			e.printStackTrace();
		}

		return row;

	}

	/**
	 * Method to close database connection.
	 */
	public void clear() {
		// The null check lets clear() run twice without error. The object cache is dropped before
		// both references are released.
		if (null != sharelinkInfoDao) {
			sharelinkInfoDao.clearObjectCache();
		}

		sharelinkInfoDao = null;
		mDatabaseHelper = null;
	}

	/**
	 * Update the category, or insert it when no row was updated.
	 * 
	 * @param mProductCatForCat
	 *            category object
	 * @return number of updated rows, or -1 on error.
	 */
	public int addOrUpdateSharelinkMessage(
			final ProductCatForCategory mProductCatForCat) {
		int recode = -1;
		try {

			// Every listed column is set from the object. The name is encrypted here so that it
			// matches what create(List) stores and what the read methods decrypt.
			UpdateBuilder<ProductCatForCategory, Integer> multiupdate = sharelinkInfoDao
					.updateBuilder();

			multiupdate.updateColumnValue("catagory_id",
					mProductCatForCat.getId());
			multiupdate.updateColumnValue("catagory_name",
					CryptLibUtil.M1Encrypt(mProductCatForCat.getName()));
			multiupdate.updateColumnValue(
					"parent_catagory_id",
					mProductCatForCat.getProductCategoryId());
			multiupdate.updateColumnValue(
					"home_page_sortorder",
					mProductCatForCat.getHomePageSortOrder());
			multiupdate.updateColumnValue("has_products",
					mProductCatForCat.isHasProducts());
			multiupdate.updateColumnValue("image",
					mProductCatForCat.getImage());
			multiupdate.updateColumnValue("is_showon_homepage",
					mProductCatForCat.isShowOnHomePage());
			multiupdate.updateColumnValue("is_include_in_menu",
					mProductCatForCat.isIncludeInMenu());

			// Only rows with this catagory_id are touched. If several rows share the id, all of
			// them are updated and counted in the result.
			multiupdate.where().eq("catagory_id",
					mProductCatForCat.getId());

			recode = multiupdate.update();

			// Zero rows updated means the category is absent, so it is inserted and updated again
			// to store its name encrypted; the returned value is still 0, not the insert count.
			if (recode == 0) {
				create(mProductCatForCat);
				multiupdate.update();
			}
		} catch (Throwable t) {
			AppLog.e(TAG, t.getMessage());
		}

		return recode;
	}

	public int getCount() {
		try {
			// countOf returns a long, which is narrowed to int here. A failure is reported as 0
			// rows.
			return (int) sharelinkInfoDao.countOf();
		} catch (SQLException e) {
			e.printStackTrace();
			return 0;
		}
	}

	public int deleteAll() {
		AppLog.i(TAG, "deleteAll()");

		// Works below the Dao. Passing a null where clause removes every row in "catagories" in
		// one statement, and the method returns the deleted count.
		final SQLiteDatabase sqLiteDatabase = mDatabaseHelper
				.getWritableDatabase();
		final int deleted = sqLiteDatabase.delete(
				"catagories", null, null);
		AppLog.i(TAG, "deleted row: " + deleted);

		return deleted;

	}

	public List<ProductCatForCategory> getAllCatagories()
			throws UnsupportedEncodingException {
		ProductCatForCategory mCatagoriesInfo = null;
		List<ProductCatForCategory> CatagoriesInfoList = new ArrayList<ProductCatForCategory>();
		final SQLiteDatabase sqLiteDatabase = mDatabaseHelper
				.getReadableDatabase();
		StringBuilder sb = new StringBuilder("select * from "
				+ "catagories");

		// No ORDER BY is used, so the list follows SQLite's row order. Every column the other
		// readers use is mapped here, including image and both flags.
		Cursor cursor = sqLiteDatabase.rawQuery(sb.toString(), null);
		while (cursor.moveToNext()) {
			mCatagoriesInfo = new ProductCatForCategory();

			mCatagoriesInfo.setId(cursor.getInt(cursor
					.getColumnIndex("catagory_id")));
			mCatagoriesInfo.setName(CryptLibUtil.M1Decrypt(cursor.getString(cursor
					.getColumnIndex("catagory_name"))));
			mCatagoriesInfo.setProductCategoryId(cursor.getInt(cursor
					.getColumnIndex("parent_catagory_id")));
			mCatagoriesInfo.setHomePageSortOrder(cursor.getInt(cursor
					.getColumnIndex("home_page_sortorder")));
			mCatagoriesInfo.setImage(cursor.getString(cursor
					.getColumnIndex("image")));
			int is_showon_homepage = cursor
					.getInt(cursor
							.getColumnIndex("is_showon_homepage"));
			int is_include_in_menu = cursor
					.getInt(cursor
							.getColumnIndex("is_include_in_menu"));

			int has_products = cursor.getInt(cursor
					.getColumnIndex("has_products"));

			// The flags are stored as integers: 0 maps to false and any other value maps to true.
			if (is_showon_homepage == 0) {
				mCatagoriesInfo.setShowOnHomePage(false);
			} else {
				mCatagoriesInfo.setShowOnHomePage(true);
			}

			if (is_include_in_menu == 0) {
				mCatagoriesInfo.setIncludeInMenu(false);
			} else {
				mCatagoriesInfo.setIncludeInMenu(true);
			}

			if (has_products == 0) {
				mCatagoriesInfo.setHasProducts(false);
			} else {
				mCatagoriesInfo.setHasProducts(true);
			}

			CatagoriesInfoList.add(mCatagoriesInfo);

		}

		if (null != cursor && !cursor.isClosed()) {
			cursor.close();
		}

		return CatagoriesInfoList;
	}

	/**
	 * Loads all categories and decrypts their names, then filters in memory, because SQL on the
	 * stored names would compare encrypted text. Only id, name and parent id are filled in.
	 */
	public List<ProductCatForCategory> searchCatgories(String key)
			throws UnsupportedEncodingException {
		ProductCatForCategory mCatagoriesInfo = null;
		List<ProductCatForCategory> CatagoriesInfoList = new ArrayList<ProductCatForCategory>();
		List<ProductCatForCategory> mSearchList = new ArrayList<ProductCatForCategory>();
		final SQLiteDatabase sqLiteDatabase = mDatabaseHelper
				.getReadableDatabase();
		StringBuilder sb = new StringBuilder("select * from "
				+ "catagories");

		Cursor cursor = sqLiteDatabase.rawQuery(sb.toString(), null);
		while (cursor.moveToNext()) {
			mCatagoriesInfo = new ProductCatForCategory();

			mCatagoriesInfo.setId(cursor.getInt(cursor
					.getColumnIndex("catagory_id")));
			mCatagoriesInfo.setName(CryptLibUtil.M1Decrypt(cursor.getString(cursor
					.getColumnIndex("catagory_name"))));
			mCatagoriesInfo.setProductCategoryId(cursor.getInt(cursor
					.getColumnIndex("parent_catagory_id")));

			CatagoriesInfoList.add(mCatagoriesInfo);

		}

		// The match is a case-insensitive substring test. For example, key "shoe" matches "Running
		// Shoes", since "running shoes" contains "shoe".
		for (int i = 0; i < CatagoriesInfoList.size(); i++) {
			if ((CatagoriesInfoList.get(i).getName().toLowerCase())
					.contains(key.toLowerCase())) {
				mSearchList.add(CatagoriesInfoList.get(i));
			}

		}

		if (null != cursor && !cursor.isClosed()) {
			cursor.close();
		}

		return mSearchList;
	}
	
	/**
	 * Returns the direct children of parentId, with id, name, sort order, parent id and
	 * has-products filled in. Image and the two display flags are left at their defaults. It
	 * returns an empty list when there are none.
	 */
	public List<ProductCatForCategory> getChildrens(int parentId)
	{
		ProductCatForCategory mCatagoriesInfo = null;
		List<ProductCatForCategory> CatagoriesInfoList = new ArrayList<ProductCatForCategory>();
		
		final SQLiteDatabase sqLiteDatabase = mDatabaseHelper
				.getReadableDatabase();
		StringBuilder sb = new StringBuilder("select * from "
				+ "catagories" +" where "+"parent_catagory_id" +" ="+parentId);

		Cursor cursor = sqLiteDatabase.rawQuery(sb.toString(), null);
		while (cursor.moveToNext()) {
			mCatagoriesInfo = new ProductCatForCategory();

			mCatagoriesInfo.setId(cursor.getInt(cursor
					.getColumnIndex("catagory_id")));
			mCatagoriesInfo.setName(CryptLibUtil.M1Decrypt(cursor.getString(cursor
					.getColumnIndex("catagory_name"))));

			mCatagoriesInfo.setHomePageSortOrder(cursor.getInt(cursor
					.getColumnIndex("home_page_sortorder")));
			mCatagoriesInfo.setProductCategoryId(cursor.getInt(cursor
					.getColumnIndex("parent_catagory_id")));
			
			int has_products = cursor.getInt(cursor
					.getColumnIndex("has_products"));
			if (has_products == 0) {
				mCatagoriesInfo.setHasProducts(false);
			} else {
				mCatagoriesInfo.setHasProducts(true);
			}
			CatagoriesInfoList.add(mCatagoriesInfo);

		}
		
		if (null != cursor && !cursor.isClosed()) {
			cursor.close();
		}
		return CatagoriesInfoList;
	}
	
	/**
	 * Same query as getChildrens, with has_products = 1 added, so only children flagged as having
	 * products come back. Sort order is not filled in.
	 */
	public List<ProductCatForCategory> getChildrensWishHasProduct(int parentId) throws UnsupportedEncodingException
	{
		ProductCatForCategory mCatagoriesInfo = null;
		List<ProductCatForCategory> CatagoriesInfoList = new ArrayList<ProductCatForCategory>();
		
		final SQLiteDatabase sqLiteDatabase = mDatabaseHelper
				.getReadableDatabase();
		StringBuilder sb = new StringBuilder("select * from "
				+ "catagories" +" where "+"parent_catagory_id" +" ="+parentId +" and "+"has_products"+" = 1");

		Cursor cursor = sqLiteDatabase.rawQuery(sb.toString(), null);
		while (cursor.moveToNext()) {
			mCatagoriesInfo = new ProductCatForCategory();

			mCatagoriesInfo.setId(cursor.getInt(cursor
					.getColumnIndex("catagory_id")));
			mCatagoriesInfo.setName(CryptLibUtil.M1Decrypt(cursor.getString(cursor
					.getColumnIndex("catagory_name"))));

			mCatagoriesInfo.setProductCategoryId(cursor.getInt(cursor
					.getColumnIndex("parent_catagory_id")));
			
			int has_products = cursor.getInt(cursor
					.getColumnIndex("has_products"));
			if (has_products == 0) {
				mCatagoriesInfo.setHasProducts(false);
			} else {
				mCatagoriesInfo.setHasProducts(true);
			}
			CatagoriesInfoList.add(mCatagoriesInfo);

		}
		
		if (null != cursor && !cursor.isClosed()) {
			cursor.close();
		}
		return CatagoriesInfoList;
	}
	
	/**
	 * Looks up the row whose catagory_id equals id and returns that category itself, not its
	 * parent. It returns null when no row matches.
	 */
	public ProductCatForCategory getParentId(int id ) throws UnsupportedEncodingException
	{
		ProductCatForCategory mCatagoriesInfo = null;
		
		final SQLiteDatabase sqLiteDatabase = mDatabaseHelper
				.getReadableDatabase();
		StringBuilder sb = new StringBuilder("select * from "
				+ "catagories" +" where "+"catagory_id" +" ="+id);

		Cursor cursor = sqLiteDatabase.rawQuery(sb.toString(), null);
		while (cursor.moveToNext()) {
			mCatagoriesInfo = new ProductCatForCategory();

			mCatagoriesInfo.setId(cursor.getInt(cursor
					.getColumnIndex("catagory_id")));
			mCatagoriesInfo.setName(CryptLibUtil.M1Decrypt(cursor.getString(cursor
					.getColumnIndex("catagory_name"))));

			mCatagoriesInfo.setProductCategoryId(cursor.getInt(cursor
					.getColumnIndex("parent_catagory_id")));
			
			int has_products = cursor.getInt(cursor
					.getColumnIndex("has_products"));
			if (has_products == 0) {
				mCatagoriesInfo.setHasProducts(false);
			} else {
				mCatagoriesInfo.setHasProducts(true);
			}
			// The cursor is closed before the early return on the first match. The close after the
			// loop runs only when no row was found.
			cursor.close();
			return mCatagoriesInfo;
		}
		
		if (null != cursor && !cursor.isClosed()) {
			cursor.close();
		}
		return null;
	}
    //getting the category with the given name from the product list for search
	public ProductCatForCategory getIDForProdutList(String mName)
	{
		ProductCatForCategory mCatagoriesInfo = null;
		
		final SQLiteDatabase sqLiteDatabase = mDatabaseHelper
				.getReadableDatabase();
		// Names are stored encrypted, so mName is encrypted before the comparison.
		StringBuilder sb = new StringBuilder("select * from "
				+ "catagories" +" where "+"catagory_name" +" =?");

		// The name is bound as a parameter. A row is found only when M1Encrypt of mName equals the
		// stored value exactly, so the match is exact and case-sensitive.
		Cursor cursor = sqLiteDatabase.rawQuery(sb.toString(), new String[] { CryptLibUtil.M1Encrypt(mName) });
		while (cursor.moveToNext()) {
			mCatagoriesInfo = new ProductCatForCategory();

			mCatagoriesInfo.setId(cursor.getInt(cursor
					.getColumnIndex("catagory_id")));
			mCatagoriesInfo.setName(CryptLibUtil.M1Decrypt(cursor.getString(cursor
					.getColumnIndex("catagory_name"))));

			mCatagoriesInfo.setProductCategoryId(cursor.getInt(cursor
					.getColumnIndex("parent_catagory_id")));
			
			int has_products = cursor.getInt(cursor
					.getColumnIndex("has_products"));
			if (has_products == 0) {
				mCatagoriesInfo.setHasProducts(false);
			} else {
				mCatagoriesInfo.setHasProducts(true);
			}
			cursor.close();
			return mCatagoriesInfo;
		}
		
		if (null != cursor && !cursor.isClosed()) {
			cursor.close();
		}
		return null;
	}

	/**
	 * Same lookup as getParentId: the first row with this catagory_id is returned, or null when
	 * there is none.
	 */
	public ProductCatForCategory getSingleCategory(int id ) throws UnsupportedEncodingException
	{
		ProductCatForCategory mCatagoriesInfo = null;
		
		final SQLiteDatabase sqLiteDatabase = mDatabaseHelper
				.getReadableDatabase();
		StringBuilder sb = new StringBuilder("select * from "
				+ "catagories" +" where "+"catagory_id" +" ="+id);

		Cursor cursor = sqLiteDatabase.rawQuery(sb.toString(), null);
		while (cursor.moveToNext()) {
			mCatagoriesInfo = new ProductCatForCategory();

			mCatagoriesInfo.setId(cursor.getInt(cursor
					.getColumnIndex("catagory_id")));
			mCatagoriesInfo.setName(CryptLibUtil.M1Decrypt(cursor.getString(cursor
					.getColumnIndex("catagory_name"))));

			mCatagoriesInfo.setProductCategoryId(cursor.getInt(cursor
					.getColumnIndex("parent_catagory_id")));
			
			int has_products = cursor.getInt(cursor
					.getColumnIndex("has_products"));
			if (has_products == 0) {
				mCatagoriesInfo.setHasProducts(false);
			} else {
				mCatagoriesInfo.setHasProducts(true);
			}
			cursor.close();
			return mCatagoriesInfo;
		}
		
		if (null != cursor && !cursor.isClosed()) {
			cursor.close();
		}
		return null;
	}
	
	/**
	 * Collects ids depth-first, each child followed by its whole subtree. With clear=true the root
	 * comes first. For example, root 1 with children 2 and 3, and 4 under 2, gives [1, 2, 4, 3].
	 * With clear=false the ids are appended to the previous result.
	 */
	public ArrayList<Integer> getCatIds(int parentId,boolean clear)
	{
		if(clear) {
			returnArray.clear();
			returnArray.add(parentId);
		}
		List<ProductCatForCategory> mProductCatForCategories=getChildrens(parentId);

		if(mProductCatForCategories.size()>0) {
			for (ProductCatForCategory mProductCatForCategory : mProductCatForCategories) {
				returnArray.add(mProductCatForCategory.getId());
				// There is no visited set, so a category that is its own ancestor would recurse
				// without end. Parent links must form a tree.
				getCatIds(mProductCatForCategory.getId(),false);
			}
		}

		return returnArray;

	}

	/**
	 * Collects category objects depth-first, but adds only those whose has-products flag is set.
	 * Children without products are still descended into. For example, a product-bearing
	 * grandchild under an empty child is still returned.
	 */
	public ArrayList<ProductCatForCategory> getCats(int parentId,boolean clear)
	{
		if(clear) {
			returnCategories.clear();
			try {
				// getParentId runs a separate query on each of up to three calls. The root is
				// added only if its row exists and has products.
				if(getParentId(parentId)!=null)
				if(getParentId(parentId).isHasProducts())
				returnCategories.add(getParentId(parentId));
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
		}
		List<ProductCatForCategory> mProductCatForCategories=getChildrens(parentId);

		if(mProductCatForCategories.size()>0) {
			for (ProductCatForCategory mProductCatForCategory : mProductCatForCategories)
			{
				if(mProductCatForCategory.isHasProducts())
				returnCategories.add(mProductCatForCategory);
				// The recursive call passes false so the shared list is extended rather than
				// cleared partway through the walk.
				getCats(mProductCatForCategory.getId(),false);
			}
		}

		return returnCategories;

	}


}
