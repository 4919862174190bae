/*
 * Shows a camera preview above a thin horizontal progress bar and records video from that camera.
 * The camera opens when the preview surface is created and is released when the surface is
 * destroyed. record() unlocks the camera, hands it to a new MediaRecorder and starts a one-second
 * tick. Each tick advances the bar, and the tenth calls stop() and then the listener. stop()
 * cancels the tick, stops and releases the recorder, and locks the camera again for preview.
 */
package com.fenmevo.foodest.myview;

import android.content.Context;
import android.hardware.Camera;
import android.media.MediaRecorder;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import java.io.File;
import java.io.IOException;

/**
 * 视频录制：camera preview on a SurfaceView with a progress bar below it. record() writes an
 * MP4 with MediaRecorder and counts seconds; at the maximum time it stops and calls the listener.
 */
public class MyMovieRecorderView extends LinearLayout {

    public interface OnRecordFinishListener {
        void onRecordFinish();
    }

    /**
     * Counted in seconds; it is also the progress bar's maximum, so each tick fills a tenth of the
     * bar.
     */
    private static final int RECORD_MAX_TIME = 10;

    private SurfaceHolder mSurfaceHolder;
    private ProgressBar mProgressBar;
    private Camera mCamera;
    private MediaRecorder mMediaRecorder;
    private OnRecordFinishListener mOnRecordFinishListener;
    private int mTimeCount;
    private File mVecordFile;
    /**
     * Created on the constructing thread, so ticks run on that thread's looper, normally the UI
     * thread.
     */
    private final Handler mHandler = new Handler();

    /**
     * Reposts itself every 1000 ms until the count reaches RECORD_MAX_TIME; at 10 it stops
     * recording before notifying the listener, so the recorder is already released when
     * onRecordFinish runs.
     */
    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            mTimeCount++;
            mProgressBar.setProgress(mTimeCount);
            if (mTimeCount >= RECORD_MAX_TIME) {
                stop();
                if (mOnRecordFinishListener != null) {
                    mOnRecordFinishListener.onRecordFinish();
                }
            } else {
                mHandler.postDelayed(this, 1000);
            }
        }
    };

    public MyMovieRecorderView(Context context) {
        this(context, null);
    }

    public MyMovieRecorderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        SurfaceView surfaceView = new SurfaceView(context);
        // Zero height with weight 1 gives the preview all the height the progress bar leaves.
        addView(surfaceView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
        mProgressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        mProgressBar.setMax(RECORD_MAX_TIME);
        // 4dp tall, converted to pixels with the display density.
        addView(mProgressBar, new LayoutParams(LayoutParams.MATCH_PARENT, (int) (4 * getResources().getDisplayMetrics().density)));
        mSurfaceHolder = surfaceView.getHolder();
        mSurfaceHolder.addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                initCamera();
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                // Stops any recording before the camera is freed, since the recorder is using that
                // camera.
                stop();
                freeCamera();
            }
        });
    }

    private void initCamera() {
        // Releases any camera still held, so a re-created surface does not open a second one.
        freeCamera();
        try {
            mCamera = Camera.open();
            // Rotates the preview by 90 degrees; setOrientationHint(90) in record gives the saved
            // file the same turn.
            mCamera.setDisplayOrientation(90);
            mCamera.setPreviewDisplay(mSurfaceHolder);
            mCamera.startPreview();
        } catch (Exception e) {
            e.printStackTrace();
            freeCamera();
        }
    }

    private void freeCamera() {
        if (mCamera != null) {
            // The preview is stopped before release, and the field is cleared so a later call does
            // nothing.
            mCamera.stopPreview();
            mCamera.release();
            mCamera = null;
        }
    }

    /**
     * 开始录制
     */
    public void record(OnRecordFinishListener onRecordFinishListener) {
        mOnRecordFinishListener = onRecordFinishListener;
        // Resets the count and the bar, so a second recording starts again from zero.
        mTimeCount = 0;
        mProgressBar.setProgress(0);
        try {
            // Uses the external cache when one is available, otherwise the internal cache, under a
            // video subfolder.
            File dir = new File(getContext().getExternalCacheDir() != null
                    ? getContext().getExternalCacheDir() : getContext().getCacheDir(), "video");
            dir.mkdirs();
            // createTempFile adds a unique part to the name, so each recording gets a new file.
            mVecordFile = File.createTempFile("recording", ".mp4", dir);
            mMediaRecorder = new MediaRecorder();
            if (mCamera != null) {
                // The camera must be unlocked before MediaRecorder can use it; stop() locks it
                // again.
                mCamera.unlock();
                mMediaRecorder.setCamera(mCamera);
            }
            mMediaRecorder.setPreviewDisplay(mSurfaceHolder.getSurface());
            // MediaRecorder needs this order: sources, then output format, then size, bit rate and
            // encoders, then the output file, prepare and start.
            mMediaRecorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);
            mMediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            mMediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            mMediaRecorder.setVideoSize(640, 480);
            // 1024 * 1024 = 1,048,576 bits per second.
            mMediaRecorder.setVideoEncodingBitRate(1024 * 1024);
            mMediaRecorder.setOrientationHint(90);
            mMediaRecorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);
            mMediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            mMediaRecorder.setOutputFile(mVecordFile.getAbsolutePath());
            mMediaRecorder.prepare();
            mMediaRecorder.start();
            mHandler.postDelayed(mTick, 1000);
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
            stop();
        }
    }

    /**
     * 停止录制
     */
    public void stop() {
        // Removing the tick first keeps it from firing after the recorder is gone.
        mHandler.removeCallbacks(mTick);
        if (mMediaRecorder != null) {
            try {
                mMediaRecorder.stop();
            } catch (RuntimeException e) {
                // stop() throws when nothing was recorded yet (a very short press).
            }
            mMediaRecorder.release();
            mMediaRecorder = null;
            if (mCamera != null) {
                // Locks only when a recorder existed, matching the unlock done in record.
                mCamera.lock();
            }
        }
    }

    /**
     * Whole seconds counted in the current or last recording.
     */
    public int getmTimeCount() {
        return mTimeCount;
    }

    /**
     * File of the last recording started; it stays set after stop.
     */
    public File getmVecordFile() {
        return mVecordFile;
    }
}
