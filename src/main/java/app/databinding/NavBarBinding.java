/*
 * Holds the bottom navigation view of a navigation bar layout. Subclasses find the view and pass
 * it, together with their observable-field count, to the constructor.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public abstract class NavBarBinding extends ViewDataBinding {
  public final BottomNavigationView navView;

  protected NavBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BottomNavigationView navView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.navView = navView;
  }
}
