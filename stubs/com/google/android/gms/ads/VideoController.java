// Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt here):
// the video controller of a plain ad, which has no video: no content, aspect ratio 0, and the
// lifecycle callbacks are kept but never called.
package com.google.android.gms.ads;

public final class VideoController {

    private VideoLifecycleCallbacks callbacks;

    /**
     * Fixed false; real ads with video give true.
     */
    public boolean hasVideoContent() {
        return false;
    }

    public float getAspectRatio() {
        return 0f;
    }

    public void setVideoLifecycleCallbacks(VideoLifecycleCallbacks callbacks) {
        this.callbacks = callbacks;
    }

    public abstract static class VideoLifecycleCallbacks {

        public void onVideoEnd() {
        }
    }
}
