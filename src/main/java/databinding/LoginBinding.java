/*
 * Inflates layout login without a parent and finds its check image, agreement link and start
 * button once by id. LoginActivity builds it through inflate, shows getRoot and sets listeners on
 * those three views.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.calrano.keeper.R;

/**
 * View binding of layout login.
 */
public final class LoginBinding {
    private final View rootView;
    public final ImageView agreementCheck;
    public final View agreementLink;
    public final View start;

    private LoginBinding(View rootView) {
        this.rootView = rootView;
        this.agreementCheck = rootView.findViewById(R.id.agreement_check);
        this.agreementLink = rootView.findViewById(R.id.agreement_link);
        this.start = rootView.findViewById(R.id.start);
    }

    public View getRoot() {
        return rootView;
    }

    public static LoginBinding inflate(LayoutInflater inflater) {
        return new LoginBinding(inflater.inflate(R.layout.login, null, false));
    }
}
