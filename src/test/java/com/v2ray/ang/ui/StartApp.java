/*
 * Opens the launcher activity under Robolectric, steered by system properties, and reports each
 * state it reaches as printed text. start seeds settings, builds the activity and prints it. It
 * then applies each tap in turn, printing after every one, and can optionally relaunch. tap
 * resolves an id name and tries a showing dialog first, then the activity, then the toolbar menu,
 * then the drawer menu. print and texts read visible state, and save renders views to PNG.
 */
package com.v2ray.ang.ui;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.ActivityMainBinding;

/**
 * The start: opens the app as a user does (the launcher activity, under Robolectric), prints what
 * the main screen shows and saves target/main-screen.png. Not part of the test run; see README.
 * -Dapp.configUrl=URL sets the "ConfigUrl" setting first; -Dapp.taps=id,id,... taps views, toolbar
 * items or drawer items by id name in turn; -Dapp.restart=true opens the app once more after that.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h760dp")
public class StartApp {
    @Test
    public void start() throws Exception {
        // Stored before the activity is built, so the activity already sees it when created.
        String configUrl = System.getProperty("app.configUrl");
        if (configUrl != null) {
            MainScreenTest.store("ConfigUrl", configUrl);
        }
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        print(activity);
        // An unset property gives "", which splits into one empty name that is skipped, as are
        // empty items from doubled commas. Names are trimmed, so spaces after commas are fine.
        for (String name : System.getProperty("app.taps", "").split(",")) {
            if (!name.isEmpty()) {
                tap(activity, name.trim());
            }
        }
        if (Boolean.getBoolean("app.restart")) {
            // The first activity goes through pause, stop and destroy before a second one is
            // built, as a relaunch would.
            controller.pause().stop().destroy();
            System.out.println("== restart");
            activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            print(activity);
        }
        // Only the final activity is captured as an image; earlier states appear only in the
        // printed text.
        save(activity.getWindow().getDecorView(), "target/main-screen.png");
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            save(dialog.getWindow().getDecorView(), "target/dialog.png");
        }
    }

    private static void tap(MainActivity activity, String name) throws InterruptedException {
        // An unknown name yields 0.
        int id = activity.getResources().getIdentifier(name, "id", activity.getPackageName());
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A showing dialog is searched first, so an id present in both the dialog and the activity
        // taps the dialog's view.
        View view = dialog != null && dialog.isShowing() ? dialog.findViewById(id) : null;
        if (view == null) {
            view = activity.findViewById(id);
        }
        ActivityMainBinding binding = activity.getBinding();
        if (view != null) {
            view.performClick();
        } else if (binding.topAppBar.getMenu().findItem(id) != null) {
            binding.topAppBar.getMenu().performIdentifierAction(id, 0);
        } else {
            binding.navigationView.getMenu().performIdentifierAction(id, 0);
        }
        // Twenty rounds of idling the looper with 100 ms real sleeps, about two seconds, give work
        // on other threads time to post back to the main looper before the state is printed.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("== tapped " + name);
        print(activity);
    }

    private static void print(MainActivity activity) {
        ActivityMainBinding binding = activity.getBinding();
        System.out.println("Config:       " + binding.configVersion.getText());
        System.out.println("Server:       " + binding.tvServerName.getText() + " " + binding.tvServerProtocol.getText());
        System.out.println("Time left:    " + binding.timeLeftText.getText());
        System.out.println("Status:       " + binding.status.getText());
        System.out.println("Use config:   " + binding.swConfig.isChecked());
        System.out.println("Drawer open:  " + binding.drawerLayout.isDrawerOpen(binding.navigationView));
        // Only rows the RecyclerView has laid out as children are printed, not every adapter
        // entry. Each row is read through the two standard text ids.
        for (int i = 0; i < binding.recyclerView.getChildCount(); i++) {
            View row = binding.recyclerView.getChildAt(i);
            System.out.println("List entry:   " + ((TextView) row.findViewById(android.R.id.text1)).getText()
                    + " (" + ((TextView) row.findViewById(android.R.id.text2)).getText() + ")");
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("Dialog:       " + texts(dialog.getWindow().getDecorView()));
        }
        if (ShadowToast.getLatestToast() != null) {
            System.out.println("Toast:        " + ShadowToast.getTextOfLatestToast());
        }
        // getNextStartedActivity removes the intent, so each started activity is printed once,
        // after the step that caused it.
        Intent started = shadowOf(activity).getNextStartedActivity();
        if (started != null) {
            System.out.println("Started:      " + started);
        }
    }

    /**
     * Walks the view tree depth-first, collecting the non-empty text of visible TextViews, each in
     * brackets. A hidden ViewGroup hides all of its children's text.
     */
    private static String texts(View view) {
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            return view.getVisibility() == View.VISIBLE && text.length() > 0 ? "[" + text + "] " : "";
        }
        StringBuilder all = new StringBuilder();
        if (view instanceof ViewGroup && view.getVisibility() == View.VISIBLE) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                all.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return all.toString();
    }

    private static void save(View view, String path) throws Exception {
        // Draws the view at its laid-out size. A zero width or height makes createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(path)) {
            // PNG is lossless, so the quality of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot:   " + path);
    }
}
