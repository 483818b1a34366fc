/*
 * Routes payment calls to an OrderRestApiImpl created in the constructor. callAuthorizeDotNet
 * sends the request as plain Gson JSON through a reader, while capturePayment logs the request and
 * then sends its getEncryptedRequest form.
 */
package com.elrotra.domain;

import com.elrotra.framework.utils.AppLog;
import com.elrotra.model.ModelApp;
import com.elrotra.model.entities.AuthorizeDotNetRequest;
import com.elrotra.model.entities.CapturePaymentRequest;
import com.elrotra.model.rest.OrderRestApiImpl;
import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;

import java.io.StringReader;

public class AuthorizePaymentController implements AuthorizePaymentCase {

    private String TAG = AuthorizePaymentController.class.getName();
    private OrderRestApiImpl mRestApi;

    public AuthorizePaymentController() {
        mRestApi = new OrderRestApiImpl();
    }

    @Override
    public void callAuthorizeDotNet(AuthorizeDotNetRequest request) {
        // A default Gson is used here, not ModelApp.getGsonWithExpose, so fields are written
        // whatever their Expose annotation says, and null fields are left out.
        Gson gson = new Gson();
        String str = gson.toJson(request);

        JsonReader reader = new JsonReader(new StringReader(str));
        // Lenient mode lets the reader accept relaxed JSON syntax that strict mode would reject.
        reader.setLenient(true);
        mRestApi.callAuthorizeDotNet(reader);
    }

    @Override
    public void capturePayment(CapturePaymentRequest request) {
        AppLog.i(TAG, "Model: " + ModelApp.getGsonWithExpose().toJson(request));
        // getEncryptedRequest runs once for this log line and again for the call below.
        AppLog.i(TAG, "Encry: " + request.getEncryptedRequest(request).toString());
        mRestApi.capturePayment(request.getEncryptedRequest(request));
    }

    @Override
    public boolean isWizardNeeded() {
        return false;
    }
}
