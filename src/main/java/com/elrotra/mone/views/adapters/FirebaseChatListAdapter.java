package com.elrotra.mone.views.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elrotra.model.utils.CryptLibUtil;
import com.elrotra.mone.MoneApp;
import com.elrotra.mone.R;
import com.elrotra.mone.chat.utils.Chat;
import com.google.firebase.database.Query;

/**
 * List adapter for the chat messages of one dialog, backed by a Firebase query.
 * Messages sent by the logged in user are aligned and colored differently from received ones.
 */
public class FirebaseChatListAdapter extends FirebaseListAdapter<Chat> {

    private String mUsername;
    private final SharedPreferences mLoginPref;
    String loggedInName; // to save logged in user(myself) name
    int loggedInId;   // to save logged in user(myself)-user id

    /**
     * The logged in user's id is decrypted from the "login" preferences; if it is missing or not a
     * number it stays 0.
     */
    public FirebaseChatListAdapter(Query ref, Activity activity, int layout, String mUsername,String dialogId) {
        super(ref, Chat.class, layout, activity, dialogId);
        this.mUsername = mUsername;

        mLoginPref = MoneApp.getSharedPreference("login", Context.MODE_PRIVATE);
        mLoginPref.getInt("customerCountry",0);

        try {
            String customerId = mLoginPref.getString("customerId", null);
            loggedInName = mLoginPref.getString("name", null);
            // A missing stored name becomes an empty string rather than null.
            loggedInName = loggedInName != null ? CryptLibUtil.M1Decrypt(loggedInName) : "";

            loggedInId = customerId != null ? Integer.parseInt(CryptLibUtil.M1Decrypt(customerId)) : 0;
        }
        catch (NumberFormatException e){
        }
    }

    /**
     * Bind an instance of the <code>Chat</code> class to our view. This method is called by <code>FirebaseListAdapter</code>
     * when there is a data change, and we are given an instance of a View that corresponds to the layout that we passed
     * to the constructor, as well as a single <code>Chat</code> instance that represents the current data to bind.
     *
     * @param view A view instance corresponding to the layout we passed to the constructor.
     * @param chat An instance representing the current state of a chat message
     */
    @Override
    protected void populateView(View view, Chat chat) {

        String author = chat.getSender_name();
        TextView authorText = (TextView) view.findViewById(R.id.author);
        LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.llMessage);
        RelativeLayout relativeLayout = (RelativeLayout) view.findViewById(R.id.llBackground);
        authorText.setText(author);

        int direction;
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) authorText.getLayoutParams();
        ViewGroup.MarginLayoutParams messageParams = (ViewGroup.MarginLayoutParams) linearLayout.getLayoutParams();

        // If the message was sent by this user, color it differently
        if (chat.getSender_id() != 0 && chat.getSender_id() == loggedInId) {
            direction = Gravity.RIGHT;
            relativeLayout.setBackgroundResource(R.drawable.send);
            // The author label is aligned to the opposite side from the message gravity.
            params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 0);
            params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        } else {
            direction = Gravity.LEFT;
            relativeLayout.setBackgroundResource(R.drawable.receive);
            params.addRule(RelativeLayout.ALIGN_PARENT_LEFT, 0);
            params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);

        }
        authorText.setGravity(direction);
        authorText.setLayoutParams(params);
        linearLayout.setGravity(direction);
        ((TextView) view.findViewById(R.id.message)).setText(chat.getMessage());


    }
}
