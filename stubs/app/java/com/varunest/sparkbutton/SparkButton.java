// Stand-in for the SparkButton library, which is not served here: an image view showing the star
// placeholder that its layout gives, and playAnimation() plays a short pop on it.
package com.varunest.sparkbutton;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;

/**
 * An ImageView, where the library's SparkButton is a FrameLayout that holds its icon and burst
 * views.
 */
public class SparkButton extends ImageView {

    public SparkButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void playAnimation() {
        ScaleAnimation pop = new ScaleAnimation(1f, 1.3f, 1f, 1.3f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        pop.setDuration(300);
        pop.setRepeatCount(1);
        pop.setRepeatMode(Animation.REVERSE);
        pop.setFillAfter(true);
        startAnimation(pop);
    }
}
