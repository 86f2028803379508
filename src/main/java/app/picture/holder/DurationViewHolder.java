/*
 * Adds a duration label to the media item holder: bind runs the base binding first, then writes
 * the media's duration, formatted by DateUtils.formatDurationTime, into tv_duration.
 */
package app.picture.holder;

import android.view.View;
import android.widget.TextView;

import com.luck.picture.lib.R;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.Objects;

import selector.SelectorConfig;
import com.luck.picture.lib.utils.DateUtils;

public final class DurationViewHolder extends MediaInfoViewHolder {
    public final TextView durationText;

    public DurationViewHolder(View itemView, SelectorConfig config) {
        super(itemView, config);
        durationText = itemView.findViewById(R.id.tv_duration);
        // Throws NullPointerException at construction if the selector style has no item style.
        Objects.requireNonNull(this.config.selectorStyle.getItemStyle());
    }

    @Override
    public final void bind(LocalMedia media, int position) {
        super.bind(media, position);
        String duration = DateUtils.formatDurationTime(media.getDuration());
        durationText.setText(duration);
    }
}
