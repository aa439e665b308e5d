/*
 * Binds the activity_home layout, a DrawerLayout holding a NavigationView and an included app bar,
 * to typed fields. bind looks up nav_view directly and passes the app_bar_main subtree to
 * AppBarMainBinding.bind. The app bar's own children are therefore reached through the nested
 * appBarMain binding, not through fields here.
 */
package vkm.style.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.navigation.NavigationView;

import vkm.style.app.R;

public final class ActivityHomeBinding implements ViewBinding {
    @NonNull
    private final DrawerLayout rootView;

    /**
     * Nested binding for the included app bar, built in bind from the view with id app_bar_main.
     */
    @NonNull
    public final AppBarMainBinding appBarMain;

    /**
     * Same object as rootView, assigned from the cast root rather than found by id.
     */
    @NonNull
    public final DrawerLayout drawerLayout;

    @NonNull
    public final NavigationView navView;

    private ActivityHomeBinding(@NonNull DrawerLayout rootView, @NonNull AppBarMainBinding appBarMain,
            @NonNull DrawerLayout drawerLayout, @NonNull NavigationView navView) {
        this.rootView = rootView;
        this.appBarMain = appBarMain;
        this.drawerLayout = drawerLayout;
        this.navView = navView;
    }

    @Override
    @NonNull
    public DrawerLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates detached and adds the root to parent only when attachToParent is true, which
        // then requires a non-null parent.
        View root = inflater.inflate(R.layout.activity_home, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityHomeBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        missingId: {
            id = R.id.app_bar_main;
            // Found as a plain View because its children are resolved by AppBarMainBinding.bind.
            // That nested bind runs before nav_view is checked.
            View appBarMain = ViewBindings.findChildViewById(rootView, id);
            if (appBarMain == null) {
                break missingId;
            }
            AppBarMainBinding binding_appBarMain = AppBarMainBinding.bind(appBarMain);

            // The root is cast here, so a root that is not a DrawerLayout throws
            // ClassCastException before nav_view is looked up.
            DrawerLayout drawerLayout = (DrawerLayout) rootView;

            id = R.id.nav_view;
            NavigationView navView = ViewBindings.findChildViewById(rootView, id);
            if (navView == null) {
                break missingId;
            }

            return new ActivityHomeBinding((DrawerLayout) rootView, binding_appBarMain, drawerLayout, navView);
        }
        // id still holds whichever lookup failed, app_bar_main or nav_view, and is reported by its
        // resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
