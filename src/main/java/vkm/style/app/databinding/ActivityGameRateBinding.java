/*
 * Binds the activity_game_rate layout, whose LinearLayout root holds two image views, a
 * RecyclerView and a balance TextView, to typed fields. inflate builds the tree and passes it to
 * bind, which finds each child by id and throws on the first missing one. The root itself is
 * exposed twice: through getRoot and as the public field main.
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

public final class ActivityGameRateBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivNotification;

    @NonNull
    public final LinearLayout main;

    @NonNull
    public final RecyclerView rvGameRate;

    @NonNull
    public final TextView tvBalance;

    private ActivityGameRateBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
            @NonNull ImageView ivNotification, @NonNull LinearLayout main, @NonNull RecyclerView rvGameRate,
            @NonNull TextView tvBalance) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.ivNotification = ivNotification;
        this.main = main;
        this.rvGameRate = rvGameRate;
        this.tvBalance = tvBalance;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityGameRateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityGameRateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater never attaches on its own; when attachToParent is true the view is added to
        // parent afterwards, so parent must then be non-null.
        View root = inflater.inflate(R.layout.activity_game_rate, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityGameRateBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Each id is stored before its search, so a break leaves id holding the view that failed,
        // ready for the message after the block.
        missingId: {
            id = R.id.ivBack;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.ivNotification;
            ImageView ivNotification = ViewBindings.findChildViewById(rootView, id);
            if (ivNotification == null) {
                break missingId;
            }

            // main is the root view itself, not a child found by id. It needs no lookup, cannot
            // trigger the missing-id exit and leaves id unchanged, so main and getRoot() return
            // the same object.
            LinearLayout main = (LinearLayout) rootView;

            id = R.id.rvGameRate;
            RecyclerView rvGameRate = ViewBindings.findChildViewById(rootView, id);
            if (rvGameRate == null) {
                break missingId;
            }

            id = R.id.tvBalance;
            TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
            if (tvBalance == null) {
                break missingId;
            }

            return new ActivityGameRateBinding((LinearLayout) rootView, ivBack, ivNotification, main, rvGameRate,
                    tvBalance);
        }
        // Converts the failed id into its full resource name, so the exception text names the
        // missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
