/*
 * Runs a one-to-one chat screen backed by the Firebase Realtime Database. onCreate reads the
 * signed-in user's name and id from the "login" preferences and the receiver from the launch
 * intent, then wires the send button and the keyboard Enter key to sendMessage, which pushes a
 * Chat record under the messages node. onStart builds a fresh FirebaseChatListAdapter for the
 * dialog id derived from both user ids and watches the connection state; onStop removes that
 * listener and cleans up the adapter, so each start is paired with a stop. onResume and onPause
 * turn the user's status on and off while the screen is in front.
 */
package com.elrotra.mone.views.activities;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.DataSetObserver;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elrotra.model.utils.CryptLibUtil;
import com.elrotra.mone.MoneApp;
import com.elrotra.mone.R;
import com.elrotra.mone.chat.utils.Chat;
import com.elrotra.mone.chat.utils.ChatConstants;
import com.elrotra.mone.chat.utils.FirebaseUtils;
import com.elrotra.mone.mvp.views.FirebaseChatView;
import com.elrotra.mone.utils.Utility;
import com.elrotra.mone.views.adapters.FirebaseChatListAdapter;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class FirebaseChatActivity extends BaseScreen implements FirebaseChatView {
    String msLogginedUser;
    int miLoggedinUserid;
    private FirebaseChatListAdapter mChatListAdapter;
    private ValueEventListener mConnectedListener;
    private DatabaseReference mMessagesRef;
    String msRecieverName;
    /**
     * Receiver's user id from the launch extras; it is an int despite the prefix, and 0 when that
     * extra is absent.
     */
    int msReciverId;
    SharedPreferences mLoginPref;
    private String loggedInName;
    private int loggedInId;
    private ViewHolder viewHolder;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_firebase_chat);
        // Binding must come after setContentView, since ButterKnife looks the views up in the
        // inflated layout.
        viewHolder = new ViewHolder(this);
        setSupportActionBar(viewHolder.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        viewHolder.toolbar.setTitleTextColor(getResources().getColor(R.color.white));
        if (viewHolder.toolbar != null) {
            viewHolder.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });

        }

        mLoginPref = MoneApp.getSharedPreference("login", 0);

        // The stored id and name are decoded with CryptLibUtil.M1Decrypt below before use.
        String sLoggedinUserid = mLoginPref.getString("customerId", null);

         loggedInName = mLoginPref.getString("name", null);


        // If the decoded id is not a number, the exception is swallowed: loggedInName has already
        // been set, and loggedInId keeps its default of 0. A missing id gives 0, and a missing
        // name gives an empty name.
        try {
            loggedInName = loggedInName != null ? CryptLibUtil.M1Decrypt(loggedInName) : "";
             loggedInId = sLoggedinUserid != null ? Integer.parseInt(CryptLibUtil.M1Decrypt(sLoggedinUserid))  : 0;
        }catch(NumberFormatException nfe){

        }
        msLogginedUser = loggedInName;


         msReciverId = getIntent().getExtras().getInt(ChatConstants.SharedPref.PREF_REC_ID);
         msRecieverName = getIntent().getExtras().getString(ChatConstants.SharedPref.PREF_REC_NAME);
        // Right after the title is set, the notification for this dialog is cancelled, using the
        // same generateDailogId value that the adapter and each sent message use.
        getSupportActionBar().setTitle(msRecieverName);

        // Setup Firebase
        FirebaseUtils.cancelNotification(this,FirebaseUtils.generateDailogId(String.valueOf(loggedInId), String.valueOf(msReciverId)));
        // Messages for every dialog go under this one node; the dialog id stored on each Chat and
        // passed to the adapter tells conversations apart.
        mMessagesRef = FirebaseDatabase.getInstance().getReferenceFromUrl(ChatConstants.FirebaseNodes.MESSAGES);


        // Setup our input methods. Enter key on the keyboard or pushing the send button
        ((EditText)findViewById(R.id.messageInput)).setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Enter on a keyboard arrives as IME_NULL with both a down and an up event, so
                // checking ACTION_DOWN sends once per key press. Returning true consumes every
                // editor action, so the field never handles them itself.
                if (i == EditorInfo.IME_NULL && keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                    sendMessage();
                }
                return true;
            }
        });

        findViewById(R.id.sendButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sendMessage();
            }
        });

        FirebaseUtils.resetReadCount(msReciverId);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
      int id = item.getItemId();
        if(id==android.R.id.home){
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Status is true only between onResume and onPause, so it tracks whether this screen is in
        // front.
        FirebaseUtils.changeStatus(loggedInId,true);

    }

    @Override
    protected void onPause() {
        super.onPause();
        FirebaseUtils.changeStatus(loggedInId,false);
        ChatConstants.CURRENT_DIALOG = "";
    }

    @Override
    public void onStart() {
        super.onStart();

        // The progress dialog stays up until the .info/connected listener below reports a
        // connection, or until onStop hides it.
        showProgressbar();

        // Setup our view and list adapter. Ensure it scrolls to the bottom as data changes
        mChatListAdapter = new FirebaseChatListAdapter(mMessagesRef, this, R.layout.chat_message, msLogginedUser,String.valueOf(FirebaseUtils.generateDailogId(String.valueOf(loggedInId), String.valueOf(msReciverId))));
        viewHolder.afcChatList.setAdapter(mChatListAdapter);
        mChatListAdapter.registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                super.onChanged();
                // Selecting the last row on each data change keeps the newest message in view;
                // with 5 messages it selects index 4.
                viewHolder.afcChatList.setSelection(mChatListAdapter.getCount() - 1);
            }
        });

        // Finally, a little indication of connection status
        mConnectedListener = mMessagesRef.getRoot().child(".info/connected").addValueEventListener(new ValueEventListener() {
           @Override
           public void onDataChange(DataSnapshot dataSnapshot) {
               boolean connected = (Boolean) dataSnapshot.getValue();
               if (connected) {
                   hideProgressbar();
               }
           }

           @Override
           public void onCancelled(DatabaseError firebaseError) {
               // No-op
           }
       });
    }

    @Override
    public void onStop() {
        super.onStop();
        hideProgressbar();
        // Removal uses the same path and listener object that onStart registered, so the callback
        // stops firing once the screen is hidden.
        mMessagesRef.getRoot().child(".info/connected").removeEventListener(mConnectedListener);
        mChatListAdapter.cleanup();
    }

    private void sendMessage() {
        EditText inputText = (EditText)findViewById(R.id.messageInput);
        String input = inputText.getText().toString();
        // Input that is empty or only whitespace is ignored; the trimmed text is sent, so "  hi "
        // becomes "hi".
        if (!input.trim().equals("")) {
            // Create our 'model', a Chat object
            Chat chat = new Chat(input.trim(),loggedInName);
            chat.setDialog_id(String.valueOf(String.valueOf(FirebaseUtils.generateDailogId(String.valueOf(loggedInId), String.valueOf(msReciverId)))));
            chat.setRead(false);
            chat.setPushed(false);
            chat.setReceiver_id(msReciverId);
            chat.setSender_id(loggedInId);
            chat.setMessage_date(getFormattedDate());
            // Create a new, auto-generated child of that chat location, and save our chat data there
            mMessagesRef.push().setValue(chat);
            inputText.setText("");
        }
    }


    @Override
    public void setViewFor(int viewId, int viewValue, String url, String s1) {
    }

    @Override
    public void onClick(View view) {
    }


    @Override
    public void showError(String message) {

    }

    @Override
    public void showProgressbar() {
        Utility.showProgressDialog(this,"");
    }

    @Override
    public void hideProgressbar() {
        Utility.hideProgressDialog();
    }

    @Override
    public void showInternetConnectionError() {

    }
    /**
     * Returns the current local time, formatted as "yyyy-MM-dd HH:mm:ss", e.g.
     * "2020-01-01 10:00:00".
     */
    public String getFormattedDate() {

        Calendar c = Calendar.getInstance();

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        System.out.println(c.getTime());

        String formattedDate = sdf.format(c.getTime());

        System.out.println(formattedDate);

        return  formattedDate;

    }



    @Override
    public Activity getViewActivity() {
        return this;
    }

    /**
     * Holds the views that ButterKnife fills through FirebaseChatActivity$ViewHolder_ViewBinding,
     * which assigns these fields by name.
     */
    static class ViewHolder {
        @BindView(R.id.toolbar)
        Toolbar toolbar;
        @BindView(R.id.afcChatList)
        ListView afcChatList;
        @BindView(R.id.messageInput)
        EditText messageInput;
        @BindView(R.id.sendButton)
        ImageButton sendButton;
        @BindView(R.id.listFooter)
        LinearLayout listFooter;

        ViewHolder(Activity activity) {
            ButterKnife.bind(this, activity);
        }
    }

}
