package com.peldaren.techdeals;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.al;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

public class AManager extends BroadcastReceiver {
	public static String latestPubDate;
	public static String latestTitle="";

	@Override
	public void onReceive(Context context, Intent intent) {
		boolean fileFound = false;
		File myFilesDir = context.getFilesDir();
		File file = new File(myFilesDir, "last_pubDate.txt");
		StringBuilder text = new StringBuilder();

		try {
			String line;
			BufferedReader br = new BufferedReader(new FileReader(file));
			while ((line = br.readLine()) != null) {
				text.append(line);
				fileFound = true;
			}
			br.close();
		} catch (IOException e) {
		}
		String last_pubDate = text.toString();
		if (fileFound == true) {
			// We need to call the FeedLoader Async Task and get the latest
			// information
			String feedUrl = context.getString(R.string.feed1);
			// Wait for it, within the receiver's time, before comparing with it
			FeedLoader feedLoader = new FeedLoader();
			try {
				feedLoader.execute(new String[] { feedUrl }).get(5, TimeUnit.SECONDS);
				feedLoader.onPostExecute(null);
			} catch (Exception e) {
			}
			String pubDate = latestPubDate;
			if (last_pubDate.equals(pubDate)) {
				// If no new deals have been found
				Intent intentD = new Intent(context, ViewDeals.class);
				PendingIntent pintent = PendingIntent.getActivity(context, 1, intentD, PendingIntent.FLAG_UPDATE_CURRENT);
				al noti = new al(context).a().a("There are no new deals").a(System.currentTimeMillis());
				noti.b = "Example Offers";
				noti.c = "There are no new deals";
				noti.d = pintent;
				noti.b().c();
				context.getSystemService(Context.NOTIFICATION_SERVICE);
			} else {
				// If new deals have been found
				String message = "There are new deals to check out";
				if(!latestTitle.equals("")){
					message = latestTitle;
				}
				Intent intentD = new Intent(context, ViewDeals.class);
				PendingIntent pintent = PendingIntent.getActivity(context, 1, intentD, PendingIntent.FLAG_UPDATE_CURRENT);
				al noti = new al(context).a().a(message).a(System.currentTimeMillis());
				noti.b = "Example Offers";
				noti.c = message;
				noti.d = pintent;
				Notification notification = noti.b().c();
				NotificationManager notificationManager = (NotificationManager) context
						.getSystemService(Context.NOTIFICATION_SERVICE);
				notificationManager.notify(0, notification);
			}

		} else {
			// If no file found created a new file for use when this runs again
			// and we test for an old date
			try {
				FileOutputStream last_pubDare = context.openFileOutput("last_pubDate.txt", Context.MODE_PRIVATE);
				last_pubDare.write("Nothing to see here".getBytes());
				last_pubDare.close();
			} catch (Exception e) {
				e.printStackTrace();
			}

		}

	}
};
