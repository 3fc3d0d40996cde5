/*
 * Checks that the deals screen copes with a feed of one item, a truncated document, an empty
 * channel and an unreachable server, by overriding single feed paths on the test server. A failed
 * parse or connection shows as text starting "Output : " with the error after it.
 */
package com.peldaren.techdeals;

import static com.peldaren.techdeals.DealsTest.answer;
import static com.peldaren.techdeals.DealsTest.getDeals;
import static com.peldaren.techdeals.DealsTest.tick;
import static com.peldaren.techdeals.DealsTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

// Apart from DealsTest, so in a JVM of its own (surefire reuses none): each click's timer outlives its test and would
// start the images of a later test's feed in its own screen
@RunWith(RobolectricTestRunner.class)
public class UnusualFeedsTest {
	@Test
	public void feedsOfOneItemOfNoItemsOrOfNoXmlShowWithoutCrashing() throws Exception {
		HttpServer server = DealsTest.serveFeeds();
		// The image URL is feed1's with the file name swapped, so it points at img/red.png on the
		// same server.
		String image = RuntimeEnvironment.getApplication().getString(R.string.feed1).replace("deals1.xml", "img/red.png");
		answer(server, "/deals5.xml", 200, "<rss><channel><item><title>One</title><link>http://h/1</link><pubDate>first</pubDate>"
				+ "<description><![CDATA[<img width=\"1\" height=\"1\" src=\"" + image + "\" />Text one]]></description></item></channel></rss>");
		RelativeLayout layout = getDeals("deals5").findViewById(R.id.relativelayout1);
		// the only item's image is added once
		waitFor(() -> layout.getChildCount() == 2);
		// Two ticks let the timer poll twice more; the count staying at 2 shows the image is not
		// added again.
		tick();
		tick();
		assertEquals(2, layout.getChildCount());

		// An unclosed document, so parsing fails.
		answer(server, "/deals3.xml", 200, "<rss><channel><item>");
		TextView malformed = getDeals("deals3").findViewById(R.id.textView);
		waitFor(() -> malformed.getText().toString().startsWith("Output : "));

		answer(server, "/deals4.xml", 200, "<rss><channel></channel></rss>");
		ViewDeals empty = getDeals("deals4");
		waitFor(() -> empty.findViewById(R.id.progressBar).getVisibility() == View.GONE);
		// Even after another poll, a channel with no items leaves the text empty.
		tick();
		assertEquals("", ((TextView) empty.findViewById(R.id.textView)).getText().toString());

		// Once the server stops, the connection fails and the message carries the error after the
		// prefix.
		server.stop(0);
		TextView unreachable = getDeals("deals1").findViewById(R.id.textView);
		waitFor(() -> unreachable.getText().toString().startsWith("Output : "));
		assertTrue(unreachable.getText().length() > "Output : ".length());
	}
}
