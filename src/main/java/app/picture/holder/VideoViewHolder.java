/*
 * Previews a video item with a cover image, a play button, a progress bar and a MediaPlayerView
 * placed behind the item's other views. Tapping play prepares the media asynchronously and shows
 * progress. playListener, registered in attachPlayer, swaps the cover for the player when it is
 * ready and restores the cover through resetPlayback on end or error. updatePlayState pauses or
 * resumes through the configured engine, while detachPlayer and releasePlayer unregister
 * playListener, so attachPlayer must run before its callbacks can arrive.
 */
package app.picture.holder;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.luck.picture.lib.config.PictureMimeType;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.luck.picture.lib.R;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.widget.MediaPlayerView;

import java.io.IOException;
import java.util.Objects;

import engine.DefaultPlayerEngine;
import engine.PlayerEngine;
import fragment.PreviewFragment;
import listener.OnPlayerListener;
import selector.ConfigProvider;
import widget.OnViewTapListener;

public final class VideoViewHolder extends BaseMediaViewHolder {
    public ImageView playButton;
    public ProgressBar progressBar;
    public View videoPlayer;
    /**
     * Set to true in playVideo and to false in resetPlayback; isPlaying() asks the engine and does
     * not read this field.
     */
    public boolean isPlaying = false;

    /**
     * attachPlayer, detachPlayer and releasePlayer add and remove this same instance on the
     * engine.
     */
    public final OnPlayerListener playListener = new OnPlayerListener() {
        @Override
        public final void onPlayerReady() {
            // Once the player is ready, the progress bar, play button and cover image are hidden
            // and the player view is shown in their place.
            progressBar.setVisibility(View.GONE);
            playButton.setVisibility(View.GONE);
            imageView.setVisibility(View.GONE);
            videoPlayer.setVisibility(View.VISIBLE);
        }

        @Override
        public final void onPlayerEnd() {
            resetPlayback();
        }

        @Override
        public final void onPlayerError() {
            resetPlayback();
        }
    };

    public VideoViewHolder(View itemView) {
        super(itemView);
        playButton = itemView.findViewById(R.id.iv_play_video);
        progressBar = itemView.findViewById(R.id.progress);
        playButton.setVisibility(config.previewFullScreen ? View.GONE : View.VISIBLE);
        // The default engine is stored on config itself, not only in this holder.
        if (config.videoPlayerEngine == null) {
            config.videoPlayerEngine = new DefaultPlayerEngine();
        }
        Context context = itemView.getContext();
        videoPlayer = new MediaPlayerView(context);
        // A newly created view has no layout params, so it gets MATCH_PARENT in both directions as
        // FrameLayout params, which adjustLayoutParams may later resize.
        if (videoPlayer.getLayoutParams() == null) {
            ViewGroup.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            videoPlayer.setLayoutParams(params);
        }
        ViewGroup rootView = (ViewGroup) itemView;
        if (rootView.indexOfChild(videoPlayer) != -1) {
            rootView.removeView(videoPlayer);
        }
        // Index 0 puts the player first among the children, so it is drawn beneath the cover and
        // the buttons; it stays hidden until playback is ready.
        rootView.addView(videoPlayer, 0);
        videoPlayer.setVisibility(View.GONE);
    }

