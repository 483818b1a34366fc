/*
 * Shows an image card with a title for each SingleItemModel, and sizes every card from the screen
 * width when the adapter is built. The same width and height are applied to each bound row's image
 * and card. A tap on a row shows that row's title in a toast.
 */
package com.elrotra.mone.views.adapters;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.elrotra.model.entities.SingleItemModel;
import com.elrotra.mone.MoneApp;
import com.elrotra.mone.R;
import com.elrotra.mone.utils.Utility;

import java.util.ArrayList;

public class SectionListDataAdapter extends RecyclerView.Adapter<SectionListDataAdapter.SingleItemRowHolder> {
	private ArrayList<SingleItemModel> itemsList;
	private Context mContext;
	/**
	 * Fixed at construction from the screen width. width is half the screen minus 50 pixels, and
	 * height is width times 9/16 using integer division. For example, a 1080-pixel screen gives
	 * 490 by 275. They are not recomputed afterwards.
	 */
	private final int width, height;

	public SectionListDataAdapter(Context context, ArrayList<SingleItemModel> itemsList) {
		this.itemsList = itemsList;
		this.mContext = context;
        width = Utility.getScreenWidth()/ 2 -50;
        height = (width * 9) / 16;
    }

	@Override
	public SingleItemRowHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
		// Inflating with a null root drops the layout parameters declared on the row's root
		// element, so the RecyclerView supplies default ones.
		View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_single_item_for_section, null);
		SingleItemRowHolder mh = new SingleItemRowHolder(v);
		return mh;
	}

	@Override
	public void onBindViewHolder(SingleItemRowHolder pokemonViewHolder, int i) {
	
		SingleItemModel singleItem = itemsList.get(i);

		// The title shows the banner type, converted to text with String.valueOf.
		pokemonViewHolder.tvTitle.setText(String.valueOf(singleItem.getBannerType()));
		
		ViewGroup.LayoutParams layoutParams = pokemonViewHolder.itemImage.getLayoutParams();
		layoutParams.width = width;
		layoutParams.height = height;

		// Each row loads its item's image.
		Glide
				.with(mContext)
				.load(MoneApp.getBaseImageUrl() + singleItem.getImageUrl())
				.placeholder(R.drawable.ic_place_holder)
				.dontAnimate()
				.fitCenter()
				.error(R.drawable.ic_place_holder)
				.into(pokemonViewHolder.itemImage);

		// The card gets the same LayoutParams object as the image, so both take the computed size.
		pokemonViewHolder.itemImage.setLayoutParams(layoutParams);
		pokemonViewHolder.catCard.setLayoutParams(layoutParams);
	}

	@Override
	public int getItemCount() {
		// A null list counts as empty, so no row is ever bound from it.
		return (null != itemsList ? itemsList.size() : 0);
	}

	public class SingleItemRowHolder extends RecyclerView.ViewHolder {

		protected TextView tvTitle;

		protected ImageView itemImage;

		protected CardView catCard;

		public SingleItemRowHolder(View view) {
			super(view);

			this.tvTitle = (TextView) view.findViewById(R.id.tvTitle);
			this.itemImage = (ImageView) view.findViewById(R.id.itemImage);
			this.catCard = (CardView) view.findViewById(R.id.catCard);


			view.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {

					// The title view is read at tap time, so the toast shows the title of
					// whichever item this holder is bound to at that moment.
					Toast.makeText(v.getContext(), tvTitle.getText(), Toast.LENGTH_SHORT).show();

				}
			});


		}

	}

}
