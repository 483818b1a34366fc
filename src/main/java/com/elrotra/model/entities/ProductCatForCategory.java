/*
 * Represents one product category that is read from JSON, stored as a row of the catagories table
 * through ORMLite, and passed between Android components as a Parcelable. Besides the stored
 * columns, it holds two in-memory lists, products and subcategories, which the ParentListItem
 * overrides return, plus a nesting level and a sub-item flag. Two orderings exist: compareTo sorts
 * by home-page sort order, and ProductCatComparator sorts by name. Equality depends on the
 * category id alone.
 */
package com.elrotra.model.entities;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

@DatabaseTable(tableName = "catagories")
public class ProductCatForCategory extends SingleItemModel implements Parcelable, ParentListItem, Comparable {
    /**
     * Column names come from the TABLE_CATAGORIES constants, so queries should reference those
     * constants rather than repeating literal strings.
     */
    @DatabaseField(columnName = TABLE_CATAGORIES.CATAGORY_ID)
    @Expose
    @SerializedName("CategoryId")
    private int id;
    /**
     * Holds the parent category's id, read from the ParentCategoryId key, whatever the field's
     * name suggests.
     */
    @DatabaseField(columnName = TABLE_CATAGORIES.PARENT_CATAGORY_ID)
    @Expose
    @SerializedName("ParentCategoryId")
    private int productCategoryId;
    @DatabaseField(columnName = TABLE_CATAGORIES.CATAGORY_NAME)
    @Expose
    @SerializedName("CategoryName")
    private String name;
    @DatabaseField(columnName = TABLE_CATAGORIES.IS_SHOW_ON_HOMEPAGE)
    @Expose
    @SerializedName("IsShowOnHomePage")
    private boolean IsShowOnHomePage;
    @DatabaseField(columnName = TABLE_CATAGORIES.IMAGE)
    @Expose
    @SerializedName("Image")
    private String Image;
    @DatabaseField(columnName = TABLE_CATAGORIES.IS_INCLUDE_IN_MENU)
    @Expose
    @SerializedName("IsIncludeInMenu")
    private boolean IsIncludeInMenu;
    @DatabaseField(columnName = TABLE_CATAGORIES.HAS_PRODUCTS)
    @Expose
    @SerializedName("HasProducts")
    private boolean HasProducts;
    @DatabaseField(columnName = TABLE_CATAGORIES.HOME_PAGE_SORTORDER)
    @Expose
    @SerializedName("HomePageSortOrder")
    private int HomePageSortOrder;
    /**
     * The two child lists have no annotations, so they are not stored as columns. They start empty
     * and are filled only through the add methods.
     */
    private List<ProductForCatagory> malProductForCatagories = new ArrayList<ProductForCatagory>();
    private List<ProductCatForCategory> malSubCategories = new ArrayList<ProductCatForCategory>();
    /**
     * Nesting depth; package-private, and 0 until setLevel or initLevel is called.
     */
    int level;
    private boolean subItem = false;
    public static final Creator<ProductCatForCategory> CREATOR = new Creator<ProductCatForCategory>() {
        @Override
        public ProductCatForCategory createFromParcel(Parcel source) {
            return new ProductCatForCategory(source);
        }

        @Override
        public ProductCatForCategory[] newArray(int size) {
            return new ProductCatForCategory[size];
        }
    };

    public int getHomePageSortOrder() {
        return HomePageSortOrder;
    }

    public void setHomePageSortOrder(int homePageSortOrder) {
        HomePageSortOrder = homePageSortOrder;
    }

    public boolean isHasProducts() {
        return HasProducts;
    }

    public void setHasProducts(boolean hasProducts) {
        HasProducts = hasProducts;
    }

    public boolean isIncludeInMenu() {
        return IsIncludeInMenu;
    }

    public void setIncludeInMenu(boolean includeInMenu) {
        IsIncludeInMenu = includeInMenu;
    }


    public String getImage() {
        return Image;
    }

    public void setImage(String image) {
        Image = image;
    }


    public boolean isShowOnHomePage() {
        return IsShowOnHomePage;
    }

    public void setShowOnHomePage(boolean showOnHomePage) {
        IsShowOnHomePage = showOnHomePage;
    }

    public ProductCatForCategory() {
    }

    public int getProductCategoryId() {
        return productCategoryId;
    }

