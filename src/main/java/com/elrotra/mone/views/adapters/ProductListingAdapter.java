/*
 * Renders a list of Product entries in a RecyclerView as one of three row kinds: a header row
 * showing a label, a catalog row showing a name, or a product card. Each product card reads the
 * selected SKU (getSelectedSku is an index into getSKUList) for its image, price, discount, stock
 * and quantity, and shows either the add-to-cart/buy-now panel or a quantity stepper. Clicks
 * change the Product and its selected SKU in place, report the row position (stored in view tags
 * or captured at bind) to the OnProductListItemClickListener, and usually call notifyItemChanged
 * so the row rebinds from the changed model. The grid or list layout is picked from miViewType
 * when a holder is created, and the shared cart from MoneApp is checked before adding so that one
 * cart keeps one order type.
 */
package com.elrotra.mone.views.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Paint;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.elrotra.model.entities.Cart;
import com.elrotra.model.entities.Product;
import com.elrotra.model.entities.SKUList;
import com.elrotra.mone.MoneApp;
import com.elrotra.mone.R;
import com.elrotra.mone.utils.CurrencyConverter;
import com.elrotra.mone.utils.Utility;
import com.elrotra.mone.views.listners.OnProductListItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * The adapter keeps the list reference it is given and does not copy it, so changes made to that
 * list elsewhere show up here on the next bind or count.
 */
