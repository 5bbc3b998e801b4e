/*
 * Runs MainActivity through its full start-up, prints the title, both tab labels and every row's
 * text, then draws the whole window into a bitmap and saves it as a PNG. NATIVE graphics mode is
 * what makes draw produce real pixels.
 */
package com.zendanex.funnysounds;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * Starts MainActivity as Android would, prints what it shows and writes a screenshot to
 * target/screen.png: mvn test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
    @Test
    public void start() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        System.out.println(activity.tv.getText());
        System.out.println("[" + activity.allb.getText() + "] [" + activity.favb.getText() + "]");
        for (int i = 0; i < activity.button.length; i++) {
            System.out.println(activity.button[i].getText());
        }
        View window = activity.getWindow().getDecorView();
        // Sized from the laid-out window; createBitmap throws if either side is zero.
        Bitmap screen = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(screen));
        // The target directory must already exist, or opening the stream fails.
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            screen.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
