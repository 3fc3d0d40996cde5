/*
 * Robolectric tests of moving between screens: the category buttons and the Facebook button of
 * MainActivity, the settings menu item, and Up. No started activity really opens. The shadow
 * records each Intent, and started() names its target by short class name, or by its data for a
 * view intent.
 */
package com.peldaren.techdeals;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.Toolbar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NavigationTest {
	static <T extends Activity> T open(Class<T> type, Intent intent) {
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	// The inflated layout, under the bar that the activities' base puts above it
	static ViewGroup content(Activity activity) {
		// The decor's child 0 holds the bar, so child 1 is the inflated layout.
		return (ViewGroup) ((ViewGroup) activity.findViewById(android.support.v7.b.f.action_bar_overlay_layout)).getChildAt(1);
	}

	static Toolbar bar(Activity activity) {
		return activity.findViewById(android.support.v7.b.f.action_bar);
	}

	static String started(Activity activity) {
		Intent next = shadowOf(activity).getNextStartedActivity();
		// getNextStartedActivity removes the intent it returns, so each call reads the next one;
		// with none left it gives null and this line throws.
		return next.getComponent() != null ? next.getComponent().getShortClassName() : next.getDataString();
	}

	@Test
	public void openingTheAppShowsTheCategoriesTheTitleAndUp() {
		MainActivity main = open(MainActivity.class, null);
		ViewGroup buttons = content(main);
		// Nine buttons: the eight categories, then Facebook at index 8.
		assertEquals(9, buttons.getChildCount());
		assertEquals("Deals 8", ((Button) buttons.getChildAt(7)).getText());
		assertEquals("Tech Deals", bar(main).getTitle());
		assertNotEquals(0, main.getActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP);
	}

	@Test
	public void eachCategoryOpensItsFeed() {
		MainActivity main = open(MainActivity.class, null);
		for (int i = 1; i <= 8; i++) {
			content(main).getChildAt(i - 1).performClick();
			Intent intent = shadowOf(main).getNextStartedActivity();
			assertEquals("deals" + i, intent.getStringExtra("dealType"));
			int feed = main.getResources().getIdentifier("feed" + i, "string", main.getPackageName());
			// Button i sends dealType "deals" + i, and ViewDeals uses the string resource named
			// feed + i; for example, the fourth button gives deals4 and feed4.
			assertEquals(main.getString(feed), open(ViewDeals.class, intent).feedUrl);
		}
		// An unknown deal type falls back to feed1.
		Intent other = new Intent(main, ViewDeals.class).putExtra("dealType", "other");
		assertEquals(main.getString(R.string.feed1), open(ViewDeals.class, other).feedUrl);
	}

	@Test
	public void facebookOpensTheAppPageOrElseTheWebPage() {
		MainActivity main = open(MainActivity.class, null);
		View facebook = content(main).getChildAt(8);
		facebook.performClick();
		// Without checks, any intent starts, so the app link is the one recorded.
		assertEquals("fb://page/samplepage", started(main));

		// With checkActivities on, startActivity throws when no activity resolves the intent. Only
		// the web intent is registered, so the click falls back to the web page.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.facebook.com/samplepage"));
		shadowOf(main.getPackageManager()).addResolveInfoForIntent(web, new ResolveInfo());
		facebook.performClick();
		assertEquals("https://www.facebook.com/samplepage", started(main));
	}

	@Test
	public void settingsOpensFromTheMenusAndTheDealsScreen() {
		MainActivity main = open(MainActivity.class, null);
		bar(main).getMenu().performIdentifierAction(R.id.action_settings, 0);
		assertEquals(".Settings", started(main));

		// A null intent carries no dealType, yet the screen still opens.
		ViewDeals deals = open(ViewDeals.class, null);
		bar(deals).getMenu().performIdentifierAction(R.id.action_settings, 0);
		assertEquals(".Settings", started(deals));
		// The view at index 1 of the deals layout opens Settings as well.
		content(deals).getChildAt(1).performClick();
		assertEquals(".Settings", started(deals));
	}

	@Test
	public void upGoesBackToTheMainScreen() {
		for (Activity activity : new Activity[] {open(Settings.class, null), open(ViewDeals.class, null)}) {
			Toolbar bar = bar(activity);
			for (int i = 0; i < bar.getChildCount(); i++) {
				// Up shows as an ImageButton among the Toolbar's children, so each one found is
				// clicked.
				if (bar.getChildAt(i) instanceof ImageButton) {
					bar.getChildAt(i).performClick();
				}
			}
			assertEquals(".MainActivity", started(activity));
		}
	}
}
