package com.peldaren.techdeals;

import org.w3c.dom.CharacterData;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Utility functions for inspecting XML text and elements.
 */
public final class XmlTextUtils {

	/**
	 * Returns the text of the element's first child, if it is a
	 * {@link CharacterData} node.
	 */
	public static String getText(final Element element) {
		Node child = element.getFirstChild();
		if (child instanceof CharacterData) {
			CharacterData cdata = (CharacterData) child;
			return cdata.getData();
		}
		return "";
	}
}
