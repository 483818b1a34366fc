/*
 * Receives Firebase Cloud Messaging data messages and turns the JSON under the NotificationInfo
 * key into a system notification. onMessageReceived first caches the logged-in customer id, then
 * hands the payload to sendNotification. That method picks the target activity and extras from the
 * destination code and builds the notification. On Android O or later it uses the platform builder
 * and a channel, and before that NotificationCompat. Chat messages (destination 7) are posted
 * under an id derived from the sender and the logged-in user, so they replace each other; all
 * others get a fresh id.
 */
package com.elrotra.mone.gcm;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;

import com.elrotra.framework.utils.AppLog;
import com.elrotra.model.entities.GcmModel;
import com.elrotra.model.utils.CryptLibUtil;
import com.elrotra.mone.MoneApp;
import com.elrotra.mone.R;
import com.elrotra.mone.chat.utils.ChatConstants;
import com.elrotra.mone.chat.utils.FirebaseUtils;
import com.elrotra.mone.views.activities.BranchInfoActivity;
import com.elrotra.mone.views.activities.FirebaseChatActivity;
import com.elrotra.mone.views.activities.MerchantOrderInboxActivity;
import com.elrotra.mone.views.activities.OrderHistoryDetailActivity;
import com.elrotra.mone.views.activities.SplashScreenActivity;
import com.elrotra.mone.views.fragments.MerchantOrderDetailsActivity;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;

import java.util.Map;

public class MyFCMMessageListenerService extends FirebaseMessagingService {

	private static final String NO_ACTION = "com.tinbytes.simplenotificationapp.NO_ACTION";
	private static final String YES_ACTION = "com.tinbytes.simplenotificationapp.YES_ACTION";
	/**
	 * In this class noIntent is only tested for null, to decide whether the notification gets a
	 * View action.
	 */
	Intent yesIntent, noIntent;
	NotificationChannel mChannel;
	/**
	 * Every notification on Android O or later goes to this single channel id.
	 */
	String CHANNEL_ID = "my_channel_01";

	/**
	 * Cached decoded customer id; 0 means not yet read or unreadable, so it is looked up again on
	 * the next message.
	 */
	private int loggedInId;

	@Override
	public void onMessageReceived(RemoteMessage message) {

		if (loggedInId == 0) {
			String loggedInUserId = MoneApp.getSharedPreference("login", Context.MODE_PRIVATE)
					.getString("customerId", null);

			try {
				// A missing stored id gives 0; a decrypted value that is not a decimal int throws
				// NumberFormatException, which leaves 0 so the lookup repeats later.
				loggedInId = loggedInUserId != null ? Integer.parseInt(CryptLibUtil.M1Decrypt(loggedInUserId)) : 0;
			} catch (NumberFormatException ex) {
			}
		}


		// Copies every data entry into a Bundle, but only the NotificationInfo entry is read
		// afterwards; a missing or empty one posts nothing.
		Bundle bundle = new Bundle();
		for (Map.Entry<String, String> entry : message.getData().entrySet()) {
			bundle.putString(entry.getKey(), entry.getValue());
		}

		//Parse the data
		String GcmInfo = "NotificationInfo";
		String strMessageInfo = bundle.getString(GcmInfo);

		//Send notification
		if (strMessageInfo != null && !"".equalsIgnoreCase(strMessageInfo)) {
			sendNotification(strMessageInfo);
		}
	}

