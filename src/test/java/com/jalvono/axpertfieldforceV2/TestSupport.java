package com.jalvono.axpertfieldforceV2;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalvono.axpertfieldforceV2.dal.DataAccessLayer;
import com.jalvono.axpertfieldforceV2.utils.Const;
import com.jalvono.axpertfieldforceV2.utils.Network.RetroFitClient;

import org.robolectric.Robolectric;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import static org.robolectric.Shadows.shadowOf;

/**
 * Drives the app as a user would under Robolectric: clears the process-wide state that
 * Robolectric does not reset between tests, lets time pass on the main thread while server
 * answers arrive, follows the screens an Activity starts and reads what a screen shows.
 */
public class TestSupport {
    public static void resetDatabase() throws Exception {
        Field instance = DataAccessLayer.DatabaseHelper.class.getDeclaredField("sInstance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    /** A new process: no database helper, no session, no Retrofit clients. */
    public static void resetApp() throws Exception {
        resetDatabase();
        RetroFitClient.resetRetrofitInstance();
        Const.BASE_URL = "";
        Const.BASE_URL_NOTFY = "";
        Const.PROJECT_NAME = "";
        Const.BASE_USERNAME = "";
        Const.BASE_PASSWORD = "";
        Const.SEESION_ID = "";
        Const.MENULIST = new ArrayList<>();
    }

    /** Runs the main thread for the given time, as delayed tasks come due. */
    public static void pass(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Runs the main thread until the condition holds, waiting for server answers (10 s at most). */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call())
                return;
            Thread.sleep(50);
        }
        throw new AssertionError("timed out waiting");
    }

    /** The next screen the Activity started, created and resumed; null if it started none. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T next(Activity from) throws Exception {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null)
            return null;
        Class<T> screen = (Class<T>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Every text the screen shows, in view order. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE)
            return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0)
            out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                collect(((ViewGroup) view).getChildAt(i), out);
    }
}
