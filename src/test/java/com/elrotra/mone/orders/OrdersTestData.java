package com.elrotra.mone.orders;

import com.elrotra.mone.TestServer;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.concurrent.atomic.AtomicInteger;


/**
 * Orders (and other rows) of the seed customer (id 1) put straight into the server replacement's
 * state, so that each test has its own data in a known state whatever other tests did to the shared
 * seed data.
 */
public final class OrdersTestData {

    private static final AtomicInteger NEXT = new AtomicInteger();
    private static final DateTimeFormatter DB = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    /**
     * Adds an order (type 0) or inquiry (type 1) of customer 1, newest of all, and returns its
     * reference. Given items are listed as they are, else one T-shirt priced by the server.
     */
    static String addOrder(int orderInquiryType, int status, JsonObject... given) {
        String ref = (orderInquiryType == 1 ? "TINQ" : "TORD") + System.nanoTime() % 1000000 + NEXT.incrementAndGet();
        JsonObject o = new JsonObject();
        o.addProperty("ReferenceNumber", ref);
        o.addProperty("OrderInquiryType", orderInquiryType);
        o.addProperty("CustomerId", 1);
        o.addProperty("BranchId", 1);
        o.addProperty("Status", status);
        o.addProperty("OrderType", orderInquiryType == 1 ? "Inquiry" : "Pickup");
        o.addProperty("PaymentGatewayOptionId", "1");
        o.addProperty("PaymentStatus", "Unpaid");
        o.addProperty("DeliveryCharge", 0);
        o.addProperty("Rating", 0);
        o.addProperty("CreatedAt", LocalDateTime.now().plusMinutes(NEXT.get()).format(DB));
        JsonArray items = new JsonArray();
        for (JsonObject g : given) {
            items.add(g);
        }
        if (given.length > 0) {
            o.addProperty("SubTotal", 0);
        } else {
            JsonObject item = new JsonObject();
            item.addProperty("ProductId", 201);
            item.addProperty("SKUId", 2011);
            item.addProperty("Quantity", 1);
            items.add(item);
        }
        o.add("Items", items);
        TestServer.get().addRow("orders", o);
        return ref;
    }

    private OrdersTestData() {
    }
}
