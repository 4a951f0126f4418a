package com.evdalor.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.Message;

import com.evdalor.app.model.api.ApiClient2;
import com.evdalor.app.presenter.RequestCallback;
import com.evdalor.backend.Backend;
import com.evdalor.backend.StandIn;

import java.lang.reflect.Field;
import java.util.Random;

/**
 * Runs the backend stand-in (stubs/backend) for tests that go through the presenters, and records what
 * reaches a presenter's callback.
 */
public final class StandInBackend {

    private static Backend backend;
    private static long lastPhone = new Random().nextInt(90000000);

    private StandInBackend() {
    }

    /** Starts the stand-in once per test JVM (and Robolectric sandbox) and points the app's API base at it. */
    public static Backend use() throws Exception {
        if (backend == null) {
            backend = StandIn.create();
            System.setProperty("evdalor.api.base", backend.start());
            // ApiClient2 builds its Retrofit once, from the base address of that moment: a test that ran before
            // may have built it for the default address
            Field service = ApiClient2.class.getDeclaredField("apiService");
            service.setAccessible(true);
            service.set(null, null);
        }
        return backend;
    }

    /** A phone number no test has used yet in this run. */
    public static String newPhone() {
        return String.format("139%08d", ++lastPhone);
    }

    /**
     * A presenter's callback that records the first answer. Retrofit delivers on the main looper, which
     * Robolectric keeps paused: {@link #await()} runs it until the answer came.
     */
    public static class Answer implements RequestCallback {
        private int requestId;
        private Message message;
        private String error;
        private boolean answered;

        @Override
        public void onSuccess(int requestId, Message msg) {
            this.requestId = requestId;
            this.message = msg;
            answered = true;
        }

        @Override
        public void onFailure(int requestId, String msg) {
            this.requestId = requestId;
            this.error = msg;
            answered = true;
        }

        public Answer await() throws InterruptedException {
            long deadline = System.currentTimeMillis() + 10000;
            while (!answered) {
                assertTrue("no answer within 10 s", System.currentTimeMillis() < deadline);
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(10);
            }
            return this;
        }

        /** The entity that onSuccess delivered for that request id. */
        public <T> T success(int expectedId, Class<T> type) throws InterruptedException {
            await();
            assertNull("onFailure: " + error, error);
            assertEquals(expectedId, requestId);
            return type.cast(message.obj);
        }

        /** The message that onFailure delivered for that request id. */
        public String failure(int expectedId) throws InterruptedException {
            await();
            assertNull("onSuccess instead of onFailure", message);
            assertEquals(expectedId, requestId);
            return error;
        }
    }
}
