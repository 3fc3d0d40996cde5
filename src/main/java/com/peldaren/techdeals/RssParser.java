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
    public static String parseFeed(String paramString) throws IOException, ParserConfigurationException, SAXException
    {
        DocumentBuilderFactory localDocumentBuilderFactory = DocumentBuilderFactory.newInstance();
        // Keep external entities out of the parsed feed where the parser supports it
        try {
            localDocumentBuilderFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
            localDocumentBuilderFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
        } catch (ParserConfigurationException ignored) {
        }
        DocumentBuilder localDocumentBuilder = localDocumentBuilderFactory.newDocumentBuilder();
        InputSource localInputSource = new InputSource();
        localInputSource.setCharacterStream(new StringReader(paramString));
        NodeList localNodeList1 = localDocumentBuilder.parse(localInputSource).getElementsByTagName("item");
        ViewDeals.itemCount = localNodeList1.getLength();
        ViewDeals.imageUrls = new String[ViewDeals.itemCount];
        String str2 = "";
      for (int j = 0; j < localNodeList1.getLength(); j++)
      {
          Element localElement1 = (Element)localNodeList1.item(j);
          if (j==0) {
              Element localElement4=(Element)localElement1.getElementsByTagName("pubDate").item(0);
              ViewDeals.latestPubDate=localElement4 == null ? "" : getElementText(localElement4);
      }
          Element localElement2 = (Element)localElement1.getElementsByTagName("title").item(0);
          str2 = str2 + "<b>" + getElementText(localElement2) + "</b>" + "<br />";
          localElement2 = (Element)localElement1.getElementsByTagName("description").item(0);
          String str5 = getElementText(localElement2);
          String[] strArray = str5.split(" />");
          if (strArray.length==1)
          {
              str2 = str2 + str5 + "<br />";
              ViewDeals.imageUrls[j] = "";
          }
          else 
          {
              // The image URL is the sixth quote-delimited part of the leading tag
              String[] url = strArray[0].split("\"");
              ViewDeals.imageUrls[j] = url.length > 5 ? url[5] : "";
              str2 = str2 + strArray[1] + "<br />";
          }
          localElement2 = (Element)localElement1.getElementsByTagName("link").item(0);
          String str1 = getElementText(localElement2);
          str2 = str2 + "<a href=\"" + str1 + "?utm_source=mb&utm_medium=rss&utm_campaign=instal"+ "\">See more</a> <br /><br />";
      }
        return str2;
    }

    private static String getElementText(Element paramElement)
    {
        Node localNode = paramElement.getFirstChild();
        String str = "";
        if ((localNode instanceof CharacterData))
            str = ((CharacterData)localNode).getData();
        return str;
    }
}
