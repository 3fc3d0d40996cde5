/*
 * Turns RSS XML into an HTML string for the feed text view and, along the way, sets ViewDeals'
 * static itemCount, imageUrls and latestPubDate. Each item adds a bold title, its description text
 * with any leading image tag removed and that tag's URL kept, and a "See more" link with fixed
 * query parameters appended.
 */
package com.peldaren.techdeals;

import java.io.IOException;
import java.io.StringReader;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.CharacterData;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

public final class RssParser {
    public static String parseFeed(String feed) throws IOException, ParserConfigurationException, SAXException
    {
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        // Keep external entities out of the parsed feed where the parser supports it
        try {
            // setFeature throws when the parser does not support a feature; that is ignored and
            // parsing goes on with the factory's defaults.
            factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
            factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
        } catch (ParserConfigurationException ignored) {
        }
        DocumentBuilder builder = factory.newDocumentBuilder();
        InputSource source = new InputSource();
        source.setCharacterStream(new StringReader(feed));
        NodeList items = builder.parse(source).getElementsByTagName("item");
        // Other classes size their arrays from this count, so it is set before any item is read.
        ViewDeals.itemCount = items.getLength();
        ViewDeals.imageUrls = new String[ViewDeals.itemCount];
        String html = "";
      for (int j = 0; j < items.getLength(); j++)
      {
          Element item = (Element)items.item(j);
          // Only the first item's pubDate is kept, and "" is kept when that item has none.
          if (j==0) {
              Element pubDate=(Element)item.getElementsByTagName("pubDate").item(0);
              ViewDeals.latestPubDate=pubDate == null ? "" : getElementText(pubDate);
      }
          // A missing title, description or link leaves item(0) null, getElementText then throws,
          // and FeedDownloadTask shows that error.
          Element element = (Element)item.getElementsByTagName("title").item(0);
          html = html + "<b>" + getElementText(element) + "</b>" + "<br />";
          element = (Element)item.getElementsByTagName("description").item(0);
          String description = getElementText(element);
          // A description like '<img src="u" /> Text' splits into two parts; any parts after the
          // second are dropped.
          String[] strArray = description.split(" />");
          if (strArray.length==1)
          {
              html = html + description + "<br />";
              // An empty string marks an item with no image, and ImageLoadRunnable starts no
              // download for it.
              ViewDeals.imageUrls[j] = "";
          }
          else 
          {
              // The image URL is the sixth quote-delimited part of the leading tag
              String[] url = strArray[0].split("\"");
              // For '<img class="x" alt="y" src="u"' the quote split gives [<img class=, x, alt=,
              // y, src=, u], so index 5 is u.
              ViewDeals.imageUrls[j] = url.length > 5 ? url[5] : "";
              html = html + strArray[1] + "<br />";
          }
          element = (Element)item.getElementsByTagName("link").item(0);
          String link = getElementText(element);
          html = html + "<a href=\"" + link + "?utm_source=mb&utm_medium=rss&utm_campaign=instal"+ "\">See more</a> <br /><br />";
      }
        return html;
    }

    /**
     * Returns only the data of the first child node, and "" when that child is missing or is not
     * character data such as text or CDATA.
     */
    private static String getElementText(Element element)
    {
        Node child = element.getFirstChild();
        String str = "";
        if ((child instanceof CharacterData))
            str = ((CharacterData)child).getData();
        return str;
    }
}
