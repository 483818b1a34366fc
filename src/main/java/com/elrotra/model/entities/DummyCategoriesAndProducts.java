/*
 * Builds a nested category tree from a fixed JSON array held in a string. The one-argument
 * getCategories parses that string with a Gson that reads only @Expose fields. It keeps the
 * entries whose getProductCategoryId() equals the given id, and for each one recurses on that
 * entry's getId() to fill its sub-items through addSubItemList. The two-argument overload does the
 * same walk over a list the caller has already parsed, so no JSON is read and the caller's own
 * objects are linked into the tree. Both stop at an entry whose getId() no entry matches, where
 * the loop adds nothing and returns an empty list.
 */
package com.elrotra.model.entities;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds only static members, so every caller shares the same category string.
 */
public class DummyCategoriesAndProducts {
    public static String productCategories = "[\n" +
            "    {\n" +
            "        \"ProductCategoryId\": 11,\n" +
            "        \"Name\": \"Casual Wear\",\n" +
            "        \"ParentCategoryId\": 0,\n" +
            "        \"IsActive\": true\n" +
            "    },\n" +
            "    {\n" +
            "        \"ProductCategoryId\": 12,\n" +
            "        \"Name\": \"Sarees\",\n" +
            "        \"ParentCategoryId\": 0,\n" +
            "        \"IsActive\": true\n" +
            "    },\n" +
            "    {\n" +
            "        \"ProductCategoryId\": 13,\n" +
            "        \"Name\": \"Salwar Suits\",\n" +
            "        \"ParentCategoryId\": 0,\n" +
            "        \"IsActive\": true\n" +
            "    },\n" +
            "    {\n" +
            "        \"ProductCategoryId\": 14,\n" +
            "        \"Name\": \"Men's Fashion\",\n" +
            "        \"ParentCategoryId\": 0,\n" +
            "        \"IsActive\": true\n" +
            "    },\n" +
            "    {\n" +
            "        \"ProductCategoryId\": 15,\n" +
            "        \"Name\": \"Lehenga\",\n" +
            "        \"ParentCategoryId\": 0,\n" +
            "        \"IsActive\": true\n" +
            "    },\n" +
            "    {\n" +
            "        \"ProductCategoryId\": 16,\n" +
            "        \"Name\": \"Accessories\",\n" +
            "        \"ParentCategoryId\": 0,\n" +
            "        \"IsActive\": true\n" +
            "    },\n" +
            "    {\n" +
            "        \"ProductCategoryId\": 21,\n" +
            "        \"Name\": \"All Casual Wear\",\n" +
            "        \"ParentCategoryId\": 11,\n" +
            "        \"IsActive\": true\n" +
            "    },\n" +
            "    {\n" +
            "        \"ProductCategoryId\": 22,\n" +
            "        \"Name\": \"Kurtis\",\n" +
            "        \"ParentCategoryId\": 11,\n" +
            "        \"IsActive\": true\n" +
            "    },\n" +
            "    {\n" +
            "        \"ProductCategoryId\": 23,\n" +
            "        \"Name\": \"Skirts\",\n" +
            "        \"ParentCategoryId\": 11,\n" +
            "        \"IsActive\": true\n" +
            "    },\n" +
            "{\n" +
            "        \"ProductCategoryId\": 30,\n" +
            "        \"Name\": \"All Kurtis\",\n" +
            "        \"ParentCategoryId\": 22,\n" +
            "        \"IsActive\": true\n" +
            "    },\n" +
            "    {\n" +
            "        \"ProductCategoryId\": 31,\n" +
            "        \"Name\": \"Casual Kurtis\",\n" +
            "        \"ParentCategoryId\": 22,\n" +
            "        \"IsActive\": false\n" +
            "    },\n" +
            " {\n" +
            "        \"ProductCategoryId\": 32,\n" +
            "        \"Name\": \"Long Kurtis\",\n" +
            "        \"ParentCategoryId\": 22,\n" +
            "        \"IsActive\": true\n" +
            "    },\n" +
            " {\n" +
            "        \"ProductCategoryId\": 33,\n" +
            "        \"Name\": \"Short Kurtis\",\n" +
            "        \"ParentCategoryId\": 22,\n" +
            "        \"IsActive\": true\n" +
            "    },\n" +
            " \n" +
            "    {\n" +
            "        \"ProductCategoryId\": 4,\n" +
            "        \"Name\": \"Short Kurtis\",\n" +
            "        \"ParentCategoryId\": 3,\n" +
            "        \"IsActive\": true\n" +
            "    },\n" +
            "    {\n" +
            "        \"ProductCategoryId\": 5,\n" +
            "        \"Name\": \"Long Kurtis\",\n" +
            "        \"ParentCategoryId\": 4,\n" +
            "        \"IsActive\": true\n" +
            "    },\n" +
            "    {\n" +
            "        \"ProductCategoryId\": 6,\n" +
            "        \"Name\": \"Casual Shirts\",\n" +
            "        \"ParentCategoryId\": 5,\n" +
            "        \"IsActive\": true\n" +
            "    },\n" +
            "    {\n" +
            "        \"ProductCategoryId\": 7,\n" +
            "        \"Name\": \"Standard Shirts\",\n" +
            "        \"ParentCategoryId\": 6,\n" +
            "        \"IsActive\": false\n" +
            "    },\n" +
            "    {\n" +
            "        \"ProductCategoryId\": 8,\n" +
            "        \"Name\": \"White shoes\",\n" +
            "        \"ParentCategoryId\": 7,\n" +
            "        \"IsActive\": false\n" +
            "    },\n" +
            "    {\n" +
            "        \"ProductCategoryId\": 9,\n" +
            "        \"Name\": \"Casual Shoes\",\n" +
            "        \"ParentCategoryId\": 8,\n" +
            "        \"IsActive\": true\n" +
            "    },\n" +
            "    {\n" +
            "        \"ProductCategoryId\": 10,\n" +
            "        \"Name\": \"Jeans\",\n" +
            "        \"ParentCategoryId\": 9,\n" +
            "        \"IsActive\": false\n" +
            "    },\n" +
            "    {\n" +
            "        \"ProductCategoryId\": 11,\n" +
            "        \"Name\": \"Blue Jeans\",\n" +
            "        \"ParentCategoryId\": 10,\n" +
            "        \"IsActive\": true\n" +
            "    },\n" +
            "    {\n" +
            "        \"ProductCategoryId\": 12,\n" +
            "        \"Name\": \"Blue Jackets\",\n" +
            "        \"ParentCategoryId\": 11,\n" +
            "        \"IsActive\": true\n" +
            "    },\n" +
            "    {\n" +
            "        \"ProductCategoryId\": 13,\n" +
            "        \"Name\": \"Sherwani\",\n" +
            "        \"ParentCategoryId\": 12,\n" +
            "        \"IsActive\": false\n" +
            "    },\n" +
            "    {\n" +
            "        \"ProductCategoryId\": 14,\n" +
            "        \"Name\": \"Nehru Jackets\",\n" +
            "        \"ParentCategoryId\": 13,\n" +
            "        \"IsActive\": false\n" +
            "    },\n" +
            "    {\n" +
            "        \"ProductCategoryId\": 15,\n" +
            "        \"Name\": \"Caps and Hats\",\n" +
            "        \"ParentCategoryId\": 14,\n" +
            "        \"IsActive\": false\n" +
            "    },\n" +
            "    {\n" +
            "        \"ProductCategoryId\": 16,\n" +
            "        \"Name\": \"Blue Caps\",\n" +
            "        \"ParentCategoryId\": 15,\n" +
            "        \"IsActive\": false\n" +
            "    },\n" +
            "    {\n" +
            "        \"ProductCategoryId\": 17,\n" +
            "        \"Name\": \"Blue Hats\",\n" +
            "        \"ParentCategoryId\": 16,\n" +
            "        \"IsActive\": false\n" +
            "    },\n" +
            "    {\n" +
            "        \"ProductCategoryId\": 18,\n" +
            "        \"Name\": \"Blue Nehru Jackets\",\n" +
            "        \"ParentCategoryId\": 17,\n" +
            "        \"IsActive\": false\n" +
            "    }\n" +
            "]";

