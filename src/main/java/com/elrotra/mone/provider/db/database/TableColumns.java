/*
 * Holds database table and column names as string constants. There is one nested class per table,
 * plus TABLE, which holds the table names themselves. Queries can refer to these names instead of
 * repeating literals.
 */
package com.elrotra.mone.provider.db.database;

public class TableColumns {

    /**
     * ADDRESS_INFO names the same table that DatabaseHelper.onUpgrade rebuilds using the literal
     * address_info, so the two must stay equal.
     */
    public static class TABLE {
        public static final String COUNTRY_INFO = "countryInfo";
        public static final String USER_INFO = "user_info";
        public static final String ADDRESS_INFO = "address_info";
        public static final String SHARELINK_INFO = "sharelink_info";
        public static final String CATAGORIES = "catagories";
    }

    public static class TABLE_COUNTRY_INFO {
        public static final String COUNTRY_ID = "countryId";
        public static final String COUNTRY_CODE = "countryCode";
        public static final String COUNTRY_NAME = "countryName";
        public static final String ISD_CODE = "ISDCode";
    }

    public static class TABLE_USER_INFO {
        public static final String ID = "id";
        public static final String NAME = "name";
        public static final String REG_ID = "regid";
        public static final String MOBILE = "mobile";
        public static final String ADDRESS = "address";
        public static final String COUNTRY = "country";
        public static final String CITY = "city";
        public static final String STATE = "state";
        public static final String ZIP = "zip";
    }

    /**
     * These names match the columns of the address_info table rebuilt in DatabaseHelper, including
     * landmark, which that rebuild adds when it is missing.
     */
    public static class TABLE_ADDRESS_INFO {
        public static final String ID = "id";
        public static final String ADDRESS = "address";
        public static final String CITY = "city";
        public static final String COUNTRY = "country";
        public static final String COUNTRYCODE = "countryCode";
        public static final String STATE = "state";
        public static final String ZIP = "zip";
        public static final String LANDMARK = "landmark";
        public static final String REG_ID = "regid";
        public static final String CONTACT_NO = "contact_no";
        /**
         * The rebuilt table stores this column as INTEGER. The other columns there, apart from id,
         * are VARCHAR.
         */
        public static final String SYNC_STATUS = "sync_status";
        public static final String SERVER_ADDRESS_ID = "server_address_id";


    }

    public static class TABLE_SHARELINK_INFO {
        public static final String id = "id";
        public static final String CUST_ID = "cust_id";
        public static final String SHARE_TEXT = "share_text";
        public static final String IS_MERCHANT = "is_merchant";
    }

    /**
     * Column names are kept with the catagory spelling, matching the CATAGORIES table name above.
     */
    public static class TABLE_CATAGORIES {
        public static final String CATAGORY_ID = "catagory_id";

        public static final String CATAGORY_NAME = "catagory_name";
        public static final String PARENT_CATAGORY_ID = "parent_catagory_id";
        public static final String IS_SHOW_ON_HOMEPAGE = "is_showon_homepage";
        public static final String HOME_PAGE_SORTORDER = "home_page_sortorder";
        public static final String IS_INCLUDE_IN_MENU = "is_include_in_menu";
        public static final String IMAGE = "image";
        public static final String HAS_PRODUCTS = "has_products";

    }
}
