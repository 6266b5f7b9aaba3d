/*
 * Stores twelve views and one included Heading1Binding passed by a subclass, in constructor order.
 * setViewModel is left to the subclass; HeartLungListBinding's version writes viewModel and
 * schedules a rebind.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.modules.ProgressViewModel;

/**
 * Base for a two-list screen driven by a ProgressViewModel. Subclasses pass in the resolved views
 * and localFieldCount, the number of observed local fields.
 */
public abstract class RecyclerListBinding extends ViewDataBinding {

  /**
   * This is an included binding, not a view; HeartLungListBinding forwards lifecycle owner,
   * invalidation and execution to it.
   */
  public final Heading1Binding toolBar;

  public final ImageView emptyImage;

  public final RecyclerView recyclerView;

  public final LinearLayout topLayout;

  public final TextView titleText;

  public final RelativeLayout mainProgressLayout;

  public final LinearLayout layoutTwo;

  public final ImageView heartImage;

  public final RecyclerView lungRecycler;

  public final LinearLayout bottomLayout;

  public final TextView progressText;

  public final ProgressBar progressBar;

  public final TextView tryAgainText;

  /**
   * Null until setViewModel is called. HeartLungListBinding reads it in executeBindings and treats
   * null as having no LiveData.
   */
  protected ProgressViewModel viewModel;

  protected RecyclerListBinding(Object bindingComponent, View view, int localFieldCount, Heading1Binding toolBar, ImageView emptyImage, RecyclerView recyclerView, LinearLayout topLayout,
      TextView titleText, RelativeLayout mainProgressLayout, LinearLayout layoutTwo, ImageView heartImage, RecyclerView lungRecycler,
      LinearLayout bottomLayout, TextView progressText, ProgressBar progressBar, TextView tryAgainText) {
    // HeartLungListBinding passes 2 here, for the heading and the LiveData.
    super(bindingComponent, view, localFieldCount);
    this.toolBar = toolBar;
    this.emptyImage = emptyImage;
    this.recyclerView = recyclerView;
    this.topLayout = topLayout;
    this.titleText = titleText;
    this.mainProgressLayout = mainProgressLayout;
    this.layoutTwo = layoutTwo;
    this.heartImage = heartImage;
    this.lungRecycler = lungRecycler;
    this.bottomLayout = bottomLayout;
    this.progressText = progressText;
    this.progressBar = progressBar;
    this.tryAgainText = tryAgainText;
  }

  /**
   * HeartLungListBinding implements this by storing the model, setting dirty bit 0x4, notifying
   * property 1 and requesting a rebind.
   */
  public abstract void setViewModel(ProgressViewModel progressViewModel);
}
