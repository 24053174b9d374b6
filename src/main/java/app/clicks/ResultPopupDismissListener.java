/*
 * Closes the result screen's popup and then finishes the result activity, with no event logged and
 * no ad preloaded.
 */
package app.clicks;

import android.view.View;
import android.widget.PopupWindow;

import com.calrano.keeper.activity.ResultActivity;

public final class ResultPopupDismissListener implements View.OnClickListener {
    public final PopupWindow popupWindow;
    public final ResultActivity resultActivity;

    @Override
    public final void onClick(View it) {
        // Dismissed first, so the popup window is gone before its host activity finishes.
        popupWindow.dismiss();
        resultActivity.finish();
    }

    public ResultPopupDismissListener(PopupWindow popupWindow, ResultActivity resultActivity) {
        this.popupWindow = popupWindow;
        this.resultActivity = resultActivity;
    }
}
