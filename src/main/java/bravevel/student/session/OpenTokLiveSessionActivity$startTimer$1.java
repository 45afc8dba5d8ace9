/*
 * Listens to a StopWatch for the live session. Each tick stores the elapsed-time string in the
 * activity's period, compares it with the user's current balance, and posts a Runnable that
 * updates the timer label on the UI thread; onStart also reveals the label.
 */
package bravevel.student.session;

import bravevel.student.model.ParentResponseModel;
import bravevel.student.util.StopWatch;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class OpenTokLiveSessionActivity$startTimer$1 implements StopWatch.OnTimerUpdate {
    final OpenTokLiveSessionActivity activity;

    OpenTokLiveSessionActivity$startTimer$1(OpenTokLiveSessionActivity openTokLiveSessionActivity) {
        this.activity = openTokLiveSessionActivity;
    }

    @Override // bravevel.student.util.StopWatch.OnTimerUpdate
    public void onStart(String elapsedTimeInMinutes) {
        // Stored before posting, because the onStart Runnable reads period rather than a captured
        // copy.
        this.activity.setPeriod(elapsedTimeInMinutes);
        this.activity.runOnUiThread(new OpenTokLiveSessionActivity$startTimer$1$onStart$1(this));
    }

    @Override // bravevel.student.util.StopWatch.OnTimerUpdate
    public void onUpdate(String elapsedTimeInMinutes) {
        this.activity.setPeriod(elapsedTimeInMinutes);
        try {
            ParentResponseModel parentResponseModel = this.activity.getParentResponseModel$app_release();
            Intrinsics.checkNotNull(parentResponseModel);
            int currentBalance = Integer.parseInt(parentResponseModel.getUser().getCurrent_balance());
            // Example: a period of "12:30" splits into "12" and "30"; with current_balance "12"
            // the first part matches and endSessionRequest is called.
            List list = StringsKt.split$default((CharSequence) this.activity.getPeriod(), new String[]{":"}, false, 0, 6, (Object) null);
            // Ends the session once the elapsed minutes reach the user's balance.
            if (Integer.parseInt((String) list.get(0)) == currentBalance) {
                this.activity.endSessionRequest();
            }
        } catch (Exception e) {
        }
        this.activity.runOnUiThread(new OpenTokLiveSessionActivity$startTimer$1$onUpdate$1(this, elapsedTimeInMinutes));
    }
}
