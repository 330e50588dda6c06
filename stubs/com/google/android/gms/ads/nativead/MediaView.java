// Stand-in for AdMob's native MediaView (ad service: not rebuilt), a view that layouts inflate. Given
// media content, it shows a plain coloured block, scaled with the scale type it was given.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.google.android.gms.ads.MediaContent;

public class MediaView extends FrameLayout {
    private ImageView.ScaleType scaleType = ImageView.ScaleType.CENTER_CROP;

    public MediaView(Context context) {
        super(context);
    }

    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMediaContent(MediaContent content) {
        removeAllViews();
        if (content == null) return;
        ImageView image = new ImageView(getContext());
        image.setScaleType(scaleType);
        image.setBackgroundColor(Color.rgb(0x90, 0xA4, 0xAE));
        addView(image, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setImageScaleType(ImageView.ScaleType scaleType) {
        this.scaleType = scaleType;
        if (getChildCount() > 0) ((ImageView) getChildAt(0)).setScaleType(scaleType);
    }
}
