/*
 * Serves both as the Gson target for the server's country list and as the ORMLite row of
 * countryInfo, so each field carries both a JSON key and a column name. The no-argument
 * constructor lets both libraries build instances by reflection, and the four-argument one is for
 * code that builds a country itself.
 */
package com.elrotra.model.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * A country of the country list: read from the server and kept in the countryInfo table, whose
 * name, code and ISD code columns the DAO stores encrypted.
 */
@DatabaseTable(tableName = "countryInfo")
public class CountryInfo {

    /**
     * id = true makes countryId the table's primary key, which ORMLite's id lookups use. With no
     * setter, it is set only by the constructor or by reflection.
     */
    @Expose
    @SerializedName("CountryId")
    @DatabaseField(columnName = "countryId", id = true)
    private int countryId;

    @Expose
    @SerializedName("CountryCode")
    @DatabaseField(columnName = "countryCode")
    private String countryCode;

    @Expose
    @SerializedName("CountryName")
    @DatabaseField(columnName = "countryName")
    private String countryName;

    @Expose
    @SerializedName("ISDCode")
    @DatabaseField(columnName = "ISDCode")
    private String ISDCode;

    public CountryInfo() {
        // needed by ORMLite and Gson
    }

    /**
     * The argument order is code, id, name, ISD code, which differs from the field order, and the
     * three Strings can be swapped without a compile error.
     */
    public CountryInfo(String countryCode, int countryId, String countryName, String ISDCode) {
        this.countryCode = countryCode;
        this.countryId = countryId;
        this.countryName = countryName;
        this.ISDCode = ISDCode;
    }

    public int getCountryId() {
        return countryId;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getCountryName() {
        return countryName;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    public String getISDCode() {
        return ISDCode;
    }

    public void setISDCode(String ISDCode) {
        this.ISDCode = ISDCode;
    }
}
