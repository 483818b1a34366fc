/*
 * Builds a Branch short link for a product and hands it to a chosen share target. setIDsForFB
 * stores the product fields. getBranchIODeeplink turns them into a BranchUniversalObject plus
 * LinkProperties and asks Branch for a short URL. The callback then passes that URL to
 * socialShare, which picks the share text by the target's package and calls share, which fires an
 * ACTION_SEND intent at the picked activity. The view supplies the Activity used for the Branch
 * call, resources, toasts and startActivity.
 */
package com.elrotra.mone.mvp.presenters;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.text.Html;
import android.widget.Toast;

import com.elrotra.framework.mvp.presenters.Presenter;
import com.elrotra.mone.MoneApp;
import com.elrotra.mone.R;
import com.elrotra.mone.mvp.views.FacebookshareView;
import com.elrotra.mone.mvp.views.ProductAttributeView;
import com.elrotra.mone.mvp.views.ProductSKUView;

import io.branch.indexing.BranchUniversalObject;
import io.branch.referral.Branch;
import io.branch.referral.BranchError;
import io.branch.referral.util.LinkProperties;

import java.io.UnsupportedEncodingException;

public class SocialSharePresenter implements Presenter {

    /**
     * Both constructors store their view here, so ProductSKUView and ProductAttributeView must
     * both be assignable to FacebookshareView for this class to compile.
     */
    private FacebookshareView mFacebookshareView;
    private boolean isSku;
    String productName;
    String productDesc;
    String productImage;
    String deeplink;
    int productId;
    private int sku_id;

    public SocialSharePresenter(ProductSKUView facebookshareView) {
        this.mFacebookshareView = facebookshareView;
    }

    public SocialSharePresenter(ProductAttributeView facebookshareView) {
        this.mFacebookshareView = facebookshareView;
    }

    /**
     * Must run before getBranchIODeeplink, because the link builder reads these fields at call
     * time; until then the strings are null and the ids are 0.
     */
    public void setIDsForFB(String productName, String productDesc, String productImage, String deeplink,boolean isSku,int productId, int sku_id){
        this.productName = productName;
        this.productDesc = productDesc;
        this.productImage = productImage;
        this.deeplink = deeplink;
        this.isSku = isSku;
        this.productId = productId;
        this.sku_id = sku_id;
    }

    public void getBranchIODeeplink(final ResolveInfo resolveInfo) {
        // The canonical id is the product id with an "item/" prefix, so productId 42 gives
        // "item/42". The SKU flag is stored as "1" or "0" through getBool, and the description is
        // stripped of HTML markup before it goes into the object.
        BranchUniversalObject buo = new BranchUniversalObject()
                .setCanonicalIdentifier("item/" + productId)
                .setTitle(productName)
                .setContentDescription(Html.fromHtml(productDesc).toString())
                .setContentImageUrl(productImage)
                .setContentIndexingMode(BranchUniversalObject.CONTENT_INDEX_MODE.PUBLIC)
                .addContentMetadata(ShareContants.IS_SKU, String.valueOf(getBool(isSku)))
                .addContentMetadata(ShareContants.SKU_ID, String.valueOf(sku_id));

        // The product id and platform go in as control parameters next to the fallback URLs, so
        // they travel with the generated link rather than with the content object.
        LinkProperties lp = new LinkProperties()
                .setFeature("sharing")
                .addControlParameter("$desktop_url", MoneApp.getDashboardUrl() + "appDownload/RedirectionToStore?appId=FOOT009")
                .addControlParameter("$ios_url", "https://itunes.apple.com/app/idYOUR_APP_STORE_ID")
                .addControlParameter("$android_url", MoneApp.getDashboardUrl() + "appDownload/RedirectionToStore?appId=FOOT009")
                .addControlParameter("$always_deeplink", "true")
                .addControlParameter("$ios_deepview", "default_template")
                .addControlParameter(ShareContants.PRODUCTID, String.valueOf(productId))
                .addControlParameter(ShareContants.PLATFORM,"Android");

        // The link is built asynchronously; the share starts only from the callback, and when
        // Branch reports an error nothing is shared and the error message is shown to the user.
        buo.generateShortUrl(mFacebookshareView.getViewActivity(), lp,
                new Branch.BranchLinkCreateListener() {
                    @Override
                    public void onLinkCreate(String url, BranchError error) {
                            // Only a successful link is shared; an encoding failure while building
                            // the text is printed and nothing is sent.
                            if (error == null) {
                                try {
                                    socialShare(resolveInfo,url);
                                } catch (UnsupportedEncodingException e) {
                                    e.printStackTrace();
                                }
                            } else {
                                Toast.makeText(mFacebookshareView.getViewActivity(), error.getMessage(), Toast.LENGTH_SHORT).show();
                            }
                    }
                });
    }

    public void socialShare(ResolveInfo resolveInfo, String deeplink) throws UnsupportedEncodingException {
        // The three package names listed here get the bare link; every other target gets the link
        // wrapped in the product share message with the app name on a new line after it.
        switch (resolveInfo.activityInfo.packageName) {
            case "com.facebook.katana":
            case "com.twitter.android":
            case "com.linkedin.android":
                share(resolveInfo,deeplink);
                break;
            default:
                // For a link L the text is the share message, then L, then " \n- " and the app
                // name, all taken from the view's resources.
                share(resolveInfo,mFacebookshareView.getViewActivity().getResources().getString(R.string.product_share_msg)
                        + Html.fromHtml(new String(deeplink.getBytes(), "UTF-8")) + " \n- " + mFacebookshareView.getViewActivity().getResources().getString(R.string.app_name_mone));
                break;
        }
    }

    /**
     * Builds a plain-text ACTION_SEND intent. A non-null resolveInfo pins it to that exact
     * activity by package and class name; a null one leaves it implicit.
     */
    private void share(ResolveInfo resolveInfo, String shareText) {
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        try {
            // The text is run through Html.fromHtml and back to a plain string, so any markup in
            // the share message is reduced to its text.
            sendIntent.putExtra(Intent.EXTRA_TEXT, Html.fromHtml(new String(shareText.getBytes(), "UTF-8")).toString());
            if(resolveInfo != null)
                sendIntent.setComponent(new ComponentName(resolveInfo.activityInfo.packageName, resolveInfo.activityInfo.name));
            sendIntent.setType("text/plain");
            mFacebookshareView.getViewActivity().startActivity(sendIntent);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

    }

    /**
     * Maps the flag to the number sent in link metadata: true gives 1 and false gives 0.
     */
    public int getBool(boolean isSku)
    { return isSku ? 1 : 0; }

    /**
     * Nothing is subscribed to a bus; the only result this presenter waits for comes through the
     * Branch callback.
     */
    @Override
    public void registerBus() {

    }

    @Override
    public void unRegisterBus() {
    }
    /**
     * Key names shared by the link metadata and the control parameters, so the side that reads the
     * link can look them up by the same strings.
     */
    public class ShareContants {
        public static final String IS_SKU = "is_sku";
        public static final String SKU_ID = "sku_id";
        public static final String PRODUCTID = "product_id";
        public static final String PLATFORM = "PLATFORM";
    }
}
