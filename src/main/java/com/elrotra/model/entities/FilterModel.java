/*
 * Groups a category name with its list of FilterSubModel entries. Neither field is annotated for
 * Gson. The list starts empty and not null, and setFilterSubModels swaps in the caller's list
 * rather than copying it.
 */
package com.elrotra.model.entities;

import java.util.ArrayList;
import java.util.List;

public class FilterModel {

	private String msCategoryName;
	private List<FilterSubModel> filterSubModels = new ArrayList<FilterSubModel>();

	public String getCategoryName() {
		return msCategoryName;
	}

	public void setCategoryName(String pmsCategoryName) {
		msCategoryName = pmsCategoryName;
	}

	public List<FilterSubModel> getFilterSubModels() {
		return filterSubModels;
	}

	public void setFilterSubModels(List<FilterSubModel> pfilterSubModels) {
		filterSubModels = pfilterSubModels;
	}



}
