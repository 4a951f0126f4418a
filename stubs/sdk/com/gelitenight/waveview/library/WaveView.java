// Stand-in for gelitenight's WaveView (not served): a view that fills its lower part, up to the water level, with a sine wave in two colours, with an optional border.
package com.gelitenight.waveview.library;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

public class WaveView extends View {

    public enum ShapeType {
        CIRCLE, SQUARE
    }

    private ShapeType shapeType = ShapeType.CIRCLE;
    private boolean showWave;
    private float amplitudeRatio = 0.05f;
    private float waterLevelRatio = 0.5f;
    private float waveShiftRatio;
    private int behindWaveColor = 0x2828a8e6;
    private int frontWaveColor = 0x3c28a8e6;
    private float borderWidth;
    private int borderColor;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public WaveView(Context context) {
        super(context);
    }

    public WaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setShowWave(boolean showWave) {
        this.showWave = showWave;
        invalidate();
    }

    public void setShapeType(ShapeType shapeType) {
        this.shapeType = shapeType;
        invalidate();
    }

    public void setWaveColor(int behindWaveColor, int frontWaveColor) {
        this.behindWaveColor = behindWaveColor;
        this.frontWaveColor = frontWaveColor;
        invalidate();
    }

    public void setBorder(int width, int color) {
        borderWidth = width;
        borderColor = color;
        invalidate();
    }

    /**
     * The library uses the amplitude ratio as given, while onDraw here reads a ratio above 1 as a
     * percentage, so 5 and 0.05 draw the same height.
     */
    public void setAmplitudeRatio(float amplitudeRatio) {
        this.amplitudeRatio = amplitudeRatio;
        invalidate();
    }

    /** Animated by name through ObjectAnimator. */
    public void setWaterLevelRatio(float waterLevelRatio) {
        this.waterLevelRatio = waterLevelRatio;
        invalidate();
    }

    /** Animated by name through ObjectAnimator. */
    public void setWaveShiftRatio(float waveShiftRatio) {
        this.waveShiftRatio = waveShiftRatio;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        if (showWave && width > 0 && height > 0) {
            // a ratio above 1 is taken as a percentage of the height
            float amplitude = (amplitudeRatio > 1 ? amplitudeRatio / 100f : amplitudeRatio) * height;
            float level = height * (1 - waterLevelRatio);
            // The behind wave is shifted half a wave here; the library shifts it by a quarter of
            // the wave length.
            drawWave(canvas, width, height, level, amplitude, waveShiftRatio + 0.5f, behindWaveColor);
            drawWave(canvas, width, height, level, amplitude, waveShiftRatio, frontWaveColor);
        }
        // Unlike the library, which draws the border only along with the wave, this draws it even
        // while the wave is hidden.
        if (borderWidth > 0) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(borderWidth);
            paint.setColor(borderColor);
            if (shapeType == ShapeType.CIRCLE) {
                canvas.drawCircle(width / 2f, height / 2f, (Math.min(width, height) - borderWidth) / 2f, paint);
            } else {
                canvas.drawRect(borderWidth / 2f, borderWidth / 2f, width - borderWidth / 2f, height - borderWidth / 2f, paint);
            }
        }
    }

    private void drawWave(Canvas canvas, int width, int height, float level, float amplitude, float shift, int color) {
        Path wave = new Path();
        wave.moveTo(0, height);
        for (int x = 0; x <= width; x += 4) {
            double angle = 2 * Math.PI * ((double) x / width + shift);
            wave.lineTo(x, level + (float) (amplitude * Math.sin(angle)));
        }
        wave.lineTo(width, height);
        wave.close();
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(color);
        canvas.save();
        if (shapeType == ShapeType.CIRCLE) {
            Path clip = new Path();
            clip.addCircle(width / 2f, height / 2f, Math.min(width, height) / 2f, Path.Direction.CW);
            canvas.clipPath(clip);
        }
        canvas.drawPath(wave, paint);
        canvas.restore();
    }
}
