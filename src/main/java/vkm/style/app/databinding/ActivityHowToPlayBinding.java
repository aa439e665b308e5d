/*
 * Binds the activity_how_to_play layout, rooted in a RelativeLayout, to typed fields for an
 * ImageView, two LinearLayouts and three TextViews. inflate creates the tree and bind resolves all
 * six children by id, throwing NullPointerException with the resource name of the first one
 * absent. A binding therefore exists only when every child was found, and getRoot returns the
 * RelativeLayout itself.
 */
package vkm.style.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vkm.style.app.R;

public final class ActivityHowToPlayBinding implements ViewBinding {
    /**
     * Top of the inflated tree. bind casts the given view to RelativeLayout, so a layout with
     * another root type throws ClassCastException when building the binding.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView backBtn;

    @NonNull
    public final LinearLayout llYtLink;

    @NonNull
    public final LinearLayout mainTool;

    @NonNull
    public final TextView tvHowToPlayEng;

    @NonNull
    public final TextView tvHowToPlayHin;

    @NonNull
    public final TextView ytLink;

    private ActivityHowToPlayBinding(@NonNull RelativeLayout rootView, @NonNull ImageView backBtn,
            @NonNull LinearLayout llYtLink, @NonNull LinearLayout mainTool, @NonNull TextView tvHowToPlayEng,
            @NonNull TextView tvHowToPlayHin, @NonNull TextView ytLink) {
        this.rootView = rootView;
        this.backBtn = backBtn;
        this.llYtLink = llYtLink;
        this.mainTool = mainTool;
        this.tvHowToPlayEng = tvHowToPlayEng;
        this.tvHowToPlayHin = tvHowToPlayHin;
        this.ytLink = ytLink;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityHowToPlayBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent and no attachment, leaving the root detached for the caller to place.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityHowToPlayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is fixed at false; the manual addView below is the only attachment, and it
        // needs parent to be non-null.
        View root = inflater.inflate(R.layout.activity_how_to_play, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityHowToPlayBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Each step writes its id before the search, so breaking out leaves id set to the missing
        // view. For example, if yt_link alone is absent, the five earlier lookups succeed and id
        // ends as yt_link.
        missingId: {
            id = R.id.backBtn;
            ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
            if (backBtn == null) {
                break missingId;
            }

            id = R.id.llYtLink;
            LinearLayout llYtLink = ViewBindings.findChildViewById(rootView, id);
            if (llYtLink == null) {
                break missingId;
            }

            id = R.id.main_tool;
            LinearLayout mainTool = ViewBindings.findChildViewById(rootView, id);
            if (mainTool == null) {
                break missingId;
            }

            id = R.id.tvHowToPlayEng;
            TextView tvHowToPlayEng = ViewBindings.findChildViewById(rootView, id);
            if (tvHowToPlayEng == null) {
                break missingId;
            }

            id = R.id.tvHowToPlayHin;
            TextView tvHowToPlayHin = ViewBindings.findChildViewById(rootView, id);
            if (tvHowToPlayHin == null) {
                break missingId;
            }

            id = R.id.yt_link;
            TextView ytLink = ViewBindings.findChildViewById(rootView, id);
            if (ytLink == null) {
                break missingId;
            }

            // All six children were found; only the root cast remains, and it can still fail if
            // the root is not a RelativeLayout.
            return new ActivityHowToPlayBinding((RelativeLayout) rootView, backBtn, llYtLink, mainTool, tvHowToPlayEng,
                    tvHowToPlayHin, ytLink);
        }
        // The failed id becomes its full resource name for the exception text, which tells the
        // maintainer which layout entry was missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
