/*
 * Wraps the main screen's layout in typed references to its app bar, coordinator, floating button,
 * fragment host, two navigation views, search panel and toolbar, so callers make no lookups of
 * their own. Both inflate overloads build the view tree and pass its root to bind, which is the
 * only caller of the private constructor. bind resolves every id in a fixed order and throws on
 * the first one it cannot find, so a returned binding never has a null field. The search panel is
 * held as its own SearchPanelBinding, built from the view found under its id.
 */
package com.zalsania.amiibocollection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.navigation.NavigationView;
import com.zalsania.amiibocollection.R;

public final class ActivityMainBinding implements ViewBinding {
  /**
   * Holds the same object as drawerLayout, because bind casts the layout root to DrawerLayout for
   * both fields.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final FragmentContainerView navHostFragment;

  @NonNull
  public final NavigationView navigationMenu;

  @NonNull
  public final NavigationView searchMenu;

  @NonNull
  public final SearchPanelBinding searchPanel;

  @NonNull
  public final MaterialToolbar toolbar;

  private ActivityMainBinding(@NonNull DrawerLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull CoordinatorLayout coordinator,
      @NonNull DrawerLayout drawerLayout, @NonNull FloatingActionButton fab,
      @NonNull FragmentContainerView navHostFragment, @NonNull NavigationView navigationMenu,
      @NonNull NavigationView searchMenu, @NonNull SearchPanelBinding searchPanel,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.coordinator = coordinator;
    this.drawerLayout = drawerLayout;
    this.fab = fab;
    this.navHostFragment = navHostFragment;
    this.navigationMenu = navigationMenu;
    this.searchMenu = searchMenu;
    this.searchPanel = searchPanel;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's own layout params are not resolved against any container, so
    // the caller must size and attach the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params that suit it. Attaching is
    // done by hand afterwards, because inflating with attach set would return the parent rather
    // than the layout root that bind needs. So a true attachToParent needs a non-null parent,
    // since addView is called on it.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // The id of the first view that could not be found is reported in the exception.
    int id;
    // Each step stores the id before its lookup, so breaking out of the block leaves id naming the
    // absent view. For example, if the coordinator is missing, the fab and later lookups never run
    // and only id/coordinator is reported, even if other views are missing too.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.coordinator;
      CoordinatorLayout coordinator = ViewBindings.findChildViewById(rootView, id);
      if (coordinator == null) {
        break missingId;
      }

      // The drawer is the layout root itself, so no lookup is made; the cast throws
      // ClassCastException if the root is another type.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.fab;
      FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.nav_host_fragment;
      FragmentContainerView navHostFragment = ViewBindings.findChildViewById(rootView, id);
      if (navHostFragment == null) {
        break missingId;
      }

      id = R.id.navigation_menu;
      NavigationView navigationMenu = ViewBindings.findChildViewById(rootView, id);
      if (navigationMenu == null) {
        break missingId;
      }

      id = R.id.search_menu;
      NavigationView searchMenu = ViewBindings.findChildViewById(rootView, id);
      if (searchMenu == null) {
        break missingId;
      }

      id = R.id.search_panel;
      View searchPanel = ViewBindings.findChildViewById(rootView, id);
      if (searchPanel == null) {
        break missingId;
      }
      // The nested binding is built before the toolbar is checked, so any exception from
      // SearchPanelBinding.bind is raised ahead of a missing-toolbar error.
      SearchPanelBinding binding_searchPanel = SearchPanelBinding.bind(searchPanel);

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityMainBinding((DrawerLayout) rootView, appBarLayout, coordinator,
          drawerLayout, fab, navHostFragment, navigationMenu, searchMenu, binding_searchPanel,
          toolbar);
    }
    // getResourceName gives the full package:type/entry form, so the message reads "Missing
    // required view with ID: <package>:id/toolbar". The failure is thrown rather than returned as
    // null, so no partly filled binding ever escapes.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