    public void setProductCategoryId(int productCategoryId) {
        this.productCategoryId = productCategoryId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        // Trims its input, so a null name throws NullPointerException; the constructors assign
        // name without trimming.
        this.name = name.trim();
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public static class TABLE_CATAGORIES {
        public static final String CATAGORY_ID = "catagory_id";
        public static final String PARENT_CATAGORY_ID = "parent_catagory_id";
        public static final String CATAGORY_NAME = "catagory_name";
        public static final String HOME_PAGE_SORTORDER = "home_page_sortorder";
        public static final String HAS_PRODUCTS = "has_products";
        public static final String IS_INCLUDE_IN_MENU = "is_include_in_menu";
        public static final String IMAGE = "image";
        public static final String IS_SHOW_ON_HOMEPAGE = "is_showon_homepage";


    }

    /**
     * Field initializers run first, so the child lists are empty, and every column other than id,
     * name and parent id keeps its default value.
     */
    public ProductCatForCategory(Parcel in) {
        readFromParcel(in);
    }

    public ProductCatForCategory(int id, String name, int parentId) {
        this.id = id;
        this.name = name;
        this.productCategoryId = parentId;
    }

    /**
     * Leaves id at 0, so equals treats every category built this way as the same until setId is
     * called.
     */
    public ProductCatForCategory(String name, int productCategoryId) {
        super();
        this.name = name;
        this.productCategoryId = productCategoryId;
    }

    /**
     * Called during unmarshalling
     */

    private void readFromParcel(Parcel in) {
        // Reads in exactly the order writeToParcel writes: int, string, int. Changing one side
        // without the other misaligns every later value.
        id = in.readInt();
        name = in.readString();
        productCategoryId = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        // Only id, name and parent id cross the parcel; flags, image, sort order, level and both
        // child lists take their defaults on the reading side.
        dest.writeInt(this.id);
        dest.writeString(this.name);
        dest.writeInt(this.productCategoryId);
    }

    @Override
    public int compareTo(@NonNull Object another) {
        // Sorts ascending by HomePageSortOrder: 3 compared with 5 gives -2, so 3 sorts first. Any
        // argument that is not a category throws ClassCastException.
        int compareCategoryId = ((ProductCatForCategory) another).getHomePageSortOrder();

        return this.HomePageSortOrder - compareCategoryId;
    }

    @Override
    public boolean isInitiallyExpanded() {
        return false;
    }

    @Override
    public List<?> getChildItemList() {
        // Returns the live list, so a caller that modifies it changes this category's children.
        return malProductForCatagories;
    }

    /**
     * Creates the list on demand if it is null, then appends all of data; a null data throws
     * NullPointerException from addAll.
     */
    public void addChildItemList(List<ProductForCatagory> data) {
        if (malProductForCatagories == null) {
            malProductForCatagories = new ArrayList<>();
        }
        malProductForCatagories.addAll(data);
    }

    public void addChildItem(ProductForCatagory data) {
        if (malProductForCatagories == null) {
            malProductForCatagories = new ArrayList<>();
        }
        malProductForCatagories.add(data);
    }

    public void addSubItemList(List<ProductCatForCategory> data) {
        if (malSubCategories == null) {
            malSubCategories = new ArrayList<>();
        }
        malSubCategories.addAll(data);
    }

    public void addSubItem(ProductCatForCategory data) {
        if (malSubCategories == null) {
            malSubCategories = new ArrayList<>();
        }
        malSubCategories.add(data);
    }

    @Override
    public List<? extends ParentListItem> getSubItemList() {
        return malSubCategories;
    }

    @Override
    public boolean equals(Object obj) {
        // Compares ids only, so two categories with id 7 but different names are equal. A
        // non-category argument throws ClassCastException, and null throws NullPointerException at
        // getId.
        ProductCatForCategory gCategories = (ProductCatForCategory) obj;
        return (this.id == gCategories.getId());


    }

    public static class ProductCatComparator implements Comparator<ProductCatForCategory> {
        @Override
        public int compare(ProductCatForCategory t0, ProductCatForCategory t1) {
            // Compares names case-insensitively, so "apples" sorts before "Bananas"; a null name
            // throws NullPointerException.
            return t0.getName().compareToIgnoreCase(t1.getName());
        }
    }

    public boolean isSubItem() {
        return subItem;
    }

    public void setSubItem(boolean subItem) {
        this.subItem = subItem;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void initLevel() {
        // Sets the depth to 1 whatever its current value.
        this.level = 1;
    }

    public int getLevel() {
        return level;
    }


}
