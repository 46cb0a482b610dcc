/*
 * Draws a gauge. A panel bitmap is scaled into a centered rect, and in percentage mode an arc
 * sweeps from startAngle. A dot bitmap marks the arc's end, a center text shows a number, a
 * percentage with "%" or custom text, and a trend arrow appears once any animation has finished.
 * setPercentage maps 0..1 onto 0..273 degrees. When animating, onDraw advances curAngle one degree
 * per frame and calls invalidate until it reaches targetAngle. onMeasure fits the panel's aspect
 * ratio, derives the stroke base and centering offsets, then calls setupPaints, which rebuilds all
 * paint sizes and geometry from those measurements. Setters only store state, so it shows on the
 * next draw.
 */
package com.selravia.business_manager.ui.custom_view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.selravia.business_manager.food_safty.R;
import com.selravia.business_manager.utils.DensityUtils;
import com.selravia.business_manager.utils.LogUtils;

public class SelraviaIndexViewTwo extends View {

    private static final String TAG = SelraviaIndexViewTwo.class.getSimpleName();
    private Paint greenPaint = null;
    private Paint centerTextPaint = null;
    private Paint percentPaint = null;
    private Paint customTextPaint = null;
    private Bitmap panelBitmap = null;
    private int arcColor, percentageTextColor;
    private Paint arcPaint;
    private int measuredWidth, measuredHeight, offsetX, offsetY;
    private Bitmap dotBitmap = null;
    private int dotRadius;
    private int unusedCounterJ = 0;

    private int unusedCounterK = 0;

    public enum Mode {
        number,
        percentage
    }

    private float minTextSize = 34f;
    private int strokeWidthBase = 10;
    private int strokeWidth = 0;
    private float curAngle = 0f;
    private RectF arcRect;
    private Rect panelRect = null;

    private int startAngle = 133;
    private int centerX = 0;
    private int radius = 0;

    private boolean animate = false;
    private float targetAngle = 0f;

    private Rect textBounds = new Rect();

    private Bitmap trendBitmap = null;
    private RectF trendRect = null;

    private int trendStatus = -1;
    private String centerText = null;
    private boolean drawDot = true;

    private Mode mode = Mode.percentage;

    private int numberColor;
    float textSize = 100f;
    private int percentageColor = Color.rgb(251, 92, 36);
    private Path path = new Path();

    public SelraviaIndexViewTwo(Context context) {
        this(context, null);
    }

