/*
 * Runs on the UI thread after the timer starts. It makes the session timer label visible and fills
 * it with the activity's current period.
 */
package bravevel.student.session;

final class OpenTokLiveSessionActivity$startTimer$1$onStart$1 implements Runnable {
    private final OpenTokLiveSessionActivity$startTimer$1 owner;

    OpenTokLiveSessionActivity$startTimer$1$onStart$1(OpenTokLiveSessionActivity$startTimer$1 startTimerOnTimerUpdate) {
        this.owner = startTimerOnTimerUpdate;
    }

    /* Shows the timer label and sets it to the current period. */
    @Override // java.lang.Runnable
    public final void run() {
        // 0 is View.VISIBLE, so the label appears before its text is set.
        this.owner.activity.getBinding().tvTimmerActivityMainSession.setVisibility(0);
        this.owner.activity.getBinding().tvTimmerActivityMainSession.setText(this.owner.activity.getPeriod());
    }
}
