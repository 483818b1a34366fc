/*
 * Shows the list of chat users in a RecyclerView. onCreate reads the signed-in user's name and id
 * from the stored user details. It fills the list at once from the users cached in MoneApp when
 * there are any; otherwise it shows a progress dialog and waits. A list, or a newer one, arrives
 * through EventBus in onEvent, which hides the progress dialog and installs a fresh adapter. The
 * screen receives events from onResume until onStop.
 */
package com.elrotra.mone.views.activities;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elrotra.mone.MoneApp;
import com.elrotra.mone.R;
import com.elrotra.mone.chat.utils.ChatConstants;
import com.elrotra.mone.chat.utils.FirebaseUser;
import com.elrotra.mone.utils.Utility;
import com.elrotra.mone.views.adapters.FirebaseUserListAdapter;
import com.elrotra.mone.views.widgets.decorators.SimpleDividerItemDecoration;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

public class FirebaseChatUserListActivity extends BaseScreen {


    private ProgressDialog mDialog;
    FirebaseUserListAdapter recyclerViewAdapter;
    private DatabaseReference mUserListRef;
    String msLoggedUser;
    int msLoggedUserid;
    private ViewHolder viewHolder;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_firebase_userlist);
        viewHolder = new ViewHolder(this);
        setSupportActionBar(viewHolder.toolbar);
        getSupportActionBar().setTitle("Chat Users");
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


        msLoggedUser = Utility.getUserDetailsFromPref().getmUserName();
        msLoggedUserid = Utility.getUserDetailsFromPref().getCustomerId();
        mUserListRef = FirebaseDatabase.getInstance().getReferenceFromUrl(ChatConstants.FirebaseNodes.USERS);


        // Show the cached users right away, otherwise wait for the user list event
        if (MoneApp.getUsers().size()>0) {
            // The layout manager and divider are set here as well, so a later onEvent finds a
            // layout manager already present and does not add a second divider.
            LinearLayoutManager llm = new LinearLayoutManager(FirebaseChatUserListActivity.this);
            llm.setOrientation(LinearLayoutManager.VERTICAL);
            viewHolder.list.setLayoutManager(llm);
            viewHolder.list.addItemDecoration(new SimpleDividerItemDecoration(
                    getResources().getDrawable(R.drawable.line_seperater_gray)));

            recyclerViewAdapter = new FirebaseUserListAdapter(FirebaseChatUserListActivity.this, MoneApp.getUsers());
            viewHolder.list.setAdapter(recyclerViewAdapter);
        }else{
            // With an empty cache the list has no layout manager and no adapter until onEvent
            // runs.
            showProgressbar();
        }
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
        // onResume runs again after each onPause, and onPause does not unregister; the check
        // avoids registering twice, which EventBus rejects with an error.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
       // Refreshes the rows from the adapter's current list on return to the screen; the adapter
       // is null if no users were cached and no event has come yet.
       if(recyclerViewAdapter!=null){
           recyclerViewAdapter.notifyDataSetChanged();
       }

    }

    @Override
    protected void onStop() {
        super.onStop();
        // Pairs with the registration in onResume; events posted while the screen is stopped are
        // not delivered to it.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }


    /**
     * Called by EventBus with a new user list; it replaces the adapter each time, and the divider
     * decoration is added only once.
     */
    public void onEvent(ArrayList<FirebaseUser> users){
        // Hiding comes first, so the dialog shown by onCreate goes away even when the list is
        // empty.
        hideProgressbar();

        if (viewHolder.list.getLayoutManager() == null) {
            LinearLayoutManager llm = new LinearLayoutManager(FirebaseChatUserListActivity.this);
            llm.setOrientation(LinearLayoutManager.VERTICAL);
            viewHolder.list.setLayoutManager(llm);
            viewHolder.list.addItemDecoration(new SimpleDividerItemDecoration(
                    getResources().getDrawable(R.drawable.line_seperater_gray)));
        }

            // The adapter is replaced on every event, even if the cached list was already shown,
            // so the newest list is the one displayed.
            recyclerViewAdapter = new FirebaseUserListAdapter(FirebaseChatUserListActivity.this, users);
            viewHolder.list.setAdapter(recyclerViewAdapter);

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
        Utility.showProgressDialog(getViewActivity(),"");
    }

    @Override
    public void hideProgressbar() {
        Utility.hideProgressDialog();
    }

    @Override
    public Activity getViewActivity() {
        return this;
    }

    /**
     * Fields are filled by FirebaseChatUserListActivity$ViewHolder_ViewBinding, which refers to
     * them by name.
     */
    static class ViewHolder {
        @BindView(R.id.toolbar)
        Toolbar toolbar;
        @BindView(R.id.list)
        RecyclerView list;
        ViewHolder(Activity activity) {
            ButterKnife.bind(this, activity);
        }
    }

}
