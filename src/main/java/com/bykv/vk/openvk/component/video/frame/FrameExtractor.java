/*
 * Grabs one still frame from a local file or an http(s) video URL at a given millisecond offset
 * with MediaMetadataRetriever, and hands the Bitmap to a FrameCallback. extractFrame builds a
 * one-shot FrameTask that carries the callback and the time, then executes it with the path. Its
 * doInBackground decodes through loadFrame, and its onPostExecute forwards the result through
 * deliverFrame. A failure yields a null Bitmap for the callback rather than an exception.
 */
package com.bykv.vk.openvk.component.video.frame;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;

import com.bykv.vk.openvk.component.video.api.log.VideoLogger;
import com.bytedance.sdk.component.task.async.BackgroundTask;

import java.util.HashMap;

/**
 * 视频抽帧器：在后台任务中通过 {@link MediaMetadataRetriever} 抽取视频指定时间点的帧，
 * 结果通过 {@link FrameCallback} 回调。
 */
public class FrameExtractor {

    public static void extractFrame(long timeMillis, String videoPath, FrameCallback callback) {
        FrameTask frameTask = new FrameTask(callback, timeMillis);
        frameTask.execute(videoPath);
    }

    public interface FrameCallback {
        void onFrameReady(Bitmap bitmap);
    }

    public static class FrameTask extends BackgroundTask<String, Void, Bitmap> {

        private FrameCallback callback;
        private long timeMillis;

        public FrameTask(FrameCallback callback, long timeMillis) {
            this.callback = callback;
            this.timeMillis = timeMillis;
        }

        @Override
        public Bitmap doInBackground(String... paths) {
            return loadFrame(paths);
        }

        public Bitmap loadFrame(String... paths) {
            Bitmap bitmap = null;
            MediaMetadataRetriever metadataRetriever = null;
            try {
                metadataRetriever = new MediaMetadataRetriever();
                String videoPath = paths[0];
                // Any path beginning with "http", including "https", goes through the header-map
                // overload with an empty map; every other string is opened as a local path.
                if (videoPath.startsWith("http")) {
                    metadataRetriever.setDataSource(videoPath, new HashMap());
                } else {
                    metadataRetriever.setDataSource(videoPath);
                }
                // getFrameAtTime 以微秒为单位
                bitmap = metadataRetriever.getFrameAtTime(timeMillis * 1000, MediaMetadataRetriever.OPTION_CLOSEST);
            } catch (Throwable e) {
                VideoLogger.error("MediaUtils", "MediaUtils doInBackground : ", e);
            } finally {
                // Released on failure too.
                try {
                    if (metadataRetriever != null) metadataRetriever.release();
                } catch (Throwable ignored) {
                }
            }
            // The result is null when paths is empty, the path is null, the source cannot be
            // opened or no frame is found, because every Throwable is caught above.
            return bitmap;
        }

        @Override
        public void onPostExecute(Bitmap bitmap) {
            deliverFrame(bitmap);
        }

        public void deliverFrame(Bitmap bitmap) {
            super.onPostExecute(bitmap);
            // A null callback just drops the decoded frame.
            if (callback != null) {
                callback.onFrameReady(bitmap);
            }
        }
    }
}
