// Stand-in for Firebase Authentication (com.google.firebase:firebase-auth, which no registry here
// serves). Only the members the app calls. Nobody can sign in: there is never a current user, and
// signInWithCredential answers with a failed Task, so the app's Google sign-in path runs to its
// failure branch ("Authentication failed").
package com.google.firebase.auth;

import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApiNotAvailableException;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The sign-in service. Always signed out.
 */
public class FirebaseAuth {

    private static FirebaseAuth sInstance;

    private final List<AuthStateListener> mListeners = new CopyOnWriteArrayList<>();

    /**
     * Notified of the sign-in state on the main thread: once when added, and after signOut.
     */
    public interface AuthStateListener {
        void onAuthStateChanged(@NonNull FirebaseAuth firebaseAuth);
    }

    private FirebaseAuth() {
    }

    public static synchronized FirebaseAuth getInstance() {
        if (sInstance == null) {
            sInstance = new FirebaseAuth();
        }
        return sInstance;
    }

    /**
     * Always null: no user can be signed in.
     */
    public FirebaseUser getCurrentUser() {
        return null;
    }

    public void addAuthStateListener(@NonNull final AuthStateListener listener) {
        mListeners.add(listener);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (mListeners.contains(listener)) {
                    listener.onAuthStateChanged(FirebaseAuth.this);
                }
            }
        });
    }

    public void removeAuthStateListener(@NonNull AuthStateListener listener) {
        mListeners.remove(listener);
    }

    /**
     * Fails: there is no authentication service behind this stand-in.
     */
    public Task<AuthResult> signInWithCredential(@NonNull AuthCredential credential) {
        return Tasks.forException(new FirebaseApiNotAvailableException(
                "Firebase Authentication is not available (" + credential.getProvider() + ")"));
    }

    public void signOut() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                for (AuthStateListener listener : mListeners) {
                    listener.onAuthStateChanged(FirebaseAuth.this);
                }
            }
        });
    }
}
