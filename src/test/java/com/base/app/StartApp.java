/*
 * Launches whatever activity the package's launcher intent names, as the tests do, and waits for
 * pending image loads. Then it prints the title and the texts of each visible row and writes the
 * rendered window as a PNG under target. The NATIVE graphics mode makes draw produce real pixels
 * for the screenshot.
 */
package com.base.app;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

import static org.robolectric.Shadows.shadowOf;

/**
 * Not a test: starts the app in its host, Robolectric, as Android does from the launcher, prints
 * the action bar title and the rows of the shown list, and saves target/screenshot.png.
 * Run it with: mvn test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.base.app");
        // The class is resolved from the intent's component name rather than named in code, so the
        // launcher entry decides what starts.
        Activity activity = Robolectric.buildActivity(
                Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class), launcher)
                .setup().get();
        for (int i = 0; i < 20; i++) { // lets Glide's threads hand their images to the main thread
            Thread.sleep(100);
            // Twenty rounds of 100 ms give about two seconds; each idle runs whatever was posted
            // to the main thread meanwhile.
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The title view is found through the whole window, which includes the action bar's custom
        // view.
        System.out.println("title: " + ((TextView) activity.findViewById(android.R.id.title)).getText());
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        for (int i = 0; i < list.getChildCount(); i++) {
            System.out.println("row " + i + ": " + texts(list.getChildAt(i)));
        }
        View screen = activity.getWindow().getDecorView();
        // The bitmap takes the decor view's size as laid out by setup.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/screenshot.png")) {
            // PNG is lossless, so the quality value 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: target/screenshot.png");
    }

    /**
     * Walks the view tree depth first and joins every TextView's text, each followed by " | "; a
     * row holding 故宫 and 北京市东城区 gives "故宫 | 北京市东城区 | ". Buttons count, being TextViews, and any
     * other leaf view adds nothing.
     */
    private static String texts(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText() + " | ";
        }
        String texts = "";
        // The instanceof test in the loop condition lets a plain view end the loop at once.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts += texts(((ViewGroup) view).getChildAt(i));
        }
        return texts;
    }
}
