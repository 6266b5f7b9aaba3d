/*
 * Binds a header layout by finding three required children of a LinearLayout root and keeping them
 * in public final fields. bind looks up the IDs in a fixed order and throws on the first one
 * absent, naming it by its resource name. inflate builds the view tree, optionally attaches it,
 * then passes the inflated root to bind.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBindings;

import at.velvetix.emurmurprimer.paid.R;

public final class HeaderBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final LinearLayout headerTitleLayout;
    @NonNull
    public final ImageView headerImage;
    @NonNull
    public final TextView headingText;

    private HeaderBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout headerTitleLayout,
            @NonNull TextView headingText, @NonNull ImageView headerImage) {
        this.rootView = rootView;
        this.headerTitleLayout = headerTitleLayout;
        this.headingText = headingText;
        this.headerImage = headerImage;
    }

    public static HeaderBinding bind(View view) {
        // id always holds the ID being looked up, so a failed lookup is reported for exactly that
        // view; a missing heading, for example, leaves id at R.id.heading.
        int id;
        missingId: {
            id = R.id.header_title;
            LinearLayout headerTitleLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.header_title);
            if (headerTitleLayout != null) {
                id = R.id.heading;
                TextView headingText = (TextView) ViewBindings.findChildViewById(view, R.id.heading);
                if (headingText != null) {
                    id = R.id.image_header;
                    ImageView headerImage = (ImageView) ViewBindings.findChildViewById(view, R.id.image_header);
                    if (headerImage != null) {
                        // The view passed in is itself cast to LinearLayout, so bind must be given
                        // the layout's root, not one of its children.
                        return new HeaderBinding((LinearLayout) view, headerTitleLayout,
                                headingText, headerImage);
                    }
                }
                // A missing heading or image breaks out here with id already set; a missing title
                // layout skips the if and leaves the block with id still R.id.header_title.
                break missingId;
            }
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static HeaderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the inflated root rather than the parent,
        // which is what bind needs; attaching is then done by hand below.
        View root = inflater.inflate(R.layout.layot_ce_slide_1, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public LinearLayout getRootView() {
        return rootView;
    }
}
