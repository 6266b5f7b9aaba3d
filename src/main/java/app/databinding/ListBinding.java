/*
 * Abstract data-binding base holding a heading include binding and a ListView, plus a protected
 * ItemsViewModel that subclasses receive through setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.ListView;

import androidx.databinding.ViewDataBinding;

import app.modules.ItemsViewModel;

public abstract class ListBinding extends ViewDataBinding {
    public final Heading1Binding headingInclude;
    public final ListView listView;
    /**
     * Never assigned in this class, so it stays null until a subclass sets it.
     */
    protected ItemsViewModel viewModel;
    protected ListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Heading1Binding headingInclude
        , ListView listView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headingInclude = headingInclude;
        this.listView = listView;
    }
    public abstract void setViewModel(ItemsViewModel viewModel);

}
