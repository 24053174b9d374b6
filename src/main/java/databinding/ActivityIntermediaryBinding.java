/*
 * Inflates activity_intermediary with no parent and finds the container view once by id. Callers
 * get an instance only through inflate and show getRoot.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;

import com.calrano.keeper.R;

/**
 * View binding of layout activity_intermediary.
 */
public final class ActivityIntermediaryBinding {
    private final View rootView;
    public final View container;

    private ActivityIntermediaryBinding(View rootView) {
        this.rootView = rootView;
        this.container = rootView.findViewById(R.id.container);
    }

    public View getRoot() {
        return rootView;
    }

    public static ActivityIntermediaryBinding inflate(LayoutInflater inflater) {
        return new ActivityIntermediaryBinding(inflater.inflate(R.layout.activity_intermediary, null, false));
    }
}
