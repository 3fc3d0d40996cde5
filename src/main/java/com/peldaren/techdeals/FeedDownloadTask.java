/*
 * Downloads the feed body on a background thread, then on the UI thread parses it into HTML shown
 * in a text view with clickable links. The GET request returns the whole body as a string, and a
 * loop over its characters then only publishes percentage progress. Request errors are stored in
 * errorMessage and shown instead of the feed, and parse errors are shown the same way. Parsing
 * also fills the activity's static item count, image URLs and latest pubDate, which the image
 * loading reads.
 */
package com.peldaren.techdeals;

import android.os.AsyncTask;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.io.IOException;

import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.BasicResponseHandler;
import org.apache.http.impl.client.DefaultHttpClient;

final class FeedDownloadTask extends AsyncTask {
        private String feed;
        private final HttpClient httpClient;
        final ViewDeals deals;

        private String errorMessage = null;
        ProgressBar progressBar;
        int progress;
        TextView textView;
        
        FeedDownloadTask(ViewDeals deals)
        {
            this.httpClient = new DefaultHttpClient();
            this.deals = deals;
            progressBar = (ProgressBar)this.deals.findViewById(R.id.progressBar);
            // Starting at 1 makes onPreExecute show a sliver of progress before any update
            // arrives.
            progress = 1;
            textView = (TextView)deals.findViewById(R.id.textView);
        }

        private Void downloadFeed(String... urls)
        {
            android.os.Process.setThreadPriority(9);
            try
            {
                HttpGet request = new HttpGet(urls[0]);
                BasicResponseHandler responseHandler = new BasicResponseHandler();
                this.feed = this.httpClient.execute(request, responseHandler);
                // An empty body skips the loop, so no progress is published.
                int i = this.feed.length();
                progressBar.setMax(100);
                int j = 0;
                while (j < i)
                {
                    // Progress runs from 0 to 99 because j stays below the length; a 400-character
                    // feed at j = 200 gives 100 × 0.5 = 50.
                    progress = ((int)(100.0F * ((float) j / i)));
                    publishProgress(new Integer[] { progress });
                    // Cancellation is checked once per character, so a cancelled task stops within
                    // one step.
                    if (isCancelled())
                        return null;
                    j++;
                }
            }
            catch (ClientProtocolException e)
            {
                this.errorMessage = e.getMessage();
                return null;
            }
            catch (IOException e)
            {
                this.errorMessage = e.getMessage();
                return null;
            }
            // Every path returns null; onPostExecute reads the feed and errorMessage fields
            // instead of the result.
            return null;
        }

        protected final Object doInBackground(Object... params)
        {
            return downloadFeed((String[])params);
        }

        protected final void onPostExecute(Object result)
        {
            if (this.errorMessage != null)
                textView.setText("Output : " + this.errorMessage);
            else
            {
            	String str = null;
                try {
					str = RssParser.parseFeed(this.feed);
				} catch (Exception e) {
					e.printStackTrace();
					textView.setText("Output : " + e.getMessage());
					return;
				}
				textView.setText(Html.fromHtml(str));
                textView.setMovementMethod(LinkMovementMethod.getInstance());
                // Reads latestPubDate after parseFeed has set it from the first item.
                new PubDateHandler(deals, ViewDeals.latestPubDate);
               	progressBar.setVisibility(View.GONE);
            }
        }

        protected final void onPreExecute()
        {
        	textView.setText(R.string.download_string);
        	progressBar.setVisibility(View.VISIBLE);
        	progressBar.bringToFront();
            progressBar.setProgress(progress);
        }

        protected final void onProgressUpdate(Object... params)
        {
            // publishProgress passes an Integer array, so this cast holds for every update.
            Integer[] values = (Integer[])params;
            progressBar.setProgress(values[0]);
            // Shows text such as "(50/100)" after the download string.
            textView.setText(deals.getString(R.string.download_string) + " (" + values[0] + "/" + progressBar.getMax() + ")");
        }
    }
