package com.wellarix.kitchen;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.wellarix.kitchen.constant.BaseCom;
import com.wellarix.kitchen.server.MallServer;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;
import io.reactivex.plugins.RxJavaPlugins;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * Base of the app's tests: one shop backend stand-in per test JVM (stubs/server), the app pointed
 * at it, a fresh store and fresh app singletons before each test, and helpers that wait for the
 * app's network round trips the way a user waits for the screen.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    public static final String PHONE = "13800000001";
    public static final String SUPPLIER = "S1001";

    protected static final MallServer server = MallServer.start();

    static {
        System.setProperty("mall.base.url", server.url());
        System.setProperty("qiniu.up.host", server.url()); // the photo storage (Qiniu SDK stand-in)
    }

    protected Application app;

    @Before
    public void resetApp() throws Exception {
        server.reset();
        app = RuntimeEnvironment.getApplication();
        // the app's singletons keep the first test's context; a new test is a fresh process
        nullStatic("com.wellarix.kitchen.data.remote.RemoteDataSource", "INSTANCE");
        nullStatic("com.wellarix.kitchen.data.Repository", "INSTANCE");
        nullStatic("com.wellarix.kitchen.ViewModelFactory", "INSTANCE");
        nullStatic("com.wellarix.kitchen.SyncCartUtils", "mInstance");
        // screens of an earlier test stay registered on the default EventBus
        nullStatic("org.greenrobot.eventbus.EventBus", "defaultInstance");
        BaseCom.supplierId = "";
        BaseCom.supplierName = "";
        BaseCom.id = "";
        // ButterKnife's click debounce is static and survives Robolectric's looper reset
        Field enabled = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        REQUESTS = new AtomicInteger(); // a task of an earlier test counts there
        RxJavaPlugins.setIoSchedulerHandler(Counted::new);
    }

    /**
     * Lets the requests still in flight finish before Robolectric drops this test's looper: their
     * answers would otherwise reach the next test's screens.
     */
    @After
    public void drainNetwork() throws InterruptedException {
        long end = System.currentTimeMillis() + 5_000;
        int seen = -1;
        while (System.currentTimeMillis() < end) {
            int now = server.server().getRequestCount();
            if (now == seen) return;
            seen = now;
            Thread.sleep(300);
        }
    }

    private static void nullStatic(String cls, String field) throws Exception {
        Field f = Class.forName(cls).getDeclaredField(field);
        f.setAccessible(true);
        f.set(null, null);
    }

    protected SharedPreferences sp() {
        return app.getSharedPreferences("mySP", Context.MODE_PRIVATE);
    }

    /** The state a login leaves, without the SMS round trip. */
    protected void loggedIn() {
        sp().edit().putString("user-token", server.store().issueToken(PHONE)).putInt("isLogin", 1)
                .putBoolean("warm_prompt_ido", true).putString("supplierId", SUPPLIER).commit();
        BaseCom.supplierId = SUPPLIER;
    }

    /** The device's position, as Android's location service holds it (a GPS fix). */
    protected void at(double lat, double lng) {
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(lat);
        fix.setLongitude(lng);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the main looper and the network threads run until the condition holds (at most 20 s). */
    protected static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20_000;
        while (true) {
            idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting for " + what);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Moves the app's clock on (posted delays, countdowns, the single-click guard). */
    protected static void advance(long millis) {
        ShadowLooper.idleMainLooper(millis, java.util.concurrent.TimeUnit.MILLISECONDS);
    }

    protected static <T extends Activity> T start(Class<T> cls) {
        return start(cls, new Intent(RuntimeEnvironment.getApplication(), cls));
    }

    protected static <T extends Activity> T start(Class<T> cls, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(cls, intent).setup();
        idle();
        return c.get();
    }

    /** The activity the app started last from the given one, created and shown. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T next(Activity from, Class<T> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertTrue("expected " + expected.getSimpleName() + " to start", intent != null
                && expected.getName().equals(intent.getComponent().getClassName()));
        return start(expected, intent);
    }

    /** The first started activity of this class, skipping other intents (a permission request...). */
    protected static <T extends Activity> T opened(Activity from, Class<T> cls) {
        waitFor(cls.getSimpleName(), () -> {
            Intent i = shadowOf(from).peekNextStartedActivity();
            while (i != null && (i.getComponent() == null || !cls.getName().equals(i.getComponent().getClassName()))) {
                shadowOf(from).getNextStartedActivity();
                i = shadowOf(from).peekNextStartedActivity();
            }
            return i != null;
        });
        return next(from, cls);
    }

    protected static String lastToast() {
        CharSequence t = ShadowToast.getTextOfLatestToast();
        return t == null ? null : t.toString();
    }

    /** Every visible text under the view, in layout order. */
    public static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        collect(v, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            if (t != null && t.toString().trim().length() > 0) out.add(t.toString().trim());
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), out);
        }
    }

    /** Taps the view once the screen's answers are in, then waits for those of the tap, as a user would. */
    protected static void click(View v) {
        settle();
        assertTrue("view to click is shown", v != null && v.isShown());
        v.performClick();
        settle();
    }

    /** Waits until no request of the app (a task on Rx's io scheduler) is running and its answer has reached the screen. */
    protected static void settle() {
        waitFor("the requests to settle", () -> {
            if (REQUESTS.get() > 0) return false;
            idle(); // the answers of the requests just finished, which may start more
            return REQUESTS.get() == 0;
        });
    }

    /** This test's tasks on the io scheduler not yet run or dropped. */
    private static volatile AtomicInteger REQUESTS = new AtomicInteger();

    /** Rx's io scheduler, counting its tasks in REQUESTS. */
    private static final class Counted extends Scheduler {
        private final Scheduler io;

        Counted(Scheduler io) {
            this.io = io;
        }

        @Override
        public Worker createWorker() {
            Worker w = io.createWorker();
            List<AtomicBoolean> pending = new CopyOnWriteArrayList<>();
            AtomicInteger count = REQUESTS;
            return new Worker() {
                @Override
                public Disposable schedule(Runnable run, long delay, TimeUnit unit) {
                    AtomicBoolean done = new AtomicBoolean();
                    pending.add(done);
                    count.incrementAndGet();
                    return w.schedule(() -> {
                        try {
                            run.run();
                        } finally {
                            finish(done, count);
                            pending.remove(done);
                        }
                    }, delay, unit);
                }

                @Override
                public void dispose() {
                    w.dispose();
                    for (AtomicBoolean done : pending) finish(done, count); // dropped before they ran
                }

                @Override
                public boolean isDisposed() {
                    return w.isDisposed();
                }
            };
        }

        private static void finish(AtomicBoolean done, AtomicInteger count) {
            if (done.compareAndSet(false, true)) count.decrementAndGet();
        }
    }
}
