/*
 * Shows a two-level list of product categories, each expandable to its products, on top of
 * ExpandableRecyclerAdapter, which asks this class to create and bind a CategoryViewHolder for
 * each parent row and a ProductViewHolder for each child row. Category rows take a background from
 * primary_dark, made lighter with each indentation level, and switch icons and text to white when
 * that color counts as dark. Tapping a category name opens ProductListingActivity for that
 * category. The isColorDark field is shared by all holders: every CategoryViewHolder constructor
 * writes it, and bind and setExpanded read it.
 */
package com.elrotra.mone.views.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elrotra.model.entities.ParentListItem;
import com.elrotra.model.entities.ProductCatForCategory;
import com.elrotra.model.entities.ProductForCatagory;
import com.elrotra.mone.R;
import com.elrotra.mone.utils.ChildViewHolder;
import com.elrotra.mone.utils.ParentViewHolder;
import com.elrotra.mone.views.activities.ProductListingActivity;

import java.util.ArrayList;
import java.util.List;

public class CategoryProductAdapter extends ExpandableRecyclerAdapter<CategoryProductAdapter.CategoryViewHolder, CategoryProductAdapter.ProductViewHolder> {
    private final Context mContext;
    private int mPaddingDP = 8;
    private List<String> malMustSells = new ArrayList<>();
    private List<String> malFocusBrands = new ArrayList<>();
    private OnButtonClick onButtonClick;
    /**
     * Stays false until a CategoryViewHolder is constructed, so setTextColor called before any
     * category row exists always sees a light theme.
     */
    boolean isColorDark;

    /**
     * The list goes straight to the base adapter. mContext is used to inflate rows, read the
     * primary_dark color and start the listing activity.
     */
    public CategoryProductAdapter(Context context, List<ProductCatForCategory> parentItemList) {
        super(parentItemList);
        mContext = context;
    }

    public interface OnButtonClick {
        void onClickQty(int orderDetail);

        void onClickMore(int orderDetail);
    }

    /**
     * Gives white only when the theme color is dark and the view is selected. Every other
     * combination gives black, so on a light theme selection makes no difference.
     */
    public void setTextColor(TextView textView, boolean isSelected) {
        if (isColorDark) {
            if (isSelected) {
                textView.setTextColor(Color.WHITE);
            } else {
                textView.setTextColor(Color.BLACK);
            }
        } else {
            textView.setTextColor(Color.BLACK);
        }
    }


    /**
     * Weights the channels as 0.299R + 0.587G + 0.114B, scales the sum to 0..1 and inverts it; a
     * result of 0.5 or more counts as dark. Example: black (0,0,0) gives 1, which is dark; white
     * gives 0, which is light; gray (128,128,128) gives about 0.498, which is still light.
     */
    public boolean isColorDark(int color) {
        double darkness = 1 - (0.299 * Color.red(color) + 0.587 * Color.green(color) + 0.114 * Color.blue(color)) / 255;
        if (darkness < 0.5) {
            return false; // It's a light color
        } else {
            return true; // It's a dark color
        }
    }

    public void setOnButtonClick(OnButtonClick onButtonClick) {
        this.onButtonClick = onButtonClick;
    }


    @Override
    public CategoryViewHolder onCreateParentViewHolder(ViewGroup parentViewGroup) {
        View categoryView = LayoutInflater.from(mContext).inflate(R.layout.adapter_category, parentViewGroup, false);
        return new CategoryViewHolder(categoryView);
    }

    @Override
    public ProductViewHolder onCreateChildViewHolder(ViewGroup childViewGroup) {
        View productView = LayoutInflater.from(mContext).inflate(R.layout.adapter_category_product, childViewGroup, false);
        return new ProductViewHolder(productView);
    }

    /**
     * Casts without a check, so every parent item must be a ProductCatForCategory and every child
     * a ProductForCatagory, or binding throws ClassCastException.
     */
    @Override
    public void onBindParentViewHolder(final CategoryViewHolder categoryViewHolder, final int parentPosition, ParentListItem parentListItem) {
        categoryViewHolder.bind((ProductCatForCategory) parentListItem, parentPosition);
    }

    @Override
    public void onBindChildViewHolder(final ProductViewHolder productViewHolder, final int childPosition, Object childListItem) {
        productViewHolder.bind((ProductForCatagory) childListItem, childPosition);
    }


