/*
 * Holds a set of address strings as a plain bean: a version value, a base address, and separate
 * links for images, dashboard, about-us, store creation, the API, privacy policy and terms. Unlike
 * most classes beside it, it carries no Gson annotations. Every field starts as null, and each
 * getter returns the stored value unchanged, with no default or check.
 */
package com.elrotra.model.entities;

public class AddressURLVersion{

	private String addressURLVersion;
	private String addressURL;
    private String imageUrl;
    private String dashboardUrl;
    private String aboutUsUrl;
    private String createStoreUrl;
    private String apiUrl;
    /**
     * Kept as a String like the others, so a caller that wants a number or a duration must parse
     * it and handle null or non-numeric text itself.
     */
    private String addressXmlReloadTime;

    /**
     * Declared apart from the other links but handled the same way: no validation, and null until
     * its setter runs.
     */
    private String privacyPolicyUrl;
    private String termsConditionUrl;

	public String getAddressURLVersion() {
		return addressURLVersion;
	}

	public void setAddressURLVersion(String addressURLVersion) {
		this.addressURLVersion = addressURLVersion;
	}

	public String getAddressURL() {
		return addressURL;
	}

	public void setAddressURL(String addressURL) {
		this.addressURL = addressURL;
	}

    public String getDashboardUrl() {
        return dashboardUrl;
    }

    public void setDashboardUrl(String dashboardUrl) {
        this.dashboardUrl = dashboardUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getAboutUsUrl() {
        return aboutUsUrl;
    }

    public void setAboutUsUrl(String aboutUsUrl) {
        this.aboutUsUrl = aboutUsUrl;
    }

    public void setCreateStoreUrl(String createStoreUrl) {
        this.createStoreUrl = createStoreUrl;
    }

    public String getCreateStoreUrl() {
        return createStoreUrl;
    }

    public void setApiUrl(String apiUrl) {
        this.apiUrl = apiUrl;
    }

    public String getApiUrl() {
        return apiUrl;
    }

    public void setPrivacyPolicyUrl(String privacyPolicyUrl) {
        this.privacyPolicyUrl = privacyPolicyUrl;
    }

    public String getPrivacyPolicyUrl() {
        return privacyPolicyUrl;
    }

    public void setTermsConditionUrl(String termsConditionUrl) {
        this.termsConditionUrl = termsConditionUrl;
    }

    public String getTermsConditionUrl() {
        return termsConditionUrl;
    }

    public String getAddressXmlReloadTime() {
        return addressXmlReloadTime;
    }

    public void setAddressXmlReloadTime(String addressXmlReloadTime) {
        this.addressXmlReloadTime = addressXmlReloadTime;
    }
}
