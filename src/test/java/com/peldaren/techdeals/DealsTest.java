/*
 * Robolectric tests of the deals screen and of feed parsing, fed by a local HTTP server that
 * answers from files under stubs/feeds, with answer() overriding single paths. getDeals opens
 * ViewDeals for one deal type and clicks its fetch button. The fetch and the image loads finish
 * later, so waitFor and tick idle the main looper and sleep until their results show. ViewDeals
 * keeps the image list and its counters in statics, so resetStatics clears them before each test
 * and stopServer blocks further image loads after it.
 */
package com.peldaren.techdeals;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DealsTest {
	/**
	 * Set only by tests that start the server, which is why stopServer checks for null.
	 */
	private HttpServer server;

	// Serves the feeds stand-in's files on the loopback port that the feed strings name
	static HttpServer serveFeeds() throws Exception {
		// The server binds the host and port of feed1's URL, so a feed reaches it only if its URL
		// names that same host and port.
		Uri feed = Uri.parse(RuntimeEnvironment.getApplication().getString(R.string.feed1));
		HttpServer server = HttpServer.create(new InetSocketAddress(feed.getHost(), feed.getPort()), 0);
		server.createContext("/", exchange -> {
			// The request path maps onto stubs/feeds relative to the working directory:
			// /deals2.xml reads stubs/feeds/deals2.xml, and a missing file gets a 404 with no
			// body.
			File file = new File("stubs/feeds" + exchange.getRequestURI().getPath());
			respond(exchange, file.isFile() ? 200 : 404, file.isFile() ? Files.readAllBytes(file.toPath()) : new byte[0]);
		});
		server.start();
		return server;
	}

	/**
	 * Runs up to 500 rounds of idling the main looper and sleeping 20 ms, about 10 s in all, and
	 * stops early once the condition holds; the final assert fails the test if it never held.
	 */
	static void waitFor(BooleanSupplier condition) throws InterruptedException {
		for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(20);
		}
		assertTrue(condition.getAsBoolean());
	}

	// lets the click's timer, which polls every 500 ms, run at least once more
	static void tick() throws InterruptedException {
		Thread.sleep(600);
		shadowOf(Looper.getMainLooper()).idle();
	}

	// Answers the path with this status and body in place of the feeds stand-in's file
	static void answer(HttpServer server, String path, int status, String body) {
		// HttpServer picks the context with the longest matching path, so this exact path wins
		// over the catch-all "/" context; registering the same path twice on one server throws.
		server.createContext(path, exchange -> respond(exchange, status, body.getBytes()));
	}

	private static void respond(HttpExchange exchange, int status, byte[] body) throws IOException {
		// A length of -1 tells HttpExchange that no body follows, while 0 would mean chunked
		// encoding, so an empty body must map to -1.
		exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
		exchange.getResponseBody().write(body);
		exchange.close();
	}

	@Before
	public void resetStatics() {
		// These statics outlive each test, so every test starts with no images begun and a
		// one-slot URL array.
		ViewDeals.imagesStarted = 0;
		ViewDeals.imageIndex = 0;
		ViewDeals.imageUrls = new String[1];
	}

	@After
	public void stopServer() {
		if (server != null) {
			server.stop(0);
		}
		// the click's timer goes on polling: let it load no more images in later tests
		ViewDeals.imagesStarted = 1;
	}

	/**
	 * setup() runs the activity through create, start and resume before the click; the click only
	 * starts the fetch, so callers must wait for its result.
	 */
	static ViewDeals getDeals(String dealType) {
		ViewDeals deals = Robolectric.buildActivity(ViewDeals.class,
				new Intent(RuntimeEnvironment.getApplication(), ViewDeals.class).putExtra("dealType", dealType)).setup().get();
		deals.findViewById(R.id.buttonGetDeals1).performClick();
		return deals;
	}

	@Test
	public void getDealsShowsEachItemWithItsImageAndSavesTheFirstPubDate() throws Exception {
		server = serveFeeds();
		answer(server, "/img/red.png", 404, "");
		ViewDeals deals = getDeals("deals2");
		TextView text = deals.findViewById(R.id.textView);
		RelativeLayout layout = deals.findViewById(R.id.relativelayout1);
		// every item of feed 2 has an image; the third one can't be had and leaves an empty place
		waitFor(() -> layout.getChildCount() == 4);
		// Index 3 holds the image that got a 404: it still has a BitmapDrawable, but one whose
		// bitmap is null.
		assertNull(((BitmapDrawable) ((ImageView) layout.getChildAt(3)).getDrawable()).getBitmap());

		assertTrue(text.getText().toString().startsWith("Deals 2: Phone offer 1\nPhone deal 1 in category 2, 20% off.\nSee more"));
		URLSpan[] links = ((Spanned) text.getText()).getSpans(0, text.length(), URLSpan.class);
		// One See more link per item, each with the utm query appended to the item's link.
		assertEquals(3, links.length);
		assertEquals("http://127.0.0.1:8642/deals2/1?utm_source=mb&utm_medium=rss&utm_campaign=instal", links[0].getURL());
		assertEquals(View.GONE, deals.findViewById(R.id.progressBar).getVisibility());
		// Only the first item's pubDate is written, through PubDateHandler.
		assertEquals("Wed, 16 Dec 2026 09:02:00 +0000",
				new String(Files.readAllBytes(new File(deals.getFilesDir(), "last_pubDate.txt").toPath())));
		// each image stands lower than the one before, beside its own item
		assertTrue(layout.getChildAt(1).getPaddingTop() < layout.getChildAt(2).getPaddingTop());
		assertTrue(layout.getChildAt(2).getPaddingTop() < layout.getChildAt(3).getPaddingTop());
	}

	@Test
	public void parseFeedKeepsEachItemsImageTextLinkAndTheFirstPubDate() throws Exception {
		// parseFeed turns each item into a bold title, the description with its img tag cut out,
		// and a link carrying the utm query. It also fills ViewDeals.imageUrls and latestPubDate.
		String html = RssParser.parseFeed("<rss><channel>"
				+ "<item><title>One</title><link>http://h/1</link><pubDate>first</pubDate>"
				+ "<description><![CDATA[<img width=\"1\" height=\"1\" src=\"http://h/a.png\" />Text one]]></description></item>"
				+ "<item><title>Two</title><link>http://h/2</link><pubDate>second</pubDate><description>Text two</description></item>"
				+ "</channel></rss>");
		String tags = "?utm_source=mb&utm_medium=rss&utm_campaign=instal";
		assertEquals("<b>One</b><br />Text one<br /><a href=\"http://h/1" + tags + "\">See more</a> <br /><br />"
				+ "<b>Two</b><br />Text two<br /><a href=\"http://h/2" + tags + "\">See more</a> <br /><br />", html);
		// The one-slot array from resetStatics is replaced by one slot per item: two here, with an
		// empty string for the item that has no img.
		assertArrayEquals(new String[] {"http://h/a.png", ""}, ViewDeals.imageUrls);
		assertEquals("first", ViewDeals.latestPubDate);
	}

	@Test
	public void getTextGivesTheElementsTextOrNothing() throws Exception {
		Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder()
				.parse(new ByteArrayInputStream("<a><b>text</b><e/></a>".getBytes()));
		// getText gives the element's text, or an empty string for an element with no content.
		assertEquals("text", XmlTextUtils.getText((Element) doc.getElementsByTagName("b").item(0)));
		assertEquals("", XmlTextUtils.getText((Element) doc.getElementsByTagName("e").item(0)));
	}
}
