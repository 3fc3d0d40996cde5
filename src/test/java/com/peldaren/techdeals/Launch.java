/*
 * Opens MainActivity under Robolectric, then prints the bar title, marked "(Up)" when home-as-up
 * is set, and after it every shown TextView of the view tree, depth first. It asserts nothing; it
 * only lets the screen be read as text.
 */
package com.peldaren.techdeals;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

// The start: opens MainActivity as the launcher does and prints what its screen shows (mvn -q test -Dtest=Launch)
@RunWith(RobolectricTestRunner.class)
public class Launch {
	@Test
	public void launch() {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		System.out.println("[bar] " + activity.getActionBar().getTitle()
				+ ((activity.getActionBar().getDisplayOptions() & 4) != 0 ? " (Up)" : ""));
		print(activity.getWindow().getDecorView());
	}

	private static void print(View view) {
		// Buttons extend TextView, so their labels print too; isShown skips any view that is
		// hidden itself or under a hidden parent.
		if (view instanceof TextView && view.isShown()) {
			System.out.println("[" + view.getClass().getSimpleName() + "] " + ((TextView) view).getText());
		} else if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}
