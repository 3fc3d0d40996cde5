/*
 * Manages an activity's action bar views. The constructor looks up the bar, the context bar, the
 * containers and an optional split bar in the activity's layout, links them and applies the first
 * options, and it throws if a required view is missing. Later calls change the display options,
 * the home button and where the tab strip is attached. c() works out visibility again from shared
 * flags. One of them is c_2, which the action-mode callback in s sets or clears before it calls
 * c(). Animations run only while d() returns true.
 */
package android.support.v7.a;

import android.content.Context;
import android.os.Handler;
import android.support.v7.internal.widget.ActionBarContainer;
import android.support.v7.internal.widget.ActionBarContextView;
import android.support.v7.internal.widget.ActionBarOverlayLayout;
import android.support.v7.internal.widget.ActionBarView;
import android.support.v7.internal.widget.ScrollingTabContainerView;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import java.util.ArrayList;

class q extends a {
   Context a_3;
   private ActionBarOverlayLayout f_2;
   private ActionBarContainer g;
   private ViewGroup h;
   private ActionBarContainer k;
   private ActionBarContextView j;
   private ActionBarView i;
   private ScrollingTabContainerView l;
   private boolean w;
   private boolean v;
   /**
    * True while an action mode is active. It is set and cleared by the callback in s, and while it
    * is true c() shows the bar whatever t and u hold.
    */
   boolean c_2;
   private boolean t;
   private boolean u;
   private boolean r;
   private f e;
   final Handler b_3;
   private ArrayList m;
   private b x;
   private Context d;
   private boolean o;
   private int n;
   private int q;
   private int s;
   private ArrayList p;

   public q(f activity, b callback) {
      this.m = new ArrayList();
      this.n = -1;
      this.p = new ArrayList();
      this.b_3 = new Handler();
      this.s = 0;
      // The bar starts out counted as shown, so the first show request in c() does nothing and the
      // first hide request takes effect.
      this.v = true;
      this.e = activity;
      this.a_3 = activity;
      this.x = callback;
      activity = this.e;
      this.f_2 = (ActionBarOverlayLayout)activity.findViewById(android.support.v7.b.f.action_bar_overlay_layout);
      if(this.f_2 != null) {
         this.f_2.setActionBar(this);
      }

      this.i = (ActionBarView)activity.findViewById(android.support.v7.b.f.action_bar);
      this.j = (ActionBarContextView)activity.findViewById(android.support.v7.b.f.action_context_bar);
      this.g = (ActionBarContainer)activity.findViewById(android.support.v7.b.f.action_bar_container);
      this.h = (ViewGroup)activity.findViewById(android.support.v7.b.f.top_action_bar);
      // When there is no separate top bar view, c() shows and hides the container itself.
      if(this.h == null) {
         this.h = this.g;
      }

      this.k = (ActionBarContainer)activity.findViewById(android.support.v7.b.f.split_action_bar);
      // The bar view, the context bar and the container are all required. The overlay layout and
      // the split bar may be absent, which is why later code checks k for null.
      if(this.i != null && this.j != null && this.g != null) {
         this.i.setContextView(this.j);
         boolean flagged = false;
         if(this.i.i()) {
            flagged = true;
         }

         this.q = flagged?1:0;
         boolean homeAsUp;
         // Tests bit value 4 of the display options, the home-as-up flag that a(boolean) sets or
         // clears.
         if((this.i.getDisplayOptions() & 4) != 0) {
            homeAsUp = true;
         } else {
            homeAsUp = false;
         }

         if(homeAsUp) {
            this.o = true;
         }

         android.support.v7.internal.view.a viewPolicy = android.support.v7.internal.view.a.a(this.a_3);
         boolean homeEnabled = false;
         // The home button is enabled for apps that target an API level below 14, or when
         // home-as-up is already set.
         if(viewPolicy.a.getApplicationInfo().targetSdkVersion < 14 || homeAsUp) {
            homeEnabled = true;
         }

         this.b(homeEnabled);
         this.c(viewPolicy.a());
         this.i.setTitle(this.e.getTitle());
      } else {
         throw new IllegalStateException(this.getClass().getSimpleName() + " can only be used " + "with a compatible window decor layout");
      }
   }

   @Override
   public final int a() {
      return this.i.getDisplayOptions();
   }

   @Override
   public final void a(boolean showHomeAsUp) {
      int options;
      if(showHomeAsUp) {
         options = 4;
      } else {
         options = 0;
      }

      // Replaces only bit 4 and keeps every other option. For example, with options 15 and
      // showHomeAsUp false, the result is 15 & -5 = 11; with showHomeAsUp true it is 11 | 4 = 15.
      options |= this.i.getDisplayOptions() & -5;
      this.o = true;
      this.i.setDisplayOptions(options);
   }

