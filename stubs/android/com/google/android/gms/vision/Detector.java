/*
 * Stand-in for Google Mobile Vision's Detector (play-services-vision is not served): the called
 * members only. A detector finds items in a camera frame and hands them to its processor.
 */
package com.google.android.gms.vision;

import android.graphics.Bitmap;
import android.util.SparseArray;

public abstract class Detector<T> {
    private Processor<T> processor;

    public interface Processor<T> {
        void release();

        void receiveDetections(Detections<T> detections);
    }

    public static class Detections<T> {
        private final SparseArray<T> items;

        public Detections(SparseArray<T> items) {
            this.items = items;
        }

        public SparseArray<T> getDetectedItems() {
            return items;
        }
    }

    /** The items found in one frame. */
    public abstract SparseArray<T> detect(Bitmap frame);

    public void setProcessor(Processor<T> processor) {
        this.processor = processor;
    }

    /** A frame from the camera: what it finds goes to the processor. */
    void receiveFrame(Bitmap frame) {
        if (processor != null) processor.receiveDetections(new Detections<>(detect(frame)));
    }

    public void release() {
        if (processor != null) processor.release();
        processor = null;
    }
}
