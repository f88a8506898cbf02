/*
 * Forwards lifecycle events to a MyApp instance: each ON_START calls its onMoveToForeground, and
 * other events do nothing.
 */
package com.telvinor.shijie;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class MyApp_LifecycleAdapter implements GeneratedAdapter {

    final MyApp mReceiver;

    MyApp_LifecycleAdapter(MyApp receiver) {
        mReceiver = receiver;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event,
                  boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        // The ON_ANY pass has no handler here, so it returns at once.
        if (onAny) {
            return;
        }

        if (event == Lifecycle.Event.ON_START) {
            // With a logger, approveCall lets the method run once per dispatch; without one the
            // call always goes through.
            if (!hasLogger || logger.approveCall("onMoveToForeground", 1)) {
                mReceiver.onMoveToForeground();
            }
        }
    }
}
