/*
 * Downloads a feed on a background thread and parses its XML. It copies the pubDate and title of
 * the first item element into the static fields of AManager, and AManager compares them with its
 * stored date. The download stores the body or an error message, and onPostExecute parses only
 * when no error was recorded.
 */
package com.peldaren.techdeals;

import android.os.AsyncTask;

import java.io.IOException;
import java.io.StringReader;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.BasicResponseHandler;
import org.apache.http.impl.client.DefaultHttpClient;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

final class FeedLoader extends AsyncTask {

	private final HttpClient httpClient = new DefaultHttpClient();
	private String responseBody;
	private String errorMessage = null;

	@Override
	protected final void onPreExecute() {

	}

	private Void download(String... params) {
		android.os.Process.setThreadPriority(8);
		try {
			// The first param is the feed url
			HttpGet downloadFeedRequest = new HttpGet(params[0]);
			// Collect the response body as a string
			BasicResponseHandler responseHandler = new BasicResponseHandler();
			responseBody = httpClient.execute(downloadFeedRequest,
					responseHandler);
		} catch (ClientProtocolException cpe) {
			errorMessage = cpe.getMessage();
			// Cancelling the task means the framework does not call onPostExecute. The
			// errorMessage check there also skips parsing if the method is called directly.
			this.cancel(true);
		} catch (IOException ioe) {
			errorMessage = ioe.getMessage();
			this.cancel(true);
		}
		return null;
	}

	@Override
	protected final void onPostExecute(Object unused) {
		try {
			if (errorMessage == null) {
				DocumentBuilder db = DocumentBuilderFactory.newInstance()
						.newDocumentBuilder();
				// Get the xml returned from the document builder factory
				InputSource is = new InputSource();
				is.setCharacterStream(new StringReader(responseBody));
				final Document doc = db.parse(is);
				final NodeList itemNodes = doc.getElementsByTagName("item");
				for (int i = 0; i < itemNodes.getLength(); ++i) {
					Element itemElement = (Element) itemNodes.item(i);
					// Only the first item element in document order is read. The loop goes on over
					// the other items without using them.
					if (i == 0) {
						// Get the latest pubDate info
						NodeList pubNodes = itemElement
								.getElementsByTagName("pubDate");
						Element pubElement = (Element) pubNodes.item(0);
						// A missing pubDate gives an empty string. A missing title makes getText
						// throw, which the catch below handles, and latestTitle keeps its earlier
						// value.
						AManager.latestPubDate = pubElement == null ? "" : XmlTextUtils
								.getText(pubElement);
						
						// Get latest title informaiton
						NodeList titleNodes = itemElement
								.getElementsByTagName("title");
						Element titleElement = (Element) titleNodes.item(0);
						AManager.latestTitle = XmlTextUtils
								.getText(titleElement);
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	@Override
	protected final Object doInBackground(Object... params) {
		// The params array must be a String[]; execute(new String[]{url}) passes one. Any other
		// array type makes the cast throw.
		return download((String[]) params);
	}
}
