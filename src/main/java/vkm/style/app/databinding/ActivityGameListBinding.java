/*
 * Wraps the activity_game_list layout so a screen can reach its twelve child views as typed
 * fields: two image views, two text views, one LinearLayout and seven CardViews. Either inflate
 * overload builds the view tree and hands it to bind. bind can also be called directly on a tree
 * inflated elsewhere; it resolves every child by id and throws at the first one it cannot find.
 * Because the constructor is private and only bind calls it, a binding exists only when all twelve
 * children were found, and getRoot returns the ConstraintLayout at the top of that tree.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vkm.style.app.R;

public final class ActivityGameListBinding implements ViewBinding {
    /**
     * Top of the inflated tree, reachable only through getRoot. Its type fixes the cast in bind,
     * which throws ClassCastException if the layout's root is anything other than a
     * ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView backBtn;

    @NonNull
    public final CardView doublePanaLy;

    @NonNull
    public final CardView fullSangamLy;

    @NonNull
    public final CardView halfSangamLy;

    @NonNull
    public final CardView jodiDigitLy;

    @NonNull
    public final LinearLayout mainTool;

    @NonNull
    public final CardView singleDigitLy;

    @NonNull
    public final CardView singlePanaLy;

    @NonNull
    public final CardView triplePanaLy;

    @NonNull
    public final TextView tvGameName;

    @NonNull
    public final ImageView walletBtn;

    @NonNull
    public final TextView walletTv;

    private ActivityGameListBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backBtn,
            @NonNull CardView doublePanaLy, @NonNull CardView fullSangamLy, @NonNull CardView halfSangamLy,
            @NonNull CardView jodiDigitLy, @NonNull LinearLayout mainTool, @NonNull CardView singleDigitLy,
            @NonNull CardView singlePanaLy, @NonNull CardView triplePanaLy, @NonNull TextView tvGameName,
            @NonNull ImageView walletBtn, @NonNull TextView walletTv) {
        this.rootView = rootView;
        this.backBtn = backBtn;
        this.doublePanaLy = doublePanaLy;
        this.fullSangamLy = fullSangamLy;
        this.halfSangamLy = halfSangamLy;
        this.jodiDigitLy = jodiDigitLy;
        this.mainTool = mainTool;
        this.singleDigitLy = singleDigitLy;
        this.singlePanaLy = singlePanaLy;
        this.triplePanaLy = triplePanaLy;
        this.tvGameName = tvGameName;
        this.walletBtn = walletBtn;
        this.walletTv = walletTv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root's XML layout params have no container to be resolved
     * against and the view is left detached.
     */
    @NonNull
    public static ActivityGameListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityGameListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is always false here, so the parent only supplies layout params and
        // attaching happens separately below. An attachToParent of true therefore needs a non-null
        // parent, because addView is called on it.
        View root = inflater.inflate(R.layout.activity_game_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityGameListBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // The labelled block gives every failed lookup one shared exit. Each step stores its id
        // before searching, so on a break id still names the view that was not found, and the code
        // after the block turns it into the message.
        missingId: {
            // Lookups run in this fixed order, so when several ids are missing only the first in
            // the sequence is reported. For example, a tree lacking both backBtn and wallet_tv
            // reports backBtn.
            id = R.id.backBtn;
            ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
            if (backBtn == null) {
                break missingId;
            }

            id = R.id.double_pana_ly;
            CardView doublePanaLy = ViewBindings.findChildViewById(rootView, id);
            if (doublePanaLy == null) {
                break missingId;
            }

            id = R.id.full_sangam_ly;
            CardView fullSangamLy = ViewBindings.findChildViewById(rootView, id);
            if (fullSangamLy == null) {
                break missingId;
            }

            id = R.id.half_sangam_ly;
            CardView halfSangamLy = ViewBindings.findChildViewById(rootView, id);
            if (halfSangamLy == null) {
                break missingId;
            }

            id = R.id.jodi_digit_ly;
            CardView jodiDigitLy = ViewBindings.findChildViewById(rootView, id);
            if (jodiDigitLy == null) {
                break missingId;
            }

            id = R.id.main_tool;
            LinearLayout mainTool = ViewBindings.findChildViewById(rootView, id);
            if (mainTool == null) {
                break missingId;
            }

            id = R.id.single_digit_ly;
            CardView singleDigitLy = ViewBindings.findChildViewById(rootView, id);
            if (singleDigitLy == null) {
                break missingId;
            }

            id = R.id.single_pana_ly;
            CardView singlePanaLy = ViewBindings.findChildViewById(rootView, id);
            if (singlePanaLy == null) {
                break missingId;
            }

            id = R.id.triple_pana_ly;
            CardView triplePanaLy = ViewBindings.findChildViewById(rootView, id);
            if (triplePanaLy == null) {
                break missingId;
            }

            id = R.id.tvGameName;
            TextView tvGameName = ViewBindings.findChildViewById(rootView, id);
            if (tvGameName == null) {
                break missingId;
            }

            id = R.id.wallet_btn;
            ImageView walletBtn = ViewBindings.findChildViewById(rootView, id);
            if (walletBtn == null) {
                break missingId;
            }

            id = R.id.wallet_tv;
            TextView walletTv = ViewBindings.findChildViewById(rootView, id);
            if (walletTv == null) {
                break missingId;
            }

            // Reached only when all twelve lookups returned non-null. The root is cast rather than
            // searched for because it is the view passed in.
            return new ActivityGameListBinding((ConstraintLayout) rootView, backBtn, doublePanaLy, fullSangamLy,
                    halfSangamLy, jodiDigitLy, mainTool, singleDigitLy, singlePanaLy, triplePanaLy, tvGameName,
                    walletBtn, walletTv);
        }
        // getResourceName returns the package:type/entry form of the failing id, so the message
        // names the exact layout id that was absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
