/*
 * Lists share message texts with a radio-style selection, a delete button and a share button per
 * row. The hosting Activity must implement ShareMessageItemClickListener, since the constructor
 * casts it, and that listener carries out item clicks, deletes and shares. The adapter holds the
 * caller's list and tracks the selected row in miLastRadioButtonPosition; setCheckBox moves the
 * check from the old row to the new one and notifies both. Delete clicks shift that index before
 * the listener removes the item.
 */
package com.elrotra.mone.views.adapters;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elrotra.model.entities.ShareMessageListInfo;
import com.elrotra.mone.R;
import com.elrotra.mone.views.listners.ShareMessageItemClickListener;

import java.util.ArrayList;

/**
 * Adapter class for Share messages text
 */

public class ShareMessagesListAdapter extends RecyclerView.Adapter<ShareMessagesListAdapter.AttributeSelectionViewHolder> {

    private static final String TAG = "ShareMessagesListAdapter";
    private final ShareMessageItemClickListener onRecyclerItemClickListener;
    public Activity context;
    private ArrayList<ShareMessageListInfo> itemList;
    public LayoutInflater inflater;
    /**
     * Index of the checked row; it starts at 0, so setCheckBox first unchecks row 0.
     */
    private int miLastRadioButtonPosition;

    /**
     * Constructor
     *
     * @param context  context
     *
     * @param itemList shared message list
     */
    public ShareMessagesListAdapter(Activity context, ArrayList<ShareMessageListInfo> itemList) {
        this.context = context;
        // The caller's list itself is kept, so changes the caller makes show here after a notify
        // call.
        this.itemList = itemList;
        // An Activity that does not implement ShareMessageItemClickListener throws
        // ClassCastException here.
        this.onRecyclerItemClickListener = (ShareMessageItemClickListener) context;
        inflater = (LayoutInflater) context.getSystemService(context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Create a new Itemview
     *
     * @param parent   parent view
     * @param viewType viewType
     */
    @Override
    public AttributeSelectionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = inflater.inflate(R.layout.item_sharetext_multi_choice, parent, false);
        return new AttributeSelectionViewHolder(v);
    }

    /**
     * Bind the view
     *
     * @param holder   view holder
     * @param position position
     */
    @Override
    public void onBindViewHolder(AttributeSelectionViewHolder holder, final int position) {
        final ShareMessageListInfo bean = itemList.get(position);
        holder.txtAttrName.setText(bean.getMsShareText());
        holder.chkBoxSelection.setChecked(bean.isChecked());
        holder.chkBoxSelection.setTag(bean);


        // Positions are stored in tags and read back when a click happens, since the click
        // listeners are recreated on each bind.
        holder.itemView.setTag(position);
        holder.ibtnDelete.setTag(position);
        holder.ismcBtnView.setTag(position);

        // The first row has no delete button or separator, so it cannot be deleted from this list.
        if (position == 0) {
            holder.ibtnDelete.setVisibility(View.GONE);
            holder.seperator.setVisibility(View.GONE);
        } else {
            holder.ibtnDelete.setVisibility(View.VISIBLE);
            holder.seperator.setVisibility(View.VISIBLE);
        }

        holder.ibtnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Keeps the selected index pointing at the same message after a delete; e.g.
                // selected 3: deleting 3 resets it to 0, deleting 1 makes it 2, deleting 5 leaves
                // it at 3.
                if (miLastRadioButtonPosition == (int) view.getTag()) {
                    miLastRadioButtonPosition = 0;
                } else if (miLastRadioButtonPosition > (int) view.getTag()) {
                    miLastRadioButtonPosition--;
                }
                // The listener gets both the entity id and the position, and does the actual
                // removal.
                onRecyclerItemClickListener.deleteItem(bean.getId(), (Integer) view.getTag());
            }
        });

        holder.ismcBtnView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onRecyclerItemClickListener.shareMessage((Integer) view.getTag());
            }
        });

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onRecyclerItemClickListener.onItemClick((int) view.getTag());
            }
        });


    }

    @Override
    public long getItemId(int position) {
        // Row ids are the entity ids, not positions.
        return itemList.get(position).getId();
    }

    @Override
    public int getItemCount() {
        return itemList.size();
    }

    /**
     * Holds the views of a share message row
     */
    public static class AttributeSelectionViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ipmcTvAttrName)
        TextView txtAttrName;
        @BindView(R.id.ipmcCheckBox)
        CheckBox chkBoxSelection;
        @BindView(R.id.ipmBtnRemoveQuantity)
        ImageButton ipmBtnRemoveQuantity;
        @BindView(R.id.ipmBtnAddQuantity)
        ImageButton ipmBtnAddQuantity;
        @BindView(R.id.ibtnDelete)
        Button ibtnDelete;
        @BindView(R.id.ismcBtnView)
        Button ismcBtnView;
        @BindView(R.id.rlSelected)
        RelativeLayout rlSelected;
        @BindView(R.id.seperator)
        View seperator;

        public AttributeSelectionViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The checkbox uses a radio drawable to match the single selection kept by
            // setCheckBox.
            chkBoxSelection.setButtonDrawable(R.drawable.button_radio_selector);
        }
    }

    public void setCheckBox(int position) {
        // E.g. with row 0 checked, setCheckBox(2) unchecks item 0, checks item 2 and rebinds both;
        // position must be a valid index or get throws.
        itemList.get(miLastRadioButtonPosition).setChecked(false);
        notifyItemChanged(miLastRadioButtonPosition);
        miLastRadioButtonPosition = position;
        itemList.get(miLastRadioButtonPosition).setChecked(true);
        notifyItemChanged(miLastRadioButtonPosition);

    }
}
