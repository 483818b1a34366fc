/*
 * Shows chat users in a RecyclerView, each row giving the user's name, an online or offline marker
 * and an unread-message count. The constructor works out the logged-in user's id from the
 * encrypted customer id in the "login" preferences. It removes that user from the supplied list in
 * place, so the caller's list changes too. Tapping a row opens FirebaseChatActivity for that user
 * and expects a result under request code 101.
 */
package com.elrotra.mone.views.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elrotra.model.utils.CryptLibUtil;
import com.elrotra.mone.MoneApp;
import com.elrotra.mone.R;
import com.elrotra.mone.chat.utils.ChatConstants;
import com.elrotra.mone.chat.utils.FirebaseUser;
import com.elrotra.mone.views.activities.FirebaseChatActivity;

import java.util.ArrayList;

public class FirebaseUserListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    ArrayList<FirebaseUser> malProductAttributes = new ArrayList<>();
    public Activity context;
    public LayoutInflater inflater;
    /**
     * Decrypted from preferences; it is 0 when no customer id is stored.
     */
    private int loggedInId;   // to save logged in user(myself)-user id

    // *** Constructor

    public FirebaseUserListAdapter(Activity context, ArrayList<FirebaseUser> malProductAttributes) {
        this.context = context;
        this.malProductAttributes = malProductAttributes;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        String customerId = MoneApp.getSharedPreference("login", Context.MODE_PRIVATE).getString("customerId", null);
        // M1Decrypt must yield a decimal integer string, otherwise parseInt throws and the adapter
        // is not built.
        loggedInId = customerId != null ? Integer.parseInt(CryptLibUtil.M1Decrypt(customerId)) : 0;

        removeMerchantFromList(malProductAttributes);
    }

    // *** RemoveMerchantFromList

    private void removeMerchantFromList(ArrayList<FirebaseUser> users) {

        // Walks the list by index and removes an entry whose user id equals loggedInId; for
        // example, ids 5, 7, 9 with loggedInId 7 leave 5, 9. With no stored id, loggedInId is 0
        // and users with id 0 match.
        for (int i = 0; i < users.size(); i++)
            if (users.get(i).getUser_id() == loggedInId)
                users.remove(i);
    }

    // *** ViewHolder

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iuUsername)
        TextView ipaAttributeName;
        @BindView(R.id.iuStatus)
        ImageView ivStatus;
        @BindView(R.id.iuReadcount)
        TextView tvReadCount;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    // *** onCreateViewHolder

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View mView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_users, parent, false);
        return new ViewHolder(mView);
    }

    // *** onBindViewHolder

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final FirebaseUser user = malProductAttributes.get(position);
        ViewHolder vh = ((ViewHolder) holder);
        vh.ipaAttributeName.setText(user.getUser_name());

        // Both branches set the background so a recycled row does not keep the previous user's
        // status.
        if (user.isPresense()) {
            vh.ivStatus.setBackgroundResource(R.drawable.online);
        } else {
            vh.ivStatus.setBackgroundResource(R.drawable.offline);
        }

        // Both branches set visibility, so a recycled row that showed a count is hidden again when
        // the count is zero or less.
        if (user.getMiReadCount() > 0) {
            vh.tvReadCount.setVisibility(View.VISIBLE);
            vh.tvReadCount.setText(String.valueOf(user.getMiReadCount()));
        } else {
            vh.tvReadCount.setVisibility(View.GONE);
        }

        vh.itemView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // The receiver's id and name travel as extras keyed by ChatConstants.SharedPref
                // constants; 101 is the request code the hosting activity gets back in
                // onActivityResult.
                Intent i = new Intent(context, FirebaseChatActivity.class);
                i.putExtra(ChatConstants.SharedPref.PREF_REC_ID, user.getUser_id());
                i.putExtra(ChatConstants.SharedPref.PREF_REC_NAME, user.getUser_name());
                context.startActivityForResult(i,101);

            }
        });
    }

    // *** getItemCount

    @Override
    public int getItemCount() {
        return malProductAttributes.size();
    }
}
