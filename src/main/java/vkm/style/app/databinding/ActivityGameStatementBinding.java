/*
 * Binds the activity_game_statement layout to typed fields: constraint containers, image views and
 * text views in from and to pairs, a show button and its container, a toolbar LinearLayout, a
 * RecyclerView and two further text views. inflate produces the tree and passes it to bind. bind
 * resolves sixteen children by id in a fixed order and throws NullPointerException naming the
 * first one it cannot find. The root ConstraintLayout is stored twice, as rootView behind getRoot
 * and as the public field main, so both refer to one object.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vkm.style.app.R;

public final class ActivityGameStatementBinding implements ViewBinding {
    /**
     * Top of the tree, exposed through getRoot. bind casts the passed view to ConstraintLayout, so
     * any other root type fails there.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout ConFromLy;

    @NonNull
    public final ConstraintLayout ConToLy;

    @NonNull
    public final ImageView backBtn;

    @NonNull
    public final ConstraintLayout dateLy;

    @NonNull
    public final ImageView fromCanderIV;

    @NonNull
    public final TextView fromDateTv;

    @NonNull
    public final TextView fromTv;

    /**
     * Same object as rootView: bind assigns the cast root here instead of searching for it by id.
     */
    @NonNull
    public final ConstraintLayout main;

    @NonNull
    public final LinearLayout mainTool;

    @NonNull
    public final RecyclerView rvHistory;

    @NonNull
    public final TextView showBtn;

    @NonNull
    public final ConstraintLayout showLy;

    @NonNull
    public final ImageView toCanderIV;

    @NonNull
    public final TextView toDateTv;

    @NonNull
    public final TextView toTv;

    @NonNull
    public final TextView tvNoData;

    @NonNull
    public final TextView tvTitle;

    /**
     * Private and called only from bind after all sixteen lookups succeeded, so no field is ever
     * left null. The argument order must match the call in bind, because many parameters share a
     * type and a swap would still type-check.
     */
    private ActivityGameStatementBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout ConFromLy,
            @NonNull ConstraintLayout ConToLy, @NonNull ImageView backBtn, @NonNull ConstraintLayout dateLy,
            @NonNull ImageView fromCanderIV, @NonNull TextView fromDateTv, @NonNull TextView fromTv,
            @NonNull ConstraintLayout main, @NonNull LinearLayout mainTool, @NonNull RecyclerView rvHistory,
            @NonNull TextView showBtn, @NonNull ConstraintLayout showLy, @NonNull ImageView toCanderIV,
            @NonNull TextView toDateTv, @NonNull TextView toTv, @NonNull TextView tvNoData,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ConFromLy = ConFromLy;
        this.ConToLy = ConToLy;
        this.backBtn = backBtn;
        this.dateLy = dateLy;
        this.fromCanderIV = fromCanderIV;
        this.fromDateTv = fromDateTv;
        this.fromTv = fromTv;
        this.main = main;
        this.mainTool = mainTool;
        this.rvHistory = rvHistory;
        this.showBtn = showBtn;
        this.showLy = showLy;
        this.toCanderIV = toCanderIV;
        this.toDateTv = toDateTv;
        this.toTv = toTv;
        this.tvNoData = tvNoData;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root is neither attached nor given layout params from a
     * container.
     */
    @NonNull
    public static ActivityGameStatementBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityGameStatementBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Always inflates detached, then adds the root to parent itself when asked. attachToParent
        // true therefore requires a non-null parent.
        View root = inflater.inflate(R.layout.activity_game_statement, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityGameStatementBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Every lookup sets id first and breaks out of this block on null, so after the block id
        // is exactly the view that was missing.
        missingId: {
            // Search order decides which id is reported. For example, if both ConFromLy and
            // tvTitle are absent, the message names ConFromLy, since it is checked first.
            id = R.id.ConFromLy;
            ConstraintLayout ConFromLy = ViewBindings.findChildViewById(rootView, id);
            if (ConFromLy == null) {
                break missingId;
            }

            id = R.id.ConToLy;
            ConstraintLayout ConToLy = ViewBindings.findChildViewById(rootView, id);
            if (ConToLy == null) {
                break missingId;
            }

            id = R.id.backBtn;
            ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
            if (backBtn == null) {
                break missingId;
            }

            id = R.id.dateLy;
            ConstraintLayout dateLy = ViewBindings.findChildViewById(rootView, id);
            if (dateLy == null) {
                break missingId;
            }

            id = R.id.fromCanderIV;
            ImageView fromCanderIV = ViewBindings.findChildViewById(rootView, id);
            if (fromCanderIV == null) {
                break missingId;
            }

            id = R.id.fromDateTv;
            TextView fromDateTv = ViewBindings.findChildViewById(rootView, id);
            if (fromDateTv == null) {
                break missingId;
            }

            id = R.id.fromTv;
            TextView fromTv = ViewBindings.findChildViewById(rootView, id);
            if (fromTv == null) {
                break missingId;
            }

            // Taking main from rootView rather than by id means it can never cause the missing-id
            // exception. If the root is not a ConstraintLayout, this cast throws
            // ClassCastException first, before main_tool and the later ids are checked.
            ConstraintLayout main = (ConstraintLayout) rootView;

            id = R.id.main_tool;
            LinearLayout mainTool = ViewBindings.findChildViewById(rootView, id);
            if (mainTool == null) {
                break missingId;
            }

            id = R.id.rvHistory;
            RecyclerView rvHistory = ViewBindings.findChildViewById(rootView, id);
            if (rvHistory == null) {
                break missingId;
            }

            id = R.id.showBtn;
            TextView showBtn = ViewBindings.findChildViewById(rootView, id);
            if (showBtn == null) {
                break missingId;
            }

            id = R.id.showLy;
            ConstraintLayout showLy = ViewBindings.findChildViewById(rootView, id);
            if (showLy == null) {
                break missingId;
            }

            id = R.id.toCanderIV;
            ImageView toCanderIV = ViewBindings.findChildViewById(rootView, id);
            if (toCanderIV == null) {
                break missingId;
            }

            id = R.id.toDateTv;
            TextView toDateTv = ViewBindings.findChildViewById(rootView, id);
            if (toDateTv == null) {
                break missingId;
            }

            id = R.id.toTv;
            TextView toTv = ViewBindings.findChildViewById(rootView, id);
            if (toTv == null) {
                break missingId;
            }

            id = R.id.tvNoData;
            TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
            if (tvNoData == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // rootView is cast again for the private field. This cast cannot fail here because the
            // identical cast for main already succeeded.
            return new ActivityGameStatementBinding((ConstraintLayout) rootView, ConFromLy, ConToLy, backBtn, dateLy,
                    fromCanderIV, fromDateTv, fromTv, main, mainTool, rvHistory, showBtn, showLy, toCanderIV,
                    toDateTv, toTv, tvNoData, tvTitle);
        }
        // The id is turned into its resource name so the message names the layout entry rather
        // than a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
