/*
 * Checks that the model layer's REST classes post their results on an EventBus. setUp stores the
 * test server's address, encrypted, under "apiUrl" in the "version" preferences and registers this
 * test on its own bus, so onEvent collects every posted object in arrival order. Each test sends
 * an encrypted request, lets TestServer.waitFor run the main looper until enough events have
 * arrived, then casts and checks them by position.
 */
package com.elrotra.model.rest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.elrotra.model.ModelApp;
import com.elrotra.model.entities.ApiError;
import com.elrotra.model.entities.CustomerLoginRequest;
import com.elrotra.model.entities.CustomerLoginResponse;
import com.elrotra.model.entities.GetProductListingRequest;
import com.elrotra.model.entities.GetProductListingResponse;
import com.elrotra.model.utils.CryptLibUtil;
import com.elrotra.mone.TestServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import de.greenrobot.event.EventBus;

/**
 * The model layer as the app uses it: a REST class posts the decrypted model, or an ApiError, on
 * its bus, against the server replacement.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ModelApp.class)
public class RestApiTest {

    /**
     * Filled on the main looper while waitFor idles it, so the casts below rely on the order in
     * which responses are posted.
     */
    private final List<Object> events = new ArrayList<>();
    private final EventBus bus = new EventBus();

    public void onEvent(Object event) {
        events.add(event);
    }

    @Before
    public void setUp() {
        String apiUrl = TestServer.get().getApiUrl();
        // commit writes synchronously, so the address is stored before any request is built.
        RuntimeEnvironment.getApplication().getSharedPreferences("version", Context.MODE_PRIVATE).edit()
                .putString("apiUrl", CryptLibUtil.M1Encrypt(apiUrl)).commit();
        bus.register(this);
    }

    private CustomerLoginRequest login(String password) {
        CustomerLoginRequest request = new CustomerLoginRequest();
        request.setUserName("customer@example.com");
        request.setPassword(password);
        return request;
    }

    @Test
    public void loginThenProductListReachTheBus() {
        // One request builds the encrypted form of a second request with the same credentials.
        new UserRestApiImpl(bus).doManual(login("secret123").getEncryptedRequest(login("secret123")));
        TestServer.waitFor(() -> !events.isEmpty());
        CustomerLoginResponse user = (CustomerLoginResponse) events.get(0);
        assertEquals("customer@example.com", user.getEmail());
        assertFalse(user.isMerchant());

        GetProductListingRequest request = new GetProductListingRequest();
        request.setStoreId(1);
        request.setCatagoryId(0);
        request.setPageIndex(1);
        request.setPageSize(10);
        request.setGetProductsBy(1);
        // The listing uses the customer id from the login response, so this call depends on the
        // login succeeding.
        request.setCustomerId(user.customerId);
        new StoreRestApiImpl(bus).getProductListing(request.getEncryptedRequest(request));
        // Waits for a second event because the login response keeps index 0.
        TestServer.waitFor(() -> events.size() > 1);
        GetProductListingResponse products = (GetProductListingResponse) events.get(1);
        assertTrue(products.getProducts().size() > 0);
    }

    @Test
    public void wrongPasswordPostsApiError() {
        new UserRestApiImpl(bus).doManual(login("wrong").getEncryptedRequest(login("wrong")));
        TestServer.waitFor(() -> !events.isEmpty());
        ApiError error = (ApiError) events.get(0);
        // A failed login arrives as an ApiError instead of a CustomerLoginResponse, tagged with
        // the code of the call that failed.
        assertEquals(101, error.getApiUrlCode());
        assertTrue(error.getStatusCode() != 100);
        assertFalse(error.getOnlyMessage().isEmpty());
    }
}
