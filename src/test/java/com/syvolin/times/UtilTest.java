/*
 * Checks three helpers in isolation: HandlerUtil's single pending callback, the result
 * ImgUtils.saveToGallery reports for a written and for a failed save, and ArrayGson list parsing.
 * Delays pass through the shadow main looper's idleFor, not real waiting.
 */
package com.syvolin.times;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.syvolin.times.Util.ArrayGson;
import com.syvolin.times.Util.HandlerUtil;
import com.syvolin.times.Util.ImgUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class UtilTest {

    /**
     * Its public fields match the JSON keys, which is how ArrayGson fills them.
     */
    public static class Note {
        public String target;
        public String detail;
    }

    @Test
    public void handlerUtilFiresOnlyTheLastTimerAndStopCancelsIt() {
        final List<String> fired = new ArrayList<>();
        HandlerUtil.start(1000, ok -> fired.add("first"));
        // The second start replaces the pending first, so after two seconds only "second" has
        // fired.
        HandlerUtil.start(1000, ok -> fired.add("second"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(1, fired.size());
        assertEquals("second", fired.get(0));

        HandlerUtil.start(1000, ok -> fired.add("stopped"));
        // stop cancels the pending callback before its second passes, so the count stays at one.
        HandlerUtil.stop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(1, fired.size());
    }

    @Test
    public void aPictureIsSavedToTheSharedFolderAndAFailedSaveSaysSo() throws java.io.IOException {
        Ui.init();
        android.graphics.Bitmap picture = android.graphics.Bitmap.createBitmap(4, 4, android.graphics.Bitmap.Config.ARGB_8888);
        List<String> results = new ArrayList<>();
        ImgUtils.saveToGallery(picture, "a", (ok, path) -> results.add(ok + " " + path));
        java.io.File folder = new java.io.File(android.os.Environment.getExternalStorageDirectory(), "宝宝学习");
        // On success the callback receives true and the absolute path of name plus ".png" inside
        // that folder.
        assertEquals("true " + new java.io.File(folder, "a.png").getAbsolutePath(), results.get(0));

        // A file where the folder should be: nothing can be written.
        new java.io.File(folder, "a.png").delete();
        // The picture is deleted first so the folder is empty and can be removed. A plain file
        // then takes its name.
        folder.delete();
        folder.createNewFile();
        ImgUtils.saveToGallery(picture, "b", (ok, path) -> results.add(ok + " " + path));
        // The failed save reports false with an empty path.
        assertEquals("false ", results.get(1));
    }

    @Test
    public void arrayGsonReadsAnArrayAndGivesNullForAnythingElse() {
        ArrayList<Note> notes = new ArrayGson().fromJsonList("[{\"target\":\"t1\",\"detail\":\"d1\"}]", Note.class);
        assertEquals("t1", notes.get(0).target);
        assertEquals("d1", notes.get(0).detail);
        // A JSON object instead of an array yields null, not an exception.
        assertNull(new ArrayGson().fromJsonList("{\"target\":\"t1\"}", Note.class));
    }
}
