/*
 * Lists store branches with each branch's area name and a combined address, and routes taps. A row
 * tap passes its position to the hosting Activity, which the constructor casts to
 * OnRecyclerItemClickListener. A tap on the location icon opens a map at that branch's
 * coordinates. Positions travel through view tags that are set in onBindViewHolder and read back
 * in onClick.
 */
package com.elrotra.mone.views.adapters;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.elrotra.model.entities.GetStoreBranchesResponse;
import com.elrotra.mone.R;
import com.elrotra.mone.utils.Utility;
import com.elrotra.mone.views.listners.OnRecyclerItemClickListener;

import java.util.ArrayList;

public class SelectBranchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {
	private static final String TAG = SelectBranchAdapter.class.getSimpleName();

	ArrayList<GetStoreBranchesResponse.StoreBranches> itemList = new ArrayList<>();
	public Activity context;
	public LayoutInflater inflater;
	OnRecyclerItemClickListener aonRecyclerItemClickListener;


	public SelectBranchAdapter(Activity ctx, ArrayList<GetStoreBranchesResponse.StoreBranches> itemList) {


		context = ctx;
		this.itemList = itemList;
		inflater = (LayoutInflater) ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// The cast throws ClassCastException at construction if the Activity does not implement
		// OnRecyclerItemClickListener.
		aonRecyclerItemClickListener = (OnRecyclerItemClickListener) ctx;
	}

	@Override
	public int getItemCount() {
		return this.itemList.size();
	}

	/** Inflates a branch row from selectbranch_items.xml */
	@Override
	public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
		View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.selectbranch_items, viewGroup, false);

		ViewHolder viewHolder = new ViewHolder(view);

		// The adapter itself handles row clicks. The icon listener set here is replaced by the one
		// set in onBindViewHolder.
		viewHolder.itemView.setOnClickListener(this);
		viewHolder.imgViewLocationIcon.setOnClickListener(this);

		return viewHolder;
	}


	/** Fills the row with the branch name and address and wires the map icon. **/
	@Override
	public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, int i) {

		final GetStoreBranchesResponse.StoreBranches mStoreBranch = itemList.get(i);

		ViewHolder holder = (ViewHolder) viewHolder;

		// setting title
		holder.txtBranchName.setText(mStoreBranch.getBranchAreaName());
		// The bound index is stored as the row's tag for onClick to read. It changes only when the
		// row is bound again.
		holder.itemView.setTag(i);

		// The address is built from the branch's two address lines, city, state, country, postal
		// code and contact number, with an empty string as the third part.
		String mStoreAddress = Utility.generateAddress(
				mStoreBranch.getAddress1(),
				mStoreBranch.getAddress2(),
				"",
				mStoreBranch.getCity(),
				mStoreBranch.getState(),
				mStoreBranch.getCountry(),
				mStoreBranch.getPostalCode(),
				mStoreBranch.getContactNumber());
		holder.acoTVPickupAddress.setText(mStoreAddress);

		holder.imgViewLocationIcon.setTag(i);
		// The listener captures the branch bound here, so the map opens at that branch's latitude
		// and longitude.
		holder.imgViewLocationIcon.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				Utility.goToMap(context, mStoreBranch.getLatitude(), mStoreBranch.getLongitude());
			}
		});

	}

	@Override
	public void onClick(View v) {
		// The tag is the Integer position stored at bind time. Casting it to int fails if the view
		// has no tag.
		int mPosition = (int) v.getTag();
		GetStoreBranchesResponse.StoreBranches aMapLocationModel = itemList.get(mPosition);
		// Only the row view reaches the default branch, which reports its position to the
		// Activity.
		switch (v.getId()) {
			case R.id.imgViewLocationIcon:
				break;

			default:
				aonRecyclerItemClickListener.onItemClick(mPosition);
				break;
		}
	}

	@Override
	public long getItemId(int position) {

		// Item IDs equal positions, so an ID follows the position, not the branch.
		return position;
	}
	// ViewHolder
	public class ViewHolder extends RecyclerView.ViewHolder {


		 TextView txtBranchName;
		 ImageView imgViewLocationIcon;
		 TextView acoTVPickupAddress;


		public ViewHolder(View v) {
			super(v);

			txtBranchName = (TextView) v.findViewById(R.id.txtBranchName);
			imgViewLocationIcon = (ImageView) v.findViewById(R.id.imgViewLocationIcon);
			acoTVPickupAddress = (TextView) v.findViewById(R.id.acoTVPickupAddress);
		}
	}
}
