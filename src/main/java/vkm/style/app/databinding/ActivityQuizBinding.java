/*
 * Wraps the activity_quiz view tree. inflate builds the tree and hands the root to bind, which
 * finds each required child by id and passes them to the private constructor. The result holds
 * every child as a final field and returns the LinearLayout root from getRoot. A binding is either
 * complete or not made at all, because any missing child makes bind throw.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import vkm.style.app.R;

/**
 * Binding for activity_quiz: the question pager vpQuestion, the question number strip rvNumbers,
 * the timer and the previous/next buttons.
 */
public final class ActivityQuizBinding implements ViewBinding {
  /**
   * Private, so callers reach the root only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final RecyclerView rvNumbers;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvPrevious;

  @NonNull
  public final TextView tvTimeLeft;

  @NonNull
  public final ViewPager2 vpQuestion;

  /**
   * Only bind calls this, after all six children were found, which is why every field can be
   * NonNull.
   */
  private ActivityQuizBinding(@NonNull LinearLayout rootView, @NonNull ImageView backBtn,
      @NonNull RecyclerView rvNumbers, @NonNull TextView tvNext, @NonNull TextView tvPrevious,
      @NonNull TextView tvTimeLeft, @NonNull ViewPager2 vpQuestion) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.rvNumbers = rvNumbers;
    this.tvNext = tvNext;
    this.tvPrevious = tvPrevious;
    this.tvTimeLeft = tvTimeLeft;
    this.vpQuestion = vpQuestion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQuizBinding inflate(@NonNull LayoutInflater inflater) {
    // This passes a null parent and false, so the root gets no parent LayoutParams and is not
    // attached.
    return inflate(inflater, null, false);
  }

  /**
   * parent only supplies LayoutParams, and the view is added by hand below. attachToParent true
   * with a null parent throws NullPointerException.
   */
  @NonNull
  public static ActivityQuizBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_quiz, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so a missing child throws with the root already added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityQuizBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so the error can name the missing view.
    int id;
    // Lookups run in field order, so only the first missing view is named.
    missingId: {
      id = R.id.backBtn;
      // findChildViewById returns null when no descendant has the id. A view of another class with
      // this id fails with ClassCastException on assignment.
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.rvNumbers;
      RecyclerView rvNumbers = ViewBindings.findChildViewById(rootView, id);
      if (rvNumbers == null) {
        break missingId;
      }

      id = R.id.tvNext;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tvPrevious;
      TextView tvPrevious = ViewBindings.findChildViewById(rootView, id);
      if (tvPrevious == null) {
        break missingId;
      }

      id = R.id.tvTimeLeft;
      TextView tvTimeLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeLeft == null) {
        break missingId;
      }

      id = R.id.vpQuestion;
      ViewPager2 vpQuestion = ViewBindings.findChildViewById(rootView, id);
      if (vpQuestion == null) {
        break missingId;
      }

      // Throws ClassCastException if the activity_quiz root is not a LinearLayout.
      return new ActivityQuizBinding((LinearLayout) rootView, backBtn, rvNumbers, tvNext,
          tvPrevious, tvTimeLeft, vpQuestion);
    }
    // getResourceName gives the full name, such as vkm.style.app:id/tvNext, so the message names
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // This exception is unchecked, so it propagates out of inflate to whoever built the binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
