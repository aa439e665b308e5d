/*
 * Wraps an inflated activity_start_quiz tree, exposing its back button, time label and start label
 * as typed fields. inflate creates the tree and passes it to bind. bind looks up the three ids in
 * order and either builds the binding or throws, naming the first id it could not find.
 */
package vkm.style.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vkm.style.app.R;

/**
 * Binding for activity_start_quiz: the quiz time label and the start button.
 */
public final class ActivityStartQuizBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final TextView tvStartQuiz;

  @NonNull
  public final TextView tvTime;

  /**
   * Private, so a binding is only made by bind, with all three views already known to be non-null.
   */
  private ActivityStartQuizBinding(@NonNull LinearLayout rootView, @NonNull ImageView backBtn,
      @NonNull TextView tvStartQuiz, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.tvStartQuiz = tvStartQuiz;
    this.tvTime = tvTime;
  }

  /**
   * Narrowed return type, so callers get the LinearLayout root without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStartQuizBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, returning a detached root.
    return inflate(inflater, null, false);
  }

  /**
   * parent only supplies LayoutParams, and the view is added by hand below. attachToParent true
   * with a null parent throws NullPointerException.
   */
  @NonNull
  public static ActivityStartQuizBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here makes LayoutInflater return the layout's root. Attaching is then done
    // separately by addView when asked.
    View root = inflater.inflate(R.layout.activity_start_quiz, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStartQuizBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so the error can name the missing view.
    int id;
    // Lookups run in field order, so only the first missing view is named.
    missingId: {
      // The lookup searches the root's descendants, not the root, and casts the result to
      // ImageView at this assignment. A different view class under this id therefore throws
      // ClassCastException.
      id = R.id.backBtn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.tvStartQuiz;
      TextView tvStartQuiz = ViewBindings.findChildViewById(rootView, id);
      if (tvStartQuiz == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Throws ClassCastException if the activity_start_quiz root is not a LinearLayout.
      return new ActivityStartQuizBinding((LinearLayout) rootView, backBtn, tvStartQuiz, tvTime);
    }
    // Only reachable by a break, so id is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
