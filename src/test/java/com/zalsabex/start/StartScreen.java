package com.zalsabex.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.Map;
import java.util.concurrent.Callable;

/**
 * Starts one screen with a sample given to the server stand-in and prints what it shows:
 * mvn test -Dtest=StartScreen -Dscreen=flip. Each screen has a sample class whose call() gives the
 * sample, starts the screen and may act on it.
 */
@RunWith(RobolectricTestRunner.class)
public class StartScreen
{
    private static final Map<String, String> SAMPLES = Map.of(
            "flip", "com.zalsabex.ui.view.buddy.flip.FlipSample",
            "buzz", "com.zalsabex.ui.view.buzz.detail.BuzzSample",
            "chat", "com.zalsabex.ui.view.club.ClubChatSample");

    @Test
    @SuppressWarnings("unchecked")
    public void start() throws Exception
    {
        String screen = System.getProperty("screen", "flip");
        Callable<Activity> sample = (Callable<Activity>) Class.forName(SAMPLES.get(screen))
                .getDeclaredConstructor().newInstance();
        Activity activity = sample.call();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        System.out.println("=== " + screen + ": what the screen shows ===");
        print(activity.getWindow().getDecorView(), "");
    }

    /** Prints the visible views, with their texts, as an indented tree. */
    public static void print(View view, String indent)
    {
        if (view.getVisibility() != View.VISIBLE)
            return;
        String id = view.getId() > 0 && view.getId() >>> 24 == 0x7f
                ? view.getResources().getResourceEntryName(view.getId()) : "";
        if (view instanceof TextView && ((TextView) view).getText().length() > 0)
            System.out.println(indent + "[" + id + "] \"" + ((TextView) view).getText() + "\""
                    + (view.isEnabled() ? "" : " (disabled)"));
        else if (view instanceof ImageView && !id.isEmpty())
            System.out.println(indent + "[" + id + "] image" + (view.isEnabled() ? "" : " (disabled)"));
        if (view instanceof ViewGroup)
        {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++)
                print(group.getChildAt(i), indent + (id.isEmpty() ? "" : "  "));
        }
    }
}
