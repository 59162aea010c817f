/*
 * Shows a 60-second countdown, starting when the view is tapped or start() is called. The view
 * posts itself as a Runnable once per second, and each run decrements the counter and shows it as
 * two digits followed by "s". When the counter goes below zero, or after stop(), the next run
 * removes pending posts and calls the OnOverListener. A tap starts the countdown only when the
 * view is clickable and not running, and the begin listener fires right after the start.
 */
package com.velsania.vpanda.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

public class SendSmsTimerTextView extends TextView implements Runnable {
    private int secondsLeft = 60;
    private boolean running = false;
    private String displayText;
    /**
     * Set through setMyClickable. It only gates taps; calling start() directly ignores it.
     */
    private boolean clickable = true;

    private OnOverListener overListener;
    private OnBeginRunListener beginRunListener;

    public SendSmsTimerTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // start() runs first, so onBeginRun sees the countdown already running.
                if (clickable && !isRunning()) {
                    start();
                    if (beginRunListener != null) {
                        beginRunListener.onBeginRun(SendSmsTimerTextView.this);
                    }
                }
            }
        });
    }

    /**
     * 设置TextView是否可点击
     */
    public void setMyClickable(boolean clickable) {
        this.clickable = clickable;
    }

    /**
     * running stays true at 0 and turns false only at -1. The display therefore shows 59s through
     * 00s, and the countdown ends on the next tick, about 60 s after start.
     */
    private void tick() {
        secondsLeft--;
        if (secondsLeft < 0) {
            running = false;
        }
    }

    public void setOnOverListener(OnOverListener overListener) {
        this.overListener = overListener;
    }

    public void setOnBeginRunListener(OnBeginRunListener beginRunListener) {
        this.beginRunListener = beginRunListener;
    }

    public boolean isRunning() {
        return this.running;
    }

    public void start() {
        // A tick still pending from a stopped countdown would run beside the new one.
        removeCallbacks(this);
        secondsLeft = 60;
        running = true;
        // The first run happens right away, so "59s" appears immediately.
        this.run();
    }

    public void stop() {
        // Only clears the flag. Up to a second later, the pending run() removes itself and calls
        // onOver, unless start() comes first and drops it.
        this.running = false;
    }

    @Override
    public void run() {
        if (running) {
            tick();
            if (running) {
                // Single digits get a leading zero. For example, 7 shows as "07s".
                if (secondsLeft < 10) {
                    displayText = "0" + secondsLeft;
                } else {
                    displayText = "" + secondsLeft;
                }
                SendSmsTimerTextView.this.setText(displayText + "s");
                postDelayed(this, 1000);
            } else {
                // The text is left at the last value shown. Resetting it is up to the over
                // listener.
                removeCallbacks(this);
                if (overListener != null) {
                    overListener.onOver(this);
                }
            }
        } else {
            // Reached on the first run after stop(), which ends the countdown the same way as
            // running out.
            removeCallbacks(this);
            if (overListener != null) {
                overListener.onOver(this);
            }
        }
    }

    public interface OnOverListener {
        void onOver(SendSmsTimerTextView view);
    }

    public interface OnBeginRunListener {
        void onBeginRun(SendSmsTimerTextView view);
    }

}