    public SelraviaIndexViewTwo(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public SelraviaIndexViewTwo(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
        init();
    }

    /**
     * Maps a sweep onto the 273-degree full scale, e.g. 136.5 degrees gives 50.
     */
    public float toPercent(float degree) {
        float percent = degree * 1.0f / 273f * 100f;
        return percent;
    }

    /**
     * Scales the percent by 10, so the full 273 degrees reads 1000 in number mode.
     */
    public float toNumber(float degree) {
        float number = toPercent(degree) * 10;
        return number;
    }


    /**
     * Runs from init with zero measurements and again from each onMeasure, so every size below is
     * recomputed from the latest measuredWidth, offsets and strokeWidthBase.
     */
    private void setupPaints() {
        if (isInEditMode()) {
            strokeWidth = strokeWidthBase * 2;
        } else {
            strokeWidth = strokeWidthBase;
        }
        // setup arc paint
        // 设置画弧线的画笔
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setAntiAlias(true);
        arcPaint.setStrokeWidth(strokeWidth);
        arcPaint.setColor(arcColor);
        //定义画笔线帽的类型
        arcPaint.setStrokeJoin(Paint.Join.ROUND);
        arcPaint.setStrokeCap(Paint.Cap.ROUND);
        arcPaint.setPathEffect(new CornerPathEffect(10f));
        //框  左上角坐标 以及右下角坐标
        arcRect.left = offsetX + strokeWidth / 2;
        arcRect.top = offsetY + strokeWidth / 2;
        arcRect.right = offsetX + measuredWidth - strokeWidth / 2;
        arcRect.bottom = offsetY + measuredWidth - strokeWidth / 2;

        // setup dot paint
        greenPaint.setColor(Color.GREEN);
        greenPaint.setStrokeWidth(dotRadius);

        // setup text paint
        // 设置文本画笔
        numberColor = Color.parseColor("#14b2da");
        centerTextPaint.setColor(numberColor);
        centerTextPaint.setAntiAlias(true);
        centerTextPaint.setFakeBoldText(true);

        //paint percent text paint
        percentPaint.setColor(percentageColor);
        percentPaint.setAntiAlias(true);
        percentPaint.setFakeBoldText(true);

        customTextPaint.setColor(Color.BLACK);
        // Re-decodes the mode's panel bitmap and, in percentage mode, replaces the number color
        // set above with percentageTextColor.
        loadPanelBitmap();
        panelRect.left = offsetX;
        panelRect.top = offsetY;
        panelRect.right = offsetX + measuredWidth;
        panelRect.bottom = offsetY + measuredHeight;
        centerX = measuredWidth / 2;
        // The arc's centerline radius, which onDraw also uses to place the dot.
        radius = measuredWidth / 2 - strokeWidth / 2;
        // Center text is a sixth of the width and the "%" text a twelfth, both floored at
        // minTextSize: width 600 gives 100 and 50, width 300 gives 50 and 34.
        textSize = measuredWidth * 1f / 6f;
        if (textSize < minTextSize)
            textSize = minTextSize;
        centerTextPaint.setTextSize(textSize);
        //设置 百分比paint的 textsize
        textSize = measuredWidth * 1f / 12f;
        if (textSize < minTextSize)
            textSize = minTextSize;

        percentPaint.setTextSize(textSize);

        customTextPaint.setTextSize(measuredWidth * 1f / 12);

    }

    /**
     * The paints and rects must exist before setupPaints, which writes into all of them; the dot
     * radius is half the dot bitmap's height.
     */
    private void init() {
        arcColor = Color.rgb(252, 103, 39);
        percentageTextColor = arcColor;
        dotBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.selravia_points_dot);
        dotRadius = dotBitmap.getHeight() / 2;
        arcPaint = new Paint();
        // Copies arcPaint while it still has default settings, so it gets none of the arc styling.
        greenPaint = new Paint(arcPaint);
        centerTextPaint = new Paint();
        percentPaint = new Paint();
        customTextPaint = new Paint(centerTextPaint);
        panelRect = new Rect();
        arcRect = new RectF();
        trendRect = new RectF();
        setupPaints();
    }

