/*
 * Not an assertion test: it only prints and writes a file, so it fails only if something throws.
 * The activity goes through the full startup once, each adapter row is built and printed
 * tab-separated, and then the laid-out window is drawn onto a bitmap with native graphics.
 */
package com.vallenor.tbCnDic2018.database4july;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * Starts the app as Android would (create, start, resume, visible), prints the toolbar title and
 * the list's rows, and saves the window to target/main-screen.png. Run by name (see README).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        System.out.println(((TextView) activity.findViewById(R.id.toolbar_title)).getText());
        ListView list = (ListView) activity.findViewById(R.id.listView1);
        ListAdapter adapter = list.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            // A null convertView inflates each row afresh, so rows that would be off-screen are
            // printed as well.
            View row = adapter.getView(i, null, list);
            System.out.println(((TextView) row.findViewById(R.id.textView1)).getText() + "\t"
                    + ((TextView) row.findViewById(R.id.textView2)).getText());
        }
        View window = activity.getWindow().getDecorView();
        // This uses the decor view's size from setup's layout pass, and createBitmap throws if the
        // width or height is zero.
        Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and FileOutputStream throws if the target
        // folder does not exist.
        try (FileOutputStream out = new FileOutputStream("target/main-screen.png")) {
            // PNG is lossless, so the quality value of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saved target/main-screen.png");
    }
}