    class CategoryViewHolder extends ParentViewHolder {

        @BindView(R.id.placeordercategory_adapter_txt_itemname)
        TextView txtName;
        @BindView(R.id.ivExpandCollapse)
        ImageView ivExpandCollapse;
        @BindView(R.id.rlCategory)
        RelativeLayout rlCategory;

        /**
         * Rotation angles in degrees for the toggle icon; both animations end at INITIAL_POSITION.
         */
        private static final float INITIAL_POSITION = 0.0f;
        private static final float ROTATED_POSITION = 180f;

        public CategoryViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Writes the adapter-wide flag here, so it is set before bind or setExpanded on this
            // holder reads it.
            isColorDark = isColorDark(mContext.getResources().getColor(R.color.primary_dark));
        }

        public void bind(final ProductCatForCategory category, final int PostionLevel1) {

            txtName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(mContext, ProductListingActivity.class);
                    intent.putExtra("catagory_id", category.getId());
                    intent.putExtra("catagory_name", category.getName());
                    // NEW_TASK is required when starting an activity from a Context that is not an
                    // Activity. CLEAR_TOP reuses an existing ProductListingActivity in the task
                    // and removes the activities above it, instead of stacking a new one.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                            | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    mContext.startActivity(intent);
                }
            });

            // A leaf category hides the toggle icon. A top-level leaf is white and a nested leaf
            // gets the indentation tint.
            if (category.getSubItemList().isEmpty()) {
                ivExpandCollapse.setVisibility(View.GONE);
                if (getIndentation() == 0) {
                    rlCategory.setBackgroundColor(Color.WHITE);
                } else {
                    rlCategory.setBackgroundColor(getColor());
                }
            } else {
                ivExpandCollapse.setVisibility(View.VISIBLE);
                if (isExpanded()) {
                    ivExpandCollapse.setImageResource(R.drawable.ic_minimize);
                } else {
                    ivExpandCollapse.setImageResource(R.drawable.ic_expand);
                }
                // A category with children is tinted when it is expanded or nested; only a
                // collapsed top-level category stays white.
                if (isExpanded() || getIndentation() > 0) {
                    rlCategory.setBackgroundColor(getColor());
                } else {
                    rlCategory.setBackgroundColor(Color.WHITE);
                }
            }
            // This must run after the background is set above, because setBackgroundColor leaves a
            // ColorDrawable, which this cast and color read depend on. On a dark theme, tinted
            // rows get white icons and text and white rows get black ones.
            if (isColorDark) {
                ColorDrawable backgroundColor = (ColorDrawable) rlCategory.getBackground();
                int currentBackgroundColor = backgroundColor.getColor();
                if (currentBackgroundColor != Color.WHITE) {
                    if (isExpanded()) {
                        ivExpandCollapse.setImageResource(R.drawable.ic_minimize_white);
                    } else {
                        ivExpandCollapse.setImageResource(R.drawable.ic_expand_white);
                    }
                    txtName.setTextColor(Color.WHITE);
                } else {
                    if (isExpanded()) {
                        ivExpandCollapse.setImageResource(R.drawable.ic_minimize);
                    } else {
                        ivExpandCollapse.setImageResource(R.drawable.ic_expand);
                    }
                    txtName.setTextColor(Color.BLACK);
                }
            } else {
                if (isExpanded()) {
                    ivExpandCollapse.setImageResource(R.drawable.ic_minimize);
                } else {
                    ivExpandCollapse.setImageResource(R.drawable.ic_expand);
                }
                txtName.setTextColor(Color.BLACK);
            }

            // Stores the adapter position on the row and the category on its layout, so code that
            // holds only the view can recover them.
            itemView.setTag(PostionLevel1);
            rlCategory.setTag(category);
            txtName.setText(category.getName());
            txtName.setSelected(true);
        }


        /**
         * Applies the bind rules again when expansion changes. A top-level row is tinted only
         * while expanded, a nested row stays tinted either way, and the icons follow the expanded
         * argument.
         */
        @SuppressLint("NewApi")
        @Override
        public void setExpanded(boolean expanded) {
            super.setExpanded(expanded);


            if (getIndentation() > 0) {
                rlCategory.setBackgroundColor(getColor());
            } else {
                ivExpandCollapse.setVisibility(View.VISIBLE);
                if (isExpanded()) {
                    rlCategory.setBackgroundColor(getColor());
                } else {
                    rlCategory.setBackgroundColor(Color.WHITE);
                }
            }

            if (isColorDark) {
                // Depends on a ColorDrawable in the same way as bind; the background was set just
                // above.
                ColorDrawable backgroundColor = (ColorDrawable) rlCategory.getBackground();
                int currentBackgroundColor = backgroundColor.getColor();
                if (currentBackgroundColor != Color.WHITE) {
                    if (expanded) {
                        ivExpandCollapse.setImageResource(R.drawable.ic_minimize_white);
                    } else {
                        ivExpandCollapse.setImageResource(R.drawable.ic_expand_white);
                    }
                    txtName.setTextColor(Color.WHITE);
                } else {
                    if (expanded) {
                        ivExpandCollapse.setImageResource(R.drawable.ic_minimize);
                    } else {
                        ivExpandCollapse.setImageResource(R.drawable.ic_expand);
                    }
                    txtName.setTextColor(Color.BLACK);
                }
            } else {
                if (expanded) {
                    ivExpandCollapse.setImageResource(R.drawable.ic_minimize);
                } else {
                    ivExpandCollapse.setImageResource(R.drawable.ic_expand);
                }
                txtName.setTextColor(Color.BLACK);
            }
        }

        /**
         * Returns primary_dark unchanged at indentation 0 and otherwise adds 20 per level to each
         * channel. Example: primary_dark (30, 60, 90) at indentation 2 gains 40 per channel,
         * giving (70, 100, 130).
         */
        private int getColor() {
            int primaryColor = mContext.getResources().getColor(R.color.primary_dark);
            int red1 = Color.red(primaryColor);
            int green1 = Color.green(primaryColor);
            int blue1 = Color.blue(primaryColor);
            if (getIndentation() == 0) {
                return Color.rgb(red1, green1, blue1);
            } else {
                return Color.rgb(red1 + (getIndentation() * 20), green1 + (getIndentation() * 20), blue1 + (getIndentation() * 20));
            }
        }


        /**
         * Turns the toggle icon about its center over 200 ms: from 180 to 0 degrees on expand, and
         * from -180 to 0 on collapse. Fill-after keeps the final frame, and below Honeycomb no
         * rotation runs.
         */
        @Override
        public void onExpansionToggled(boolean expanded) {
            super.onExpansionToggled(expanded);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {

                RotateAnimation rotateAnimation;
                if (expanded) {
                    rotateAnimation = new RotateAnimation(ROTATED_POSITION,
                            INITIAL_POSITION,
                            Animation.RELATIVE_TO_SELF, 0.5f,
                            Animation.RELATIVE_TO_SELF, 0.5f);
                } else {
                    rotateAnimation = new RotateAnimation(-1 * ROTATED_POSITION,
                            INITIAL_POSITION,
                            Animation.RELATIVE_TO_SELF, 0.5f,
                            Animation.RELATIVE_TO_SELF, 0.5f);
                }

                rotateAnimation.setDuration(200);
                rotateAnimation.setFillAfter(true);
                ivExpandCollapse.startAnimation(rotateAnimation);
            }
        }
    }


    class ProductViewHolder extends ChildViewHolder {

        @BindView(R.id.product_name)
        TextView productName;
        @BindView(R.id.product_btn_qty)
        TextView productQty;
        @BindView(R.id.product_sku)
        TextView productSKU;
        @BindView(R.id.product_mrp)
        TextView productMRP;

        public ProductViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Stores the position on the row. The variant line shows only when the variant is neither
         * null nor empty (TextUtils.isEmpty checks both), and otherwise it is set to GONE so it
         * takes no space.
         */
        public void bind(ProductForCatagory product, int postion) {

            itemView.setTag(postion);
            productName.setText(product.getName());
            productName.setSelected(true);
            if (!TextUtils.isEmpty(product.getVariant())) {
                productSKU.setVisibility(View.VISIBLE);
                productSKU.setText(product.getVariant());
            } else {
                productSKU.setVisibility(View.GONE);
            }

            Object mrp = product.getMrp();
            if (mrp != null && !TextUtils.isEmpty(String.valueOf(mrp))) {
                productMRP.setVisibility(View.VISIBLE);
                productMRP.setText(String.valueOf(mrp));
            } else {
                productMRP.setVisibility(View.GONE);
            }

        }
    }

}
