package pl.pellelin.foris_control_app;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import pl.pellelin.foris_control_app.infrastructure.ThisApplication;
import pl.pellelin.foris_control_app.infrastructure.view.MainActivity;

/**
 * Runs the app from MainActivity under Robolectric. The URL provider points at this machine, so
 * no test reaches the provider named in BuildConfig.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected ActivityController<MainActivity> controller;

    /** Errors that reached RxJava's global error handler, which ends the app on a phone. */
    protected final List<Throwable> crashes = new CopyOnWriteArrayList<>();

    /**
     * An inspector's phone, with NFC, pointed at a URL provider on this machine; nothing listens
     * there unless the test starts the cards service stand-in.
     */
    @Before
    public void prepareDevice() {
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_NFC, true);
        System.setProperty(ThisApplication.PROVIDER_URL_PROPERTY, "http://127.0.0.1:9/URL/");
        RxJavaPlugins.setErrorHandler(crashes::add);
    }

    @After
    public void closeApp() {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        System.clearProperty(ThisApplication.PROVIDER_URL_PROPERTY);
        RxJavaPlugins.reset();
    }

    protected MainActivity start() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        settle();
        return controller.get();
    }

    protected MainActivity restart() {
        controller.pause().stop().destroy();
        return start();
    }

    protected MainActivity activity() {
        return controller.get();
    }

    /** Runs what the main looper holds until background work has had time to post its results. */
    protected void settle() {
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected void waitUntil(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            sleep(20);
        }
        fail("timed out waiting for " + what);
    }

    /** Room refuses queries on the main thread, which is the test's thread. */
    protected static <T> T offMainThread(Callable<T> query) {
        ExecutorService thread = Executors.newSingleThreadExecutor();
        try {
            return thread.submit(query).get();
        } catch (Exception e) {
            throw new AssertionError(e);
        } finally {
            thread.shutdown();
        }
    }

    /** Moves the clock on off the main thread, where what it runs may query the database. */
    protected static void advance(TestScheduler clock, long time, TimeUnit unit) {
        offMainThread(() -> {
            clock.advanceTimeBy(time, unit);
            return null;
        });
    }

    /** A private field's value, for what the app keeps to itself. */
    protected static Object field(Object owner, String name) throws Exception {
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }

    protected Fragment screen() {
        return activity().getSupportFragmentManager().findFragmentById(R.id.fragment_layout);
    }

    protected void waitForScreen(Class<? extends Fragment> type) {
        waitUntil(type.getSimpleName(), () -> type.isInstance(screen()));
    }

    protected <T extends View> T view(int id) {
        T view = activity().findViewById(id);
        if (view == null) {
            fail("no view " + activity().getResources().getResourceEntryName(id));
        }
        return view;
    }

    /** The first view on the current screen whose text is the given one. */
    protected <T extends TextView> T withText(String text) {
        T found = find(screen().requireView(), text);
        if (found == null) {
            fail("nothing shows " + text);
        }
        return found;
    }

    @SuppressWarnings("unchecked")
    private static <T extends TextView> T find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return (T) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    protected String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }

    protected void type(int id, String text) {
        ((TextView) view(id)).setText(text);
    }

    protected void click(int id) {
        view(id).performClick();
        settle();
    }

    protected SharedPreferences storage() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("DISK_CACHE", Context.MODE_PRIVATE);
    }

    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