	//Create and show a simple notification containing the received message
	private void sendNotification(String strMessageInfo) {
		// Any Throwable from parsing, building or posting is swallowed by the catch at the end, so
		// a bad message is dropped with no notification.
		try {

			// Parse the notification payload
			Gson gson = new Gson();
			// The payload must be JSON matching GcmModel; the text null gives a null model, which
			// also ends in the catch.
			GcmModel objGcmModel = gson.fromJson(strMessageInfo,
					GcmModel.class);

			Intent intent = null;
			// Reset on every call, since the field would otherwise keep an earlier destination-4
			// value and add the View action to an unrelated notification.
			noIntent = null;

			/*
			 * Getting gcm arguments, and assign it to intent according to page have to open
			 */
			if (objGcmModel.getDestination() == 1) {
				// Destinations 1 to 3 open order history, branch info and the merchant order
				// inbox, each flagged as coming from a notification and given the ids it reads.
				intent = new Intent(this, OrderHistoryDetailActivity.class);
				intent.putExtra("CustomerId", objGcmModel.getCustomerId());
				intent.putExtra("order_ref_no", objGcmModel.getOrderReferenceNo());
				intent.putExtra("order_type", objGcmModel.getOrderInquiryType());
				intent.putExtra("isFromNotification", true);
			} else if (objGcmModel.getDestination() == 2) {
				intent = new Intent(this, BranchInfoActivity.class);
				intent.putExtra("CustomerId", objGcmModel.getCustomerId());
				intent.putExtra("BranchId", objGcmModel.getPushBranchId());
				intent.putExtra("isFromNotification", true);
			} else if (objGcmModel.getDestination() == 3) {
				intent = new Intent(this, MerchantOrderInboxActivity.class);
				intent.putExtra("isFromNotification", true);
				intent.putExtra("CustomerId", objGcmModel.getCustomerId());
				intent.putExtra("MerchantId", objGcmModel.getMerchantId());
				intent.putExtra("NOTIF_WARNING_DATE", objGcmModel.getDate());
				intent.putExtra("NOTIF_MERCHANT_ID", objGcmModel.getMerchantId());
			} else if (objGcmModel.getDestination() == 4) {
				intent = new Intent(this, MerchantOrderDetailsActivity.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				intent.putExtra("order_ref_no", objGcmModel.getOrderReferenceNo());
				intent.putExtra("isFromNotification", true);
				AppLog.e("%%%%%%customerid ", "" + objGcmModel.getCustomerId());

				intent.putExtra("MerchantId", objGcmModel.getMerchantId());
				intent.putExtra("CustomerId", objGcmModel.getCustomerId());
				// Only destination 4 sets noIntent, so only its notification takes the branch with
				// the View action.
				noIntent = new Intent();
				intent.setAction(YES_ACTION);
				noIntent.setAction(NO_ACTION);

			} else if (objGcmModel.getDestination() == 5) {

				// Destination 5 still posts a notification, but its intent names no activity or
				// action.
				intent = new Intent();
			} else if (objGcmModel.getDestination() == 6) {
				intent = new Intent(this, SplashScreenActivity.class);

			}else if (objGcmModel.getDestination() == 7)
			{
				// Destination 7 opens the chat with the merchant id as recipient and the message
				// title as the recipient's name.
				intent = new Intent(this, FirebaseChatActivity.class);
				intent.putExtra(ChatConstants.SharedPref.PREF_REC_NAME,objGcmModel.getTitle());
				intent.putExtra(ChatConstants.SharedPref.PREF_REC_ID,objGcmModel.getMerchantId());
			}

			// An intent that is still null, for example for an unknown destination, posts no
			// notification.
			if (intent != null) {

				// Casting the current millisecond time to int keeps its low 32 bits. Each
				// notification and its PendingIntent request code then get a value different from
				// nearby messages, so they do not replace one another.
				int notificationId = (int) System.currentTimeMillis();

				PendingIntent pendingIntent = PendingIntent.getActivity(this,
						notificationId,
						intent,
						PendingIntent.FLAG_UPDATE_CURRENT);
				Bitmap bigPicture = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);

				Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

				// Four branches follow: with or without the View action, each for O and later or
				// for earlier versions. They differ only in the builder, the action and, before O,
				// the icon, colour and big-text style.
				if (noIntent != null) {
					if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {

						// The channel takes the message title as its name and high importance. On
						// O and later a notification shows only once its channel exists, which is
						// why it is created just before notify.
						mChannel = new NotificationChannel(CHANNEL_ID, objGcmModel.getTitle(), NotificationManager.IMPORTANCE_HIGH);
						// The View action reuses the same request code and intent as the content
						// intent, so both resolve to the same PendingIntent and open the same
						// screen.
						android.app.Notification.Builder notificationBuilder = new android.app.Notification.Builder(this, CHANNEL_ID)
								.setContentTitle(objGcmModel.getTitle())
								.setContentText(objGcmModel.getMessage())
								.setLargeIcon(bigPicture)
								.setAutoCancel(true)
								.setSound(defaultSoundUri)
								.setSmallIcon(R.drawable.ic_notification)
								.setChannelId(CHANNEL_ID)
								.setContentIntent(pendingIntent)
								.addAction(new Notification.Action(0, getString(R.string.label_view),
										PendingIntent.getActivity(this, notificationId, intent, PendingIntent.FLAG_UPDATE_CURRENT)));


						NotificationManager mNotifyManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
						mNotifyManager.createNotificationChannel(mChannel);
						// For chat, the id is generateDailogId of merchant id and logged-in id, so
						// a new message from the same sender replaces the previous notification;
						// other destinations use the time-based id.
						if (objGcmModel.getDestination() == 7)
							mNotifyManager.notify(FirebaseUtils.generateDailogId(String.valueOf(objGcmModel.getMerchantId()),
									String.valueOf(loggedInId)), notificationBuilder.build());
						else
							mNotifyManager.notify(notificationId, notificationBuilder.build());

					} else {
						NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this)
								.setContentTitle(objGcmModel.getTitle())
								.setContentText(objGcmModel.getMessage())
								.setLargeIcon(bigPicture)
								.setAutoCancel(true)
								.setSound(defaultSoundUri)
								.setContentIntent(pendingIntent)
								.addAction(new NotificationCompat.Action(0, getString(R.string.label_view),
										PendingIntent.getActivity(this, notificationId, intent, PendingIntent.FLAG_UPDATE_CURRENT)));

						// Must run before build: it sets the small icon, without which the
						// notification cannot be posted, and on Lollipop or later the accent
						// colour.
						notificationBuilder.setSmallIcon(getNotificationIcon(notificationBuilder));
						// BigTextStyle shows the whole message when the notification is expanded;
						// the plain content text is cut to one line.
						NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle(notificationBuilder);
						bigTextStyle.bigText(objGcmModel.getMessage());


						notificationBuilder.setStyle(bigTextStyle);

						NotificationManager notificationManager = (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);
						if (objGcmModel.getDestination() == 7)
							notificationManager.notify(FirebaseUtils.generateDailogId(String.valueOf(objGcmModel.getMerchantId()),
									String.valueOf(loggedInId)), notificationBuilder.build());
						else
							notificationManager.notify(notificationId, notificationBuilder.build());
					}
				} else {
					if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {

						mChannel = new NotificationChannel(CHANNEL_ID, objGcmModel.getTitle(), NotificationManager.IMPORTANCE_HIGH);
						// Same as the branch above but without the View action.
						android.app.Notification.Builder notificationBuilder = new android.app.Notification.Builder(this, CHANNEL_ID)
								.setContentTitle(objGcmModel.getTitle())
								.setContentText(objGcmModel.getMessage())
								.setLargeIcon(bigPicture)
								.setAutoCancel(true)
								.setSmallIcon(R.drawable.ic_notification)
								.setSound(defaultSoundUri)
								.setChannelId(CHANNEL_ID)
								.setContentIntent(pendingIntent);

						NotificationManager mNotifyManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
						mNotifyManager.createNotificationChannel(mChannel);
						if (objGcmModel.getDestination() == 7)
							mNotifyManager.notify(FirebaseUtils.generateDailogId(String.valueOf(objGcmModel.getMerchantId()),
									String.valueOf(loggedInId)), notificationBuilder.build());
						else
							mNotifyManager.notify(notificationId, notificationBuilder.build());

					} else {
						NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this)
								.setContentTitle(objGcmModel.getTitle())
								.setContentText(objGcmModel.getMessage())
								.setLargeIcon(bigPicture)
								.setAutoCancel(true)
								.setSound(defaultSoundUri)
								.setContentIntent(pendingIntent);

						notificationBuilder.setSmallIcon(getNotificationIcon(notificationBuilder));
						NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle(notificationBuilder);
						bigTextStyle.bigText(objGcmModel.getMessage());

						notificationBuilder.setStyle(bigTextStyle);

						NotificationManager notificationManager = (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);
						if (objGcmModel.getDestination() == 7)
							notificationManager.notify(FirebaseUtils.generateDailogId(String.valueOf(objGcmModel.getMerchantId()),
									String.valueOf(loggedInId)), notificationBuilder.build());
						else
							notificationManager.notify(notificationId, notificationBuilder.build());
					}

				}

			}
		} catch (Throwable e) {
			// Ignore exception, no need to handle it
		}
	}

	// For post Lollipop devices
	private int getNotificationIcon(NotificationCompat.Builder notificationBuilder) {
		// On Lollipop and later the ic_notification drawable is used with an accent colour; older
		// versions fall back to the launcher icon.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			// 0xFF800000 is the ARGB colour with full alpha.
			int color = 0xFF800000;

			notificationBuilder.setColor(color);
			return R.drawable.ic_notification;
		}

		return R.mipmap.ic_launcher;
	}
}
