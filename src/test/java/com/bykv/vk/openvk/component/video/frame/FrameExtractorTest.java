/*
 * Checks FrameExtractor.extractFrame, which hands its result to a callback, against Robolectric's
 * MediaMetadataRetriever shadow. The helper gathers callback results in a list and polls the main
 * looper until one arrives, then requires exactly one. A fake 4x3 frame is registered for a small
 * file, and a missing file is expected to give null.
 */
package com.bykv.vk.openvk.component.video.frame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.graphics.Bitmap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FrameExtractorTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /** Extracts on a worker thread and waits on the main looper for the callback. */
    private Bitmap extract(long timeMillis, String path) throws InterruptedException {
        List<Bitmap> frames = new ArrayList<>();
        FrameExtractor.extractFrame(timeMillis, path, frames::add);
        // Up to 500 rounds of 10 ms, about 5 seconds; the loop stops as soon as a result is in the
        // list.
        for (int i = 0; i < 500 && frames.isEmpty(); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        // A null result still counts as one entry, since ArrayList stores null.
        assertEquals(1, frames.size());
        return frames.get(0);
    }

    @Test
    public void extractsFrameAtTheGivenMillisecond() throws Exception {
        File video = new File(app.getCacheDir(), "clip.mp4");
        try (FileOutputStream out = new FileOutputStream(video)) {
            out.write(new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p', 'm', 'p', '4', '2'});
        }
        // The retriever shadow decodes no video: it serves this frame at 1.5 s (in microseconds).
        ShadowMediaMetadataRetriever.addFrame(video.getPath(), 1_500_000L, Bitmap.createBitmap(4, 3, Bitmap.Config.ARGB_8888));

        // 1500 ms has to reach the retriever as 1,500,000 microseconds to match the registered
        // frame.
        Bitmap frame = extract(1500, video.getPath());
        assertEquals(4, frame.getWidth());
        assertEquals(3, frame.getHeight());

        // A path with no registered frame is expected to give a null bitmap through the same
        // callback.
        assertNull(extract(1500, new File(app.getCacheDir(), "missing.mp4").getPath()));
    }
}
