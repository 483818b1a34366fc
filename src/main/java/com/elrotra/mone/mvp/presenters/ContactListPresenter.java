/*
 * Presenter for a contact list screen. It builds the send-message, edit-contact and tag-picking
 * dialogs, checks their input, and turns it into requests on a ContactListUseCaseController. Each
 * network call runs only when NetworkUtils reports a connection; otherwise the view gets
 * setViewFor(1, 0, "", "") instead. The controller is given this presenter's private EventBus, and
 * the typed onEvent handlers forward what is posted there to the view, so registerBus must run
 * before a request for its reply to arrive. The contactTags field is shared state:
 * setContactListRequest copies only its selected entries into each list request.
 */
package com.elrotra.mone.mvp.presenters;

import android.app.Dialog;
import android.support.design.widget.BottomSheetDialog;
import android.support.design.widget.Snackbar;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.elrotra.domain.ContactListUseCaseController;
import com.elrotra.framework.utils.NetworkUtils;
import com.elrotra.model.entities.ApiError;
import com.elrotra.model.entities.ContactListRequest;
import com.elrotra.model.entities.ContactListResponse;
import com.elrotra.model.entities.ContactResponse;
import com.elrotra.model.entities.ContactTag;
import com.elrotra.model.entities.FilterContactRequest;
import com.elrotra.model.entities.OrderStatus;
import com.elrotra.model.entities.StoreDetail;
import com.elrotra.model.entities.UpdateContactRequest;
import com.elrotra.model.entities.UpdateContactResponse;
import com.elrotra.model.entities.UserInfo;
import com.elrotra.mone.R;
import com.elrotra.mone.mvp.views.ContactListView;
import com.elrotra.mone.utils.Utility;
import com.elrotra.mone.views.widgets.FlowLayout;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class ContactListPresenter
{

    private static final String TAG = "ContactListPresenter";

    /**
     * Kept as fields so later calls can reach the open dialogs: dismissUpdatedialog closes
     * mdEditContactDialog, and mdCancelOrderDialog holds the send-message dialog built by
     * showSendMessagePopup.
     */
    public Dialog mdEditContactDialog;
    public Dialog mdCancelOrderDialog;

    /**
     * Set only by showContactTagDialog, so dismissContactTagDialog needs that to have run first or
     * it dereferences null.
     */
    private BottomSheetDialog mdContactTags;


    public List<OrderStatus> malOrderStatus;
    public String name = "";
    public String email = "";
    public String mobile = "";

    public int miStoreId;
    public int miMerchantId;


    /**
     * Page numbers start at 1; getContactList shows the progress bar only for page 1 and never
     * advances the index itself.
     */
    public int miPageIndex = 1;
    int miPageSize = 20;


    /**
     * Loaded from preferences at construction and replaceable through setUserInfo; getStoreId
     * reads the first store in it.
     */
    private UserInfo mUserInfoData;

    /**
     * One bus per presenter, handed to the controller in the constructor, so events posted on it
     * reach this presenter's handlers once registered.
     */
    private final EventBus mEventBus = new EventBus();
    private final ContactListUseCaseController mContactListUseCaseController;

    private final ContactListView mContactListView;
    /**
     * Tag list whose isMiSelected flags decide which tags setContactListRequest sends with the
     * next page request.
     */
    public ArrayList<ContactTag> contactTags = new ArrayList<>();

    public ContactListPresenter(ContactListView customerDetailsView)
    {
        mContactListView = customerDetailsView;
        mContactListUseCaseController = new ContactListUseCaseController(mEventBus);

        mUserInfoData = Utility.getUserDetailsFromPref();


    }


    /**
     * Type picks the form: 1 hides the title and caps the message at 160 characters, 2 shows a
     * subject with a 400 cap, 3 shows a title with a 100 cap; any other value leaves the layout's
     * own defaults. On Send, type 1 needs only a non-blank message, every other type needs both
     * title and message, and a blank required field shows a snackbar instead. The dialog is not
     * dismissed here.
     */
    public void showSendMessagePopup(final ArrayList<Integer> contactLists, final int type)
    {

        mdCancelOrderDialog = new Dialog(mContactListView.getViewActivity(), R.style.CustomTheme);
        mdCancelOrderDialog.setContentView(R.layout.dialog_send_message_layout);
        final LinearLayout mDialogView = (LinearLayout) mdCancelOrderDialog.findViewById(R.id.llcancelDialog);
        final Button button = (Button) mdCancelOrderDialog.findViewById(R.id.dsmlSend);
        final EditText edTitle = (EditText) mdCancelOrderDialog.findViewById(R.id.dsnlMessageTitle);
        final EditText edMessage = (EditText) mdCancelOrderDialog.findViewById(R.id.dsnlMessage);

        // 1 = SMS, 2 = e-mail, 3 = push notification
        if (type == 1)
        {
            edTitle.setVisibility(View.GONE);
            edMessage.setHint(R.string.enter_sms);
            edMessage.setFilters(new InputFilter[]{new InputFilter.LengthFilter(160)});

        }
        else if (type == 2)
        {
            edTitle.setVisibility(View.VISIBLE);
            edTitle.setHint(R.string.enter_mail_subject);
            edMessage.setHint(R.string.enter_mail_body);
            edMessage.setFilters(new InputFilter[]{new InputFilter.LengthFilter(400)});

        }
        else if (type == 3)
        {
            edTitle.setVisibility(View.VISIBLE);
            edTitle.setHint(R.string.enter_push_title);
            edMessage.setHint(R.string.enter_push_message);
            edMessage.setFilters(new InputFilter[]{new InputFilter.LengthFilter(100)});
        }

        button.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                if (type == 1)
                {
                    if (!TextUtils.isEmpty(edMessage.getText().toString().trim()))
                    {

                        // For SMS the title field is hidden, so its trimmed text, usually empty,
                        // is passed as the title.
                        sendMessage(contactLists, edMessage.getText().toString().trim(), type, edTitle.getText().toString().trim());
                    }
                    else
                    {

                        Utility.showSnackBar(mDialogView, mContactListView.getViewActivity().getString(R.string.please_enter_required_field), Snackbar.LENGTH_LONG);
                    }

                }
                else
                {

                    if (!TextUtils.isEmpty(edMessage.getText().toString().trim()) && !TextUtils.isEmpty(edTitle.getText().toString().trim()))
                    {

                        sendMessage(contactLists, edMessage.getText().toString().trim(), type, edTitle.getText().toString().trim());
                    }
                    else
                    {

                        Utility.showSnackBar(mDialogView, mContactListView.getViewActivity().getString(R.string.please_enter_required_field), Snackbar.LENGTH_LONG);

                    }

                }
            }
        });

        // Full width, 50% dimming behind, and pan mode so the keyboard shifts the window rather
        // than resizing it.
        mdCancelOrderDialog.getWindow().getAttributes().windowAnimations = R.style.SKUDialogAnimation;
        mdCancelOrderDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        mdCancelOrderDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        mdCancelOrderDialog.getWindow().setDimAmount(0.5f);
        mdCancelOrderDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        mdCancelOrderDialog.show();
        // Gravity is set after show, pinning the dialog to the bottom edge.
        mdCancelOrderDialog.getWindow().setGravity(Gravity.BOTTOM);

    }

    /**
     * Prefills the three fields from the given contact, so its name, mobile and email must be
     * non-null. On Update the checks run in order (mobile, then email, then name) and the first
     * failure shows a snackbar and stops; only when all pass is the progress bar shown and the
     * request sent. The dialog stays open until dismissUpdatedialog is called.
     */
    public void showEditContactDialog(final ContactListResponse aContactListResponse)
    {
        mdEditContactDialog = new Dialog(mContactListView.getViewActivity(), R.style.CustomTheme);
        mdEditContactDialog.setContentView(R.layout.dialog_edit_contact_layout);
        final LinearLayout mDialogView = (LinearLayout) mdEditContactDialog.findViewById(R.id.llEditContactDialog);
        final Button button = (Button) mdEditContactDialog.findViewById(R.id.declBtnUpdateContact);
        final EditText mdMobileContactName = (EditText) mdEditContactDialog.findViewById(R.id.declContactName);
        final EditText mdMobileContactMObile = (EditText) mdEditContactDialog.findViewById(R.id.declContactMObile);
        final EditText mdMobileContactEmail = (EditText) mdEditContactDialog.findViewById(R.id.declContactEmail);

        mdMobileContactName.setText(aContactListResponse.getName().toString().trim());
        mdMobileContactMObile.setText(aContactListResponse.getMobile().toString().trim());
        mdMobileContactEmail.setText(aContactListResponse.getEmailId().toString().trim());

        button.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Rejects a mobile with fewer than five digits, but an empty mobile
                // passes, so the field is optional. Example: "12-3" keeps "123", length 3, and is
                // rejected.
                if (mdMobileContactMObile.getText().toString().replaceAll("[^\\d]", "").length() < 5 && mdMobileContactMObile.getText().toString().trim() != null && !"".equalsIgnoreCase(mdMobileContactMObile.getText().toString().trim()))
                {

                    Utility.showSnackBar(mDialogView, mContactListView.getViewActivity().getString(R.string.msg_mobile_customer_search), Snackbar.LENGTH_LONG);
                }
                else
                {
                    // The email check runs only after the mobile passes; a false result from
                    // Utility.checkEmailAndBlackString rejects it.
                    if (!Utility.checkEmailAndBlackString(mdMobileContactEmail.getText().toString().trim()))
                    {
                        Utility.showSnackBar(mDialogView, mContactListView.getViewActivity().getString(R.string.error_invalid_email), Snackbar.LENGTH_LONG);
                    }
                    else
                    {
                        // validateEdittext returns true for a blank field, so true here means the
                        // name is missing.
                        if (validateEdittext(mdMobileContactName))
                        {

                            Utility.showSnackBar(mDialogView, mContactListView.getViewActivity().getString(R.string.please_enter_required_field), Snackbar.LENGTH_LONG);
                        }
                        else
                        {

                            mContactListView.showProgressbar();
                            UpdateContactRequest updateContactRequest = new UpdateContactRequest();
                            updateContactRequest.setContactId(aContactListResponse.getContactId());
                            updateContactRequest.setName(mdMobileContactName.getText().toString().trim());
                            updateContactRequest.setMobile(mdMobileContactMObile.getText().toString().trim());
                            updateContactRequest.setEmailId(mdMobileContactEmail.getText().toString().trim());
                            // Store id comes from the first store of the user info, not from
                            // miStoreId as sendMessage uses.
                            updateContactRequest.setStoreId(getStoreId());
                            updateContact(updateContactRequest);

                        }
                    }
                }
            }
        });

        mdEditContactDialog.getWindow().getAttributes().windowAnimations = R.style.SKUDialogAnimation;
        // Width is 30 less than Utility.getScreenWidth(), leaving a margin; the dialog is centred
        // after show.
        mdEditContactDialog.getWindow().setLayout(Utility.getScreenWidth() - 30, WindowManager.LayoutParams.WRAP_CONTENT);

        mdEditContactDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        mdEditContactDialog.getWindow().setDimAmount(0.5f);
        mdEditContactDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        mdEditContactDialog.show();
        mdEditContactDialog.getWindow().setGravity(Gravity.CENTER);
    }

    /**
     * Builds a bottom sheet with one checkbox per tag, checked from the tag's isMiSelected flag.
     * Toggling a box writes the new state straight back into the same list object, so the caller's
     * list holds the selection without any save step. The filter button only calls the view's
     * onFilter.
     */
    public void showContactTagDialog(final ArrayList<ContactTag> malTags)
    {

        mdContactTags = new BottomSheetDialog(mContactListView.getViewActivity());

        View contentView = mContactListView.getViewActivity().getLayoutInflater().inflate(R.layout.dialog_contact_tag_layout, null);

        ImageButton ibFilterTags=(ImageButton)contentView.findViewById(R.id.dctlFilterTag);

        ibFilterTags.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                mContactListView.onFilter();
            }
        });

        FlowLayout flexboxLayout = (FlowLayout) contentView.findViewById(R.id.id_flowlayout2);

        for(int i=0;i<malTags.size();i++)
        {
            // Inflated with attachToRoot false so the parent only supplies layout params; the row
            // is added explicitly further down.
            final RelativeLayout veiw = (RelativeLayout) mContactListView.getViewActivity().getLayoutInflater().inflate(R.layout.item_contact_tag, flexboxLayout,false);
            CheckBox tv = (CheckBox) veiw.findViewById(R.id.tv);
            tv.setText(malTags.get(i).getTagName());
            // the view id holds the tag's index in malTags
            tv.setId(i);

            if(malTags.get(i).isMiSelected())
            {
                tv.setChecked(true);
            }
            else
            {
                tv.setChecked(false);
            }

            final CheckBox finalTv1 = tv;
            tv.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
            {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b)
                {
                    // Looks the tag up by the checkbox id set above; for example the third box has
                    // id 2 and updates malTags.get(2).
                    malTags.get(finalTv1.getId()).setMiSelected(b);
                }
            });


            veiw.setTag(i);
            flexboxLayout.addView(veiw);

        }

        mdContactTags.setContentView(contentView);
        mdContactTags.show();
    }

    public void dismissContactTagDialog()
    {
        mdContactTags.dismiss();
    }


    public void dismissUpdatedialog()
    {
        mdEditContactDialog.dismiss();
    }

    /**
     * Returns true when the text is empty or whitespace only, e.g. "  " gives true and " a " gives
     * false.
     */
    public boolean validateEdittext(EditText editText)
    {

        if (TextUtils.isEmpty(editText.getText().toString().trim()))
        {

            return true;

        }
        else
        {

            return false;
        }

    }

    public int getStoreId()
    {
        // Casts the first store entry, so the user info must have at least one store.
        return ((StoreDetail) mUserInfoData.getStoreDetails().get(0)).getStoreId();
    }

    public UserInfo getUserInfo()
    {
        return mUserInfoData;
    }


    /**
     * Sends the current page with the selected tags; the reply arrives as a ContactResponse event.
     */
    public void getContactList()
    {


        if (NetworkUtils.getConnectivityStatus(mContactListView.getViewActivity()))
        {
            if(miPageIndex==1)
            {
                mContactListView.showProgressbar();
            }
            ContactListRequest contactListRequest = setContactListRequest();
            mContactListUseCaseController.getContactList(contactListRequest);

        }
        else
        {
            mContactListView.setViewFor(1, 0, "", "");
        }

    }


    public void updateContact(UpdateContactRequest updateContactRequest)
    {


        if (NetworkUtils.getConnectivityStatus(mContactListView.getViewActivity()))
        {

            mContactListUseCaseController.updateContact(updateContactRequest);

        }
        else
        {
            mContactListView.setViewFor(1, 0, "", "");
        }

    }

    /**
     * An empty id list shows the at_least_one_contact error before connectivity is checked. The
     * request carries the type as the notification type, isCustomer false and miStoreId; success
     * arrives as a Boolean event.
     */
    public void sendMessage(ArrayList<Integer> contactLists, String body, int type, String title)
    {

        if (contactLists.size() > 0)
        {
            if (NetworkUtils.getConnectivityStatus(mContactListView.getViewActivity()))
            {

                mContactListView.showProgressbar();
                FilterContactRequest filterContactRequest = new FilterContactRequest();
                filterContactRequest.setIds(contactLists);

                filterContactRequest.setBodyText(body);
                filterContactRequest.setNotificationType(type);
                filterContactRequest.setTitle(title);
                filterContactRequest.setIsCustomer(false);
                filterContactRequest.setStoreId(miStoreId);

                mContactListUseCaseController.sendMessage(filterContactRequest);
            }
            else
            {
                mContactListView.setViewFor(1, 0, "", "");
            }
        }
        else
        {
            mContactListView.showError(mContactListView.getViewActivity().getString(R.string.at_least_one_contact));
        }



    }

    /**
     * The local contactTags shadows the field and collects only selected tags, e.g. field tags [A
     * selected, B not, C selected] send [A, C]; with none selected an empty list is sent.
     */
    public ContactListRequest setContactListRequest()
    {

        ArrayList<ContactTag> contactTags=new ArrayList<>();
        ContactListRequest contactListRequest = new ContactListRequest();

        contactListRequest.setPageIndex(miPageIndex);
        contactListRequest.setPageSize(miPageSize);
        contactListRequest.setStoreId(miStoreId);

        for(int i=0;i<this.contactTags.size();i++)
        {
            if(this.contactTags.get(i).isMiSelected())
            {
                contactTags.add(this.contactTags.get(i));
            }
        }

        contactListRequest.setMalTags(contactTags);

        return contactListRequest;
    }

    /**
     * The isRegistered guard lets this run on every resume, since registering the same subscriber
     * twice makes EventBus throw.
     */
    public void registerBus()
    {
        if (!mEventBus.isRegistered(this))
        {
            mEventBus.register(this);
        }
    }

    public void unRegisterBus()
    {
        mEventBus.unregister(this);
    }

    /**
     * EventBus picks the handler from the posted object's type; a contact page first hides the
     * progress bar, then goes to the view.
     */
    public void onEvent(ContactResponse contactResponse)
    {
        mContactListView.hideProgressbar();
        mContactListView.showContactList(contactResponse);
    }

    public void onEvent(ApiError apiError)
    {
        mContactListView.showError(apiError.getMessage());
    }

    public void onEvent(UpdateContactResponse updateContactResponse)
    {
        mContactListView.onSuccessfulUpdateContact(updateContactResponse);
    }

    /**
     * Any Boolean posted on this bus counts as a sent message; its value is ignored.
     */
    public void onEvent(Boolean updateContactResponse)
    {
        mContactListView.onSuccessfulMessageSent();
    }

    public void setOrderStatusList(List<OrderStatus> orderStatusData)
    {

        this.malOrderStatus = orderStatusData;
    }

    public void setUserInfo(UserInfo userInfo)
    {
        mUserInfoData = userInfo;
    }

}
