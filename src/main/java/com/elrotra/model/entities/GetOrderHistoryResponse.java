/*
 * Holds one page of order history decoded by Gson: the detail entries, the total record count and
 * a next-page flag. getModelWithDummyData builds an instance by parsing a fixed JSON sample, which
 * yields a populated object without any network call. The class extends APIEncryptor with
 * GetOrderHistoryRequest as the type argument, not with itself.
 */
package com.elrotra.model.entities;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class GetOrderHistoryResponse extends APIEncryptor<GetOrderHistoryRequest> {

    /**
     * Null, not empty, when Details is absent; each element is filled according to
     * OrderHistoryDetail's own serialized names.
     */
    @SerializedName("Details")
    @Expose
    private ArrayList<OrderHistoryDetail> Details;
    /**
     * Kept as a String although the count is numeric; Gson's string adapter accepts a JSON number,
     * so a payload value of 37 reads back as "37".
     */
    @SerializedName("TotalRecords")
    @Expose
    private String TotalRecords;

    /**
     * Read from the JSON key IsNextAvailable; a payload without that exact key leaves this
     * primitive at false.
     */
    @SerializedName("IsNextAvailable")
    @Expose
    private boolean IsNextPageAvailable;


    /**
     * Returns false both when there is no next page and when the key was absent.
     */
    public boolean getIsNextPageAvailable() {
        return IsNextPageAvailable;
    }

    public void setIsNextPageAvailable(boolean isNextPageAvailable) {
        IsNextPageAvailable = isNextPageAvailable;
    }


    /**
     * @return The Details
     */
    public ArrayList<OrderHistoryDetail> getDetails() {
        return Details;
    }

    /**
     * @param Details The Details
     */
    public void setDetails(ArrayList<OrderHistoryDetail> Details) {
        this.Details = Details;
    }

    /**
     * @return The TotalRecords
     */
    public String getTotalRecords() {
        return TotalRecords;
    }

    /**
     * @param TotalRecords The TotalRecords
     */
    public void setTotalRecords(String TotalRecords) {
        this.TotalRecords = TotalRecords;
    }


    /**
     * Parses an embedded JSON text with ten history entries, a TotalRecords of 37 and a next-page
     * flag, and returns the result. Each call builds a new Gson and a fresh object, so callers can
     * change the result without affecting later calls. The sample includes edge cases: one entry
     * has no Date key, Total runs from 0 to 6789750 and includes 0.5, and only one entry has a
     * non-null Rating. The Status values used are 79, 80, 81 and 82.
     */
    public static GetOrderHistoryResponse getModelWithDummyData() {
        // Each backslash in the Currency values is doubled for the Java literal and again for
        // JSON, so two levels of unescaping apply before the value reaches the field.
        String strDummyData = "{\n" +
                "            \"Details\": [\n" +
                "                {\n" +
                "                    \"Currency\": \"\\\\u20B9\",\n" +
                "                    \"ReferenceNumber\": \"I9XCP\",\n" +
                "                    \"Status\": 79,\n" +
                "                    \"Total\": 8,\n" +
                "                    \"Rating\": null,\n" +
                "                    \"StoreName\": \"Subway\",\n" +
                "                    \"Date\": \"Jan 22 2016\"\n" +
                "                },\n" +
                "                {\n" +
                "                    \"Currency\": \"\\\\u20B9\",\n" +
                "                    \"ReferenceNumber\": \"I9XCO\",\n" +
                "                    \"Status\": 79,\n" +
                "                    \"Total\": 10,\n" +
                "                    \"Rating\": null,\n" +
                "                    \"StoreName\": \"Subway\",\n" +
                "                    \"Date\": \"Jan 22 2016\"\n" +
                "                },\n" +
                "                {\n" +
                "                    \"Currency\": \"\\\\u20B9\",\n" +
                "                    \"ReferenceNumber\": \"I9XCI\",\n" +
                "                    \"Status\": 79,\n" +
                "                    \"Total\": 0,\n" +
                "                    \"Rating\": null,\n" +
                "                    \"StoreName\": \"Subway\",\n" +
                "                    \"Date\": \"Dec 10 2015\"\n" +
                "                },\n" +
                "                {\n" +
                "                    \"Currency\": \"\\\\u20B9\",\n" +
                "                    \"ReferenceNumber\": \"IYVJ\",\n" +
                "                    \"Status\": 79,\n" +
                "                    \"Total\": 1600,\n" +
                "                    \"Rating\": null,\n" +
                "                    \"StoreName\": \"Green Bowl Kitchen\",\n" +
                "                    \"Date\": \"Oct 29 2015\"\n" +
                "                },\n" +
                "                {\n" +
                "                    \"Currency\": \"\\\\u20B9\",\n" +
                "                    \"ReferenceNumber\": \"IYVI\",\n" +
                "                    \"Status\": 79,\n" +
                "                    \"Total\": 320000,\n" +
                "                    \"Rating\": null,\n" +
                "                    \"StoreName\": \"Green Bowl Kitchen\"\n" +
                "                },\n" +
                "                {\n" +
                "                    \"Currency\": \"\\\\u20B9\",\n" +
                "                    \"ReferenceNumber\": \"IYVH\",\n" +
                "                    \"Status\": 79,\n" +
                "                    \"Total\": 1600,\n" +
                "                    \"Rating\": null,\n" +
                "                    \"StoreName\": \"Green Bowl Kitchen\",\n" +
                "                    \"Date\": \"Oct 29 2015\"\n" +
                "                },\n" +
                "                {\n" +
                "                    \"Currency\": \"\\\\u20B9\",\n" +
                "                    \"ReferenceNumber\": \"IV8R\",\n" +
                "                    \"Status\": 81,\n" +
                "                    \"Total\": 6,\n" +
                "                    \"Rating\": null,\n" +
                "                    \"StoreName\": \"m1 Demo Store\",\n" +
                "                    \"Date\": \"Oct 29 2015\"\n" +
                "                },\n" +
                "                {\n" +
                "                    \"Currency\": \"\\\\u20B9\",\n" +
                "                    \"ReferenceNumber\": \"IZHC\",\n" +
                "                    \"Status\": 79,\n" +
                "                    \"Total\": 1524,\n" +
                "                    \"Rating\": null,\n" +
                "                    \"StoreName\": \"Maple Grocery\",\n" +
                "                    \"Date\": \"Oct 23 2015\"\n" +
                "                },\n" +
                "                {\n" +
                "                    \"Currency\": \"\\\\u20B9\",\n" +
                "                    \"ReferenceNumber\": \"IV8G\",\n" +
                "                    \"Status\": 80,\n" +
                "                    \"Total\": 0.5,\n" +
                "                    \"Rating\": null,\n" +
                "                    \"StoreName\": \"m1 Demo Store\",\n" +
                "                    \"Date\": \"Oct 22 2015\"\n" +
                "                },\n" +
                "                {\n" +
                "                    \"Currency\": \"\\\\u20B9\",\n" +
                "                    \"ReferenceNumber\": \"IV8F\",\n" +
                "                    \"Status\": 82,\n" +
                "                    \"Total\": 6789750,\n" +
                "                    \"Rating\": 3,\n" +
                "                    \"StoreName\": \"m1 Demo Store\",\n" +
                "                    \"Date\": \"Oct 22 2015\"\n" +
                "                }\n" +
                "            ],\n" +
                "            \"TotalRecords\": 37,\n" +
                "            \"IsNextPageAvailable\": true\n" +
                "        }";
        // A default Gson instance ignores @Expose, so every field with a matching key is filled
        // here whatever its annotations.
        Gson gson = new Gson();
        GetOrderHistoryResponse orderHistoryResponse = new GetOrderHistoryResponse();
        // Throws JsonSyntaxException if the text is not valid JSON or does not fit the field
        // types; for example, Details must stay an array.
        orderHistoryResponse = gson.fromJson(strDummyData, GetOrderHistoryResponse.class);
        return orderHistoryResponse;
    }
}
