/*
 * Abstract data-binding base that holds final references to the views of a result card: text views
 * for titles, values, times and scores, several icons and layouts, and a progress bar. A subclass
 * passes the views it found to the protected constructor, which stores each one. Two fields are
 * aliases rather than separate views: resultLayout is the same view as headerLayout, and
 * scoreMainLl the same as toolbarLayout. It declares no inflate or bind methods and no variables
 * of its own.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

public abstract class ResultCardBinding extends ViewDataBinding {
  public final TextView titleText;

  public final TextView subtitleText;

  public final TextView summaryText;

  public final TextView valueText;

  public final TextView labelText;

  public final TextView detailText;

  public final TextView statusText;

  public final TextView descriptionText;

  public final TextView captionText;

  public final TextView footerText;

  public final TextView noteText;

  public final LinearLayout primaryLayout;

  public final ImageView primaryIcon;

  public final ImageView secondaryIcon;

  public final ImageView tertiaryIcon;

  public final ImageView quaternaryIcon;

  public final RelativeLayout headerLayout;

  public final LinearLayout detailsLayout;

  public final TextView timeText;

  public final TextView dateText;

  public final TextView scoreText;

  public final TextView rankText;

  public final LinearLayout actionsLayout;

  public final LinearLayoutCompat toolbarLayout;

  /**
   * Has no constructor parameter; it receives the toolbarLayout argument, so both names refer to
   * one view.
   */
  public final LinearLayoutCompat scoreMainLl;

  /**
   * Has no constructor parameter; it receives the headerLayout argument, so both fields hold the
   * same object.
   */
  public final RelativeLayout resultLayout;

  public final ProgressBar progressBar;

  public final TextView startText;

  public final TextView endText;

  /**
   * Parameters follow the field order, except that the two aliased fields have none;
   * _localFieldCount goes to ViewDataBinding unchanged.
   */
  protected ResultCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, TextView subtitleText, TextView summaryText, TextView valueText,
      TextView labelText, TextView detailText, TextView statusText, TextView descriptionText,
      TextView captionText, TextView footerText, TextView noteText, LinearLayout primaryLayout,
      ImageView primaryIcon, ImageView secondaryIcon, ImageView tertiaryIcon,
      ImageView quaternaryIcon, RelativeLayout headerLayout, LinearLayout detailsLayout,
      TextView timeText, TextView dateText, TextView scoreText, TextView rankText,
      LinearLayout actionsLayout, LinearLayoutCompat toolbarLayout, ProgressBar progressBar,
      TextView startText, TextView endText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.summaryText = summaryText;
    this.valueText = valueText;
    this.labelText = labelText;
    this.detailText = detailText;
    this.statusText = statusText;
    this.descriptionText = descriptionText;
    this.captionText = captionText;
    this.footerText = footerText;
    this.noteText = noteText;
    this.primaryLayout = primaryLayout;
    this.primaryIcon = primaryIcon;
    this.secondaryIcon = secondaryIcon;
    this.tertiaryIcon = tertiaryIcon;
    this.quaternaryIcon = quaternaryIcon;
    // Chained assignment stores the argument in resultLayout first and then in headerLayout, so a
    // null argument leaves both fields null.
    this.headerLayout = this.resultLayout = headerLayout;
    this.detailsLayout = detailsLayout;
    this.timeText = timeText;
    this.dateText = dateText;
    this.scoreText = scoreText;
    this.rankText = rankText;
    this.actionsLayout = actionsLayout;
    // Same aliasing: toolbarLayout and scoreMainLl end up holding the one toolbarLayout argument.
    this.toolbarLayout = this.scoreMainLl = toolbarLayout;
    this.progressBar = progressBar;
    this.startText = startText;
    this.endText = endText;
  }
}