    @Override
    public final void bind(LocalMedia media, int position) {
        super.bind(media, position);
        // Sizes the player to the media after the base class has bound it.
        adjustLayoutParams(media);
        playButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                playVideo();
            }
        });
        // A tap on the item itself reports onPreviewTap to the listener, if one is set.
        itemView.setOnClickListener(view -> {
            if (listener != null) {
                ((PreviewFragment.PreviewItemListener) listener).onPreviewTap();
            }
        });
    }

    @Override
    public final boolean isPlaying() {
        DefaultPlayerEngine playManager = config.videoPlayerEngine;
        // False when no engine is configured; otherwise the engine decides for this player view.
        return playManager != null && playManager.isPlaying(videoPlayer);
    }

    @Override
    public final void loadVideoPreview(LocalMedia media, int width, int height) {
        if (config.imageEngine != null) {
            String path = media.getAvailablePath();
            // When width and height are both -1 the image loads unscaled, and any other pair goes
            // to loadScaledImage; nothing loads without an image engine.
            if (width == -1 && height == -1) {
                config.imageEngine.loadImage(itemView.getContext(), path, imageView);
            } else {
                config.imageEngine.loadScaledImage(itemView.getContext(), imageView, path, width, height);
            }
        }
    }

    @Override
    public final void attachPlayer() {
        if (config.videoPlayerEngine != null) {
            config.videoPlayerEngine.onPlayerAttached(videoPlayer);
            config.videoPlayerEngine.addPlayListener(playListener);
        }
    }

    @Override
    public final void detachPlayer() {
        if (config.videoPlayerEngine != null) {
            ((MediaPlayerView) videoPlayer).release();
            config.videoPlayerEngine.removePlayListener(playListener);
        }
        resetPlayback();
    }

    @Override
    public final void releasePlayer() {
        PlayerEngine playManager = config.videoPlayerEngine;
        if (playManager != null) {
            playManager.removePlayListener(playListener);
            // Unlike detachPlayer, this leaves the views as they are and hands the player view to
            // the engine's onPlayerDestroy.
            playManager.onPlayerDestroy(videoPlayer);
        }
    }

    @Override
    public final void updatePlayState() {
        // Works as a toggle: a playing video is paused and shows its play button, and anything
        // else is resumed with the button hidden.
        if (isPlaying()) {
            playButton.setVisibility(View.VISIBLE);
            if (config.videoPlayerEngine != null) {
                config.videoPlayerEngine.pausePlayer(videoPlayer);
            }
        } else {
            playButton.setVisibility(View.GONE);
            if (config.videoPlayerEngine != null) {
                config.videoPlayerEngine.resumePlayer(videoPlayer);
            }
        }
    }

    @Override
    public final void adjustLayoutParams(LocalMedia media) {
        super.adjustLayoutParams(media);
        // Resizes the player only when not in full screen and the computed width is below
        // maxWidth; each known params type gets the width and height and is centred its own way,
        // and any other type is left alone.
        if (!config.previewFullScreen && width < maxWidth) {
            ViewGroup.LayoutParams params = videoPlayer.getLayoutParams();
            if (params instanceof FrameLayout.LayoutParams) {
                FrameLayout.LayoutParams layoutParams =
                        (FrameLayout.LayoutParams) params;
                layoutParams.width = width;
                layoutParams.height = height;
                layoutParams.gravity = Gravity.CENTER;
            } else if (params instanceof RelativeLayout.LayoutParams) {
                RelativeLayout.LayoutParams layoutParams =
                        (RelativeLayout.LayoutParams) params;
                layoutParams.width = width;
                layoutParams.height = height;
                layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            } else if (params instanceof LinearLayout.LayoutParams) {
                LinearLayout.LayoutParams layoutParams =
                        (LinearLayout.LayoutParams) params;
                layoutParams.width = width;
                layoutParams.height = height;
                layoutParams.gravity = Gravity.CENTER;
            } else if (params instanceof ConstraintLayout.LayoutParams) {
                ConstraintLayout.LayoutParams layoutParams =
                        (ConstraintLayout.LayoutParams) params;
                layoutParams.width = width;
                layoutParams.height = height;
                // ConstraintLayout params are pinned only to the parent's top and bottom, which
                // centres the player vertically.
                layoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
                layoutParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
            }
        }
    }

    /**
     * Returns the holder to idle: cover and play button shown, progress bar and player hidden, and
     * null passed to the listener's updateVideoState where playVideo passes the file name.
     */
    public final void resetPlayback() {
        isPlaying = false;
        playButton.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
        imageView.setVisibility(View.VISIBLE);
        videoPlayer.setVisibility(View.GONE);
        if (listener != null) {
            ((PreviewFragment.PreviewItemListener) listener).updateVideoState(null);
        }
    }

    @Override
    public final void setupTapListener() {
        imageView.setOnViewTapListener(new OnViewTapListener() {
            @Override
            public final void onViewTap() {
                if (listener != null) {
                    ((PreviewFragment.PreviewItemListener) listener).onPreviewTap();
                }
            }
        });
    }

    @Override
    public final void setupLongClickListener(LocalMedia media) {
        imageView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (listener != null) {
                    ((PreviewFragment.PreviewItemListener) listener).onLongPress();
                }
                // Returning false leaves the long press unconsumed.
                return false;
            }
        });
    }

    /**
     * Changes the views before setting the data source, so a failure there is undone by
     * resetPlayback; only IOException is caught.
     */
    public final void playVideo() {
        if (videoPlayer == null) {
            throw new NullPointerException("VideoPlayer cannot be empty,Please implement " + PlayerEngine.class);
        }
        DefaultPlayerEngine playManager = config.videoPlayerEngine;
        if (playManager != null) {
            progressBar.setVisibility(View.VISIBLE);
            playButton.setVisibility(View.GONE);
            ((PreviewFragment.PreviewItemListener) listener).updateVideoState(media.getFileName());
            isPlaying = true;
            MediaPlayerView playerView = (MediaPlayerView) videoPlayer;
            String path = media.getAvailablePath();
            MediaPlayer mediaPlayer = playerView.getMediaPlayer();
            // Paths that PictureMimeType.isHasHttp accepts put the surface on top of the window's
            // other surfaces; other paths do not.
            playerView.getSurfaceView().setZOrderOnTop(PictureMimeType.isHasHttp(path));
            // the selector config must be available before playback starts
            Objects.requireNonNull(ConfigProvider.getInstance().getConfig());
            mediaPlayer.setLooping(false);
            try {
                // Paths that PictureMimeType.isContent accepts go through Uri.parse and the context
                // overload; all others are passed as a plain path string.
                if (PictureMimeType.isContent(path)) {
                    playerView.getMediaPlayer().setDataSource(playerView.getContext(), Uri.parse(path));
                } else {
                    playerView.getMediaPlayer().setDataSource(path);
                }
                // prepareAsync returns before preparation finishes, so the progress bar stays
                // visible until a ready callback hides it.
                playerView.getMediaPlayer().prepareAsync();
            } catch (IOException e) {
                e.printStackTrace();
                resetPlayback();
            }
        }
    }

    @Override
    public final void onRecycle() {
    }
}