   @Override
   public final Context b() {
      // The themed context is resolved once and cached in d. Later calls return the same object
      // without looking up the theme attribute again.
      if(this.d == null) {
         TypedValue value = new TypedValue();
         this.a_3.getTheme().resolveAttribute(android.support.v7.b.c.actionBarWidgetTheme, value, true);
         int resourceId = value.resourceId;
         // A resource id of zero means the theme does not define the widget theme attribute, so
         // the plain activity context is used instead.
         if(resourceId != 0) {
            this.d = new ContextThemeWrapper(this.a_3, resourceId);
         } else {
            this.d = this.a_3;
         }
      }

      return this.d;
   }

   @Override
   public final void b(boolean enabled) {
      this.i.setHomeButtonEnabled(enabled);
   }

   final void c() {
      boolean contextShown = this.t;
      boolean splitShown = this.u;
      boolean show = true;
      // The bar is shown if an action mode is active (c_2) or if neither t nor u is set. For
      // example, c_2 false with t true gives show false, and the bar hides if v was true.
      if(!this.c_2 && (contextShown || splitShown)) {
         show = false;
      }

      if(show) {
         // v records the last state that was asked for, so a repeated show or hide request does
         // nothing. Visibility values 0 and 8 are View.VISIBLE and View.GONE.
         if(!this.v) {
            this.v = true;
            this.h.clearAnimation();
            // A view that is already visible is not animated again. The split bar k is handled
            // only inside this branch, so it follows the top bar.
            if(this.h.getVisibility() != 0) {
               boolean animate = d();
               if(animate) {
                  Animation slideInTop = AnimationUtils.loadAnimation(this.a_3, android.support.v7.b.b.abc_slide_in_top);
                  this.h.startAnimation(slideInTop);
               }

               this.h.setVisibility(0);
               if(this.k != null && this.k.getVisibility() != 0) {
                  if(animate) {
                     Animation slideInBottom = AnimationUtils.loadAnimation(this.a_3, android.support.v7.b.b.abc_slide_in_bottom);
                     this.k.startAnimation(slideInBottom);
                  }
                  this.k.setVisibility(0);
               }
            }
         }
      } else if(this.v) {
         this.v = false;
         this.h.clearAnimation();
         if(this.h.getVisibility() != 8) {
            boolean animate = d();
            if(animate) {
               Animation slideOutTop = AnimationUtils.loadAnimation(this.a_3, android.support.v7.b.b.abc_slide_out_top);
               this.h.startAnimation(slideOutTop);
            }

            this.h.setVisibility(8);
            if(this.k != null && this.k.getVisibility() != 8) {
               if(animate) {
                  Animation slideOutBottom = AnimationUtils.loadAnimation(this.a_3, android.support.v7.b.b.abc_slide_out_bottom);
                  this.k.startAnimation(slideOutBottom);
               }
               this.k.setVisibility(8);
            }
         }
      }

   }

   final void c(boolean embedded) {
      boolean collapsable = true;
      this.r = embedded;
      // The tab strip l is attached either to the container g or to the bar view i, and it is
      // removed from the other one, so it never has two parents.
      if(!this.r) {
         this.i.setEmbeddedTabView((ScrollingTabContainerView)null);
         this.g.setTabContainer(this.l);
      } else {
         this.g.setTabContainer((ScrollingTabContainerView)null);
         this.i.setEmbeddedTabView(this.l);
      }

      boolean tabNavigation;
      // Navigation mode 2 is tab navigation. The tab strip is visible only in that mode.
      if(this.i.getNavigationMode() == 2) {
         tabNavigation = collapsable;
      } else {
         tabNavigation = false;
      }

      if(this.l != null) {
         ScrollingTabContainerView tabs = this.l;
         int visibility;
         if(tabNavigation) {
            visibility = 0;
         } else {
            visibility = 8;
         }

         tabs.setVisibility(visibility);
      }

      ActionBarView barView = this.i;
      // The bar can collapse only when the tabs sit in the container and tab navigation is on. For
      // example, embedded false in mode 2 gives true, and embedded true gives false.
      if(this.r || !tabNavigation) {
         collapsable = false;
      }

      barView.setCollapsable(collapsable);
   }

   public final void d(boolean enabled) {
      this.w = enabled;
      // When animations are turned off, any animation still running on either container is
      // cancelled, so the views go straight to their final state.
      if(!enabled) {
         this.h.clearAnimation();
         if(this.k != null) {
            this.k.clearAnimation();
         }
      }

   }

   boolean d() {
      return this.w;
   }
}
