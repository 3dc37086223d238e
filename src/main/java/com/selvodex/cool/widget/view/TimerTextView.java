/*
 * Counts from an elapsedRealtime start, so changes to the wall clock do not affect the display.
 */
package com.selvodex.cool.widget.view;

import android.content.Context;
import android.os.SystemClock;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.Locale;

/** Shows the mm:ss elapsed since startTimer, updated every second until stopTimer. */
public class TimerTextView extends AppCompatTextView {
    private long start;
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            long s = (SystemClock.elapsedRealtime() - start) / 1000;
            setText(String.format(Locale.US, "%02d:%02d", s / 60, s % 60));
            // Delays until the next whole second since start. At 2350 ms elapsed the delay is 650
            // ms, which keeps the ticks aligned.
            postDelayed(this, 1000 - (SystemClock.elapsedRealtime() - start) % 1000);
        }
    };

    public TimerTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void startTimer() {
        // Drops any pending tick so a restart never runs two loops. run then shows 00:00 at once.
        removeCallbacks(tick);
        start = SystemClock.elapsedRealtime();
        tick.run();
    }

    public void stopTimer() {
        removeCallbacks(tick);
    }
}
