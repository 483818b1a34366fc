/*
 * Shows a list of product group attributes, one row each, with a name, an optional price, a
 * checkbox or radio-style selector and a quantity stepper with an editable field. onBindViewHolder
 * wires each row's buttons, focus handling and text watcher to change the ProductGroupAttr in
 * itemList directly. After each change, setUIForQuantity enables or disables the plus and minus
 * buttons for the new quantity. In single-select mode miLastRadioButtonPosition marks the one
 * checked row. Choosing another row clears the old one to quantity 0, sets the new one to 1 and
 * rebinds both through notifyItemChanged. Row taps go out through OnRecyclerItemClickListener, and
 * setCheckBox applies a toggle by position.
 */
package com.elrotra.mone.views.adapters;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elrotra.model.entities.ProductGroupAttr;
import com.elrotra.mone.MoneApp;
import com.elrotra.mone.R;
import com.elrotra.mone.utils.CurrencyConverter;
import com.elrotra.mone.utils.Utility;
import com.elrotra.mone.views.fragments.ProductAttributeMultiSelectionFragment;
import com.elrotra.mone.views.listners.OnRecyclerItemClickListener;
import com.elrotra.mone.views.widgets.EditTextBackEvent;
import com.elrotra.mone.views.widgets.EditTextImeBackListener;

import java.util.ArrayList;

public class AttributeSelectionAdapter extends RecyclerView.Adapter<AttributeSelectionAdapter.AttributeSelectionViewHolder> {
    private static final String TAG = "AttributeSelectionAdapter";
    public LayoutInflater inflater;
    public Activity context;
    /**
     * Told each time a row's quantity field gains or loses focus.
     */
    OnEditTextFocus onEditTextFocus;
    private ArrayList<ProductGroupAttr> itemList;
    /**
     * Moved up and down by the click handlers and watchers; getSelectedCount does not read it and
     * counts checked items instead.
     */
    private int mSelectedCount;
    /**
     * Index of the checked row in single-select mode. It starts at 0 and is set from existing data
     * only by setCheckBoxSelection.
     */
    private int miLastRadioButtonPosition;
    private final String currency;
    /**
     * Unboxed in onBindViewHolder, so it must not be null.
     */
    private final Boolean isFree;
    private final boolean isMultiSelect;
    private final boolean isProductAttributeQuantifiable;
    private final boolean isProductQuantifiable;
    private final OnRecyclerItemClickListener onRecyclerItemClickListener;


    public AttributeSelectionAdapter(Activity context, ArrayList<ProductGroupAttr> itemList, String currency, Boolean isFree,
                                     boolean isMultiSelect, boolean isProductAttributeQuantifiable, boolean isProductQuantifiable,
                                     OnRecyclerItemClickListener onRecyclerItemClickListener, OnEditTextFocus onEditTextFocus) {
        this.context = context;
        this.itemList = itemList;
        this.currency = currency;
        this.isFree = isFree;
        this.isMultiSelect = isMultiSelect;
        this.isProductAttributeQuantifiable = isProductAttributeQuantifiable;
        this.isProductQuantifiable = isProductQuantifiable;
        this.onRecyclerItemClickListener = onRecyclerItemClickListener;
        // The inflater comes from the activity, so rows take the activity's theme.
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.onEditTextFocus = onEditTextFocus;
    }

