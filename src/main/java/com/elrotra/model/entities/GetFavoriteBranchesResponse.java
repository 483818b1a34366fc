/*
 * Wraps one page of favourite branches decoded by Gson: the branch list, a flag for whether
 * another page follows, and the overall branch count. The explicit no-argument constructor lets
 * Gson run the field initializers, so a payload without a Branches key yields an empty list rather
 * than null. An explicit JSON null still overwrites the list with null.
 */
package com.elrotra.model.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class GetFavoriteBranchesResponse {

    @SerializedName("Branches")
    @Expose
    private List<Branch> Branches = new ArrayList<>();
    @SerializedName("IsNextPageAvailable")
    @Expose
    private Boolean IsNextPageAvailable;
    @SerializedName("TotalBranches")
    @Expose
    private Integer TotalBranches;

    public GetFavoriteBranchesResponse() {
    }

    /**
     * @return The Branches
     */
    public List<Branch> getBranches() {
        return Branches;
    }

    /**
     * @param Branches The Branches
     */
    public void setBranches(List<Branch> Branches) {
        // Replaces the list reference rather than copying entries into the existing list.
        this.Branches = Branches;
    }

    /**
     * @return The IsNextPageAvailable
     */
    public Boolean getIsNextPageAvailable() {
        return IsNextPageAvailable;
    }

    /**
     * @param IsNextPageAvailable The IsNextPageAvailable
     */
    public void setIsNextPageAvailable(Boolean IsNextPageAvailable) {
        this.IsNextPageAvailable = IsNextPageAvailable;
    }

    /**
     * @return The TotalBranches
     */
    public Integer getTotalBranches() {
        return TotalBranches;
    }

    /**
     * @param TotalBranches The TotalBranches
     */
    public void setTotalBranches(Integer TotalBranches) {
        this.TotalBranches = TotalBranches;
    }
}
