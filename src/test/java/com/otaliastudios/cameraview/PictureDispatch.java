package com.otaliastudios.cameraview;

import com.otaliastudios.cameraview.controls.Facing;
import com.otaliastudios.cameraview.controls.PictureFormat;
import com.otaliastudios.cameraview.size.Size;

/** Hands a JPEG to a CameraView's listeners as its engine does after a capture (no camera here). */
public class PictureDispatch {
    /**
     * Builds the stub a capture would produce. The size comes from w and h as given; nothing
     * checks it against the JPEG bytes.
     */
    public static void dispatch(CameraView view, byte[] jpeg, int w, int h) {
        PictureResult.Stub stub = new PictureResult.Stub();
        stub.isSnapshot = true;
        stub.data = jpeg;
        stub.size = new Size(w, h);
        stub.facing = Facing.BACK;
        stub.format = PictureFormat.JPEG;
        // This helper lives in the library's package so it can reach mCameraCallbacks directly.
        view.mCameraCallbacks.dispatchOnPictureTaken(stub);
    }
}
