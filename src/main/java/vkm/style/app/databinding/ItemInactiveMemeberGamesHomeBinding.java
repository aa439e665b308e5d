/*
 * Wraps the inflated item_inactive_memeber_games_home card so callers reach its six TextViews
 * through final fields instead of repeated findViewById calls. Both inflate overloads end in bind,
 * which looks up each child, throws if any is absent, and only then builds the binding. The
 * private constructor is reached only from bind, so a binding never holds a null view. The binding
 * keeps only view references, so one binding per inflated view is enough.
 */
package vkm.style.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import vkm.style.app.R;

/**
 * Binding for item_inactive_memeber_games_home, one market row for an inactive member, whose
 * button opens the quiz.
 */
public final class ItemInactiveMemeberGamesHomeBinding implements ViewBinding {
  /**
   * Typed as MaterialCardView because bind casts the root once, so getRoot returns it without
   * casting again.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView tvCloseTime;

  @NonNull
  public final TextView tvGameCode;

  @NonNull
  public final TextView tvGameName;

  @NonNull
  public final TextView tvGameStatus;

  @NonNull
  public final TextView tvOpenTime;

  @NonNull
  public final TextView tvPlayQuiz;

  private ItemInactiveMemeberGamesHomeBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView tvCloseTime, @NonNull TextView tvGameCode, @NonNull TextView tvGameName,
      @NonNull TextView tvGameStatus, @NonNull TextView tvOpenTime, @NonNull TextView tvPlayQuiz) {
    this.rootView = rootView;
    this.tvCloseTime = tvCloseTime;
    this.tvGameCode = tvGameCode;
    this.tvGameName = tvGameName;
    this.tvGameStatus = tvGameStatus;
    this.tvOpenTime = tvOpenTime;
    this.tvPlayQuiz = tvPlayQuiz;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInactiveMemeberGamesHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's XML layout_* attributes are not turned into LayoutParams, and
    // the view stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  /**
   * parent only supplies LayoutParams, and the view is added by hand below. attachToParent true
   * with a null parent throws NullPointerException.
   */
  @NonNull
  public static ItemInactiveMemeberGamesHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_inactive_memeber_games_home, parent, false);
    if (attachToParent) {
      // addView runs before bind, so if bind throws, the card is already inside parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInactiveMemeberGamesHomeBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so the error can name the missing view.
    int id;
    // Lookups run in field order, so only the first missing view is named.
    missingId: {
      id = R.id.tvCloseTime;
      // findChildViewById searches rootView's descendants, not rootView itself. Its generic result
      // is cast to TextView here, so a view of another type with this id throws ClassCastException
      // instead of returning null.
      TextView tvCloseTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCloseTime == null) {
        break missingId;
      }

      id = R.id.tvGameCode;
      TextView tvGameCode = ViewBindings.findChildViewById(rootView, id);
      if (tvGameCode == null) {
        break missingId;
      }

      id = R.id.tvGameName;
      TextView tvGameName = ViewBindings.findChildViewById(rootView, id);
      if (tvGameName == null) {
        break missingId;
      }

      id = R.id.tvGameStatus;
      TextView tvGameStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvGameStatus == null) {
        break missingId;
      }

      id = R.id.tvOpenTime;
      TextView tvOpenTime = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenTime == null) {
        break missingId;
      }

      id = R.id.tvPlayQuiz;
      TextView tvPlayQuiz = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayQuiz == null) {
        break missingId;
      }

      // Throws ClassCastException if the item_inactive_memeber_games_home root is not a MaterialCardView.
      return new ItemInactiveMemeberGamesHomeBinding((MaterialCardView) rootView, tvCloseTime,
          tvGameCode, tvGameName, tvGameStatus, tvOpenTime, tvPlayQuiz);
    }
    // Only a break reaches this line, so id holds the first lookup that failed. For example, a
    // missing tvGameCode gives "Missing required view with ID: <package>:id/tvGameCode". The label
    // and this String share the name missingId without clashing, because Java keeps labels apart
    // from variables.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
