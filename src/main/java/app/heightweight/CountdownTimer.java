/*
 * Counts down on the main looper against elapsedRealtime. start or resume fixes an end time and
 * posts one tick, and each tick reports the time left to onTick and posts itself again until the
 * end passes and onFinish runs. pause saves what is left and drops the pending tick, and resume
 * runs again from that amount. generation lets a tick see that onTick restarted the timer. The
 * fields are not synchronized, so calls belong on the main thread.
 */
package app.heightweight;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

/**
 * A count-down timer that ticks like android.os.CountDownTimer and can also be paused and resumed
 * from the time that was left. It runs on the main looper.
 */
public abstract class CountdownTimer {

    private final long millisInFuture;
    private final long countDownInterval;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable tick = this::tick;
    private long stopTimeInFuture;
    private long millisLeft;
    private boolean running;
    private boolean paused;
    /**
     * Every run increments this, so a tick can tell a restart made inside onTick apart from its
     * own chain.
     */
    private int generation;

    public CountdownTimer(long millisInFuture, long countDownInterval) {
        this.millisInFuture = millisInFuture;
        this.countDownInterval = countDownInterval;
    }

    public abstract void onTick(long millisUntilFinished);

    public abstract void onFinish();

    public final CountdownTimer start() {
        paused = false;
        return run(millisInFuture);
    }

    public final void cancel() {
        running = false;
        paused = false;
        handler.removeCallbacks(tick);
    }

    public final void pause() {
        if (running) {
            // The saved time never goes below zero; resuming with nothing left calls onFinish at
            // once.
            millisLeft = Math.max(0, stopTimeInFuture - SystemClock.elapsedRealtime());
            running = false;
            paused = true;
            handler.removeCallbacks(tick);
        }
    }

    public final void resume() {
        if (paused) {
            paused = false;
            run(millisLeft);
        }
    }

    private CountdownTimer run(long millis) {
        handler.removeCallbacks(tick);
        generation++;
        running = true;
        // A zero or negative time finishes before run returns, and onTick is never called.
        if (millis <= 0) {
            running = false;
            onFinish();
            return this;
        }
        stopTimeInFuture = SystemClock.elapsedRealtime() + millis;
        handler.post(tick);
        return this;
    }

    private void tick() {
        if (!running) {
            return;
        }
        long left = stopTimeInFuture - SystemClock.elapsedRealtime();
        if (left <= 0) {
            running = false;
            onFinish();
            return;
        }
        long tickStart = SystemClock.elapsedRealtime();
        int current = generation;
        onTick(left);
        // The tick stops here if onTick paused, cancelled or restarted the timer, so a restart
        // never leaves two tick chains posted.
        if (!running || current != generation) {
            return;
        }
        long tickDuration = SystemClock.elapsedRealtime() - tickStart;
        long delay;
        // Take an interval of 1000 ms and an onTick that took 30 ms. With 5000 ms left the delay
        // is 970; with 400 left it is 370, so the next tick lands on the end time. If onTick took
        // 2300 ms, the delay starts at -1300 and whole intervals are added until it reaches 700,
        // which skips the missed ticks.
        if (left < countDownInterval) {
            delay = Math.max(0, left - tickDuration);
        } else {
            delay = countDownInterval - tickDuration;
            while (delay < 0) {
                delay += countDownInterval;
            }
        }
        handler.postDelayed(tick, delay);
    }
}
