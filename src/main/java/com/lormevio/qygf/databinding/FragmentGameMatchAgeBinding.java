/*
 * Binds the fragment_game_match_age layout, a BLLinearLayout root with a close container and a
 * close icon, to typed fields. bind resolves flClose and then ivClose, and throws with the id of
 * whichever is missing first. inflate produces the tree and passes its root to bind.
 */
package com.lormevio.qygf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLLinearLayout;
import com.sjyaz.qygf.R;

public final class FragmentGameMatchAgeBinding implements ViewBinding {
    private final BLLinearLayout rootView;
    public final FrameLayout flClose;
    public final ImageView ivClose;

    private FragmentGameMatchAgeBinding(BLLinearLayout rootView, FrameLayout flClose, ImageView ivClose) {
        this.rootView = rootView;
        this.flClose = flClose;
        this.ivClose = ivClose;
    }

    @Override
    public BLLinearLayout getRoot() {
        return rootView;
    }

    public static FragmentGameMatchAgeBinding bind(View rootView) {
        // If flClose is missing, the search stops before ivClose is tried, so only the first
        // absent view is ever reported.
        int id = R.id.flClose;
        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
        if (frameLayout != null) {
            id = R.id.ivClose;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageView != null) {
                return new FragmentGameMatchAgeBinding((BLLinearLayout) rootView, frameLayout, imageView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    public static FragmentGameMatchAgeBinding inflate(LayoutInflater inflater) {
        // Delegates with a null parent and no attaching, so the caller must place the root and set
        // its layout params.
        return inflate(inflater, null, false);
    }

    public static FragmentGameMatchAgeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching keeps the returned view as the layout root. A true
        // attachToParent with a null parent fails at addView.
        View root = inflater.inflate(R.layout.fragment_game_match_age, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
