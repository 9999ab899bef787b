/*
 * Runs when JUnit opens a launcher session; Knot.launch returns the same loader on a repeated
 * call, and a failure is rethrown unchecked as IllegalStateException because the listener method
 * declares no checked exceptions.
 */
package com.elsatro;

import net.fabricmc.loader.impl.launch.knot.Knot;
import org.junit.platform.launcher.LauncherSession;
import org.junit.platform.launcher.LauncherSessionListener;

/** Launches Knot, whose loader then loads the tests. */
public class KnotSession implements LauncherSessionListener {
    @Override
    public void launcherSessionOpened(LauncherSession session) {
        try {
            Thread.currentThread().setContextClassLoader(Knot.launch());
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
