/*
 * Inflates activity_boost without a parent and keeps the root and its two animation views, each
 * found once by id. inflate is the only way to build an instance, and getRoot gives the view to
 * pass to setContentView.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;

import com.airbnb.lottie.LottieAnimationView;
import com.calrano.keeper.R;

/**
 * View binding of layout activity_boost.
 */
public final class ActivityBoostBinding {
    private final View rootView;
    public final LottieAnimationView lottie;
    public final LottieAnimationView imgHint;

    private ActivityBoostBinding(View rootView) {
        this.rootView = rootView;
        this.lottie = rootView.findViewById(R.id.lottie);
        this.imgHint = rootView.findViewById(R.id.img_hint);
    }

    public View getRoot() {
        return rootView;
    }

    public static ActivityBoostBinding inflate(LayoutInflater inflater) {
        return new ActivityBoostBinding(inflater.inflate(R.layout.activity_boost, null, false));
    }
}
