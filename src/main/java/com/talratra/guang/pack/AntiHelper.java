/*
 * Measures foreground time with one shared lifecycle observer. ON_START records the start time,
 * and ON_STOP adds the elapsed whole seconds to SessionController; for example, 95,400 ms adds 95.
 */
package com.talratra.guang.pack;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleObserver;

import unnamed.SessionController;

/** Counts the time the app is in the foreground and hands it to the anti-addiction session. */
public final class AntiHelper {
    /**
     * There is one static instance, so its startedAt is shared by every owner it is added to.
     */
    private static final LifecycleObserver OBSERVER = new LifecycleEventObserver() {
        private long startedAt;

        @Override
        public void onStateChanged(androidx.lifecycle.LifecycleOwner owner, Lifecycle.Event event) {
            if (event == Lifecycle.Event.ON_START) {
                startedAt = System.currentTimeMillis();
                SessionController.getInstance().addPlayed(0);
            } else if (event == Lifecycle.Event.ON_STOP && startedAt > 0) {
                SessionController.getInstance().addPlayed((int) ((System.currentTimeMillis() - startedAt) / 1000));
                startedAt = 0;
            }
        }
    };

    private AntiHelper() {
    }

    public static LifecycleObserver getLifecycleObserver() {
        return OBSERVER;
    }
}
