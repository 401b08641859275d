package com.syvolin.times;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.TextView;

import com.syvolin.times.AD.MyApp;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;

import standin.StandInServer;

/** What a user does on a screen: taps, dialogs, pickers and lists. */
final class Ui {
    private Ui() {
    }

    /** Starts the stand-in server in this process unless one is already set. */
    static void server() {
        try {
            if (System.getProperty("standin.server") == null) {
                StandInServer.start(0);
            }
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    /** What the consent at the first start runs: MyApp.init(), with the stand-in server up. */
    static void init() {
        server();
        ((MyApp) RuntimeEnvironment.getApplication()).init();
    }

    static <T extends Activity> T open(Class<T> type, String... extras) {
        return start(type, extras).get();
    }

    /** Opens a screen and hands back its controller, by which a test leaves and resumes it. */
    static <T extends Activity> ActivityController<T> start(Class<T> type, String... extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type);
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        idle();
        return controller;
    }

    static Activity open(Intent intent) throws ClassNotFoundException {
        Activity activity = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                .asSubclass(Activity.class), intent).setup().get();
        idle();
        return activity;
    }

    /**
     * Opens each screen that the opened ones start (waiting for the network up to ten seconds a
     * step) until one stays, and returns that one.
     */
    static Activity follow(Activity first) throws Exception {
        java.util.List<Activity> opened = new java.util.ArrayList<>();
        opened.add(first);
        for (int i = 0; i < 500; i++) {
            idle();
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            for (Activity activity : opened) {
                if (next == null) {
                    next = shadowOf(activity).getNextStartedActivity();
                }
            }
            if (next != null && next.getComponent() != null) {
                opened.add(open(next));
                i = 0;
            } else if (i > 50 && !opened.get(opened.size() - 1).isFinishing()) {
                break;
            }
            Thread.sleep(20);
        }
        return opened.get(opened.size() - 1);
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void wait(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /** Lets the main looper and the network run until done holds, for up to ten seconds. */
    static void until(java.util.function.BooleanSupplier done) {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        if (!done.getAsBoolean()) {
            throw new AssertionError("timed out; last toast: " + toast());
        }
    }

    static void tap(View view) {
        view.performClick();
        idle();
    }

    static void tap(Activity activity, int id) {
        tap(activity.findViewById(id));
    }

    /** Child 0 of a title bar is back, 1 the title, 2 the text menu and 3 the image menu. */
    static void menu(Activity activity) {
        ViewGroup bar = activity.findViewById(R.id.id_title_bar);
        tap(bar.getChildAt(bar.getChildAt(2).getVisibility() == View.VISIBLE ? 2 : 3));
    }

    static void type(View root, int id, String text) {
        ((TextView) root.findViewById(id)).setText(text);
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    static AlertDialog alert() {
        return (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
    }

    /** The message of the latest sure-dialog. */
    static String message() {
        return shadowOf(alert()).getMessage().toString();
    }

    static String dialogTitle() {
        return shadowOf(alert()).getTitle().toString();
    }

    /** The title shown in a screen's title bar. */
    static String barTitle(Activity activity) {
        ViewGroup bar = activity.findViewById(R.id.id_title_bar);
        return ((TextView) bar.getChildAt(1)).getText().toString();
    }

    /** The confirm (second) button of the latest sure-dialog. */
    static void sure() {
        tap(alert().getButton(DialogInterface.BUTTON_POSITIVE));
    }

    /** The cancel (first) button of the latest sure-dialog. */
    static void cancel() {
        tap(alert().getButton(DialogInterface.BUTTON_NEGATIVE));
    }

    /** Picks the item with this text in the latest bottom list. */
    static void pick(String item) {
        int index = Arrays.asList(shadowOf(alert()).getItems()).indexOf(item);
        if (index < 0) {
            throw new AssertionError(item + " not in " + Arrays.toString(shadowOf(alert()).getItems()));
        }
        shadowOf(alert()).clickOnItem(index);
        idle();
    }

    static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    static View dialogView() {
        return dialog().getWindow().getDecorView();
    }

    /** Sets a date in the latest date picker and confirms it; month counts from 1. */
    static void date(int year, int month, int day) {
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(year, month - 1, day);
        tap(picker.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    /** Takes these steps on a device whose locale is English. */
    static void abroad(Runnable steps) {
        java.util.Locale locale = java.util.Locale.getDefault();
        java.util.Locale.setDefault(java.util.Locale.US);
        try {
            steps.run();
        } finally {
            java.util.Locale.setDefault(locale);
        }
    }

    /** The timer threads now running. */
    static java.util.Set<Thread> timers() {
        java.util.Set<Thread> timers = new java.util.HashSet<>();
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread.getName().startsWith("Timer-")) {
                timers.add(thread);
            }
        }
        return timers;
    }

    /** Gives each timer thread started since before a second to end, and counts those still running. */
    static int timersLeft(java.util.Set<Thread> before) throws InterruptedException {
        int left = 0;
        for (Thread thread : timers()) {
            if (!before.contains(thread)) {
                thread.join(1000);
                left += thread.isAlive() ? 1 : 0;
            }
        }
        return left;
    }

    /** The animators now running on the main thread. */
    static int animators() {
        try {
            Object handler = Class.forName("android.animation.AnimationHandler").getMethod("getInstance").invoke(null);
            int running = 0;
            for (Object callback : (java.util.List<?>) org.robolectric.util.ReflectionHelpers.getField(handler, "mAnimationCallbacks")) {
                running += callback == null ? 0 : 1;
            }
            return running;
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Takes the fragment that a host shows off the screen, as a tab switch does. */
    static void leave(android.support.v7.app.AppCompatActivity host) {
        android.support.v4.app.FragmentManager fragments = host.getSupportFragmentManager();
        fragments.beginTransaction().remove(fragments.findFragmentById(android.R.id.content)).commitNow();
        idle();
    }

    /** Sets a time in the latest time picker and confirms it. */
    static void time(int hour, int minute) {
        android.app.TimePickerDialog picker = (android.app.TimePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateTime(hour, minute);
        tap(picker.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    /** The row view of a list or grid, as its adapter makes it. */
    static View row(Activity activity, int listId, int position) {
        AdapterView<?> list = activity.findViewById(listId);
        Adapter adapter = list.getAdapter();
        return adapter.getView(position, null, list);
    }

    /** Lays a row out across the screen's width and checks that each of these views shows within it. */
    static void fits(View row, int... ids) {
        int width = row.getResources().getDisplayMetrics().widthPixels;
        row.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        row.layout(0, 0, width, row.getMeasuredHeight());
        for (int id : ids) {
            View view = row.findViewById(id);
            if (view.getWidth() <= 0 || view.getRight() > width) {
                throw new AssertionError(row.getResources().getResourceEntryName(id) + " at "
                        + view.getLeft() + ".." + view.getRight() + " of " + width + " px");
            }
        }
    }

    static int rows(Activity activity, int listId) {
        AdapterView<?> list = activity.findViewById(listId);
        return list.getAdapter() == null ? 0 : list.getAdapter().getCount();
    }

    static Intent next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }
}
