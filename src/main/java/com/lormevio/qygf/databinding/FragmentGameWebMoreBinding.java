/*
 * Binds the fragment_game_web_more layout, whose root is a NestedScrollView, to typed fields for a
 * close icon, a rounded icon, a list, a name label and a negative-action text view. bind resolves
 * the five children by id, in field order, and throws with the id of the first one missing.
 * inflate builds the tree detached, optionally attaches it, then binds it. getRoot returns the
 * scroll view itself, so a caller adding the binding's view gets the whole scrollable content.
 */
package com.lormevio.qygf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.noober.background.view.BLTextView;
import com.sjyaz.qygf.R;

public final class FragmentGameWebMoreBinding implements ViewBinding {
    private final NestedScrollView rootView;
    public final ImageView ivClose;
    /**
     * Typed as RoundedImageView, so a plain ImageView with this id in the layout fails the cast in
     * bind.
     */
    public final RoundedImageView ivIcon;
    public final RecyclerView rvList;
    public final TextView tvName;
    public final BLTextView tvNegative;

    private FragmentGameWebMoreBinding(NestedScrollView rootView, ImageView ivClose, RoundedImageView ivIcon, RecyclerView rvList, TextView tvName, BLTextView tvNegative) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.ivIcon = ivIcon;
        this.rvList = rvList;
        this.tvName = tvName;
        this.tvNegative = tvNegative;
    }

    @Override
    public NestedScrollView getRoot() {
        return rootView;
    }

    public static FragmentGameWebMoreBinding bind(View rootView) {
        // Each lookup searches beneath the scroll view by id. id is updated before every step, so
        // if tvName is missing the message names R.id.tvName even though ivClose, ivIcon and
        // rvList were found.
        int id = R.id.ivClose;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (imageView != null) {
            id = R.id.ivIcon;
            RoundedImageView roundedImageView = (RoundedImageView) ViewBindings.findChildViewById(rootView, id);
            if (roundedImageView != null) {
                id = R.id.rvList;
                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                if (recyclerView != null) {
                    id = R.id.tvName;
                    TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (textView != null) {
                        id = R.id.tvNegative;
                        BLTextView bLTextView = (BLTextView) ViewBindings.findChildViewById(rootView, id);
                        if (bLTextView != null) {
                            // The root is cast to NestedScrollView only once every child resolves.
                            // The argument order mirrors the constructor, and the two text views
                            // differ in type, so swapping them would not compile.
                            return new FragmentGameWebMoreBinding((NestedScrollView) rootView, imageView, roundedImageView, recyclerView, textView, bLTextView);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    public static FragmentGameWebMoreBinding inflate(LayoutInflater inflater) {
        // Delegates with no parent and no attaching, leaving placement of the scroll view to the
        // caller.
        return inflate(inflater, null, false);
    }

    public static FragmentGameWebMoreBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the scroll view itself is returned and can be cast in bind;
        // adding it to a parent is done separately.
        View root = inflater.inflate(R.layout.fragment_game_web_more, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