    public static Gson getGsonWithExpose() {
        return new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
    }

    public static List<ProductCatForCategory> getCategories(int id) {
        // The empty anonymous subclass keeps the full generic type
        // ArrayList<ProductCatForCategory>, which a plain class literal loses to erasure; without
        // it Gson would not know the element type of the list.
        TypeToken<ArrayList<ProductCatForCategory>> typeToken = new TypeToken<ArrayList<ProductCatForCategory>>() {
        };
        // The whole string is parsed again on every call, recursive ones included, so each level
        // works on fresh objects and no instance is shared between branches of the tree.
        List<ProductCatForCategory> productCatForCategories = getGsonWithExpose().fromJson(productCategories, typeToken.getType());
        // Collects the matches in the order they appear in the JSON array.
        List<ProductCatForCategory> productCatForCategories1 = new ArrayList<>();
        for (ProductCatForCategory category : productCatForCategories) {
            // Plain int comparison, so only an exact value selects an entry; when none match, the
            // list comes back empty and that branch of the recursion ends.
            if (category.getProductCategoryId() == id) {
                // Builds the child list before the entry is added, so every returned entry already
                // carries its whole subtree. The recursion goes as deep as the chain of getId()
                // values that keep finding matches.
                category.addSubItemList(getCategories(category.getId()));
                productCatForCategories1.add(category);
            }
        }
        return productCatForCategories1;
    }


    /**
     * Same walk as the one-argument overload, but over a list the caller supplies, which is
     * neither parsed nor copied. The returned entries are the caller's own objects, and
     * addSubItemList is called on them in place, so calling this again on the same list adds
     * sub-items to the same objects again. With an empty list the loop does not run and an empty
     * list is returned.
     */
    public static List<ProductCatForCategory> getCategories(int id, List<ProductCatForCategory> productCatForCategories) {
        List<ProductCatForCategory> productCatForCategories1 = new ArrayList<>();
        for (ProductCatForCategory category : productCatForCategories) {
            if (category.getProductCategoryId() == id) {
                // Passes the same full list down, so each level scans every entry rather than only
                // the unmatched ones; the cost is one pass over the list for each entry visited.
                category.addSubItemList(getCategories(category.getId(), productCatForCategories));
                productCatForCategories1.add(category);
            }
        }
        return productCatForCategories1;
    }
}
