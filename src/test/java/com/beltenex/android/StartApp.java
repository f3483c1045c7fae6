/*
 * Runs the app once for a person to look at: with the StandIn rule active it launches
 * SplashActivity from a launcher intent and polls until the splash starts HomeActivity. It then
 * builds that activity, waits until the feed shows more than twelve texts, prints them, and draws
 * the decor view into a PNG. Native graphics mode makes the drawing produce real pixels, and the
 * qualifiers fix the screen size and density of the screenshot. Its single assertion stops the run
 * only if the splash opens something other than home.
 */
package com.beltenex.android;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.test.ext.junit.runners.AndroidJUnit4;

import com.beltenex.android.activity.home.HomeActivity;
import com.beltenex.testing.StandIn;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The README's start command, `mvn -q test -Dtest=StartApp` (Surefire's default includes leave it
 * out of `mvn -q test`): starts the stand-in server, selects the environment LOCAL that points at it,
 * launches SplashActivity as the launcher does, follows it to HomeActivity, prints the texts the home
 * screen shows and writes the screen to target/home-screen.png.
 */
@RunWith(AndroidJUnit4.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
public class StartApp {

    @Rule
    public final StandIn standIn = new StandIn();

    @Test
    public void start() throws Exception {
        System.out.println("Stand-in server on " + standIn.server().baseUrl() + " (environment LOCAL)");
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
        List<Intent> started = new ArrayList<>();
        // This is the same polling as in AppStartTest.launch: getNextStartedActivity removes the
        // intents it returns, so the first one is kept in started.
        StandIn.waitUntil(() -> {
            Intent next = shadowOf(splash).getNextStartedActivity();
            if (next != null) started.add(next);
            return !started.isEmpty();
        });
        Intent next = started.get(0);
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        System.out.println("SplashActivity opened " + next.getComponent().getShortClassName());

        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class, next).setup();
        HomeActivity home = controller.get();
        View root = home.getWindow().getDecorView();
        // The feed is ready once the top stories from the server are on it
        StandIn.waitUntil(() -> texts(root).size() > 12);

        System.out.println("HomeActivity shows:");
        for (String text : texts(root)) {
            System.out.println("  " + text);
        }
        // The path is relative, so the file lands in a target folder under the working directory;
        // writeScreenshot creates that folder if it is missing.
        File png = new File("target/home-screen.png");
        writeScreenshot(root, png);
        System.out.println("Screenshot: " + png.getPath());
        // Tears the activity down once the texts and the image are written.
        controller.pause().stop().destroy();
    }

    /** The texts of the visible text views, top to bottom as the layout orders them. */
    private static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) return;
        // Unlike AppStartTest, a null text is checked for, whitespace-only text is skipped, and
        // line breaks become spaces so that each text prints on one line.
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) out.add(text.toString().trim().replace('\n', ' '));
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), out);
        }
    }

    private static void writeScreenshot(View root, File file) throws Exception {
        // The bitmap takes the size of the laid-out root; a root with zero width or height makes
        // createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // An ARGB_8888 bitmap starts fully transparent, so white is filled in before the views are
        // drawn.
        canvas.drawColor(Color.WHITE);
        root.draw(canvas);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value of 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
