package com.peldaren.techdeals;

import android.content.Context;

import java.io.FileOutputStream;

// Saves the latest pubDate of the feed shown, for AManager to compare with
final class PubDateHandler {
	PubDateHandler(ViewDeals deals, String pubDate) {
		try {
			FileOutputStream last_pubDate = deals.openFileOutput("last_pubDate.txt", Context.MODE_PRIVATE);
			last_pubDate.write(pubDate.getBytes());
			last_pubDate.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
