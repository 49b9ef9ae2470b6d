/*
 * Draws a water wave that fills a circle up to a set level, with a ring border and an optional
 * title above the centre. The setters store the level, amplitude, colours, border width and title,
 * clamping the numbers on the way in, and call invalidate so that onDraw picks up the change. A
 * repeating ValueAnimator sweeps phase from 0 to 2π. Each update stores the new phase and redraws,
 * so the wave slides sideways one full period per animation cycle. The wave moves only after
 * startAnimation is called, and detaching the view from its window cancels the animator.
 */
package com.custom.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

public class WaveLoadingView extends View {

    public enum ShapeType { CIRCLE }

    private static final float TWO_PI = (float) (2 * Math.PI);
    /**
     * Horizontal spacing in pixels between the points of the wave path; a smaller step gives a
     * smoother curve but more lineTo calls on every frame.
     */
    private static final int WAVE_STEP = 4;

    private final Paint wavePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint titlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path wavePath = new Path();
    private final Path clipPath = new Path();

    private ShapeType shapeType = ShapeType.CIRCLE; // only CIRCLE exists
    private String topTitle = "";
    /**
     * Fill level in percent, kept within 0..100 by setProgressValue; the default of 50 puts the
     * water line at the circle's centre.
     */
    private int progressValue = 50;
    /**
     * Amplitude in thousandths of the view's shorter side; the default of 50 on a 400 px view
     * gives 400 * 50 / 1000 = 20 px.
     */
    private int amplitudeRatio = 50;
    /**
     * The wave's current horizontal shift in radians, written by the animator listener and read by
     * onDraw.
     */
    private float phase = 0f;
    /**
     * Runs from 0 to 2π; no duration is set here, so the ValueAnimator default applies until
     * setAnimDuration is called.
     */
    private final ValueAnimator waveAnimator = ValueAnimator.ofFloat(0f, TWO_PI);

    public WaveLoadingView(Context context) {
        this(context, null);
    }

    public WaveLoadingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WaveLoadingView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Alpha 0x80 makes the wave about half transparent, while the border uses the same colour
        // fully opaque.
        wavePaint.setColor(0x8033B5E5);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setColor(0xFF33B5E5);
        borderPaint.setStrokeWidth(8f);
        titlePaint.setColor(Color.WHITE);
        titlePaint.setTextAlign(Paint.Align.CENTER);
        // Infinite restarts with a linear interpolator make the phase rise at a constant rate and
        // jump from 2π back to 0. Sine has the same value at both ends, so the jump does not show.
        waveAnimator.setRepeatCount(ValueAnimator.INFINITE);
        waveAnimator.setInterpolator(new LinearInterpolator());
        waveAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // ofFloat delivers a boxed Float, hence the cast.
                phase = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
    }

    public void setShapeType(ShapeType shapeType) {
        this.shapeType = shapeType;
        invalidate();
    }

    public void setTopTitle(String topTitle) {
        this.topTitle = topTitle;
        invalidate();
    }

    public void setProgressValue(int progressValue) {
        // Out-of-range input is pinned to the nearest end: 150 becomes 100 and -5 becomes 0.
        this.progressValue = Math.max(0, Math.min(100, progressValue));
        invalidate();
    }

    public int getProgressValue() {
        return progressValue;
    }

    public void setBorderWidth(float borderWidth) {
        // A negative width becomes 0. At 0 onDraw skips the ring and the water radius grows to
        // half the shorter side.
        borderPaint.setStrokeWidth(Math.max(0f, borderWidth));
        invalidate();
    }

    /** Wave amplitude in thousandths of the view size, clamped to 0..200. */
    public void setAmplitudeRatio(int amplitudeRatio) {
        // At the upper limit of 200 the amplitude reaches a fifth of the view's shorter side.
        this.amplitudeRatio = Math.max(0, Math.min(200, amplitudeRatio));
        invalidate();
    }

    public void setWaveColor(int color) {
        wavePaint.setColor(color);
        invalidate();
    }

    public void setBorderColor(int color) {
        borderPaint.setColor(color);
        invalidate();
    }

    public void setAnimDuration(long animDuration) {
        // Holds the duration at 1 ms or more, so a zero or negative argument never reaches the
        // animator.
        waveAnimator.setDuration(Math.max(1, animDuration));
    }

    public void startAnimation() {
        // The guard stops a running animation from being restarted, which would throw the phase
        // back to 0.
        if (!waveAnimator.isStarted()) {
            waveAnimator.start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cancelling ends the update callbacks, so a detached view is no longer invalidated on
        // every frame.
        waveAnimator.cancel();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth(), height = getHeight();
        // The shorter side sets the circle's size, so the circle fits inside any rectangle.
        float size = Math.min(width, height);
        if (size <= 0) {
            return;
        }
        float cx = width / 2f, cy = height / 2f;
        float border = borderPaint.getStrokeWidth();
        // The radius is inset by the full stroke width, so the water stays inside the ring's inner
        // edge.
        float radius = size / 2f - border;
        // Nothing is filled at 0% or when the border uses up the whole radius.
        if (progressValue > 0 && radius > 0) {
            // Water level rises from the circle's bottom (0%) to its top (100%).
            float level = cy + radius - 2 * radius * progressValue / 100f;
            float amplitude = size * amplitudeRatio / 1000f;
            wavePath.reset();
            // The path starts at the bottom-left, runs along the wave from left to right, drops to
            // the bottom-right and closes, so the filled area is everything below the wave.
            wavePath.moveTo(0, height);
            for (int x = 0; x <= width; x += WAVE_STEP) {
                wavePath.lineTo(x, level + amplitude * (float) Math.sin(TWO_PI * x / width + phase));
            }
            // This adds a point exactly at x = width, where sin(2π + phase) = sin(phase). The loop
            // misses that point when width is not a multiple of WAVE_STEP: for a width of 402 it
            // stops at 400.
            wavePath.lineTo(width, level + amplitude * (float) Math.sin(TWO_PI + phase));
            wavePath.lineTo(width, height);
            wavePath.close();
            clipPath.reset();
            clipPath.addCircle(cx, cy, radius, Path.Direction.CW);
            // save and restore confine the circular clip to the wave, so the ring and title drawn
            // afterwards are not clipped.
            canvas.save();
            canvas.clipPath(clipPath);
            canvas.drawPath(wavePath, wavePaint);
            canvas.restore();
        }
        if (border > 0) {
            // Drawing at size/2 - border/2 centres the stroke, so its outer edge touches the
            // shorter side and its inner edge meets the water's radius.
            canvas.drawCircle(cx, cy, size / 2f - border / 2f, borderPaint);
        }
        if (topTitle != null && topTitle.length() > 0) {
            // Text size is a tenth of the shorter side, and the baseline sits a quarter of it
            // above the centre; with CENTER alignment, cx is the text's horizontal midpoint.
            titlePaint.setTextSize(size / 10f);
            canvas.drawText(topTitle, cx, cy - size / 4f, titlePaint);
        }
    }
}
