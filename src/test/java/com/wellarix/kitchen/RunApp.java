package com.wellarix.kitchen;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.wellarix.kitchen.view.login.SplashActivity;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * Starts the app: the backend stand-in on 127.0.0.1, the app pointed at it (mall.base.url, and
 * qiniu.up.host for photo uploads; AppTest sets both), the launcher (SplashActivity) as a fresh
 * install, then prints what the screen shows. On x86_64 it also writes
 * target/screenshots/start.png (NATIVE graphics; Arm machines lack its native library).
 * Run it with: mvn -q test -Dtest=RunApp
 */
public class RunApp {

    @Test
    public void start() {
        String arch = System.getProperty("os.arch");
        boolean pixels = "amd64".equals(arch) || "x86_64".equals(arch);
        Result result = JUnitCore.runClasses(pixels ? WithPixels.class : Screen.class);
        for (Failure f : result.getFailures()) System.out.println(f.getTrace());
        assertTrue("the app started", result.wasSuccessful());
    }

    public static class Screen extends AppTest {
        @Test
        public void launch() throws Exception {
            at(31.20, 121.60); // a phone holds a position: here by the default address
            Activity splash = start(SplashActivity.class);
            advance(2200);
            Intent next = shadowOf(splash).getNextStartedActivity();
            Activity shown = next == null ? splash
                    : start(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next);
            System.out.println("backend stand-in: " + server.url());
            System.out.println("screen: " + shown.getClass().getName());
            System.out.println("texts: " + texts(shown.getWindow().getDecorView()));
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing()) {
                System.out.println("dialog: " + texts(dialog.getWindow().getDecorView()));
            }
            if (getClass() == WithPixels.class) shot(shown.getWindow().getDecorView(), dialog);
        }

        private static void shot(View root, Dialog dialog) throws Exception {
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            root.draw(canvas);
            if (dialog != null && dialog.isShowing()) {
                View d = dialog.getWindow().getDecorView();
                canvas.translate((root.getWidth() - d.getWidth()) / 2f, (root.getHeight() - d.getHeight()) / 2f);
                d.draw(canvas);
            }
            File out = new File("target/screenshots/start.png");
            out.getParentFile().mkdirs();
            try (FileOutputStream fos = new FileOutputStream(out)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
            }
            System.out.println("screenshot: " + out.getAbsolutePath());
        }
    }

    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public static class WithPixels extends Screen {
    }
}
