/*
 * Click listener that does nothing on click; one shared INSTANCE serves every user.
 */
package app.clicks;

import android.view.View;

public final class NoOpClickListener implements View.OnClickListener {
    public static final NoOpClickListener INSTANCE = new NoOpClickListener();

    @Override
    public final void onClick(View v) {
    }
}
