/*
 * Checks retryWhen(new RetryFunction(3, 3000)) on a virtual clock. The computation scheduler is
 * replaced by a TestScheduler so retry delays advance only with clock.advanceTimeBy, and reset
 * restores RxJava's plugins after each test. source() counts every subscription in attempts and
 * fails the first `failures` of them.
 */
package com.dorronex.xblbook.network;

import io.reactivex.Flowable;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;
import io.reactivex.subscribers.TestSubscriber;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.io.IOException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import static org.junit.Assert.assertEquals;

/** retryWhen(new RetryFunction(3, 3000)) as the view models use it, on a virtual clock. */
public class RetryFunctionTest {
    private final TestScheduler clock = new TestScheduler();
    private final AtomicInteger attempts = new AtomicInteger();

    @Before
    public void useVirtualClock() {
        // This works only because RetryFunction's delay runs on the computation scheduler, as
        // RxJava's timed operators do by default.
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
    }

    @After
    public void reset() {
        RxJavaPlugins.reset();
    }

    /** Fails the first `failures` subscriptions, then emits "ok". */
    private Flowable<String> source(int failures, IOException error) {
        return Flowable.defer(() -> attempts.incrementAndGet() <= failures
                ? Flowable.<String>error(error) : Flowable.just("ok"));
    }

    @Test
    public void retriesThreeTimesAfterTheDelayThenGivesUpWithTheError() {
        IOException error = new IOException("down");
        TestSubscriber<String> s = source(Integer.MAX_VALUE, error).retryWhen(new RetryFunction(3, 3000)).test();
        // Attempt 1 happens at subscribe. At 2999 ms attempts is still 1 and at 3000 ms it is 2;
        // the same holds at 5999/6000 and 8999/9000, ending at 4 attempts.
        for (int retry = 1; retry <= 3; retry++) {
            clock.advanceTimeBy(2999, TimeUnit.MILLISECONDS);
            assertEquals("no retry before the delay", retry, attempts.get());
            clock.advanceTimeBy(1, TimeUnit.MILLISECONDS);
            assertEquals(retry + 1, attempts.get());
        }
        // After the third retry fails, the original IOException reaches the subscriber, and an
        // hour more adds no attempt.
        s.assertError(error).assertNoValues();
        clock.advanceTimeBy(1, TimeUnit.HOURS);
        assertEquals("no fourth retry", 4, attempts.get());
    }

    @Test
    public void aRetryThatSucceedsDeliversTheValue() {
        TestSubscriber<String> s = source(2, new IOException("down")).retryWhen(new RetryFunction(3, 3000)).test();
        // 6000 ms covers two delays: attempts 1 and 2 fail, and attempt 3 at 6000 ms emits "ok"
        // and completes.
        clock.advanceTimeBy(6000, TimeUnit.MILLISECONDS);
        s.assertResult("ok");
        assertEquals(3, attempts.get());
    }
}
