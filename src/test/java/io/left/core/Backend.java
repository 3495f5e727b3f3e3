package io.left.core;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import backend.BackendStub;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.junit.rules.ExternalResource;

/**
 * Starts the backend stand-in for a test class and waits, turning the main looper, for what the
 * app does with its answers.
 */
public final class Backend {

    static Process stub;

    /** A class rule that runs the stand-in while the test class runs. */
    public static ExternalResource running() {
        return new ExternalResource() {
            @Override
            protected void before() throws Throwable {
                stub = BackendStub.launch();
            }

            @Override
            protected void after() {
                stop();
            }
        };
    }

    /** Runs the step with the stand-in stopped, as an unreachable backend, then starts it again. */
    public static void whileStopped(Callable<?> step) throws Exception {
        stop();
        try {
            step.call();
        } finally {
            stub = BackendStub.launch();
        }
    }

    static void stop() {
        stub.destroy();
        try {
            stub.waitFor();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    public static void waitUntil(Callable<Boolean> done) throws Exception {
        long end = System.currentTimeMillis() + 20000;
        while (!done.call()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
    }

    /** The texts of the view with this id in each row the list shows. */
    public static List<String> rowTexts(RecyclerView list, int id) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            texts.add(((TextView) list.getChildAt(i).findViewById(id)).getText().toString());
        }
        return texts;
    }

    /** Fails unless each row's view with this id is at least as wide as its text. */
    public static void assertTextsFit(RecyclerView list, int id) {
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView view = list.getChildAt(i).findViewById(id);
            float text = view.getPaint().measureText(view.getText().toString());
            int room = view.getWidth() - view.getTotalPaddingLeft() - view.getTotalPaddingRight();
            assertTrue(view.getText() + " is " + text + " wide in " + room, room >= text);
        }
    }
}
