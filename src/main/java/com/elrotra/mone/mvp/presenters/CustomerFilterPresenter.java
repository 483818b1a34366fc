/*
 * Presenter for a customer list screen that holds filter criteria and paging values, packs them
 * into a CustomerListRequest, and sends it through a CustomerListUseCaseController when
 * NetworkUtils reports a connection. Replies come back on a private EventBus given to the
 * controller; after registerBus, onEvent forwards a CustomerResponse or ApiError to the view.
 * isFiltered answers whether an order-status id is in the list stored by setOrderStatusList.
 */
package com.elrotra.mone.mvp.presenters;

import android.support.v7.widget.SearchView;

import com.elrotra.domain.CustomerListUseCaseController;
import com.elrotra.framework.utils.NetworkUtils;
import com.elrotra.model.entities.ApiError;
import com.elrotra.model.entities.CustomerListRequest;
import com.elrotra.model.entities.CustomerResponse;
import com.elrotra.model.entities.OrderStatus;
import com.elrotra.model.entities.StoreDetail;
import com.elrotra.model.entities.UserInfo;
import com.elrotra.mone.mvp.views.CustomerListView;
import com.elrotra.mone.utils.Utility;

import de.greenrobot.event.EventBus;

import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

public class CustomerFilterPresenter
{

    private static final String TAG = "CustomerFilterPresenter";

    public List<OrderStatus> malOrderStatus;


    /**
     * Filter values are package-private and copied unchanged into each request; unset numbers go
     * as 0 and unset dates as null.
     */
    String name = "";

    String email = "";
    String mobile = "";

    int totalOrderdTo;
    int totalOrderedFrom;
    double amtTo;

    String orderdProductName = "";

    double amtFrom;

    String orderDateFrom;
    String orderDateTo;
    public int miStoreId;
    public int miMerchantId;

    public SearchView searchView;




    /**
     * First page is 1; getCustomerList shows progress only for it, and pages hold 15 customers as
     * sent by setCustomerListRequest.
     */
    public int miPageIndex = 1;
    int miPageSize = 15;
    public int mPageIndex = 1;

    private boolean mIntentInProgress;
    private int mPageSize = 20;

    private boolean clearList = true;


    private ScheduledExecutorService searchScheduler = Executors.newScheduledThreadPool(1);
    public boolean misSearchStarted = false;


    public String WarningOrderDate = "";


    private UserInfo mUserInfoData;

    private final EventBus mEventBus = new EventBus();
    private final CustomerListUseCaseController mCustomerListUseCaseController;

    private final CustomerListView mCustomerListView;


    public CustomerFilterPresenter(CustomerListView customerDetailsView)
    {
        mCustomerListView = customerDetailsView;
        mCustomerListUseCaseController = new CustomerListUseCaseController(mEventBus);


        mUserInfoData = Utility.getUserDetailsFromPref();


    }








    public int getMiMerchantId()
    {
        return miMerchantId;
    }

    public void setMiMerchantId(int miMerchantId)
    {
        this.miMerchantId = miMerchantId;
    }


    public String getWarningOrderDate()
    {
        return WarningOrderDate;
    }

    public void setWarningOrderDate(String warningOrderDate)
    {
        WarningOrderDate = warningOrderDate;
    }

    public int getStoreId()
    {
        // Reads the first store of the user info, so at least one store must exist.
        return ((StoreDetail) mUserInfoData.getStoreDetails().get(0)).getStoreId();
    }


    public UserInfo getUserInfo()
    {
        return mUserInfoData;
    }

    /**
     * Offline, the view gets setViewFor(1, 0, "", "") and no request is made.
     */
    public void getCustomerList()
    {


        if (NetworkUtils.getConnectivityStatus(mCustomerListView.getViewActivity()))
        {

            if(miPageIndex==1)
            {
                mCustomerListView.showProgressbar();

            }
            CustomerListRequest customerListRequest = setCustomerListRequest();
            mCustomerListUseCaseController.getCustomerList(customerListRequest);

        }
        else
        {
            mCustomerListView.setViewFor(1, 0, "", "");
        }

    }
    /**
     * Returns false for a null or empty list and true at the first matching id, e.g. stored ids
     * [2, 5] with 5 gives true, with 3 gives false.
     */
    public boolean isFiltered(int orderStatusId)
    {

        boolean isFiltered=false;

        if(malOrderStatus!=null)
        {

            if(malOrderStatus.size()>0)
            {

                for(int i=0;i<malOrderStatus.size();i++)
                {

                    if(malOrderStatus.get(i).getOrderStatusId()==orderStatusId)
                    {
                        isFiltered=true;
                        return isFiltered;

                    }
                }
            }

        }

        return isFiltered;

    }



    public CustomerListRequest setCustomerListRequest()
    {

        CustomerListRequest customerListRequest = new CustomerListRequest();


        customerListRequest.setName(name);
        customerListRequest.setEmail(email);
        customerListRequest.setMobile(mobile);
        customerListRequest.setProductName(orderdProductName);
        customerListRequest.setAmountTo(amtTo);
        customerListRequest.setAmountFrom(amtFrom);
        customerListRequest.setTotalOrderTo(totalOrderdTo);
        customerListRequest.setTotalOrderFrom(totalOrderedFrom);
        customerListRequest.setOrderDateTo(orderDateTo);
        customerListRequest.setOrderDateFrom(orderDateFrom);
        customerListRequest.setPageIndex(miPageIndex);
        customerListRequest.setPageSize(miPageSize);
        customerListRequest.setStoreId(miStoreId);

        return customerListRequest;
    }





    /**
     * Guarded so a second call does not register the same subscriber twice, which EventBus
     * rejects.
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
     * A customer page hides the progress bar before the view shows it.
     */
    public void onEvent(CustomerResponse customerResponse)
    {
        mCustomerListView.hideProgressbar();
        mCustomerListView.showCustomerList(customerResponse);
    }

    public void onEvent(ApiError apiError)
    {
        mCustomerListView.showError(apiError.getMessage());
    }



    public void setOrderStatusList(List<OrderStatus> orderStatusData)
    {

        this.malOrderStatus=orderStatusData;
    }






    public void setUserInfo(UserInfo userInfo)
    {
        mUserInfoData = userInfo;
    }


}
