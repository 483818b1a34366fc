/*
 * A delivery address that is both a Gson payload and an ORMLite row in the address_info table, so
 * the same object can be stored locally and exchanged with the server. Column names come from the
 * nested TABLE_ADDRESS_INFO constants. The local generated id doubles as ClientAddressId in JSON,
 * while serverAddressId holds the server's id. syncStatus is an int whose values callers set, and
 * Serializable lets the whole object go through Java serialization.
 */
package com.elrotra.model.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

@DatabaseTable(tableName = "address_info")
public class DeliveryAddressInfo extends APIEncryptor<DeliveryAddressInfo> implements Serializable {

    @Expose
    @SerializedName("AddressLine")
    @DatabaseField(columnName = TABLE_ADDRESS_INFO.ADDRESS)
    private String address;

    @Expose
    @SerializedName("DeliveryLandmark")
    @DatabaseField(columnName = TABLE_ADDRESS_INFO.LANDMARK)
    private String landmark;

    @Expose
    @SerializedName("City")
    @DatabaseField(columnName = TABLE_ADDRESS_INFO.CITY)
    private String city;

    @Expose
    @SerializedName("State")
    @DatabaseField(columnName = TABLE_ADDRESS_INFO.STATE)
    private String state;

    @Expose
    @SerializedName("Country")
    @DatabaseField(columnName = TABLE_ADDRESS_INFO.COUNTRY)
    private String country;

    @Expose
    @SerializedName("ContactNo")
    @DatabaseField(columnName = TABLE_ADDRESS_INFO.CONTACT_NO)
    private String contact_no;

    @Expose
    @SerializedName("PostalCode")
    @DatabaseField(columnName = TABLE_ADDRESS_INFO.ZIP)
    private String zip;

    @Expose
    @SerializedName("ServerAddressId")
    @DatabaseField(columnName = TABLE_ADDRESS_INFO.SERVER_ADDRESS_ID)
    private String serverAddressId;

    /**
     * It is exposed without a SerializedName, so Gson uses the field name syncStatus as its JSON
     * key.
     */
    @Expose
    @DatabaseField(columnName = TABLE_ADDRESS_INFO.SYNC_STATUS)
    private int syncStatus;

    /**
     * ORMLite assigns this on insert. With no columnName, the column takes the field name id,
     * which matches TABLE_ADDRESS_INFO.ID. Before insertion it is 0, and that 0 is what Gson sends
     * as ClientAddressId.
     */
    @DatabaseField(generatedId = true)
    @Expose
    @SerializedName("ClientAddressId")
    private int id;

    /**
     * It is not a DatabaseField, so the store id travels in JSON but is not saved in address_info.
     * A row read back from the table has 0 here.
     */
    @Expose
    @SerializedName("StoreId")
    private int StoreId;


    public int getStoreId() {
        return StoreId;
    }

    public void setStoreId(int storeId) {
        StoreId = storeId;
    }


    /**
     * The column name is a literal equal to TABLE_ADDRESS_INFO.COUNTRYCODE. Gson uses countryCode
     * as the JSON key because no SerializedName is given.
     */
    @Expose
    @DatabaseField(columnName = "countryCode")
    private String countryCode;

    /**
     * It is stored as regid locally but exchanged as CustomerId in JSON, and it is kept as a
     * String.
     */
    @Expose
    @SerializedName("CustomerId")
    @DatabaseField(columnName = TABLE_ADDRESS_INFO.REG_ID)
    private String regid;


    /**
     * No-argument constructor that ORMLite needs to build the rows it reads, and that Gson uses
     * when present.
     */
    public DeliveryAddressInfo() {
    }

    /**
     * Sets the address fields, both ids and syncStatus. regid, countryCode and StoreId stay null
     * or 0 and must be set separately.
     */
    public DeliveryAddressInfo(int id, String address, String landmark, String city, String state,  String country, String contact_no, String zip, String serverAddressId, int syncStatus) {
        this.id = id;
        this.address = address;
        this.landmark = landmark;
        this.city = city;
        this.state = state;
        this.country = country;
        this.contact_no = contact_no;
        this.zip = zip;
        this.serverAddressId = serverAddressId;
        this.syncStatus = syncStatus;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getContactNo() {
        return contact_no;
    }

    public void setContactNo(String contact_no) {
        this.contact_no = contact_no;
    }

    public String getZip() {
        return zip;
    }

    public void setZip(String zip) {
        this.zip = zip;
    }

    public void setRegid(String regid) {
        this.regid = regid;
    }


    public String getRegid() {
        return regid;
    }

    public String getServerAddressId() {
        return serverAddressId;
    }

    public void setServerAddressId(String serverAddressId) {
        this.serverAddressId = serverAddressId;
    }

    public int getSyncStatus() {
        return syncStatus;
    }

    public void setSyncStatus(int syncStatus) {
        this.syncStatus = syncStatus;
    }

    public String getLandmark() {
        return landmark;
    }

    public void setLandmark(String landmark) {
        this.landmark = landmark;
    }

    /**
     * Column names shared by the DatabaseField annotations above. Changing a value renames that
     * column in the table schema.
     */
    public static class TABLE_ADDRESS_INFO {
        public static final String ID = "id";
        public static final String ADDRESS = "address";
        public static final String CITY = "city";
        public static final String STATE = "state";
        public static final String COUNTRY = "country";
        public static final String CONTACT_NO = "contact_no";
        public static final String ZIP = "zip";
        public static final String LANDMARK = "landmark";
        public static final String REG_ID = "regid";
        public static final String SERVER_ADDRESS_ID = "server_address_id";
        public static final String SYNC_STATUS = "sync_status";
        public static final String COUNTRYCODE = "countryCode";
    }


}
