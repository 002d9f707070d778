/*
 * Runs the app through AppStart.launch and falls back to the last activity it built if the start
 * throws. It then prints that activity's window view tree to standard output and renders the
 * window into a 1080×1920 PNG under target. The print helper walks the tree depth first, one line
 * per view. NATIVE graphics mode lets the draw call paint real pixels into the bitmap.
 */
package com.syvetor.main;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * The README's start: runs the app from its launcher, prints the screen's view tree and writes target/screen.png.
 * Run with: mvn test -Dtest=ShowScreen
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShowScreen {
    @Test
    public void show() throws Exception {
        Activity screen;
        // Only RuntimeException is caught, so a ClassNotFoundException from launch still fails the
        // test. AppStart.current is null if the throw came before the first activity was built,
        // and then the decor view lookup below throws.
        try {
            screen = AppStart.launch();
        } catch (RuntimeException e) {
            // the start stops where the app's own code throws: show that, and the screen as far as it got
            System.out.println("The start stopped: " + e);
            screen = AppStart.current;
        }
        // The decor view is the window's top view, so the print and the picture cover the whole
        // window and not just the content layout.
        View root = screen.getWindow().getDecorView();
        System.out.println("Screen: " + screen.getClass().getName());
        print(root, "");
        // Nothing lays these views out for a real screen here, so measure and layout must run
        // before draw. Without them sizes stay zero and the bitmap would be blank. EXACTLY fixes
        // the root at 1080×1920.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // FileOutputStream throws if the target directory is missing under the working directory;
        // the quality value 100 has no effect on PNG, which is lossless.
        try (OutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Wrote target/screen.png");
    }

    private static void print(View view, String indent) {
        StringBuilder line = new StringBuilder(indent).append(view.getClass().getSimpleName());
        // Views with an id are shown by resource entry name; an id with no resource entry makes
        // the lookup throw, and then the raw number is printed instead.
        if (view.getId() != View.NO_ID) {
            try {
                line.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
            } catch (RuntimeException ignored) {
                line.append(" #").append(view.getId());
            }
        }
        if (view instanceof TextView) {
            line.append(" \"").append(((TextView) view).getText()).append('"');
        }
        // Only views that aren't visible get a mark, telling GONE (takes no layout space) apart
        // from INVISIBLE (keeps its space).
        if (view.getVisibility() != View.VISIBLE) {
            line.append(view.getVisibility() == View.GONE ? " (gone)" : " (invisible)");
        }
        System.out.println(line);
        // Children are printed two spaces deeper than their parent, so nesting depth can be read
        // from the indent.
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), indent + "  ");
            }
        }
    }
}
