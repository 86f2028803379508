package com.lormevio.qygf.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import cn.jzvd.JzvdStd
import com.sjyaz.qygf.R

/**
 * JzvdStd on layout_std_with_volume_button: the standard player controls plus a volume button that mutes and
 * unmutes the playing video. Muted is kept in the button's selected state (init runs inside the super
 * constructor, before any property initializer of this class).
 */
class JzvdStdVolume : JzvdStd {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs)

    private lateinit var volumeButton: ImageView

    override fun getLayoutId(): Int = R.layout.layout_std_with_volume_button

    override fun init(context: Context) {
        super.init(context)
        volumeButton = findViewById(R.id.volume)
        volumeButton.setOnClickListener(this)
        setMuted(false)
    }

    override fun onClick(v: View) {
        if (v.id == R.id.volume) setMuted(!volumeButton.isSelected) else super.onClick(v)
    }

    override fun onStatePlaying() {
        super.onStatePlaying()
        setMuted(volumeButton.isSelected)
    }

    fun setMuted(muted: Boolean) {
        volumeButton.isSelected = muted
        volumeButton.setImageResource(if (muted) cn.jzvd.R.drawable.jz_close_volume else cn.jzvd.R.drawable.jz_add_volume)
        val volume = if (muted) 0f else 1f
        mediaInterface?.setVolume(volume, volume)
    }
}