public class ProductListingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context mContext;
    /**
     * Row kinds returned by getItemViewType and switched on in onCreateViewHolder.
     */
    private static final int PRODUCT = 0, HEADER = 2, CATAGOIRES = 1;
    private boolean isHeader;
    private List<Product> malProduct;
    private final OnProductListItemClickListener onRecyclerItemClickListener;
    /**
     * Layout mode for product rows: 0 selects the grid layout and 1 the list layout, and any other
     * value falls back to the grid layout; only value 1 turns on the square image sizing in
     * onBindViewHolder.
     */
    private int miViewType;
    /**
     * Shared cart whose order inquiry type is compared with a product's purchase action before an
     * add-to-cart click changes any quantity.
     */
    Cart myCart;


    public ProductListingAdapter(ArrayList<Product> malProduct, Context mContext, OnProductListItemClickListener itemClickListener) {
        this.malProduct = malProduct;
        this.mContext = mContext;
        onRecyclerItemClickListener = itemClickListener;
        // Read once here, so later add-to-cart checks use the object getMyCart returned at
        // construction.
        myCart = MoneApp.getMyCart();
    }

    @Override
    public int getItemViewType(int position) {

        // The header flag is tested first, so a product flagged as both header and catalog is
        // shown as a header row.
        if (malProduct.get(position).isHeader())
            return HEADER;
        else if (malProduct.get(position).isCatalog())
            return CATAGOIRES;
        else
            return PRODUCT;


    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewGroup layout;
        // Header rows use the view_more_footer layout and bind its btnLoadMore text.
        if (viewType == HEADER) {
            final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_more_footer, parent, false);
            return new HeaderViewHolder(view);
        } else if (viewType == PRODUCT) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            // The layout is fixed when the holder is created, so changing miViewType affects only
            // holders created afterwards; holders that RecyclerView already has keep their old
            // layout.
            if (getMiViewType() == 0) {  //grid view
                layout = (ViewGroup) inflater.inflate(R.layout.product_item_grid_view, parent, false);
            } else if (getMiViewType() == 1) { //list view
                layout = (ViewGroup) inflater.inflate(R.layout.product_item_list_view, parent, false);
            } else  //default grid view
                layout = (ViewGroup) inflater.inflate(R.layout.product_item_grid_view, parent, false);
            return new ProductHolder(layout);
        } else { //catalog view
            // Any view type other than HEADER and PRODUCT gets a catalog holder.
            layout = (ViewGroup) LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_search_catalog, parent, false);
            return new CatalogHolder(layout);

        }

    }

    @SuppressLint("StringFormatInvalid")
    @Override
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Dispatch is by holder class, so it matches the type chosen in onCreateViewHolder.
        if (holder instanceof ProductHolder) {
            final ProductHolder productHolder = (ProductHolder) holder;
            final Product productItem = getItem(position);
            // The dimension is returned in pixels as a float and cast to int; the same size is the
            // Glide decode size in both modes and the view size in list mode.
            int size = (int) mContext.getResources().getDimension(R.dimen.branch_image_size);
            mContext.getResources().getDimension(R.dimen.branch_image_size);

            // In list mode the image view is forced to a square of size by size pixels.
            if (getMiViewType() == 1) {  //Setting image in the list view of the product
                ViewGroup.LayoutParams params = productHolder.mivProduct.getLayoutParams();
                // Changes the height and width to the specified *pixels*
                params.width = size;
                params.height = size;
                // The URL is the base image URL joined with the first original image of the
                // selected SKU; an empty image list makes get(0) throw IndexOutOfBoundsException.
                Glide.with(mContext).load(MoneApp.getBaseImageUrl() + productItem.getSKUList().get(productItem.getSelectedSku()).getOriginalImage().get(0))
                        .placeholder(R.drawable.ic_place_holder).override(size, size).dontAnimate().error(R.drawable.ic_place_holder).into(productHolder.mivProduct);

                // setLayoutParams is called after editing the params so the view asks for a new
                // layout with the new width and height.
                productHolder.mivProduct.setLayoutParams(params);
            } else { //else it will be grid view , image size will same for grid type as per default image size
                Glide.with(mContext).load(MoneApp.getBaseImageUrl() + productItem.getSKUList().get(productItem.getSelectedSku()).getOriginalImage().get(0))
                        .placeholder(R.drawable.ic_place_holder).override(size, size).dontAnimate().error(R.drawable.ic_place_holder).into(productHolder.mivProduct);
            }
            // In catalog-only mode neither panel is shown. Otherwise, for purchase actions 0, 1
            // and 2, the stepper shows when the selected SKU quantity is above 0 and the cart
            // panel shows when it is not. For example, action 2 with no group and an SKU quantity
            // of 3 shows the stepper with 3.
            if (!MoneApp.isCatalogOnly()) {
                if (productItem.getPurchaseAction() == 0 || productItem.getPurchaseAction() == 2 || productItem.getPurchaseAction() == 1) {
                    if (!productItem.isHasGroup()) {
                        if (productItem.getSKUList().get(productItem.getSelectedSku()).getQuantity() > 0) {
                            productHolder.llQuantity.setVisibility(View.VISIBLE);
                            productHolder.llCartView.setVisibility(View.INVISIBLE);
                            productHolder.icplTxtShowQuantity.setText(String.valueOf(productItem.getSKUList().get(productItem.getSelectedSku()).getQuantity()));
                        } else {
                            productHolder.llCartView.setVisibility(View.VISIBLE);
                            productHolder.llQuantity.setVisibility(View.INVISIBLE);
                        }
                    } else {
                        // A grouped product shows the stepper only when it has SKUs and its
                        // selected SKU quantity is above 0; a grouped product without SKUs always
                        // gets the cart panel.
                        if (productItem.isHaveSKU()) {
                            if (productItem.getSKUList().get(productItem.getSelectedSku()).getQuantity() > 0) {
                                productHolder.llQuantity.setVisibility(View.VISIBLE);
                                productHolder.llCartView.setVisibility(View.INVISIBLE);
                                productHolder.icplTxtShowQuantity.setText(String.valueOf(productItem.getSKUList().get(productItem.getSelectedSku()).getQuantity()));
                            } else {
                                productHolder.llCartView.setVisibility(View.VISIBLE);
                                productHolder.llQuantity.setVisibility(View.INVISIBLE);
                            }
                        } else {
                            productHolder.llCartView.setVisibility(View.VISIBLE);
                            productHolder.llQuantity.setVisibility(View.INVISIBLE);
                        }
                    }
                } else {
                    // Any purchase action other than 0, 1 and 2 hides both the stepper and the
                    // cart panel.
                    productHolder.llQuantity.setVisibility(View.INVISIBLE);
                    productHolder.llCartView.setVisibility(View.INVISIBLE);
                }

            } else {
                productHolder.llQuantity.setVisibility(View.INVISIBLE);
                productHolder.llCartView.setVisibility(View.INVISIBLE);
            }

            productHolder.mtvProductName.setText(productItem.getProductName());
            // A price of exactly 0 hides the new price, old price and whole discount area.
            if (productItem.getSKUList().get(productItem.getSelectedSku()).getPrice() == 0) {
                productHolder.mtvProductNewAmount.setVisibility(View.INVISIBLE);
                productHolder.mtvProductOldAmount.setVisibility(View.INVISIBLE);
                productHolder.mtvDiscountValue.setVisibility(View.INVISIBLE);
                productHolder.llDiscountView.setVisibility(View.INVISIBLE);

            } else {
                productHolder.mtvProductNewAmount.setVisibility(View.VISIBLE);
                // With a discount, the SKU price is shown struck through as the old amount and the
                // discounted price becomes the new amount.
                if (productItem.getSKUList().get(productItem.getSelectedSku()).isDiscountApplied()) {
                    productHolder.mtvProductOldAmount.setVisibility(View.VISIBLE);
                    productHolder.mtvDiscountValue.setVisibility(View.VISIBLE);
                    productHolder.llDiscountView.setVisibility(View.VISIBLE);
                    productHolder.mtvProductOldAmount.setText(String.format("%s%s%s", CurrencyConverter.convert(productItem.getCurrency()), "", Utility.stringToStringDecimalFormat(String.valueOf(productItem.getSKUList().get(productItem.getSelectedSku()).getPrice()))));
                    // OR-ing the flag adds strike-through while keeping any paint flags the
                    // TextView already had.
                    productHolder.mtvProductOldAmount.setPaintFlags(productHolder.mtvProductOldAmount.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    // Discount factor "28" shows the value after a currency symbol with the
                    // percent view hidden; "26" shows it with a percent sign and the symbol
                    // hidden. Any other value leaves those two views unchanged in this bind.
                    if (productItem.getSKUList().get(productItem.getSelectedSku()).getDiscountFactor().equals("28")) {
                        productHolder.mtvDiscountCurrencySymbol.setVisibility(View.VISIBLE);
                        productHolder.mtvDiscountCurrencySymbol.setText("" + CurrencyConverter.convert(productItem.getCurrency()));
                        productHolder.mtvDiscountPercentage.setVisibility(View.INVISIBLE);
                        productHolder.mtvDiscountValue.setText(String.format("%s", productItem.getSKUList().get(productItem.getSelectedSku()).getDiscountFactorValue()));
                    } else if (productItem.getSKUList().get(productItem.getSelectedSku()).getDiscountFactor().equals("26")) {
                        productHolder.mtvDiscountCurrencySymbol.setVisibility(View.INVISIBLE);
                        productHolder.mtvDiscountPercentage.setVisibility(View.VISIBLE);
                        productHolder.mtvDiscountPercentage.setText("%");
                        productHolder.mtvDiscountValue.setText(String.format("%s", productItem.getSKUList().get(productItem.getSelectedSku()).getDiscountFactorValue()));
                    }

                    productHolder.mtvProductNewAmount.setText(String.format("%s%s%s", CurrencyConverter.convert(productItem.getCurrency()), "", Utility.stringToStringDecimalFormat(String.valueOf(productItem.getSKUList().get(productItem.getSelectedSku()).getDiscountedPrice()))));
                } else {
                    productHolder.mtvProductNewAmount.setText(String.valueOf(productItem.getSKUList().get(productItem.getSelectedSku()).getPrice()));
                    productHolder.mtvProductOldAmount.setVisibility(View.GONE);
                    productHolder.mtvDiscountValue.setVisibility(View.INVISIBLE);
                    productHolder.llDiscountView.setVisibility(View.INVISIBLE);
                    // Without a discount the new amount has a space between symbol and number,
                    // while the discounted form joins them with an empty string.
                    productHolder.mtvProductNewAmount.setText(String.format("%s%s%s", CurrencyConverter.convert(productItem.getCurrency()), " ", Utility.stringToStringDecimalFormat(String.valueOf(productItem.getSKUList().get(productItem.getSelectedSku()).getPrice()))));
                }

            }

            /*Setting Tag as position Data*/
            productHolder.icplBtnRemoveQuantity.setTag(position);
            // Each clickable view stores the bind-time adapter position; the handlers read it back
            // with an (Integer) cast on getTag.
            productHolder.icplTxtShowQuantity.setTag(position);
            productHolder.icplBtnAddQuantity.setTag(position);
            productHolder.itemView.setTag(position);
            productHolder.llStoreDetail.setTag(position);
            productHolder.miTxtAddtoCart.setTag(position);
            productHolder.miTxtBuyNow.setTag(position);

            // Tapping anywhere on the card reports the row position for opening the item.
            productHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onRecyclerItemClickListener.onItemClick((Integer) v.getTag());
                }
            });

            // Action 1 labels the button as an inquiry and action 0 as add-to-cart; other actions
            // keep the current text. setUIForStock applies the same labels again unless the item
            // is sold out.
            if (productItem.getPurchaseAction() == 1) {
                productHolder.miTxtAddtoCart.setText(R.string.label_inquiry);
            } else if (productItem.getPurchaseAction() == 0) {
                productHolder.miTxtAddtoCart.setText(R.string.label_addtocart);
            }
            // The SKU chip shows the selected SKU name, and it gets a drop-down arrow and a click
            // handler only when the product has more than one SKU.
            if (productItem.isHaveSKU()) {
                productHolder.plSKUName.setVisibility(View.VISIBLE);
                productHolder.plSKUName.setText(productItem.getSKUList().get(productItem.getSelectedSku()).getSKUName());
                productHolder.plSKUName.setBackgroundResource(R.drawable.border_rectangle_corner);
                if (productItem.getSKUList().size() > 1) {
                    productHolder.plSKUName.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_drop_arrow, 0);
                    productHolder.plSKUName.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Uses the position captured at bind time, not the view tag.
                            onRecyclerItemClickListener.onChangeSKU(position);
                        }
                    });

                } else {
                    // Clears any arrow left on a reused holder by a product that had several SKUs.
                    productHolder.plSKUName.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                }
            } else {
                productHolder.plSKUName.setVisibility(View.INVISIBLE);

            }
            productHolder.miTxtAddtoCart.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Ungrouped products with action 0 or 2 are added straight from the list. If
                    // the cart's order type is not -1 and differs from this product's action,
                    // checkOrderType is called and nothing is added; for example, cart type 0 and
                    // product action 2 call checkOrderType(2).
                    if (!productItem.isHasGroup() && (productItem.getPurchaseAction() == 0 || productItem.getPurchaseAction() == 2)) {
                        if (myCart.getOrderInquiryType() != -1 && myCart.getOrderInquiryType() != productItem.getPurchaseAction())
                            onRecyclerItemClickListener.checkOrderType(productItem.getPurchaseAction());
                        else {
                            // The product quantity is set to 1 while the SKU quantity goes up by
                            // one, so an SKU at 0 becomes 1 and the rebind shows the stepper
                            // instead of the cart panel.
                            productItem.setQuantity(1);/*by default quantity is 1 */
                            productItem.getSKUList().get(productItem.getSelectedSku()).setQuantity(productItem.getSKUList().get(productItem.getSelectedSku()).getQuantity() + 1);
                            onRecyclerItemClickListener.onAddtoCart((Integer) v.getTag(),0 , 0);
                            // Rebinds this row so the panel switch and stepper button states
                            // follow the new SKU quantity.
                            notifyItemChanged(position);
                        }
                    } else {
                        if (myCart.getOrderInquiryType() != -1 && myCart.getOrderInquiryType() != productItem.getPurchaseAction())
                            onRecyclerItemClickListener.checkOrderType(productItem.getPurchaseAction());
                        else {
                            // On this path (grouped products, or action 1) only products with SKUs
                            // are added in place; others open the item through onItemClick, with
                            // the same cart order-type check first.
                            if (productItem.isHaveSKU()) {
                                productItem.setQuantity(1);/*by default quantity is 1 */
                                productItem.getSKUList().get(productItem.getSelectedSku()).setQuantity(productItem.getSKUList().get(productItem.getSelectedSku()).getQuantity() + 1);
                                onRecyclerItemClickListener.onAddtoCart((Integer) v.getTag(), 0,0);
                                notifyItemChanged(position);
                            } else {
                                onRecyclerItemClickListener.onItemClick((Integer) v.getTag());
                            }

                        }
                    }
                }
            });
            productHolder.miTxtBuyNow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Buy now has the same ungrouped 0-or-2 test but no cart order-type check, and
                    // it sets only the product quantity to 1, leaving the SKU quantity as it was.
                    if (!productItem.isHasGroup() && (productItem.getPurchaseAction() == 0 || productItem.getPurchaseAction() == 2)) {
                        productItem.setQuantity(1);
                        notifyItemChanged(position);
                        onRecyclerItemClickListener.onBuyNow((Integer) v.getTag());
                    } else
                        onRecyclerItemClickListener.onItemClick((Integer) v.getTag());

                }
            });
            // Order matters: setUIForStock may replace the add-to-cart text with the sold-out
            // label, and the check that follows reads that text.
            setUIForQuantity(productItem, productHolder);
            setUIForStock(productItem, productHolder);
            /*a sold out item shows the cart view instead of the quantity view*/
            if (productHolder.miTxtAddtoCart.getText().toString().equalsIgnoreCase("Sold out")) {
                productHolder.llQuantity.setVisibility(View.INVISIBLE);
                productHolder.llCartView.setVisibility(View.VISIBLE);
                productHolder.llCartView.setEnabled(false);
            } else {
                productHolder.llCartView.setEnabled(false);
            }

            productHolder.icplBtnAddQuantity.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Plus raises both the product quantity and the SKU quantity by one, shows the
                    // SKU value with the cursor at the end, and reports the product quantity.
                    // setUIForQuantity disables this button on rebind once the SKU quantity
                    // reaches its limit.
                    productItem.setQuantity(productItem.getQuantity() + 1);
                    productItem.getSKUList().get(productItem.getSelectedSku()).setQuantity((productItem.getSKUList().get(productItem.getSelectedSku()).getQuantity()) + 1);
                    productHolder.icplTxtShowQuantity.setText(String.valueOf(productItem.getSKUList().get(productItem.getSelectedSku()).getQuantity()));
                    productHolder.icplTxtShowQuantity.setSelection(productHolder.icplTxtShowQuantity.getText().length());
                    onRecyclerItemClickListener.onQuantityChanged((Integer) v.getTag(), productItem.getQuantity());
                    notifyItemChanged(position);
                }
            });
            productHolder.icplBtnRemoveQuantity.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Minus lowers both quantities by one. From 1 the SKU quantity becomes 0, so
                    // the rebind hides the stepper, shows the cart panel and disables minus.
                    productItem.setQuantity(productItem.getQuantity() - 1);
                    productItem.getSKUList().get(productItem.getSelectedSku()).setQuantity((productItem.getSKUList().get(productItem.getSelectedSku()).getQuantity()) - 1);
                    productHolder.icplTxtShowQuantity.setText(String.valueOf(productItem.getSKUList().get(productItem.getSelectedSku()).getQuantity()));
                    productHolder.icplTxtShowQuantity.setSelection(productHolder.icplTxtShowQuantity.getText().length());
                    onRecyclerItemClickListener.onQuantityChanged((Integer) v.getTag(), productItem.getQuantity());
                    notifyItemChanged(position);
                }
            });

            /*This code is identifying, Editing quantity manually*/
            productHolder.icplTxtShowQuantity.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                // A new watcher object is built on each focus change and is added when the field
                // gains focus.
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    TextWatcher textWatcher = new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {

                        }

                        @Override
                        public void afterTextChanged(Editable s) {
                            // Empty text resets both quantities to 1. Otherwise the text is
                            // parsed, and Integer.parseInt throws NumberFormatException for
                            // anything that is not a decimal int. Values of 0 or below change
                            // nothing.
                            String quantity = s.toString();
                            if (!quantity.equals("")) {
                                int qty = Integer.parseInt(quantity);
                                // The watcher is taken off before rewriting the text so that
                                // setText does not call afterTextChanged again from inside itself;
                                // it is added back afterwards.
                                productHolder.icplTxtShowQuantity.removeTextChangedListener(this);
                                if (qty > 0) {
                                    // A value above the SKU stock is refused unless the SKU allows
                                    // out-of-stock; the field goes back to the stored SKU
                                    // quantity. For example, with stock 5 and quantity 2, typing 8
                                    // shows 2 again.
                                    if (qty > productItem.getSKUList().get(productItem.getSelectedSku()).getStock() && !productItem.getSKUList().get(productItem.getSelectedSku()).isAllowOutOfStock()) {
                                        productHolder.icplTxtShowQuantity.setText(String.valueOf(productItem.getSKUList().get(productItem.getSelectedSku()).getQuantity()));
                                        productHolder.icplTxtShowQuantity.setSelection(productHolder.icplTxtShowQuantity.getText().length());
                                    } else {
                                        productItem.setQuantity(qty);
                                        productItem.getSKUList().get(productItem.getSelectedSku()).setQuantity(qty);
                                        productHolder.icplTxtShowQuantity.setText(String.valueOf(productItem.getSKUList().get(productItem.getSelectedSku()).getQuantity()));
                                        productHolder.icplTxtShowQuantity.setSelection(productHolder.icplTxtShowQuantity.getText().length());
                                        // Reports the position captured at bind time, since this
                                        // handler has no tagged view.
                                        onRecyclerItemClickListener.onQuantityChanged(position, productItem.getQuantity());
                                    }
                                }
                                productHolder.icplTxtShowQuantity.addTextChangedListener(this);

                            } else {
                                productItem.setQuantity(1);
                                productItem.getSKUList().get(productItem.getSelectedSku()).setQuantity(1);
                                // The watcher is still attached here, so this setText runs
                                // afterTextChanged again with "1", which goes through the parsed
                                // branch and reports a second time.
                                productHolder.icplTxtShowQuantity.setText(String.valueOf(productItem.getSKUList().get(productItem.getSelectedSku()).getQuantity()));
                                productHolder.icplTxtShowQuantity.setSelection(productHolder.icplTxtShowQuantity.getText().length());
                                onRecyclerItemClickListener.onQuantityChanged(position, productItem.getQuantity());
                            }
                        }
                    };
                    if (hasFocus)
                        productHolder.icplTxtShowQuantity.addTextChangedListener(textWatcher);
                    else
                        productHolder.icplTxtShowQuantity.removeTextChangedListener(textWatcher);
                }
            });

        } else if (holder instanceof HeaderViewHolder) {
            // A header row shows only the label carried by its Product entry.
            Product product = getItem(position);
            ((HeaderViewHolder) holder).mbtnOtherStores.setText(product.getMsHeaderLabel());

        } else if (holder instanceof CatalogHolder) {
            // A catalog row shows the product name and reports its tagged position when clicked.
            final Product product = getItem(position);
            CatalogHolder catalogHolder = (CatalogHolder) holder;
            catalogHolder.iscCatalogName.setText(product.getProductName());
            catalogHolder.itemView.setTag(position);
            catalogHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View arg0) {
                    onRecyclerItemClickListener.onItemClick((Integer) arg0.getTag());
                }
            });
        }
    }

    /*This method will take care for for checking sold out status*/
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    private void setUIForStock(Product productitem, ProductHolder productHolder) {
        // Sold out means the SKU does not allow out-of-stock and its stock is 0 or less: the
        // button gets the sold-out background and label and is disabled. Otherwise it is enabled
        // with the normal background and a label chosen by purchase action.
        if (!productitem.getSKUList().get(productitem.getSelectedSku()).isAllowOutOfStock() && productitem.getSKUList().get(productitem.getSelectedSku()).getStock() <= 0) {
            productHolder.miTxtAddtoCart.setBackground(mContext.getResources().getDrawable(R.drawable.product_soldout_back));
            productHolder.miTxtAddtoCart.setText(R.string.sold_out_label);/*set sold out*/
            productHolder.card_view.setAlpha(1);
            productHolder.miTxtAddtoCart.setEnabled(false);
        } else {
            // Both branches set the card alpha to 1, and this branch also sets the image fully
            // opaque (255), so a reused holder never keeps a faded look.
            productHolder.mivProduct.setImageAlpha(255);
            productHolder.card_view.setAlpha(1);
            productHolder.miTxtAddtoCart.setEnabled(true);
            productHolder.miTxtAddtoCart.setBackground(mContext.getResources().getDrawable(R.drawable.product_addcar_back));
            if (productitem.getPurchaseAction() == 1) {
                productHolder.miTxtAddtoCart.setText(R.string.label_inquiry);
            } else if (productitem.getPurchaseAction() == 0) {
                productHolder.miTxtAddtoCart.setText(R.string.label_addtocart);
            }
        }
        // The stock area is chosen from the button's current text rather than from the SKU flags
        // again: the sold-out label shows the out-of-stock overlay and heading in the price color
        // and hides the stock count.
        if (productHolder.miTxtAddtoCart.getText().toString().equalsIgnoreCase(mContext.getResources().getString(R.string.sold_out_label))) {
            productHolder.ivProductOutOfStockView.setVisibility(View.VISIBLE);
            productHolder.stockLabel.setVisibility(View.GONE);
            productHolder.stockHeader.setVisibility(View.VISIBLE);
            productHolder.stockHeader.setTextColor(ContextCompat.getColor(mContext, R.color.price));
            productHolder.stockHeader.setText(R.string.out_of_stock);

        } else {
            // A zero or negative stock that is not marked sold out, for example an SKU that allows
            // out-of-stock with stock 0, hides the overlay, stock count and heading.
            if (productitem.getSKUList().get(productitem.getSelectedSku()).getStock() <= 0) {
                productHolder.ivProductOutOfStockView.setVisibility(View.INVISIBLE);
                productHolder.stockLabel.setVisibility(View.INVISIBLE);
                productHolder.stockHeader.setVisibility(View.INVISIBLE);
            } else {
                productHolder.stockHeader.setText(R.string.in_stock);
                productHolder.stockHeader.setTextColor(ContextCompat.getColor(mContext, R.color.in_stock));
                productHolder.ivProductOutOfStockView.setVisibility(View.VISIBLE);
                productHolder.stockLabel.setVisibility(View.VISIBLE);
                productHolder.stockHeader.setVisibility(View.VISIBLE);
                // Positive stock shows the in-stock heading with the count formatted by
                // Utility.getStockInString.
                productHolder.stockLabel.setText(Utility.getStockInString(productitem.getSKUList().get(productitem.getSelectedSku()).getStock()));
            }
        }
    }

    /*This method will take care for Quantity in cart*/
    public void setUIForQuantity(Product productItem, ProductHolder productHolder) {
        // The stepper limit is the SKU stock, or 9999 when the SKU allows out-of-stock.
        int allowableStock = productItem.getSKUList().get(productItem.getSelectedSku()).getStock();
        if (productItem.getSKUList().get(productItem.getSelectedSku()).isAllowOutOfStock()) {
            allowableStock = 9999;
        }
        // Between 1 and limit minus one both buttons are enabled. At the limit plus is disabled.
        // At 0 or below minus is disabled. For example, stock 3 and quantity 3 disable plus. With
        // stock 0 and quantity 0 the equality case matches first, so plus is disabled and minus
        // stays enabled. A quantity above the limit matches none of the three cases and leaves the
        // buttons as they were.
        if (productItem.getSKUList().get(productItem.getSelectedSku()).getQuantity() > 0 && productItem.getSKUList().get(productItem.getSelectedSku()).getQuantity() < allowableStock) {
            productHolder.icplBtnAddQuantity.setEnabled(true);
            productHolder.icplBtnAddQuantity.setBackgroundResource(R.drawable.product_qnty_back);
            productHolder.icplBtnRemoveQuantity.setEnabled(true);
            productHolder.icplBtnRemoveQuantity.setBackgroundResource(R.drawable.product_qnty_back);
        } else if (productItem.getSKUList().get(productItem.getSelectedSku()).getQuantity() == allowableStock) {
            productHolder.icplBtnRemoveQuantity.setEnabled(true);
            productHolder.icplBtnRemoveQuantity.setBackgroundResource(R.drawable.product_qnty_back);
            productHolder.icplBtnAddQuantity.setEnabled(false);
            productHolder.icplBtnAddQuantity.setBackgroundResource(R.drawable.product_qnty_diable_back);
        } else if (productItem.getSKUList().get(productItem.getSelectedSku()).getQuantity() <= 0) {
            productHolder.icplBtnAddQuantity.setEnabled(true);
            productHolder.icplBtnAddQuantity.setBackgroundResource(R.drawable.product_qnty_back);
            productHolder.icplBtnRemoveQuantity.setEnabled(false);
            productHolder.icplBtnRemoveQuantity.setBackgroundResource(R.drawable.product_qnty_diable_back);
        }
    }


    @Override
    public int getItemCount() {
        // The count is exactly the list size; header and catalog rows are list entries, not extra
        // rows.
        return malProduct.size();
    }

    public void setWishlistIcon(int pos) {
    }


    public class ProductHolder extends ViewHolder {
        @BindView(R.id.tvProductName)
        TextView mtvProductName;
        @BindView(R.id.tvProductNewAmount)
        TextView mtvProductNewAmount;
        @BindView(R.id.tvProductOldAmount)
        TextView mtvProductOldAmount;
        @BindView(R.id.tvDiscountValue)
        TextView mtvDiscountValue;
        @BindView(R.id.llDiscountView)
        LinearLayout llDiscountView;
        @BindView(R.id.tvDiscountCurrencySymbol)
        TextView mtvDiscountCurrencySymbol;
        @BindView(R.id.tvDiscountPercentage)
        TextView mtvDiscountPercentage;
        @BindView(R.id.ivProductImage)
        ImageView mivProduct;
        @BindView(R.id.stockLabel)
        TextView stockLabel;
        @BindView(R.id.stockHeader)
        TextView stockHeader;
        @BindView(R.id.card_view)
        CardView card_view;
        @BindView(R.id.ivProductOutOfStockView)
        RelativeLayout ivProductOutOfStockView;
        @BindView(R.id.icplTxtShowQuantity)
        EditText icplTxtShowQuantity;
        @BindView(R.id.icplBtnRemoveQuantity)
        ImageButton icplBtnRemoveQuantity;
        @BindView(R.id.llQuantity)
        RelativeLayout llQuantity;
        @BindView(R.id.llCartView)
        LinearLayout llCartView;
        @BindView(R.id.icplBtnAddQuantity)
        ImageButton icplBtnAddQuantity;
        @BindView(R.id.icplAddToCart)
        TextView miTxtAddtoCart;
        @BindView(R.id.icplBuyNow)
        TextView miTxtBuyNow;
        @BindView(R.id.plSKUName)
        TextView plSKUName;
        @BindView(R.id.llStoreDetail)
        RelativeLayout llStoreDetail;
        @BindView(R.id.llSkuLink)
        RelativeLayout llSkuLink;


        public ProductHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * A direct index into the backing list, so an out-of-range position throws
     * IndexOutOfBoundsException.
     */
    public Product getItem(int position) {
        return malProduct.get(position);
    }

    private boolean isPositionFooter(int position) {
        return position == malProduct.size();
    }

    public void showFooter(boolean flag) {
        isHeader = flag;
    }

    /**
     * Takes effect only for product holders created after the call; see onCreateViewHolder.
     */
    public void setViewType(int viewType) {
        miViewType = viewType;
    }

    public int getMiViewType() {
        return miViewType;
    }

    /**
     * Base for the product and catalog holders; it adds nothing to RecyclerView.ViewHolder.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * The header's btnLoadMore view is bound to mbtnOtherStores, and the holder registers itself
     * as the click listener of the whole header row.
     */
    public class HeaderViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.btnLoadMore)
        TextView mbtnOtherStores;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {

        }
    }

    /**
     * Catalog rows bind only the name view; the click handler and position tag are set in
     * onBindViewHolder.
     */
    public class CatalogHolder extends ViewHolder {
        @BindView(R.id.iscCatalogName)
        TextView iscCatalogName;


        public CatalogHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
