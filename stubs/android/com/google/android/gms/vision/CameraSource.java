/*
 * Stand-in for Google Mobile Vision's CameraSource (not served), a device: while started on a
 * surface it hands each new sight before the lens to its detector. What the lens sees is set by
 * the host (a person holding a picture, such as a printed QR code, before the camera).
 */
package com.google.android.gms.vision;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.SurfaceHolder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class CameraSource {
    private static final List<CameraSource> running = new ArrayList<>();
    private final Detector<?> detector;
    private boolean released;

    CameraSource(Detector<?> detector) {
        this.detector = detector;
    }

    /** Holds PICTURE before the camera: every started camera sends it to its detector as a frame. */
    public static void show(Bitmap picture) {
        for (CameraSource camera : new ArrayList<>(running)) camera.detector.receiveFrame(picture);
    }

    public CameraSource start(SurfaceHolder holder) throws IOException {
        if (released) throw new IOException("camera released");
        if (!running.contains(this)) running.add(this);
        return this;
    }

    public void stop() {
        running.remove(this);
    }

    public void release() {
        stop();
        released = true;
        detector.release();
    }

    public static class Builder {
        private final Detector<?> detector;

        public Builder(Context context, Detector<?> detector) {
            this.detector = detector;
        }

        public Builder setRequestedPreviewSize(int width, int height) {
            // Ignored in this stub, unlike the library, which sizes the preview.
            return this;
        }

        public Builder setAutoFocusEnabled(boolean enabled) {
            // Ignored here; the library switches autofocus.
            return this;
        }

        public CameraSource build() {
            return new CameraSource(detector);
        }
    }
}
