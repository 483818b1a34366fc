package com.elrotra.mone.views.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.elrotra.model.utils.CryptLibUtil;
import com.elrotra.mone.MoneApp;
import com.elrotra.mone.chat.utils.Chat;
import com.elrotra.mone.chat.utils.ChatConstants;
import com.elrotra.mone.mvp.views.FirebaseChatView;
import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.Query;

import java.util.ArrayList;
import java.util.List;

/**
 * This class is a generic way of backing an Android ListView with a Firebase location.
 * It handles the child events of the given query filtered by dialog id. It marshals received data into the given
 * class type.
 * 
 * To use this class in an Android app, create a class that extends <code>FirebaseListAdapter</code> and implement the
 * <code>populateView()</code> method, which will be given an instance of your list item mLayout and an instance your
 * class that holds your data. Simply populate the view however you like and this class will handle updating the
 * list as the data changes.
 *
 * @param <T> The class type to use as a model for the data contained in the children of the given Firebase location
 */
public abstract class FirebaseListAdapter<T> extends BaseAdapter {
	FirebaseChatView mView;
    private Query mRef;
    private Class<T> mModelClass;
    private int mLayout;
    private LayoutInflater mInflater;
    private List<T> mModels;
    private List<String> mKeys;
    private ChildEventListener mListener;
    private final SharedPreferences mLoginPref;
    private int loggedInId;


