/*
 * Declares typed view references for a spectrum screen and stores each view it receives from a
 * subclass. Five statements assign two fields at once, so each second name refers to the same view
 * object as its partner; for example, waveRecycler is soundRecycler.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class SpectrumBinding extends ViewDataBinding {
  public final ImageView axeImage;

  public final LinearLayout signalTopLayer;

  public final RecyclerView soundRecycler;

  public final LinearLayout specTopLayer;

  public final TextView textView3;

  public final TextView textView8;

  public final TextView topFreqText;

  public final RecyclerView waveRecycler;

  public final ImageView waveImage;

  public final LinearLayout replayPanel, defaultPanel;

  public final TextView replayLabelTv;

  /**
   * Only seven views are passed in. The five paired fields get no view of their own.
   */
  protected SpectrumBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView axeImage, LinearLayout signalTopLayer, RecyclerView soundRecycler,
      LinearLayout specTopLayer, TextView textView3, TextView textView8, TextView topFreqText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.axeImage = this.waveImage = axeImage;
    this.signalTopLayer = this.replayPanel = signalTopLayer;
    this.soundRecycler = this.waveRecycler = soundRecycler;
    this.specTopLayer = this.defaultPanel = specTopLayer;
    this.textView3 = textView3;
    this.textView8 = textView8;
    this.topFreqText = this.replayLabelTv = topFreqText;
  }
}
