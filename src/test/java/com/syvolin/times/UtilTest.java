package com.syvolin.times;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.syvolin.times.Util.ArrayGson;
import com.syvolin.times.Util.HandlerUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class UtilTest {

    public static class Note {
        public String target;
        public String detail;
    }

    @Test
    public void handlerUtilFiresOnlyTheLastTimerAndStopCancelsIt() {
        final List<String> fired = new ArrayList<>();
        HandlerUtil.start(1000, ok -> fired.add("first"));
        HandlerUtil.start(1000, ok -> fired.add("second"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(1, fired.size());
        assertEquals("second", fired.get(0));

        HandlerUtil.start(1000, ok -> fired.add("stopped"));
        HandlerUtil.stop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(1, fired.size());
    }

    @Test
    public void arrayGsonReadsAnArrayAndGivesNullForAnythingElse() {
        ArrayList<Note> notes = new ArrayGson().fromJsonList("[{\"target\":\"t1\",\"detail\":\"d1\"}]", Note.class);
        assertEquals("t1", notes.get(0).target);
        assertEquals("d1", notes.get(0).detail);
        assertNull(new ArrayGson().fromJsonList("{\"target\":\"t1\"}", Note.class));
    }
}
