/*
 * Holds typed references to every view of the quiz question screen: a heading include, four
 * numbered rows each with a heading and body text, the question number and text, a progress bar, a
 * next button and a scroll container. inflate builds the view tree and hands it to bind. bind
 * looks up each view by ID inside the root in a fixed order, then either returns a fully filled
 * instance or throws, naming the first view it could not find. It uses plain view lookups, with no
 * dirty tracking or bound variables.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import androidx.viewbinding.ViewBindings;

import at.velvetix.emurmurprimer.paid.R;

import com.google.android.material.button.MaterialButton;

public final class QuizQuestionBinding {
  /**
   * The layout's root, returned by getRoot; bind requires it to be a RelativeLayout.
   */
  private final RelativeLayout rootView;

  /**
   * Binding for the included headings layout, built from the headings_ll view.
   */
  public final HeadingQuizBinding quizHeadings;

  public final MaterialButton nextButton;

  public final ProgressBar progressBar;

  public final TextView q1HeadingText;

  public final LinearLayout q1Layout;

  public final TextView q1Text;

  public final TextView q2HeadingText;

  public final LinearLayout q2Layout;

  public final TextView q2Text;

  public final TextView q3HeadingText;

  public final LinearLayout q3Layout;

  public final TextView q3Text;

  public final TextView q4HeadingText;

  public final LinearLayout q4Layout;

  public final TextView q4Text;

  public final TextView questionNumberText;

  public final TextView questionText;

  public final NestedScrollView scrollView;

  /**
   * Private, so instances come only from bind, which constructs one only after every looked-up
   * view has proved non-null.
   */
  private QuizQuestionBinding(RelativeLayout rootView,
      HeadingQuizBinding quizHeadings, MaterialButton nextButton,
      ProgressBar progressBar, TextView q1HeadingText,
      LinearLayout q1Layout, TextView q1Text, TextView q2HeadingText,
      LinearLayout q2Layout, TextView q2Text, TextView q3HeadingText,
      LinearLayout q3Layout, TextView q3Text, TextView q4HeadingText,
      LinearLayout q4Layout, TextView q4Text,
      TextView questionNumberText, TextView questionText,
      NestedScrollView scrollView) {
    this.rootView = rootView;
    this.quizHeadings = quizHeadings;
    this.nextButton = nextButton;
    this.progressBar = progressBar;
    this.q1HeadingText = q1HeadingText;
    this.q1Layout = q1Layout;
    this.q1Text = q1Text;
    this.q2HeadingText = q2HeadingText;
    this.q2Layout = q2Layout;
    this.q2Text = q2Text;
    this.q3HeadingText = q3HeadingText;
    this.q3Layout = q3Layout;
    this.q3Text = q3Text;
    this.q4HeadingText = q4HeadingText;
    this.q4Layout = q4Layout;
    this.q4Text = q4Text;
    this.questionNumberText = questionNumberText;
    this.questionText = questionText;
    this.scrollView = scrollView;
  }

  public RelativeLayout getRoot() {
    return rootView;
  }

  public static QuizQuestionBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes inflate return the layout's own root rather than
    // parent, which bind needs; the root is added to parent afterwards. attachToParent true with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_quiz_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static QuizQuestionBinding bind(View rootView) {
    // id always holds the ID currently being looked up, so when a lookup fails, control falls out
    // of the nesting with that ID still set for the error message.
    int id = R.id.headings_ll;
    View headingsLl = ViewBindings.findChildViewById(rootView, R.id.headings_ll);
    if (headingsLl != null) {
      // The include's subtree gets its own binding before the next lookup runs.
      HeadingQuizBinding quizHeadings = HeadingQuizBinding.bind(headingsLl);
      id = R.id.next_bt;
      MaterialButton nextBt = (MaterialButton) ViewBindings.findChildViewById(rootView, R.id.next_bt);
      if (nextBt != null) {
        id = R.id.progress_pb;
        ProgressBar progressPb = (ProgressBar) ViewBindings.findChildViewById(rootView, R.id.progress_pb);
        if (progressPb != null) {
          id = R.id.q1_h_tv;
          TextView q1HTv = (TextView) ViewBindings.findChildViewById(rootView, R.id.q1_h_tv);
          if (q1HTv != null) {
            id = R.id.q1_ll;
            LinearLayout q1Ll = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.q1_ll);
            if (q1Ll != null) {
              id = R.id.q1_tv;
              TextView q1Tv = (TextView) ViewBindings.findChildViewById(rootView, R.id.q1_tv);
              if (q1Tv != null) {
                id = R.id.q2_h_tv;
                TextView q2HTv = (TextView) ViewBindings.findChildViewById(rootView, R.id.q2_h_tv);
                if (q2HTv != null) {
                  id = R.id.q2_ll;
                  LinearLayout q2Ll = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.q2_ll);
                  if (q2Ll != null) {
                    id = R.id.q2_tv;
                    TextView q2Tv = (TextView) ViewBindings.findChildViewById(rootView, R.id.q2_tv);
                    if (q2Tv != null) {
                      id = R.id.q3_h_tv;
                      TextView q3HTv = (TextView) ViewBindings.findChildViewById(rootView, R.id.q3_h_tv);
                      if (q3HTv != null) {
                        id = R.id.q3_ll;
                        LinearLayout q3Ll = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.q3_ll);
                        if (q3Ll != null) {
                          id = R.id.q3_tv;
                          TextView q3Tv = (TextView) ViewBindings.findChildViewById(rootView, R.id.q3_tv);
                          if (q3Tv != null) {
                            id = R.id.q4_h_tv;
                            TextView q4HTv = (TextView) ViewBindings.findChildViewById(rootView, R.id.q4_h_tv);
                            if (q4HTv != null) {
                              id = R.id.q4_ll;
                              LinearLayout q4Ll = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.q4_ll);
                              if (q4Ll != null) {
                                id = R.id.q4_tv;
                                TextView q4Tv = (TextView) ViewBindings.findChildViewById(rootView, R.id.q4_tv);
                                if (q4Tv != null) {
                                  id = R.id.question_n_tv;
                                  TextView questionNTv = (TextView) ViewBindings.findChildViewById(rootView, R.id.question_n_tv);
                                  if (questionNTv != null) {
                                    id = R.id.question_tv;
                                    TextView questionTv = (TextView) ViewBindings.findChildViewById(rootView, R.id.question_tv);
                                    if (questionTv != null) {
                                      id = R.id.scrolle_view;
                                      NestedScrollView scrolleView = (NestedScrollView) ViewBindings.findChildViewById(rootView, R.id.scrolle_view);
                                      if (scrolleView != null) {
                                        // The cast throws ClassCastException if the layout root is
                                        // not a RelativeLayout.
                                        return new QuizQuestionBinding((RelativeLayout) rootView, quizHeadings,
                                            nextBt, progressPb, q1HTv, q1Ll, q1Tv, q2HTv, q2Ll,
                                            q2Tv, q3HTv, q3Ll, q3Tv, q4HTv, q4Ll, q4Tv,
                                            questionNTv, questionTv, scrolleView);
                                      }
                                    }
                                  }
                                }
                              }
                            }
                          }
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // Example: if every view up to q2_h_tv is found but q2_ll is absent, id is R.id.q2_ll here and
    // the message ends with its full resource name, in the form package:id/q2_ll.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
