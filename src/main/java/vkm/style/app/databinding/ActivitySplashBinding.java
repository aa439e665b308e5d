/*
 * Wraps an inflated activity_splash tree and exposes its one TextView. inflate builds the tree and
 * calls bind. bind either returns a binding holding the root and tvVersion, or throws naming the
 * missing id.
 */
package vkm.style.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vkm.style.app.R;

/**
 * Binding for activity_splash, a ConstraintLayout root holding the tvVersion label.
 */
public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvVersion;

  /**
   * Private, so the only way in is bind, which never passes a null tvVersion.
   */
  private ActivitySplashBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root object that bind was given, typed as ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToParent false leaves the root detached and without
    // parent-generated LayoutParams.
    return inflate(inflater, null, false);
  }

  /**
   * parent only supplies LayoutParams, and the view is added by hand below. attachToParent true
   * with a null parent throws NullPointerException.
   */
  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false, so the returned View is the layout's own root.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so the error can name the missing view.
    int id;
    // tvVersion is the only child looked up.
    missingId: {
      // findChildViewById returns null if rootView is not a ViewGroup, which also ends in the
      // exception below.
      id = R.id.tvVersion;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      // Throws ClassCastException if the activity_splash root is not a ConstraintLayout.
      return new ActivitySplashBinding((ConstraintLayout) rootView, tvVersion);
    }
    // Only tvVersion can be missing here, so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
