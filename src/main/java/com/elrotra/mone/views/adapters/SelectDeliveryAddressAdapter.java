/*
 * Shows a list of delivery addresses, turning each DeliveryAddressInfo into a multi-line address
 * text and a phone line. The adapter keeps its own copy of the list given at construction, and
 * getCount, getView and onClick all index into that copy. getView tags the row, call icon and edit
 * icon with the row position and routes their clicks to this adapter's onClick, which reads the
 * tag back to find the item. A row tap is handed to the supplied listener, and an edit tap starts
 * the edit screen for a result on the hosting Activity.
 */
package com.elrotra.mone.views.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elrotra.framework.utils.AppLog;
import com.elrotra.model.entities.DeliveryAddressInfo;
import com.elrotra.mone.R;
import com.elrotra.mone.views.activities.DeliveryAddressActivity;
import com.elrotra.mone.views.activities.DeliveryAddress_Edit_AddActivity;
import com.elrotra.mone.views.listners.OnRecyclerItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter for Delivery Address List
 */

public class SelectDeliveryAddressAdapter extends ArrayAdapter<DeliveryAddressInfo> implements View.OnClickListener {

    private final String TAG = SelectDeliveryAddressAdapter.class.getSimpleName();
    /**
     * Typed as Activity rather than Context because onClick needs startActivityForResult.
     */
    private Activity context;
    /**
     * A new list filled from objects, so count and items come from this copy and not from the list
     * held by the superclass.
     */
    private ArrayList<DeliveryAddressInfo> itemList;
    /**
     * Not read by this adapter; it is only passed unchanged to the edit screen as the
     * "deliveryListScreenOpenedFromSettingMenu" extra.
     */
    private int miOpenedFromSettingMenu;
    private final OnRecyclerItemClickListener mOnClickListener;

    public SelectDeliveryAddressAdapter(Activity context, int resource, List<DeliveryAddressInfo> objects, int iOpenedFromSettingMenu, OnRecyclerItemClickListener clickListener) {
        super(context, resource, objects);
        this.context = context;
        this.itemList = new ArrayList<DeliveryAddressInfo>();
        this.itemList.addAll(objects);
        miOpenedFromSettingMenu = iOpenedFromSettingMenu;
        mOnClickListener = clickListener;
    }

