/*
 * Plain holder for the parts of a postal address: city, state, country, postal code, locality, two
 * street lines, route and street number. It has no annotations and no logic. Every field starts
 * null and changes only through its setter.
 */
package com.elrotra.model.entities;

public class AddressComponent {
    private String mCity, mState, mCountry, mPostalCode, mLocality;
    private String mAddress1, mAddress2,mRoute,mStreeNumber;

    /**
     * The StreeNumber spelling is part of the public getter and setter names, so callers must use
     * it exactly as written.
     */
    public String getStreeNumber() {
        return mStreeNumber;
    }

    public void setStreeNumber(String mStreeNumber) {
        this.mStreeNumber = mStreeNumber;
    }

    public String getRoute() {
        return mRoute;
    }

    public void setRoute(String mRoute) {
        this.mRoute = mRoute;
    }

    /**
     * The accessor names differ from the fields: getStreetAddress1 and getStreetAddress2 read
     * mAddress1 and mAddress2.
     */
    public String getStreetAddress1() {
        return mAddress1;
    }

    public void setStreetAddress1(String streetAddress) {
        this.mAddress1 = streetAddress;
    }

    public String getStreetAddress2() {
        return mAddress2;
    }

    public void setStreetAddress2(String streetAddress2) {
        this.mAddress2 = streetAddress2;
    }

    public String getCity() {
        return mCity;
    }

    public void setCity(String city) {
        this.mCity = city;
    }

    public String getState() {
        return mState;
    }

    public void setState(String state) {
        this.mState = state;
    }

    public String getCountry() {
        return mCountry;
    }

    public void setCountry(String country) {
        this.mCountry = country;
    }

    public String getPostalCode() {
        return mPostalCode;
    }

    public void setPostalCode(String postalCode) {
        this.mPostalCode = postalCode;
    }

    public String getLocality(){
        return this.mLocality;
    }

    public void setLocality(String locality){
        this.mLocality = locality;
    }
}
