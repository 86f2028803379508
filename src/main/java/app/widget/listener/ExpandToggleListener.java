/*
 * Switches a TextView between two texts on each click, using the view's selected state as the
 * flag. Selected means foldSpan is showing, so a click then shows expandSpan and clears the
 * selection; otherwise it shows foldSpan and selects the view. A view that starts unselected shows
 * foldSpan on its first click.
 */
package app.widget.listener;

import android.text.SpannableString;
import android.view.View;
import android.widget.TextView;

public final class ExpandToggleListener implements View.OnClickListener {

    public final TextView textView;
    public final SpannableString expandSpan;
    public final SpannableString foldSpan;

    @Override
    public final void onClick(View view) {
        TextView textView = this.textView;
        SpannableString spannableString = this.expandSpan;
        SpannableString spannableString2 = this.foldSpan;
        if (textView.isSelected()) {
            textView.setText(spannableString);
            textView.setSelected(false);
            return;
        }
        textView.setText(spannableString2);
        textView.setSelected(true);
    }

    public ExpandToggleListener(TextView textView, SpannableString spannableString, SpannableString spannableString2) {
        this.textView = textView;
        this.expandSpan = spannableString;
        this.foldSpan = spannableString2;
    }

}