    @Override
    public int getCount() {
        // Counts the local copy, so rows shown match itemList even though the superclass was given
        // objects.
        return itemList.size();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;
        // A row layout is inflated only when no recycled view is offered; the holder is stored in
        // the view's tag so recycled rows skip the findViewById lookups.
        if (convertView == null) {
            LayoutInflater vi = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Passing parent with attachToRoot false gives the row its layout params from the
            // parent without adding it; the ListView adds it itself.
            convertView = vi.inflate(R.layout.deliveryaddress_items, parent, false);
            holder = new ViewHolder();
            holder.rlCell = (LinearLayout) convertView.findViewById(R.id.llCell);
            holder.txtAddress = (TextView) convertView.findViewById(R.id.txtAddress);
            holder.ivCall = (ImageView) convertView.findViewById(R.id.ivCall);
            holder.ivEdit = (ImageView) convertView.findViewById(R.id.ivEdit);
            holder.txtPhone = (TextView) convertView.findViewById(R.id.txtPhone);

            convertView.setTag(holder);
        } else
            holder = (ViewHolder) convertView.getTag();

        DeliveryAddressInfo addressInfo = itemList.get(position);
        // Each part is added only if non-null and non-empty; e.g. address "12 Main St", empty
        // landmark, city "Pune", zip "411001", state "MH", country "India" gives "12 Main
        // St\nPune-411001\nMH, India".
        StringBuffer sb = new StringBuffer();
        if (addressInfo.getAddress() != null && addressInfo.getAddress().length() > 0) {
            sb.append(addressInfo.getAddress() + "\n");
        }
        if (addressInfo.getLandmark() != null && addressInfo.getLandmark().length() > 0) {
            sb.append(addressInfo.getLandmark() + "\n");
        }
        if (addressInfo.getCity() != null && addressInfo.getCity().length() > 0) {
            sb.append(addressInfo.getCity());
        }
        if (addressInfo.getZip() != null && addressInfo.getZip().length() > 0) {
            sb.append("-" + addressInfo.getZip());
        }
        if (addressInfo.getState() != null && addressInfo.getState().length() > 0) {
            sb.append("\n" + addressInfo.getState());
        }
        if (addressInfo.getCountry() != null && addressInfo.getCountry().length() > 0) {
            sb.append(", "
                    + addressInfo.getCountry());
        }
        AppLog.d(TAG, "sb:" + sb.toString());
        holder.txtAddress.setText(sb.toString());

        // A country code equal to the text "null" is treated as absent, so the word never appears
        // on screen.
        String countryCode = "";
        if (addressInfo.getCountryCode() != null && addressInfo.getCountryCode().length() > 0 && !addressInfo.getCountryCode().equals("null")) {
            countryCode = addressInfo.getCountryCode();
        }

        if (addressInfo.getContactNo() != null && addressInfo.getContactNo().length() > 0) {
            // With code "+1" and number "5550100" this shows "+1 5550100"; without a code the
            // number keeps a leading space.
            holder.txtPhone.setText(countryCode + " "
                    + addressInfo.getContactNo());
            holder.ivCall.setVisibility(View.VISIBLE);
        } else {
            // The text and icon are reset because a recycled row may still show the previous
            // item's number.
            holder.txtPhone.setText("");
            // INVISIBLE rather than GONE keeps the icon's space, so rows with and without a phone
            // keep the same layout.
            holder.ivCall.setVisibility(View.INVISIBLE);
        }

        // Tags are rewritten on every bind because a recycled view still carries the position of
        // the row it showed before.
        holder.rlCell.setTag(position);
        holder.ivCall.setTag(position);
        holder.ivEdit.setTag(position);

        holder.rlCell.setOnClickListener(this);
        holder.ivCall.setOnClickListener(this);
        holder.ivEdit.setOnClickListener(this);
        return convertView;
    }

    /**
     * Inline ViewHolder
     */
    private class ViewHolder {
        LinearLayout rlCell;
        TextView txtAddress;
        TextView txtPhone;
        ImageView ivCall;
        ImageView ivEdit;
    }

    @Override
    public void onClick(View v) {
        // The tag is the position boxed as an Integer in getView, so it indexes straight into
        // itemList.
        Integer index = (Integer) v.getTag();
        DeliveryAddressInfo addressInfo = itemList.get(index);

        switch (v.getId()) {
            case R.id.llCell:

                // A row tap only reports the position; what happens next is up to the listener.
                mOnClickListener.onItemClick(index);
                break;

            case R.id.ivCall:

                break;

            case R.id.ivEdit:
                // Each field travels as its own extra, with mode "edit" telling the screen to edit
                // rather than add.
                Intent i = new Intent(context,
                        DeliveryAddress_Edit_AddActivity.class);
                i.putExtra("deliveryListScreenOpenedFromSettingMenu",
                        miOpenedFromSettingMenu);
                i.putExtra("id", addressInfo.getId());
                i.putExtra("address", addressInfo.getAddress());
                i.putExtra("landmark", addressInfo.getLandmark());
                i.putExtra("serverAddressId", addressInfo.getServerAddressId());
                i.putExtra("city", addressInfo.getCity());
                i.putExtra("state", addressInfo.getState());
                i.putExtra("country", addressInfo.getCountry());
                i.putExtra("contactNo", addressInfo.getContactNo());
                i.putExtra("zip", addressInfo.getZip());
                i.putExtra("mode", "edit");
                // The result comes back to the hosting Activity's onActivityResult under
                // REQUEST_CODE_ADD_EDIT_DELIVERY, not to this adapter.
                context.startActivityForResult(i, DeliveryAddressActivity.REQUEST_CODE_ADD_EDIT_DELIVERY);

                break;

            default:
                break;
        }

    }
}