    /**
     * @param mRef The Firebase location to watch for data changes.
     * @param mModelClass The class that ValueObject events at the location will be cast to.
     * @param mLayout The mLayout used to describe each item.
     * @param activity The activity containing the ListView
     * @param dialogId The dialog whose messages are shown
     */
    public FirebaseListAdapter(Query mRef, Class<T> mModelClass, int mLayout, Activity activity,String dialogId) {
        this.mRef = mRef;
        this.mModelClass = mModelClass;
        this.mLayout = mLayout;
        // The activity must implement FirebaseChatView or this cast throws ClassCastException.
        mView = (FirebaseChatView) activity;
        mInflater = activity.getLayoutInflater();
        mLoginPref = MoneApp.getSharedPreference("login", Context.MODE_PRIVATE);
        mLoginPref.getInt("customerCountry",0);
        // Records the open dialog in a global, so creating a second adapter replaces it.
        ChatConstants.CURRENT_DIALOG=dialogId;
        String customerId = mLoginPref.getString("customerId", null);
        try {
            loggedInId = customerId != null ? Integer.parseInt(CryptLibUtil.M1Decrypt(customerId)) : 0;
        }
        catch (NumberFormatException e){
        }
        mModels = new ArrayList<T>();
        mKeys = new ArrayList<String>();
        // Look for all child events. We will then map them to our own internal ArrayList, which backs ListView

        mListener = this.mRef.orderByChild("dialog_id").equalTo(dialogId).addChildEventListener(new ChildEventListener() {
            @Override
            public void onChildAdded(DataSnapshot dataSnapshot, String previousChildKey) {
                T model = dataSnapshot.getValue(FirebaseListAdapter.this.mModelClass);
                String key = dataSnapshot.getKey();
                // The cast ties this class to Chat as its model type even though it is declared
                // generic.
                Chat chat= (Chat) model;
                // Messages from the other party are marked as read and pushed
                if(loggedInId !=chat.getSender_id())
                {
                    FirebaseDatabase	firebaseDatabase=FirebaseDatabase.getInstance();
                    DatabaseReference reference=firebaseDatabase.getReferenceFromUrl(ChatConstants.FirebaseNodes.MESSAGES);
                    chat.setRead(true);
                    chat.setPushed(true);
                    reference.child(key).setValue(chat);
                }
                Log.e("key from chat",dataSnapshot.getKey());
                // A null previous key means the child goes first; otherwise it is placed just
                // after its predecessor, e.g. predecessor at index 2 puts it at index 3, or
                // appends when 3 equals the current size.
                if (previousChildKey == null) {
                    FirebaseListAdapter.this.mModels.add(0, model);
                    FirebaseListAdapter.this.mKeys.add(0, key);
                } else {
                    int previousIndex = FirebaseListAdapter.this.mKeys.indexOf(previousChildKey);
                    int nextIndex = previousIndex + 1;
                    if (nextIndex == FirebaseListAdapter.this.mModels.size()) {
                        FirebaseListAdapter.this.mModels.add(model);
                        FirebaseListAdapter.this.mKeys.add(key);
                    } else {
                        FirebaseListAdapter.this.mModels.add(nextIndex, model);
                        FirebaseListAdapter.this.mKeys.add(nextIndex, key);
                    }
                }
                notifyDataSetChanged();
            }

            @Override
            public void onChildChanged(DataSnapshot dataSnapshot, String previousChildKey) {
                String key = dataSnapshot.getKey();
                T newModel = dataSnapshot.getValue(FirebaseListAdapter.this.mModelClass);
                // Assumes the key is already known; an unknown key gives index -1 and set throws.
                int index = FirebaseListAdapter.this.mKeys.indexOf(key);
                FirebaseListAdapter.this.mModels.set(index, newModel);
                notifyDataSetChanged();
            }

            @Override
            public void onChildRemoved(DataSnapshot dataSnapshot) {
                String key = dataSnapshot.getKey();
                int index = FirebaseListAdapter.this.mKeys.indexOf(key);
                FirebaseListAdapter.this.mKeys.remove(index);
                FirebaseListAdapter.this.mModels.remove(index);
                notifyDataSetChanged();
            }

            @Override
            public void onChildMoved(DataSnapshot dataSnapshot, String previousChildKey) {
                String key = dataSnapshot.getKey();
                T newModel = dataSnapshot.getValue(FirebaseListAdapter.this.mModelClass);
                int index = FirebaseListAdapter.this.mKeys.indexOf(key);
                // The old entry is removed before looking up the predecessor so the new index is
                // computed against the list without it.
                FirebaseListAdapter.this.mModels.remove(index);
                FirebaseListAdapter.this.mKeys.remove(index);
                if (previousChildKey == null) {
                    FirebaseListAdapter.this.mModels.add(0, newModel);
                    FirebaseListAdapter.this.mKeys.add(0, key);
                } else {
                    int previousIndex = FirebaseListAdapter.this.mKeys.indexOf(previousChildKey);
                    int nextIndex = previousIndex + 1;
                    if (nextIndex == FirebaseListAdapter.this.mModels.size()) {
                        FirebaseListAdapter.this.mModels.add(newModel);
                        FirebaseListAdapter.this.mKeys.add(key);
                    } else {
                        FirebaseListAdapter.this.mModels.add(nextIndex, newModel);
                        FirebaseListAdapter.this.mKeys.add(nextIndex, key);
                    }
                }
                notifyDataSetChanged();
            }

            @Override
            public void onCancelled(DatabaseError firebaseError) {
                Log.e("FirebaseListAdapter", "Listen was cancelled, no more updates will occur");
            }
        });

    }

    /**
     * Must be called when the owner is destroyed, or the listener keeps updating this adapter.
     */
    public void cleanup() {
        // We're being destroyed, let go of our mListener and forget about all of the mModels
        mRef.removeEventListener(mListener);
        mModels.clear();
        mKeys.clear();
    }

    @Override
    public int getCount() {
        return mModels.size();
    }

    @Override
    public Object getItem(int i) {
        return mModels.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Position is used as the id, so ids are not tied to messages.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        if (view == null) {
            view = mInflater.inflate(mLayout, viewGroup, false);
        }

        T model = mModels.get(i);
        populateView(view, model);

        return view;
    }

    /**
     * Each time the data at the given Firebase location changes, this method will be called for each item that needs
     * to be displayed. The first two arguments correspond to the mLayout and mModelClass given to the constructor of
     * this class.
     *
     * @param v A view instance corresponding to the mLayout we passed to the constructor.
     * @param model An instance representing the current state of a model
     */
    protected abstract void populateView(View v, T model);
}
