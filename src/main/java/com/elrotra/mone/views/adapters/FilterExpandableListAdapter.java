/*
 * Adapts a list of FilterModel groups, each holding FilterSubModel options, to an expandable list
 * in which a group row shows a name and an expand arrow and each option shows as a radio button.
 * Selection lives in each option's isMbIsSelected flag. setSelectedCategory seeds those flags from
 * the stored "selectedCategory" id. A tap rewrites the flags of the tapped option's group and
 * records that group for getSelectedFilters. notifyDataSetChange reloads the selection from
 * preferences before redrawing, whereas the framework's notifyDataSetChanged redraws with the
 * flags already in memory.
 */
package com.elrotra.mone.views.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.elrotra.model.entities.FilterModel;
import com.elrotra.model.entities.FilterSubModel;
import com.elrotra.mone.MoneApp;
import com.elrotra.mone.R;
import com.elrotra.mone.views.widgets.CustomRadioButton;

import java.util.ArrayList;
import java.util.List;

public class FilterExpandableListAdapter extends BaseExpandableListAdapter{

	private Activity context;
	private List<FilterModel> malFilterCategories ;
	/**
	 * Groups the user has tapped, in order of first tap; contains keeps a group from being added
	 * twice, and nothing here clears the list.
	 */
	private List<FilterModel> mSelectedFilters=new ArrayList<>();

	public FilterExpandableListAdapter (Activity context, List<FilterModel> malFilterCategories)
	{
		this.context = context;
		this.malFilterCategories = malFilterCategories;
		// Runs during construction, so the option flags in the caller's models are overwritten
		// with the stored selection before the first draw.
		setSelectedCategory();
	}
	
	public Object getChild(int groupPosition, int childPosition) {
		return malFilterCategories.get(groupPosition).getFilterSubModels().get(childPosition);
	}
	/**
	 * Marks an option selected only when its id equals the stored id and clears every other
	 * option, so an id shared by options in two groups selects both; for example, stored id 12
	 * over options 10, 12, 15 gives false, true, false.
	 */
	public void setSelectedCategory()
	{
		SharedPreferences userSharedPref = MoneApp.getSharedPreference("user_info", Context.MODE_PRIVATE);
		int categoryId=userSharedPref.getInt("selectedCategory",-1);
		for(FilterModel fmodel:malFilterCategories)
		{
			for(FilterSubModel subModel:fmodel.getFilterSubModels())
			{
				if(subModel.getSubCategoryId()==categoryId)
				{
					subModel.setMbIsSelected(true);
				}
				else{
					subModel.setMbIsSelected(false);
				}
			}
		}		
		//no stored category: select the first option of the first group
		 if(categoryId==-1)
		{
			// The two breaks stop after the first option of the first group; if that group has no
			// options, nothing gets selected, and an empty category list does nothing.
			for(FilterModel fmodel:malFilterCategories)
			{
				for(FilterSubModel subModel:fmodel.getFilterSubModels())
				{
					subModel.setMbIsSelected(true);
					break;
					
				}
				break;
			}
		}
	}

	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	public View getChildView(int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
		 final FilterSubModel fc =(FilterSubModel) getChild(groupPosition, childPosition);
		 // A fresh row is inflated on every call and convertView is ignored, so each button starts
		 // with no listener attached.
		 View subMenuLayout = context.getLayoutInflater().inflate(R.layout.adapter_filter_sub_radio_item_layout, null);
		 CustomRadioButton button=(CustomRadioButton)subMenuLayout.findViewById(R.id.rbFilterOption);
		 button.setText(fc.getSubCategoryName());
		 // The checked state is set before the listener is attached, so binding a row does not run
		 // the selection logic below.
		 button.setChecked(fc.isMbIsSelected());
		 // The group and child positions are stored on the button as tags so the listener can find
		 // the option it belongs to.
		 button.setTag(R.string.filter_category_id,groupPosition);
		 button.setTag(R.string.filter_category_sub_id,childPosition);
		 button.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				int categoryId=(Integer)buttonView.getTag(R.string.filter_category_id);
				int subcategoryIndex=(Integer)buttonView.getTag(R.string.filter_category_sub_id);
				List<FilterSubModel> subModel=malFilterCategories.get(categoryId).getFilterSubModels();
				// Clears every option in the tapped group first, so a check leaves only that
				// option selected and an uncheck leaves the group with none; for example, tapping
				// the second of three options in group 0 gives false, true, false.
				for(int i=0;i<subModel.size();i++)
				{
					subModel.get(i).setMbIsSelected(false);
				}
				subModel.get(subcategoryIndex).setMbIsSelected(isChecked);
				if(!mSelectedFilters.contains(malFilterCategories.get(categoryId)))
				{
					mSelectedFilters.add(malFilterCategories.get(categoryId));
				}
				// Uses the framework redraw rather than notifyDataSetChange, so the new flags are
				// kept instead of being replaced by the stored id.
				notifyDataSetChanged();
				
			}
		});
		 return subMenuLayout;
	}

	public int getChildrenCount(int groupPosition) {
		return malFilterCategories.get(groupPosition).getFilterSubModels().size();
	}

	public FilterModel getGroup(int groupPosition) {
		return malFilterCategories.get(groupPosition);
	}

	public int getGroupCount() {
		return malFilterCategories.size();
	}

	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
		FilterModel mainMenuItem = (FilterModel) getGroup(groupPosition);
		 
        if(convertView == null){
            LayoutInflater inflter = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflter.inflate(R.layout.adapter_filter_header_view, null);
        }
         
        TextView tvCategoryName = (TextView)convertView.findViewById(R.id.tvCategoryName);
        ImageView ivArrow = (ImageView)convertView.findViewById(R.id.ivFilterParentIndication);
     
         
        tvCategoryName.setText(mainMenuItem.getCategoryName());
         
        // Both branches set the arrow because convertView may come from a group row that was in
        // the other state.
        if(isExpanded){
            ivArrow.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_arrow_down));
        }else{
            ivArrow.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_arrow_right));
        }
         

        return convertView;
	}

	public boolean hasStableIds() {
		return true;
	}

	public boolean isChildSelectable(int arg0, int arg1) {
		return true;
	}
	 /**
	  * Returns the adapter's own list, so a caller's changes to it alter what the adapter has
	  * recorded.
	  */
	 public List<FilterModel> getSelectedFilters() {
			return mSelectedFilters;
		}
	 /**
	  * Re-reads the stored id before redrawing, which replaces the flags set by taps with the
	  * stored selection.
	  */
	 public void notifyDataSetChange() {
		 setSelectedCategory();
		 super.notifyDataSetChanged();
		}

}