    /**
     * Picks the panel image and the center text color for the current mode; any other mode leaves
     * both unchanged.
     */
    private void loadPanelBitmap() {

        if (mode == Mode.number) {
            panelBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.selravia_index_panel);
            centerTextPaint.setColor(numberColor);
        } else if (mode == Mode.percentage) {
            panelBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.selravia_rate_panel);
            centerTextPaint.setColor(percentageTextColor);
        }
    }

    private float dotAngle;
    double dotX = 0;
    double dotY = 0;


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The panel goes first so the arc, dot and text draw over it; the arc appears only in
        // percentage mode with a nonzero sweep.
        canvas.drawBitmap(panelBitmap, null, panelRect, null);
        if (mode == Mode.percentage) {
            if (curAngle != 0) {
                canvas.drawArc(arcRect, startAngle, curAngle, false, arcPaint);
            }
        }
        LogUtils.log(TAG, "onDraw: curAngle:" + curAngle);
        // Converts the arc end into an angle for the sine formula: with curAngle 0, dotAngle is 43
        // and dotX = centerX - radius*sin(43°), the start of the arc at 133 degrees.
        dotAngle = startAngle + curAngle - 90;
        //小圆点坐标
        dotX = strokeWidth / 2 + radius - radius * Math.sin(Math.toRadians(dotAngle));

        // Solves the circle centered at (centerX, centerX) for y, choosing the lower root for (43,
        // 90] and beyond 270 and the upper root for (90, 270]. At the full sweep, dotAngle is 316
        // and the dot sits below center.
        if (dotAngle > (startAngle - 90) && dotAngle <= 90) {
            dotY = centerX + Math.sqrt(radius * radius - (dotX - centerX) * (dotX - centerX));
        } else if (dotAngle > 90 && dotAngle <= 270) {
            dotY = centerX - Math.sqrt(radius * radius - (dotX - centerX) * (dotX - centerX));
        } else {
            dotY = centerX + Math.sqrt(radius * radius - (dotX - centerX) * (dotX - centerX));
        }
        //绘制小圆点
        if (drawDot) {
            // Subtracts dotRadius so the bitmap is centered on the point, and adds the offsets
            // because dotX and dotY are relative to the panel.
            canvas.drawBitmap(dotBitmap, (float) dotX + offsetX - dotRadius, (float) dotY + offsetY - dotRadius, null);
        }

        String text = null;
        String targetText = null;
        // Number mode rounds and percentage mode truncates; the target text is kept so the layout
        // is measured at the final value while counting up.
        if (TextUtils.isEmpty(centerText)) {
            if (mode == Mode.number) {
                text = Math.round(toNumber(curAngle)) + "";
                targetText = Math.round(toNumber(targetAngle)) + "";
            } else if (mode == Mode.percentage) {
                text = (int) toPercent(curAngle) + "";
                targetText = (int) toPercent(targetAngle) + "";
            }
        } else {
            text = centerText;
            targetText = centerText;
        }
        if (!TextUtils.isEmpty(centerText))
            customTextPaint.getTextBounds(targetText, 0, targetText.length(), textBounds);
        else
            centerTextPaint.getTextBounds(targetText, 0, targetText.length(), textBounds);
        // Centers a shorter in-progress text inside the final text's width: target "100" with
        // current "5" gives xoffset equal to one character width.
        float charWidth = 1f * textBounds.width() / targetText.length();
        float xoffset = charWidth * (targetText.length() - text.length()) / 2;
        float textx = (measuredWidth - textBounds.width()) / 2f + offsetX;
        LogUtils.log(TAG, "onDraw: textx-->" + textx +
                "   getWidth:" + getWidth() +
                "   mtextindexbound.width():" + textBounds.width());
        if (mode == Mode.percentage && TextUtils.isEmpty(centerText)) {
            // Shifts left by half a character to leave room for the trailing "%".
            textx -= charWidth / 2f;
        }
        // getHeight()/2 and textBounds.height()/2 are integer divisions, and the stroke width
        // pushes the baseline further down.
        float texty = getHeight() / 2 + textBounds.height() / 2 + this.strokeWidth;
        if (TextUtils.isEmpty(centerText)) {
            canvas.drawText(text, textx + xoffset, texty, centerTextPaint);
            // The gap before "%" is 1dp when the percent size sits at its floor, otherwise 8dp.
            if (mode == Mode.percentage)
                if (percentPaint.getTextSize() == minTextSize)
                    canvas.drawText("%", textx + textBounds.width() + DensityUtils.dp2px(1f), texty, percentPaint);
                else
                    canvas.drawText("%", textx + textBounds.width() + DensityUtils.dp2px(8f), texty, percentPaint);
        } else {
            canvas.drawText(text, textx + xoffset, texty, customTextPaint);
        }
        //画完一次往前挪1度
        if (curAngle < targetAngle) {
            curAngle = Math.min(curAngle + 1, targetAngle);
            invalidate();
        } else {
            // The trend arrow is drawn only once the animation has finished.
            if (trendBitmap != null) {
                // The arrow is three quarters of the text height, keeps the bitmap's aspect ratio
                // and sits one arrow width to the right of the text.
                final float oShapeH = 0.75f * textBounds.height(), oShapeW = 1f * oShapeH / trendBitmap.getHeight() * trendBitmap.getWidth();
                float top = texty - oShapeH / 2 - textBounds.height();
                trendRect.set(textx + oShapeW + textBounds.width(), top, textx + oShapeW * 2 + textBounds.width(), top + oShapeH);
                canvas.drawBitmap(trendBitmap, null, trendRect, null);
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int a = MeasureSpec.getSize(widthMeasureSpec);
        int aMode = MeasureSpec.getMode(widthMeasureSpec);
        int b = MeasureSpec.getSize(heightMeasureSpec);
        int bMode = MeasureSpec.getMode(heightMeasureSpec);
        LogUtils.log(TAG, "onMeasure: a:" + a + " b:" + b + "aMode: widthMeasureSpec toString:" + MeasureSpec.toString(widthMeasureSpec) +
                "   heightMeasureSpec toString:" + MeasureSpec.toString(heightMeasureSpec));
        // adjust rect to fit the bitmap in the available space
        int measuredWidth, measuredHeight;
        // Compares the available aspect ratio with the panel's. For 1000x500 space and a 400x300
        // panel, r1 is 2 and r2 is 1.33, so the height is 500, the width rounds to 667 and offsetX
        // becomes 166.
        float r1 = 1f * a / b, r2 = 1f * panelBitmap.getWidth() / panelBitmap.getHeight();
        if (r1 > r2 && bMode != MeasureSpec.UNSPECIFIED) {
            //Selected dimension is too wide, adjust the width
            measuredHeight = b;
            //width is adjusted from height
            measuredWidth = Math.round(measuredHeight * 1f * panelBitmap.getWidth() / panelBitmap.getHeight());
        } else {
            //Selected dimension is too high, adjust the height
            measuredWidth = a;
            //height is adjusted from width
            measuredHeight = (int) (measuredWidth * 1f * panelBitmap.getHeight() / panelBitmap.getWidth());
        }
        this.measuredWidth = measuredWidth;
        this.measuredHeight = measuredHeight;
        // Must be set before setupPaints, which derives strokeWidth from it.
        this.strokeWidthBase = measuredWidth / 14;
        //center
        offsetX = 0;
        offsetY = 0;
        if (a > measuredWidth) {
            offsetX = (a - measuredWidth) / 2;
        }
        if (b > measuredHeight && bMode != MeasureSpec.UNSPECIFIED) {
            offsetY = (b - measuredHeight) / 2;
        }
        setupPaints();
        // Reports the full spec size unless that dimension is UNSPECIFIED, so the panel is
        // centered inside any extra space.
        setMeasuredDimension(aMode == MeasureSpec.UNSPECIFIED ? measuredWidth : a,
                bMode == MeasureSpec.UNSPECIFIED ? measuredHeight : b);
    }

    /**
     * 设置百分比
     */
    public void setPercentage(float percentage) {
        setPercentage(percentage, false);
    }

    public void setPercentageColor(int percentageColor) {

        this.percentageColor = percentageColor;
    }

    public void setTextIndexColorInPercentage(int color) {
        this.percentageTextColor = color;
    }

    /**
     * Rejects values outside 0..1. Animating restarts the sweep from 0, otherwise the arc jumps
     * straight to the final angle.
     */
    public void setPercentage(float percentage, boolean animate) {
        if (percentage < 0 || percentage > 1) {
            throw new RuntimeException("percentage must between 0 and 1");
        }
        LogUtils.log(TAG, "setPercentage: -------->>>" + percentage);
        this.animate = animate;
        // 273是总进度
        float angle = 273 * percentage;
        if (animate) {
            curAngle = 0;
            targetAngle = angle;
        } else {
            curAngle = targetAngle = angle;
        }
    }

    public void setCenterText(String centerText) {
        this.centerText = centerText;
    }


    public void setDrawDot(boolean drawDot) {
        this.drawDot = drawDot;
    }

    /**
     * Clears custom text so the mode's own number or percentage shows, and swaps the panel image.
     */
    public void setMode(Mode mode) {
        setCenterText(null);
        this.mode = mode;
        loadPanelBitmap();
    }

    /**
     * 0 selects the green down arrow, 1 the red up arrow, and any other value removes the arrow.
     */
    public void setTrendStatus(int status) {
        this.trendStatus = status;
        if (this.trendStatus == 0)
            this.trendBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.icon_down_arrow_green);
        else if (this.trendStatus == 1)
            this.trendBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.icon_upper_arrow_red);
        else
            this.trendBitmap = null;
    }

}
