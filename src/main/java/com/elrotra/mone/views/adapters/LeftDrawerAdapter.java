/*
 * Feeds an expandable drawer menu whose group titles come from a header list, while each group's
 * children are the string list stored in a map under that title. Each row reuses the recycled view
 * when one is given and otherwise inflates its layout; it then resets the background and text on
 * every call. Group headers choose whether the separator shows by matching the exact title string,
 * and the counter view is hidden in every case.
 */
package com.elrotra.mone.views.adapters;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.elrotra.mone.MoneApp;
import com.elrotra.mone.R;
import com.elrotra.mone.mvp.views.LeftDrawerView;

import java.util.HashMap;
import java.util.List;

/**
 * Adapter to populate the left drawer menu
 */
public class LeftDrawerAdapter extends BaseExpandableListAdapter {
    LeftDrawerView view;
    private Context _context;
    private List<String> _listDataHeader; // header titles
    /**
     * Every header title must be a key here with a non-null list, or getChild and getChildrenCount
     * throw when the map returns null.
     */
    private HashMap<String, List<String>> _listDataChild;
    private boolean isStoreAvailable;

    public LeftDrawerAdapter(Context context, List<String> listDataHeader,
                             HashMap<String, List<String>> listChildData, LeftDrawerView back, boolean isStoreAvailable) {
        this._context = context;
        this._listDataHeader = listDataHeader;
        this._listDataChild = listChildData;
        this.view = back;
        this.isStoreAvailable = isStoreAvailable;
    }

    @Override
    public Object getChild(int groupPosition, int childPosititon) {
        // Children are found by title, not by index: with headers [Store, More] and groupPosition
        // 1, the list stored under "More" is used, then indexed by childPosititon.
        return this._listDataChild.get(this._listDataHeader.get(groupPosition))
                .get(childPosititon);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Ids are plain positions, so a child id is only unique within its own group.
        return childPosition;
    }

    @Override
    public View getChildView(int groupPosition, final int childPosition,
                             boolean isLastChild, View convertView, ViewGroup parent) {

        final String childText = (String) getChild(groupPosition, childPosition);

        // A recycled view keeps whatever text and colors it had before, which is why both are set
        // again below on every call.
        if (convertView == null) {
            LayoutInflater infalInflater =
                    (LayoutInflater) this._context.getSystemService(
                            Context.LAYOUT_INFLATER_SERVICE);
            // Inflated with no parent; the expandable list attaches the returned view itself.
            convertView = infalInflater.inflate(R.layout.item_leftdrawer_menu,
                    null);
        }

        // The white background is reapplied each time, so a reused row never keeps another row's
        // color.
        convertView.setBackgroundColor(Color.parseColor("#FFFFFF"));

        TextView txtListChild = (TextView) convertView
                .findViewById(R.id.lblListItem);

        txtListChild.setText(childText);
        return convertView;
    }

    /**
     * Throws for a title with no map entry, the same way getChild does.
     */
    @Override
    public int getChildrenCount(int groupPosition) {
        return this._listDataChild.get(this._listDataHeader.get(groupPosition))
                .size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return this._listDataHeader.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return this._listDataHeader.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Group ids equal positions, so the id of a title changes if the header list is reordered.
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded,
                             View convertView, ViewGroup parent)
    {

        final String headerTitle = (String) getGroup(groupPosition);

        if (convertView == null) {
            LayoutInflater infalInflater = (LayoutInflater) this._context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = infalInflater.inflate(R.layout.item_leftdrawer_header,
                    null);
        }

        // Looked up on each call rather than cached, since the view may be fresh or recycled.
        TextView vReadCount = (TextView) convertView
                .findViewById(R.id.ilhReadCount);
        View separator = convertView
                .findViewById(R.id.groupSeperator);

        TextView lblListHeader = (TextView) convertView
                .findViewById(R.id.lblListHeader);
        lblListHeader.setText(headerTitle);

        // The background and the title color are forced every time for the same reason as in
        // getChildView.
        convertView.setBackgroundColor(ContextCompat.getColor(_context, R.color.white));

        lblListHeader.setTextColor(
                ContextCompat.getColor(_context, R.color.gray_dark)
        );

        // A String switch compares with equals, so matching is exact and case-sensitive; a null
        // title throws here.
        switch (headerTitle) {
            case "Exit Store":
                separator.setVisibility(View.GONE);
                vReadCount.setVisibility(View.GONE);
                break;
            case "Store":
                separator.setVisibility(View.GONE);
                vReadCount.setVisibility(View.GONE);
                break;
            case "My Account":
                separator.setVisibility(View.GONE);
                vReadCount.setVisibility(View.GONE);
                break;
            case "More":
                separator.setVisibility(View.GONE);
                vReadCount.setVisibility(View.GONE);
                break;
            case "About Us":
                separator.setVisibility(View.GONE);
                vReadCount.setVisibility(View.GONE);
                break;
            case "Send Message":
                separator.setVisibility(View.GONE);
                vReadCount.setVisibility(View.GONE);
                break;
            case "Logout":
                separator.setVisibility(View.GONE);
                vReadCount.setVisibility(View.GONE);
                break;

            case "Refer to Friends":
                separator.setVisibility(View.GONE);
                vReadCount.setVisibility(View.GONE);
                break;

            case "My Addresses":
                separator.setVisibility(View.GONE);
                vReadCount.setVisibility(View.GONE);
                break;
            case "Buyers":
                separator.setVisibility(View.GONE);
                vReadCount.setVisibility(View.GONE);
                break;
            case "Contacts":
                // Only Contacts, Categories and Shopping List show the separator; every other
                // listed title and the default case hide it.
                separator.setVisibility(View.VISIBLE);
                vReadCount.setVisibility(View.GONE);
                break;
            case "Chat":
                separator.setVisibility(View.GONE);
                vReadCount.setVisibility(View.GONE);
                // unread chat count
                vReadCount.setText(String.valueOf(10));
                break;
            case "My Order History":
                separator.setVisibility(View.GONE);
                vReadCount.setVisibility(View.GONE);
                break;

            case "Wishlist":
                separator.setVisibility(View.GONE);
                vReadCount.setVisibility(View.GONE);
                break;

            case "Categories":
                separator.setVisibility(View.VISIBLE);
                vReadCount.setVisibility(View.GONE);
                break;

            case "Shopping List":
                separator.setVisibility(View.VISIBLE);
                vReadCount.setVisibility(View.GONE);
                break;


            // Reached by any title not listed above, including a listed one spelled with different
            // case, such as "store".
            default:
                separator.setVisibility(View.GONE);
                vReadCount.setVisibility(View.GONE);
                // get new order read count
                vReadCount.setText(String.valueOf(MoneApp.getCustomerReadCount()));
                break;
        }

        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        // Reports that ids are stable, which the list relies on when it restores expanded groups.
        return true;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Every child row can be selected; there are no disabled entries.
        return true;
    }
}
