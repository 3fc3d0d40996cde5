/*
 * Holds the activity so its string resources can be read in the click handler.
 */
package com.peldaren.techdeals;

public final class DealsHolder {
    final ViewDeals deals;

    public DealsHolder(ViewDeals deals) {
        this.deals = deals;
    }
}
