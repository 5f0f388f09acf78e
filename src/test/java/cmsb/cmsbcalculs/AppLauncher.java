package cmsb.cmsbcalculs;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command: runs the app from MainActivity under Robolectric with the web-service
 * stand-in on loopback, lets the splash pass, prints the screen shown and saves a picture of it.
 * Not a test: surefire runs it only by name (-Dtest=AppLauncher).
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher extends AppTestBase {

    @Test
    public void start() throws IOException {
        launch();
        System.out.println("Title: " + title());
        System.out.println("Screen: " + screen().getClass().getSimpleName());

        // The decor view is drawn at its laid-out size. NATIVE graphics mode makes the drawing
        // produce real pixels.
        View root = activity().getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and each run overwrites the file.
        File png = new File("target/screen.png");
        // The stream is closed even if compress throws.
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Picture: " + png.getAbsolutePath());
    }
}