    @Override
    public AttributeSelectionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View cardView = inflater.inflate(R.layout.item_product_multi_choice, parent, false);
        // The holder needs the mode to choose a checkbox or a radio drawable.
        return new AttributeSelectionViewHolder(cardView, isMultiSelect);
    }


    @Override
    public void onBindViewHolder(final AttributeSelectionViewHolder holder, final int position) {
        // The listeners below capture this same list object, so their edits change itemList in
        // place.
        final ProductGroupAttr bean = itemList.get(position);
        holder.txtAttrName.setText(bean.getAttributeName());
        // The activity must implement EditTextImeBackListener, or this cast throws
        // ClassCastException.
        holder.ipmTxtShowQuantity.setOnEditTextImeBackListener((EditTextImeBackListener) context);

        // The price is hidden only for a free product whose attribute price is zero or less.
        // Otherwise the text is the converted currency, a space, then the price passed through
        // Utility.removeDecimalPoint.
        if (isFree && !(bean.getPrice() > 0)) {
            holder.txtPrice.setText("");
            holder.txtPrice.setVisibility(View.GONE);
        } else {
            holder.txtPrice.setText(String.format("%s%s%s", CurrencyConverter.convert(currency), " ", Utility.removeDecimalPoint
                    (String.valueOf(bean.getPrice()))));
        }
        handleQuantityForAttributes(isProductQuantifiable, isProductAttributeQuantifiable, holder);
        holder.chkBoxSelection.setChecked(bean.isChecked());
        //an unchecked attribute always shows zero quantity
        if (bean.isChecked() == false) {
            // The model is reset along with the display, so an unchecked attribute never keeps a
            // quantity.
            bean.setQuantity(0);
            holder.ipmTxtShowQuantity.setText(String.valueOf(bean.getQuantity()));
        }
        //For Tracking the Current Position
        holder.chkBoxSelection.setTag(bean);
        // The add handler and the single-select switch read the position from the itemView tag.
        // The row click reads it from the ipmLLAttrChecker tag.
        holder.itemView.setTag(position);
        holder.ipmLLAttrChecker.setTag(position);
        holder.ipmBtnAddQuantity.setTag(position);
        holder.ipmTxtShowQuantity.setText(String.valueOf(bean.getQuantity()));
        // This runs after the quantity text is set, so the button states match the value shown.
        setUIForQuantity(bean, holder);

        holder.ipmBtnAddQuantity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Example in single-select mode with row 0 recorded: tapping plus on row 3 at
                // quantity 0 makes it 1 and checks row 3. Row 0 is then set unchecked at 0 and row
                // 3 becomes the recorded row at quantity 1. Both rows rebind and the count becomes
                // 1.
                int iQuantity = bean.getQuantity() + 1;
                bean.setQuantity(iQuantity);
                holder.ipmTxtShowQuantity.setText(bean.getQuantity() + "");
                //logic for disabling the button
                setUIForQuantity(bean, holder);
                // Moves the caret to the end of the new text.
                holder.ipmTxtShowQuantity.setSelection(holder.ipmTxtShowQuantity.getText().length());

                //this will mark this particular attribute as checked
                if (bean.getQuantity() >= 1) {
                    bean.setChecked(true);
                    holder.chkBoxSelection.setChecked(true);
                    mSelectedCount++;
                    if (!isMultiSelect) {
                        // Switching rows overwrites this row's quantity with 1, so a single-select
                        // row starts over at 1.
                        if (miLastRadioButtonPosition != (int) holder.itemView.getTag()) {
                            //Changing the state of the previous checked item to false
                            itemList.get(miLastRadioButtonPosition).setChecked(false);
                            itemList.get(miLastRadioButtonPosition).setQuantity(0);
                            notifyItemChanged(miLastRadioButtonPosition);

                            miLastRadioButtonPosition = (int) holder.itemView.getTag();
                            //Changing the state of the Current checked item to true
                            itemList.get(miLastRadioButtonPosition).setChecked(true);
                            itemList.get(miLastRadioButtonPosition).setQuantity(1);
                            notifyItemChanged(miLastRadioButtonPosition);
                            mSelectedCount = 1;
                        }
                    }
                }
            }
        });
        holder.ipmBtnRemoveQuantity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // There is no lower bound here. setUIForQuantity disables this button at 0 in
                // multi-select mode and at 1 or less in single-select mode.
                bean.setQuantity(bean.getQuantity() - 1);
                holder.ipmTxtShowQuantity.setText(bean.getQuantity() + "");
                //logic for disabling the button
                setUIForQuantity(bean, holder);
                //this will mark this particular attribute as unchecked
                if (mSelectedCount >= 0) {
                    mSelectedCount--;
                }
                if (bean.getQuantity() <= 0) {
                    bean.setChecked(false);
                    holder.chkBoxSelection.setChecked(false);
                }
                holder.ipmTxtShowQuantity.setSelection(holder.ipmTxtShowQuantity.getText().length());
            }
        });

        holder.ipmLLAttrChecker.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the position is passed out; the toggle itself happens when the listener
                // calls setCheckBox.
                onRecyclerItemClickListener.onItemClick((Integer) view.getTag());
            }
        });
        holder.ipmTxtShowQuantity.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                // The callback is told about losing focus as well as gaining it.
                onEditTextFocus.onEditTextFocus(hasFocus);
                // The watcher added when focus is gained is kept in the holder, so the remove on
                // focus loss removes that same instance.
                TextWatcher edQuantityListner = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        String strQuantity = s.toString();
                        if (!strQuantity.equals("")) {
                            // Parses the typed text as the new quantity.
                            int iQuntity = Integer.parseInt(strQuantity);
                            bean.setQuantity(iQuntity);
                            //this will mark this particular attribute as checked
                            if (bean.getQuantity() >= 1) {
                                bean.setChecked(true);
                                holder.chkBoxSelection.setChecked(true);
                                mSelectedCount++;
                                if (!isMultiSelect) {
                                    // As with the plus button, moving the selection to this row
                                    // resets its quantity to 1. Example: typing 5 into row 2 while
                                    // row 0 is recorded leaves row 2 at quantity 1.
                                    if (miLastRadioButtonPosition != (int) holder.itemView.getTag()) {
                                        //Changing the state of the previous checked item to false
                                        itemList.get(miLastRadioButtonPosition).setChecked(false);
                                        itemList.get(miLastRadioButtonPosition).setQuantity(0);
                                        notifyItemChanged(miLastRadioButtonPosition);

                                        miLastRadioButtonPosition = (int) holder.itemView.getTag();
                                        //Changing the state of the Current checked item to true
                                        itemList.get(miLastRadioButtonPosition).setChecked(true);
                                        itemList.get(miLastRadioButtonPosition).setQuantity(1);
                                        notifyItemChanged(miLastRadioButtonPosition);
                                        mSelectedCount = 1;
                                    }
                                }

                            } else if (bean.getQuantity() <= 0) {
                                //this will mark this particular attribute as unchecked
                                if (mSelectedCount >= 0) {
                                    mSelectedCount--;
                                }

                                if (bean.getQuantity() <= 0) {
                                    bean.setChecked(false);
                                    holder.chkBoxSelection.setChecked(false);
                                }
                            }
                            //Disabling the listner to not cause stackover flow
                            holder.ipmTxtShowQuantity.removeTextChangedListener(this);
                            // Writes back the parsed value, so "007" becomes "7".
                            holder.ipmTxtShowQuantity.setText(bean.getQuantity() + "");
                            setUIForQuantity(bean, holder);
                            holder.ipmTxtShowQuantity.setSelection(holder.ipmTxtShowQuantity.getText().length());
                            holder.ipmTxtShowQuantity.addTextChangedListener(this);
                        } else {
                            //this check is to support radio button and radio button required to be checked
                            if (bean.isChecked() && !isMultiSelect) {
                                // In single-select mode, clearing the field on the checked row
                                // keeps it selected at quantity 1.
                                bean.setQuantity(1);
                                bean.setChecked(true);
                                holder.chkBoxSelection.setChecked(true);
                            } else {
                                // Clearing the field anywhere else means quantity 0 and unchecked.
                                bean.setQuantity(0);
                                bean.setChecked(false);
                                holder.chkBoxSelection.setChecked(false);
                            }

                            holder.ipmTxtShowQuantity.removeTextChangedListener(this);
                            holder.ipmTxtShowQuantity.setText(bean.getQuantity() + "");

                            setUIForQuantity(bean, holder);
                            holder.ipmTxtShowQuantity.setSelection(holder.ipmTxtShowQuantity.getText().length());
                            holder.ipmTxtShowQuantity.addTextChangedListener(this);
                        }
                    }
                };

                // On gaining focus, any earlier watcher is swapped for the new one, so only one is
                // ever attached. On losing focus it is detached, so setText calls made while
                // binding an unfocused row do not reach the watcher. The watcher built above is
                // used only when focus is gained.
                if (hasFocus) {
                    if (holder.quantityWatcher != null) {
                        holder.ipmTxtShowQuantity.removeTextChangedListener(holder.quantityWatcher);
                    }
                    holder.quantityWatcher = edQuantityListner;
                    holder.ipmTxtShowQuantity.addTextChangedListener(edQuantityListner);
                } else if (holder.quantityWatcher != null) {
                    holder.ipmTxtShowQuantity.removeTextChangedListener(holder.quantityWatcher);
                    holder.quantityWatcher = null;
                }

            }
        });

        // Measuring with UNSPECIFIED gives the row's natural height. The static field is
        // overwritten on every bind, so it holds the height of the last row bound.
        holder.itemView.measure(ViewGroup.MeasureSpec.UNSPECIFIED, ViewGroup.MeasureSpec.UNSPECIFIED);
        ProductAttributeMultiSelectionFragment.rowSize = holder.itemView.getMeasuredHeight();
    }

    /**
     * Multi-select mode: quantities 1 to 9998 enable both buttons, 9999 disables plus, and 0 or
     * less disables minus. Single-select mode uses the same rules with 1 as the lowest step.
     * Quantities above 9999 match no branch, so the buttons keep their previous state.
     */
    public void setUIForQuantity(ProductGroupAttr bean, AttributeSelectionViewHolder holder) {
        if (isMultiSelect) {
            if (bean.getQuantity() > 0 && bean.getQuantity() < 9999) {
                holder.ipmBtnAddQuantity.setEnabled(true);
                holder.ipmBtnAddQuantity.setBackgroundResource(R.drawable.circle_black_border);
                holder.ipmBtnAddQuantity.setImageResource(R.drawable.ic_add_enable);
                holder.ipmBtnRemoveQuantity.setEnabled(true);
                holder.ipmBtnRemoveQuantity.setBackgroundResource(R.drawable.circle_black_border);
                holder.ipmBtnRemoveQuantity.setImageResource(R.drawable.ic_subtract_enable);
            } else if (bean.getQuantity() == 9999) {
                holder.ipmBtnRemoveQuantity.setEnabled(true);
                holder.ipmBtnRemoveQuantity.setBackgroundResource(R.drawable.circle_black_border);
                holder.ipmBtnRemoveQuantity.setImageResource(R.drawable.ic_subtract_enable);
                holder.ipmBtnAddQuantity.setEnabled(false);
                holder.ipmBtnAddQuantity.setBackgroundResource(R.drawable.circle_gray_border);
                holder.ipmBtnAddQuantity.setImageResource(R.drawable.ic_add_disable);
            } else if (bean.getQuantity() <= 0) {
                holder.ipmBtnAddQuantity.setEnabled(true);
                holder.ipmBtnAddQuantity.setBackgroundResource(R.drawable.circle_black_border);
                holder.ipmBtnAddQuantity.setImageResource(R.drawable.ic_add_enable);
                holder.ipmBtnRemoveQuantity.setEnabled(false);
                holder.ipmBtnRemoveQuantity.setBackgroundResource(R.drawable.circle_gray_border);
                holder.ipmBtnRemoveQuantity.setImageResource(R.drawable.ic_subtract_disable);

            }
        } else {
            if (bean.getQuantity() > 1 && bean.getQuantity() < 9999) {
                holder.ipmBtnAddQuantity.setEnabled(true);
                holder.ipmBtnAddQuantity.setBackgroundResource(R.drawable.circle_black_border);
                holder.ipmBtnAddQuantity.setImageResource(R.drawable.ic_add_enable);
                holder.ipmBtnRemoveQuantity.setEnabled(true);
                holder.ipmBtnRemoveQuantity.setBackgroundResource(R.drawable.circle_black_border);
                holder.ipmBtnRemoveQuantity.setImageResource(R.drawable.ic_subtract_enable);
            } else if (bean.getQuantity() == 9999) {
                holder.ipmBtnRemoveQuantity.setEnabled(true);
                holder.ipmBtnRemoveQuantity.setBackgroundResource(R.drawable.circle_black_border);
                holder.ipmBtnRemoveQuantity.setImageResource(R.drawable.ic_subtract_enable);
                holder.ipmBtnAddQuantity.setEnabled(false);
                holder.ipmBtnAddQuantity.setBackgroundResource(R.drawable.circle_gray_border);
                holder.ipmBtnAddQuantity.setImageResource(R.drawable.ic_add_disable);
            } else if (bean.getQuantity() <= 1) {
                holder.ipmBtnAddQuantity.setEnabled(true);
                holder.ipmBtnAddQuantity.setBackgroundResource(R.drawable.circle_black_border);
                holder.ipmBtnAddQuantity.setImageResource(R.drawable.ic_add_enable);
                holder.ipmBtnRemoveQuantity.setEnabled(false);
                holder.ipmBtnRemoveQuantity.setBackgroundResource(R.drawable.circle_gray_border);
                holder.ipmBtnRemoveQuantity.setImageResource(R.drawable.ic_subtract_disable);
            }
        }
    }


    //handle product and attribute quantifiable State
    public void handleQuantityForAttributes(boolean isProductQuantifiable, boolean isProductAttributeQuantifiable, AttributeSelectionViewHolder holder) {
        // The stepper is shown only when attributes are quantifiable and the app is not in
        // catalog-only mode. The isProductQuantifiable argument does not affect the result.
        if (isProductAttributeQuantifiable && !MoneApp.isCatalogOnly()) {
            holder.ipmLLqnty.setVisibility(View.VISIBLE);
        } else {
            holder.ipmLLqnty.setVisibility(View.GONE);
        }

    }

    @Override
    public long getItemId(int position) {

        // Uses the attribute's id as the row id.
        return itemList.get(position).getProductGroupAttrId();
    }

    @Override
    public int getItemCount() {
        return itemList.size();
    }

    public void setCheckBox(int pos) {
        // Multi-select mode toggles the row. Checking keeps an existing nonzero quantity or starts
        // at 1; unchecking resets it to 0.
        if (isMultiSelect) {
            if (itemList.get(pos).isChecked()) {
                itemList.get(pos).setChecked(false);
                itemList.get(pos).setQuantity(0);
                mSelectedCount--;
            } else {
                itemList.get(pos).setChecked(true);
                if (itemList.get(pos).getQuantity() == 0) {
                    itemList.get(pos).setQuantity(1);
                } else {
                    itemList.get(pos).setQuantity(itemList.get(pos).getQuantity());
                }
                mSelectedCount++;
            }
            notifyItemChanged(pos);
        } else {
            // In single-select mode, tapping the row that is already recorded does nothing, so a
            // radio row cannot be unchecked this way.
            if (miLastRadioButtonPosition != pos) {
                //Changing the state of the previous checked item to false
                itemList.get(miLastRadioButtonPosition).setChecked(false);
                itemList.get(miLastRadioButtonPosition).setQuantity(0);
                notifyItemChanged(miLastRadioButtonPosition);

                miLastRadioButtonPosition = pos;
                //Changing the state of the Current checked item to true
                itemList.get(miLastRadioButtonPosition).setChecked(true);
                itemList.get(miLastRadioButtonPosition).setQuantity(1);
                notifyItemChanged(miLastRadioButtonPosition);
                mSelectedCount = 1;
            }
        }
    }

    public void setCheckBoxSelection(int pos) {
        // Records a row that is checked in the data before any user input. In single-select mode
        // the last checked position passed in wins.
        if (itemList.get(pos).isChecked()) {
            if (!isMultiSelect)
                miLastRadioButtonPosition = pos;
            mSelectedCount++;
        }
    }

    public int getSelectedCount() {
        // Recounts from itemList on every call, so the result does not depend on mSelectedCount.
        int selectedCount = 0;
        for (int i = 0; i < itemList.size(); i++) {
            if (itemList.get(i).isChecked()) {
                selectedCount++;
            }
        }
        return selectedCount;
    }


    /**
     * Accepts an edit only if the old text, with the range dstart..dend replaced by the inserted
     * text, parses to a number in [min, max]. For example, with 1..9999, typing "5" after "12"
     * checks 125, and typing "5" before "12" checks 512.
     */
    static class InputFilterMinMax implements InputFilter {

        /**
         * The bounds may be given in either order, because isInRange accepts them reversed.
         */
        private int min, max;

        public InputFilterMinMax(int min, int max) {
            this.min = min;
            this.max = max;
        }

        public InputFilterMinMax(String min, String max) {
            // Non-numeric strings throw NumberFormatException here.
            this.min = Integer.parseInt(min);
            this.max = Integer.parseInt(max);
        }

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            try {
                int input = Integer.parseInt(dest.subSequence(0, dstart).toString()
                        + source.subSequence(start, end).toString()
                        + dest.subSequence(dend, dest.length()).toString());
                if (isInRange(min, max, input))
                    return null;
            } catch (NumberFormatException nfe) {
            }
            // Returning "" drops the inserted text, while returning null above keeps it. Deleting
            // the only digit, for example "7", leaves an empty string that fails to parse, so that
            // deletion is refused.
            return "";
        }

        private boolean isInRange(int a, int b, int c) {
            // Example: isInRange(9999, 1, 50) is true because the bounds are swapped before the
            // check.
            return b > a ? c >= a && c <= b : c >= b && c <= a;
        }
    }

    /**
     * Implemented by the screen that has to react when a quantity field gains or loses focus.
     */
    public interface OnEditTextFocus {
        void onEditTextFocus(boolean hasFocus);

    }

    public static class AttributeSelectionViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ipmcTvAttrName)
        TextView txtAttrName;
        @BindView(R.id.ipmcTvAttrPrice)
        TextView txtPrice;
        @BindView(R.id.ipmcCheckBox)
        CheckBox chkBoxSelection;
        @BindView(R.id.ipmLLqnty)
        LinearLayout ipmLLqnty;
        @BindView(R.id.ipmBtnRemoveQuantity)
        ImageButton ipmBtnRemoveQuantity;
        @BindView(R.id.ipmBtnAddQuantity)
        ImageButton ipmBtnAddQuantity;
        @BindView(R.id.ipmTxtShowQuantity)
        EditTextBackEvent ipmTxtShowQuantity;
        @BindView(R.id.ipmLLAttrChecker)
        LinearLayout ipmLLAttrChecker;
        /**
         * The text watcher currently attached to the quantity field, or null when the field is not
         * focused.
         */
        TextWatcher quantityWatcher;


        public AttributeSelectionViewHolder(View itemView, boolean isMultiSelect) {
            super(itemView);
            // Fills the @BindView fields through the generated binding class. This must run before
            // chkBoxSelection is used below.
            ButterKnife.bind(this, itemView);
            if (isMultiSelect) {
                chkBoxSelection.setButtonDrawable(R.drawable.button_checkbox_selector);
            } else {
                chkBoxSelection.setButtonDrawable(R.drawable.button_radio_selector);
            }
        }
    }
}
