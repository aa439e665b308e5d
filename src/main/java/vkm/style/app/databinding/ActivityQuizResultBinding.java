/*
 * Wraps an inflated activity_quiz_result tree and exposes five of its children as typed final
 * fields. inflate builds the tree from the layout and hands it to bind. bind looks each child up
 * by id in a fixed order and either builds the object or throws, naming the first id it could not
 * find. So every binding that gets built has all of its fields set.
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

import vkm.style.app.R;

/**
 * Binding for activity_quiz_result: the score line, the per-question list and play again.
 */
public final class ActivityQuizResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final RecyclerView rvResult;

  @NonNull
  public final TextView tvNoData;

  @NonNull
  public final TextView tvPlayAgain;

  @NonNull
  public final TextView tvResult;

  /**
   * Private, so an instance only comes from bind, which passes only non-null views found under
   * rootView.
   */
  private ActivityQuizResultBinding(@NonNull LinearLayout rootView, @NonNull ImageView backBtn,
      @NonNull RecyclerView rvResult, @NonNull TextView tvNoData, @NonNull TextView tvPlayAgain,
      @NonNull TextView tvResult) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.rvResult = rvResult;
    this.tvNoData = tvNoData;
    this.tvPlayAgain = tvPlayAgain;
    this.tvResult = tvResult;
  }

  /**
   * Returns the root with its concrete LinearLayout type, so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, inflation has nothing to build the root's LayoutParams from, and the view
   * stays unattached.
   */
  @NonNull
  public static ActivityQuizResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only supplies LayoutParams, and the view is added by hand below. attachToParent true
   * with a null parent throws NullPointerException.
   */
  @NonNull
  public static ActivityQuizResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The last argument is always false here, so LayoutInflater returns the inflated root rather
    // than the parent.
    View root = inflater.inflate(R.layout.activity_quiz_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQuizResultBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so the error can name the missing view.
    int id;
    // Lookups run in field order, so only the first missing view is named.
    missingId: {
      // findChildViewById searches the root's descendants but not the root itself, and returns
      // null when the root is not a ViewGroup. Its generic result is cast at this assignment, so a
      // view of another class with this id throws ClassCastException.
      id = R.id.backBtn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.rvResult;
      RecyclerView rvResult = ViewBindings.findChildViewById(rootView, id);
      if (rvResult == null) {
        break missingId;
      }

      id = R.id.tvNoData;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      id = R.id.tvPlayAgain;
      TextView tvPlayAgain = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayAgain == null) {
        break missingId;
      }

      id = R.id.tvResult;
      TextView tvResult = ViewBindings.findChildViewById(rootView, id);
      if (tvResult == null) {
        break missingId;
      }

      // Throws ClassCastException if the activity_quiz_result root is not a LinearLayout.
      return new ActivityQuizResultBinding((LinearLayout) rootView, backBtn, rvResult, tvNoData,
          tvPlayAgain, tvResult);
    }
    // Reached only through a break, with id still holding the lookup that failed. getResourceName
    // turns that id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
