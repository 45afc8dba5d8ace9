/*
 * Carries one elapsed-time string from the timer's onUpdate to the UI thread and writes it into
 * the session timer label.
 */
package bravevel.student.session;

final class OpenTokLiveSessionActivity$startTimer$1$onUpdate$1 implements Runnable {
    private final String elapsedTimeInMinutes;
    private final OpenTokLiveSessionActivity$startTimer$1 owner;

    OpenTokLiveSessionActivity$startTimer$1$onUpdate$1(OpenTokLiveSessionActivity$startTimer$1 startTimerOnTimerUpdate, String str) {
        this.owner = startTimerOnTimerUpdate;
        this.elapsedTimeInMinutes = str;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Uses its captured string rather than the activity's period, so later ticks cannot change
        // what this run shows.
        this.owner.activity.getBinding().tvTimmerActivityMainSession.setText(this.elapsedTimeInMinutes);
    }
}
