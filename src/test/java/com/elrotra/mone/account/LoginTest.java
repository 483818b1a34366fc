/*
 * Drives LoginRegisterActivity through e-mail, Facebook and Google logins and checks routing,
 * stored preferences and server calls. Each test starts a fresh process, clears the Firebase
 * shadow's static user and the FirebaseAuth singleton, then builds the login screen. The Facebook
 * shadows keep the registered callback and answer the login and the Graph "me" request with fixed
 * data. The Firebase shadow signs in any credential as TestUser and notifies listeners on the main
 * looper, and the Google shadow answers sign-out and revoke at once.
 */
package com.elrotra.mone.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.widget.EditText;

import com.elrotra.model.entities.UserInfo;
import com.elrotra.mone.R;
import com.elrotra.mone.TestServer;
import com.elrotra.mone.utils.Utility;
import com.elrotra.mone.views.activities.BannerListActivity;
import com.elrotra.mone.views.activities.DashboardActivity;
import com.elrotra.mone.views.activities.LoginRegisterActivity;
import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.PendingResults;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.gson.JsonObject;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;

/**
 * Log in with e-mail and password, Facebook or Google. The sign-in services are stand-ins
 * (the shadows below hand over the account as the SDKs would); the app's code from the sign-in
 * result on runs for real against the server replacement.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {LoginTest.FacebookApp.class, LoginTest.FacebookGraph.class, LoginTest.FirebaseService.class,
        LoginTest.GoogleSignInService.class})
public class LoginTest {

    // Built fresh in each @Before, after the app start, so every test taps on its own screen.
    private LoginRegisterActivity login;

    @Before
    public void openLoginScreen() throws Exception {
        AccountSteps.newProcess();
        // Runs before the login screen is built, so the screen registers its listeners on a new
        // FirebaseAuth and sees no user from an earlier test.
        FirebaseService.reset();
        TestServer.startApp();
        login = Robolectric.buildActivity(LoginRegisterActivity.class).setup().get();
        // The test waits for the e-mail field, because the tests below type into it.
        TestServer.waitFor(() -> login.findViewById(R.id.edtLoginEmail) != null);
    }

    // Fills both fields and clicks, so validation and the request run as they do from the UI.
    // Nothing waits here; each caller waits for its own outcome.
    private void logIn(String email, String password) {
        ((EditText) login.findViewById(R.id.edtLoginEmail)).setText(email);
        ((EditText) login.findViewById(R.id.edtLoginPassword)).setText(password);
        login.findViewById(R.id.btnLogIn).performClick();
    }

    @Test
    public void customerAndMerchantAreRoutedToTheirHome() {
        logIn("customer@example.com", "secret123");
        Intent home = TestServer.nextStarted(login);
        assertEquals(BannerListActivity.class.getName(), home.getComponent().getClassName());
        // The stored user details come from the server's login answer: id 1, the customer's name
        // and no merchant flag.
        UserInfo user = Utility.getUserDetailsFromPref();
        assertEquals(1, user.getCustomerId());
        assertEquals("Asha Customer", user.getmUserName());
        assertFalse(user.isMerchant());
        // A manual login stores the typed password with the MANUAL type, for later automatic
        // logins.
        assertEquals(UserInfo.MANUAL, Utility.getAutoLoginDetailFromPref().getmUserType());
        assertEquals("secret123", Utility.getAutoLoginDetailFromPref().getmPassword());

        // A second login in the same process, done by TestServer, replaces the customer's and
        // routes the merchant to DashboardActivity.
        Intent dashboard = TestServer.logIn("merchant@example.com", "secret123");
        assertEquals(DashboardActivity.class.getName(), dashboard.getComponent().getClassName());
        assertTrue(Utility.getUserDetailsFromPref().isMerchant());
        assertNotNull(AccountSteps.loginPref("deviceId"));
    }

    @Test
    public void loginAskedByAScreenReturnsToIt() {
        // A plain Activity is set as the previous one, so a successful login must finish with
        // RESULT_OK and start no home screen.
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        com.elrotra.mone.MoneApp.setPreviousActivity(caller);
        logIn("customer@example.com", "secret123");
        TestServer.waitFor(login::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void wrongPasswordIsShownAndShortPasswordNotSent() {
        // A rejected login shows the server's message and stores no customerId.
        logIn("customer@example.com", "wrong-password");
        assertEquals("Invalid user name or password.", AccountSteps.awaitSnackbar(login));
        assertNull(AccountSteps.loginPref("customerId"));

        // Counted before the short-password attempt: a 3-character password fails the field check,
        // so the count must not change.
        int sent = TestServer.calls("Account/CustomerLogin");
        logIn("customer@example.com", "123");
        EditText password = login.findViewById(R.id.edtLoginPassword);
        assertEquals(login.getString(R.string.em_password_char), password.getError());
        assertEquals(sent, TestServer.calls("Account/CustomerLogin"));
    }

    @Test
    public void offlineLoginShowsNoInternet() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, the login must stop at the connectivity check and show the
        // no-internet message.
        shadowOf(cm).setActiveNetworkInfo(null);
        logIn("customer@example.com", "secret123");
        assertEquals(login.getString(R.string.msg_no_internet_message), AccountSteps.awaitSnackbar(login));
    }

    @Test
    public void facebookAccountLogsIn() {
        // The click reaches FacebookApp.logInWithReadPermissions, which passes a token for user
        // fb-1001 to the registered callback. FacebookGraph then answers the profile request.
        login.findViewById(R.id.llLoginFacebook).performClick();
        Intent home = TestServer.nextStarted(login);
        assertEquals(BannerListActivity.class.getName(), home.getComponent().getClassName());
        // The server's record for the Facebook account's e-mail must hold its id and the first and
        // last names joined with a space.
        JsonObject customer = AccountSteps.customer("fay@example.com");
        assertEquals("fb-1001", customer.get("FBId").getAsString());
        assertEquals("Fay Book", customer.get("Name").getAsString());
        UserInfo stored = Utility.getAutoLoginDetailFromPref();
        assertEquals(UserInfo.FACEBOOK, stored.getmUserType());
        assertEquals("fb-1001", stored.getmUserId());
    }

    @Test
    public void googleAccountLogsInOnlyThroughTheLoginPage() throws Exception {
        // The click only starts the sign-in Activity for a result. Nothing logs in until that
        // result is delivered below.
        login.findViewById(R.id.llLoginGooglePlus).performClick();
        Intent signIn = AccountSteps.startedForResult(login);
        // The id and e-mail match TestUser's, so the Google account and the Firebase user agree.
        // Long.MAX_VALUE / 1000 gives a far-future expiration.
        GoogleSignInAccount account = GoogleSignInAccount.zaa(new JSONObject()
                .put("id", "g-2002").put("tokenId", "id-token").put("email", "gus@example.com")
                .put("displayName", "Gus Google").put("expirationTime", Long.MAX_VALUE / 1000)
                .put("obfuscatedIdentifier", "g-2002").put("grantedScopes", new org.json.JSONArray()).toString());
        // Delivers the result as the sign-in Activity would return it, under the
        // googleSignInAccount extra.
        shadowOf(login).receiveResult(signIn, Activity.RESULT_OK,
                new Intent().putExtra("googleSignInAccount", account));

        Intent home = TestServer.nextStarted(login);
        assertEquals(BannerListActivity.class.getName(), home.getComponent().getClassName());
        // The server's record for the Google account must hold the id g-2002, and the stored
        // automatic login must be of the GOOGLE_PLUS type.
        assertEquals("g-2002", AccountSteps.customer("gus@example.com").get("GoogleId").getAsString());
        assertEquals(UserInfo.GOOGLE_PLUS, Utility.getAutoLoginDetailFromPref().getmUserType());
        // the sign-up page's listener stays quiet: no registration with the Google account
        assertEquals(0, TestServer.calls("Account/CustomerRegistration"));
    }

    /** Facebook's login screen: the user accepts, and the SDK hands a token to the app's callback. */
    @Implements(value = LoginManager.class, isInAndroidSdk = false)
    public static class FacebookApp {
        /**
         * Static so logInWithReadPermissions can reach it. Each registration replaces the last,
         * and a login before any registration throws NullPointerException.
         */
        private static FacebookCallback<LoginResult> callback;

        @Implementation
        protected void registerCallback(CallbackManager manager, FacebookCallback<LoginResult> cb) {
            callback = cb;
        }

        @Implementation
        protected void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
            // A token for user fb-1001 with the requested permissions. The LoginResult grants all
            // of them and declines none.
            AccessToken token = new AccessToken("fb-token", "fb-app", "fb-1001", permissions, null, null, null, null, null);
            callback.onSuccess(new LoginResult(token, new HashSet<>(permissions), new HashSet<String>()));
        }
    }

    /** Facebook's Graph API: answers the app's "me" request with the account's profile. */
    @Implements(value = GraphRequest.class, isInAndroidSdk = false)
    public static class FacebookGraph {
        /**
         * Robolectric injects the GraphRequest being shadowed; its callback receives the response.
         */
        @RealObject
        private GraphRequest request;

        @Implementation
        protected com.facebook.GraphRequestAsyncTask executeAsync() throws Exception {
            JSONObject me = new JSONObject().put("id", "fb-1001").put("first_name", "Fay").put("last_name", "Book")
                    .put("email", "fay@example.com");
            // The GraphResponse constructor taking request, connection, raw text and JSON is
            // reached by reflection and made accessible.
            Constructor<GraphResponse> c = GraphResponse.class.getDeclaredConstructor(GraphRequest.class,
                    HttpURLConnection.class, String.class, JSONObject.class);
            c.setAccessible(true);
            final GraphResponse response = c.newInstance(request, null, me.toString(), me);
            // Posted to the main looper, so the callback runs after executeAsync returns. The
            // returned task is null, so callers must not use it.
            new Handler(Looper.getMainLooper()).post(() -> request.getCallback().onCompleted(response));
            return null;
        }
    }

    /** Firebase Auth: accepts the Google credential and reports the signed-in user to the listeners. */
    @Implements(value = FirebaseAuth.class, isInAndroidSdk = false)
    public static class FirebaseService {
        /**
         * Shared by every FirebaseAuth shadow, so it survives from one test to the next unless
         * reset clears it.
         */
        private static FirebaseUser user;

        @RealObject
        private FirebaseAuth auth;

        @Implementation
        protected FirebaseUser getCurrentUser() {
            return user;
        }

        @Implementation
        protected Task<AuthResult> signInWithCredential(AuthCredential credential) throws Exception {
            // Any credential signs in the same TestUser, which getCurrentUser then returns.
            user = new TestUser();
            // The auth state listeners are read from FirebaseAuth's private mListeners field so
            // that they can be called by hand.
            Field f = FirebaseAuth.class.getDeclaredField("mListeners");
            f.setAccessible(true);
            @SuppressWarnings("unchecked")
            final List<FirebaseAuth.AuthStateListener> listeners = (List<FirebaseAuth.AuthStateListener>) f.get(auth);
            // Listeners are told after signInWithCredential has returned its Task, when the main
            // looper runs. The captured list is iterated only then.
            new Handler(Looper.getMainLooper()).post(() -> {
                for (FirebaseAuth.AuthStateListener l : listeners) {
                    l.onAuthStateChanged(auth);
                }
            });
            // An already-completed Task with a null AuthResult: code waiting on it sees success
            // but gets no result object.
            return Tasks.forResult(null);
        }

        @Implementation
        protected void signOut() {
            user = null;
        }

        /** A new process: signed out, and no listener of an earlier test's screens left. */
        static void reset() throws Exception {
            user = null;
            Field instance = FirebaseAuth.class.getDeclaredField("sInstance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
    }

    /** Google sign-in's sign-out and revoke: done at once, as the service would answer. */
    @Implements(className = "com.google.android.gms.auth.api.signin.internal.zzf", isInAndroidSdk = false)
    public static class GoogleSignInService {
        @Implementation
        protected PendingResult<Status> signOut(GoogleApiClient client) {
            // Both methods return an already-completed PendingResult with RESULT_SUCCESS, so the
            // app's result callbacks see success at once.
            return PendingResults.immediatePendingResult(Status.RESULT_SUCCESS);
        }

        @Implementation
        protected PendingResult<Status> revokeAccess(GoogleApiClient client) {
            return PendingResults.immediatePendingResult(Status.RESULT_SUCCESS);
        }
    }

    /** The Google account as Firebase describes it: a google.com and a firebase profile. */
    static class TestUser extends FirebaseUser {
        /**
         * The google.com profile's uid equals the Google account id used in the test, g-2002. The
         * firebase profile's uid equals getUid.
         */
        private final Profile google = new Profile("google.com", "g-2002");
        private final Profile firebase = new Profile("firebase", "fb-uid");

        @Override
        public List<? extends com.google.firebase.auth.UserInfo> getProviderData() {
            // getProviderData lists the firebase profile first and the google.com profile second.
            return Arrays.asList(firebase, google);
        }

        /**
         * Uid and provider are the firebase values. Name and e-mail match the Google account built
         * in the test.
         */
        @Override public String getUid() { return "fb-uid"; }
        @Override public String getProviderId() { return "firebase"; }
        @Override public String getDisplayName() { return "Gus Google"; }
        @Override public Uri getPhotoUrl() { return null; }
        @Override public String getEmail() { return "gus@example.com"; }
    }

    // A fixed provider profile: only provider and uid vary between instances, and name and e-mail
    // are the Google account's.
    static class Profile implements com.google.firebase.auth.UserInfo {
        private final String provider;
        private final String uid;

        Profile(String provider, String uid) {
            this.provider = provider;
            this.uid = uid;
        }

        @Override public String getUid() { return uid; }
        @Override public String getProviderId() { return provider; }
        @Override public String getDisplayName() { return "Gus Google"; }
        @Override public Uri getPhotoUrl() { return null; }
        @Override public String getEmail() { return "gus@example.com"; }
    }
}
