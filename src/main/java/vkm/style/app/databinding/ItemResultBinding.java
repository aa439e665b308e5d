/*
 * Wraps an inflated item_result row and exposes four TextViews: question number, question text,
 * chosen answer and correct answer. bind resolves them in the order tvConrrectAnswer, tvQuestion,
 * tvQuestionNo, tvSelectedAnswer and throws on the first one absent, so a built binding always
 * holds all four. Nothing here writes text; the holder of the binding fills the fields.
 */
package vkm.style.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vkm.style.app.R;

/**
 * Binding for item_result, one answered question: number, text, chosen and correct answer.
 */
public final class ItemResultBinding implements ViewBinding {
  /**
   * getRoot hands back this LinearLayout without casting again.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Named tvConrrectAnswer to match the layout id R.id.tvConrrectAnswer that bind reads.
   */
  @NonNull
  public final TextView tvConrrectAnswer;

  @NonNull
  public final TextView tvQuestion;

  @NonNull
  public final TextView tvQuestionNo;

  @NonNull
  public final TextView tvSelectedAnswer;

  private ItemResultBinding(@NonNull LinearLayout rootView, @NonNull TextView tvConrrectAnswer,
      @NonNull TextView tvQuestion, @NonNull TextView tvQuestionNo,
      @NonNull TextView tvSelectedAnswer) {
    this.rootView = rootView;
    this.tvConrrectAnswer = tvConrrectAnswer;
    this.tvQuestion = tvQuestion;
    this.tvQuestionNo = tvQuestionNo;
    this.tvSelectedAnswer = tvSelectedAnswer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns an unattached row whose XML layout params were not resolved, because there is no
    // parent.
    return inflate(inflater, null, false);
  }

  /**
   * parent only supplies LayoutParams, and the view is added by hand below. attachToParent true
   * with a null parent throws NullPointerException.
   */
  @NonNull
  public static ItemResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_result, parent, false);
    if (attachToParent) {
      // The row is added before bind runs, so a bind failure leaves the row inside parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemResultBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so the error can name the missing view.
    int id;
    // Lookups run in field order, so only the first missing view is named.
    missingId: {
      id = R.id.tvConrrectAnswer;
      // Only rootView's descendants are searched, and a non-TextView with this id throws
      // ClassCastException at this assignment.
      TextView tvConrrectAnswer = ViewBindings.findChildViewById(rootView, id);
      if (tvConrrectAnswer == null) {
        break missingId;
      }

      id = R.id.tvQuestion;
      TextView tvQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestion == null) {
        break missingId;
      }

      id = R.id.tvQuestionNo;
      TextView tvQuestionNo = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionNo == null) {
        break missingId;
      }

      id = R.id.tvSelectedAnswer;
      TextView tvSelectedAnswer = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedAnswer == null) {
        break missingId;
      }

      // Throws ClassCastException if the item_result root is not a LinearLayout.
      return new ItemResultBinding((LinearLayout) rootView, tvConrrectAnswer, tvQuestion,
          tvQuestionNo, tvSelectedAnswer);
    }
    // For example, with tvQuestion and tvSelectedAnswer both missing, the break after tvQuestion
    // fires first, so the message names tvQuestion only.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
