/*
 * Animates two filled sine waves across the view. A Runnable posted on the view advances a shared
 * phase about every 30 ms and invalidates. onDraw then fills one wave per paint, with the back
 * wave a quarter period ahead. Attaching to a window starts the loop and detaching stops it. The
 * running flag keeps a tick that is already queued from reposting itself.
 */
package com.selravia.outman.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * 波浪背景: two translucent white sine waves that drift sideways along the bottom of the view.
 * The animation runs while the view is attached.
 */
public class WaveView extends View {

    private final Paint backPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private final Paint frontPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private final Path path = new Path();

    // Phase of the waves in radians, advanced each frame.
    private double phase = 0;

    /**
     * Checked first in tick, so a tick that runs after detach ends the loop instead of posting
     * itself again.
     */
    private boolean running = false;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (!running) return;
            // At 0.08 rad per frame of about 30 ms, one full cycle of 2π takes about 79 frames,
            // roughly 2.4 s.
            phase += 0.08;
            invalidate();
            postDelayed(this, 30);
        }
    };

    public WaveView(Context context) {
        this(context, null);
    }

    public WaveView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WaveView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        backPaint.setStyle(Paint.Style.FILL);
        backPaint.setColor(Color.argb(60, 255, 255, 255));
        frontPaint.setStyle(Paint.Style.FILL);
        frontPaint.setColor(Color.argb(110, 255, 255, 255));
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        running = true;
        post(tick);
    }

    @Override
    protected void onDetachedFromWindow() {
        running = false;
        // Drops any queued tick, so nothing keeps the view posting after it leaves the window.
        removeCallbacks(tick);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The back wave is drawn first so the more opaque front wave paints over it. The π/2 shift
        // puts its crests a quarter wavelength away.
        drawWave(canvas, backPaint, phase + Math.PI / 2);
        drawWave(canvas, frontPaint, phase);
    }

    private void drawWave(Canvas canvas, Paint paint, double shift) {
        int width = getWidth();
        int height = getHeight();
        // Width and height are zero before layout. The check also keeps the sine argument from
        // dividing by a zero width.
        if (width == 0 || height == 0) return;
        float amplitude = height / 6f;
        float middle = height / 2f;
        path.reset();
        // Starting at the bottom-left corner and ending at the bottom-right closes a shape that
        // fills from the wave down to the bottom edge.
        path.moveTo(0, height);
        // Samples every 4 px, with exactly one sine period across the width and an amplitude of
        // height/6 around the middle. The wave therefore stays between height/3 and 2*height/3. If
        // the last step misses width, the lineTo(width, height) after the loop still closes the
        // right side.
        for (int x = 0; x <= width; x += 4) {
            float y = (float) (middle + amplitude * Math.sin(2 * Math.PI * x / width + shift));
            path.lineTo(x, y);
        }
        path.lineTo(width, height);
        path.close();
        canvas.drawPath(path, paint);
    }
}
