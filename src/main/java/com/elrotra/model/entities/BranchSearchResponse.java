/*
 * List of branch suggestions read from JSON, each holding branch and store ids, names and an
 * access flag. No field here has a SerializedName, so JSON keys are matched to field names as
 * mapped by the naming policy of the Gson instance in use.
 */
package com.elrotra.model.entities;

import com.google.gson.annotations.Expose;

import java.util.List;

public class BranchSearchResponse {

    /**
     * Null rather than empty when the key is absent, so callers must check it before iterating.
     */
    @Expose
    private List<BranchSuggestionListEntity> BranchSuggestionList;

    public void setBranchSuggestionList(List<BranchSuggestionListEntity> branchSuggestionList) {
        BranchSuggestionList = branchSuggestionList;
    }

    public List<BranchSuggestionListEntity> getBranchSuggestionList() {
        return BranchSuggestionList;
    }

    /**
     * Static nested class, so Gson can build it without an outer BranchSearchResponse instance.
     */
    public static class BranchSuggestionListEntity {
        @Expose
        private int BranchId;
        @Expose
        private int StoreId;
        @Expose
        private boolean CanAccess;
        @Expose
        private String BranchAreaName;
        @Expose
        private String StoreName;

        public void setBranchId(int branchId) {
            BranchId = branchId;
        }

        public void setBranchAreaName(String branchAreaName) {
            BranchAreaName = branchAreaName;
        }

        public void setStoreId(int storeId) {
            StoreId = storeId;
        }

        public void setStoreName(String storeName) {
            StoreName = storeName;
        }

        public void setCanAccess(boolean canAccess) {
            CanAccess = canAccess;
        }

        public int getBranchId() {
            return BranchId;
        }

        public String getBranchAreaName() {
            return BranchAreaName;
        }

        public int getStoreId() {
            return StoreId;
        }

        public String getStoreName() {
            return StoreName;
        }

        public boolean isCanAccess() {
            return CanAccess;
        }
    }
}
