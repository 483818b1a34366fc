/*
 * Models a nested server-address document. Server holds Metadata, Metadata holds an array of
 * AppId, and each AppId holds a value and an array of Address entries with the URLs and service
 * version. Every type has a toString that joins its fields for logging.
 */
package com.elrotra.model.entities;

import com.google.gson.annotations.Expose;

public class AddressResponce {

    @Expose
    private Server Server;

    public Server getServer() {
        return Server;
    }

    public void setServer(Server Server) {
        this.Server = Server;
    }

    /**
     * Builds the text by concatenation, so a nested object prints through its own toString and a
     * null field prints as null.
     */
    @Override
    public String toString() {
        return "ClassPojo [Server = " + Server + "]";
    }

    /**
     * A non-static inner class, so an instance created in code needs an enclosing AddressResponce,
     * as in outer.new AppId().
     */
    public  class AppId {
        /**
         * The field and the type share the name Address. Java resolves the name by context, so the
         * type can still be used in declarations here.
         */
        private Address[] Address;

        /**
         * A plain string kept next to the Address array; no code here interprets it.
         */
        private String value;

        public Address[] getAddress() {
            return Address;
        }

        public void setAddress(Address[] Address) {
            this.Address = Address;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        @Override
        public String toString() {
            return "ClassPojo [Address = " + Address + ", value = " + value + "]";
        }
    }

    /**
     * Groups the URLs for images, the API, the service, the dashboard, store creation, privacy
     * policy, about-us and terms pages, plus a serviceVersion string. All are unvalidated text.
     */
    public class Address {
        private String imageUrl;

        private String createStoreUrl;

        private String apiUrl;

        private String privacyPolicyUrl;

        private String serviceVersion;

        private String dashboardUrl;

        private String serviceUrl;

        private String aboutUsUrl;

        private String termsConditionUrl;

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public String getCreateStoreUrl() {
            return createStoreUrl;
        }

        public void setCreateStoreUrl(String createStoreUrl) {
            this.createStoreUrl = createStoreUrl;
        }

        public String getApiUrl() {
            return apiUrl;
        }

        public void setApiUrl(String apiUrl) {
            this.apiUrl = apiUrl;
        }

        public String getPrivacyPolicyUrl() {
            return privacyPolicyUrl;
        }

        public void setPrivacyPolicyUrl(String privacyPolicyUrl) {
            this.privacyPolicyUrl = privacyPolicyUrl;
        }

        public String getServiceVersion() {
            return serviceVersion;
        }

        public void setServiceVersion(String serviceVersion) {
            this.serviceVersion = serviceVersion;
        }

        public String getDashboardUrl() {
            return dashboardUrl;
        }

        public void setDashboardUrl(String dashboardUrl) {
            this.dashboardUrl = dashboardUrl;
        }

        public String getServiceUrl() {
            return serviceUrl;
        }

        public void setServiceUrl(String serviceUrl) {
            this.serviceUrl = serviceUrl;
        }

        public String getAboutUsUrl() {
            return aboutUsUrl;
        }

        public void setAboutUsUrl(String aboutUsUrl) {
            this.aboutUsUrl = aboutUsUrl;
        }

        public String getTermsConditionUrl() {
            return termsConditionUrl;
        }

        public void setTermsConditionUrl(String termsConditionUrl) {
            this.termsConditionUrl = termsConditionUrl;
        }

        @Override
        public String toString() {
            // Lists every field in declaration order; add any new field here as well.
            return "ClassPojo [imageUrl = " + imageUrl + ", createStoreUrl = " + createStoreUrl + ", apiUrl = " + apiUrl + ", privacyPolicyUrl = " + privacyPolicyUrl + ", serviceVersion = " + serviceVersion + ", dashboardUrl = " + dashboardUrl + ", serviceUrl = " + serviceUrl + ", aboutUsUrl = " + aboutUsUrl + ", termsConditionUrl = " + termsConditionUrl + "]";
        }
    }

    /**
     * Only wraps the AppId array, so finding one app's entry means scanning that array.
     */
    public class Metadata {
        private AppId[] AppId;

        public AppId[] getAppId() {
            return AppId;
        }

        public void setAppId(AppId[] AppId) {
            this.AppId = AppId;
        }

        @Override
        public String toString() {
            return "ClassPojo [AppId = " + AppId + "]";
        }
    }

    /**
     * Only wraps Metadata, so reaching an Address takes
     * getServer().getMetadata().getAppId()[i].getAddress()[j], with a null check at each level.
     */
    public class Server {
        private Metadata Metadata;

        public Metadata getMetadata() {
            return Metadata;
        }

        public void setMetadata(Metadata Metadata) {
            this.Metadata = Metadata;
        }

        @Override
        public String toString() {
            return "ClassPojo [Metadata = " + Metadata + "]";
        }
    }
}
