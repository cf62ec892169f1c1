// Stand-in for MPAndroidChart's PieChart (not served here): holds its PieData, draws plain slices (hole, centre text,
// legend, labels), animates them in with animateY, and a tap picks the slice under it (calling the value-selected listener).
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LegendEntry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import java.util.ArrayList;
import java.util.List;

public class PieChart extends View {
    /**
     * The description is only held here and never drawn by this stub, unlike MPAndroidChart, whose
     * chart draws an enabled description's text in a corner.
     */
    private final Description description = new Description();
    private final Legend legend = new Legend();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private final float[] extraOffsets = new float[4];
    private PieData data;
    private Highlight highlighted;
    private OnChartValueSelectedListener selectedListener;
    private boolean usePercentValues, drawHole = true, rotationEnabled = true, highlightPerTap = true;
    private int holeColor = Color.WHITE, transparentCircleColor = Color.WHITE, transparentCircleAlpha = 100;
    private int entryLabelColor = Color.WHITE;
    private float holeRadius = 50f, transparentCircleRadius = 55f, rotationAngle = 270f, dragDecelerationFrictionCoef = 0.9f;
    private CharSequence centerText = "";
    private float phaseY = 1f;
    private float centerX, centerY, radius, legendX, legendY;
    private float downX, downY;

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    public void setUsePercentValues(boolean enabled) {
        usePercentValues = enabled;
    }

    public void setExtraOffsets(float left, float top, float right, float bottom) {
        extraOffsets[0] = left;
        extraOffsets[1] = top;
        extraOffsets[2] = right;
        extraOffsets[3] = bottom;
    }

    // Slices are not flung or dragged round in this stand-in; these two settings are only kept.
    public void setDragDecelerationFrictionCoef(float coef) {
        // MPAndroidChart keeps the coefficient between 0 and 0.999, clamping values outside that
        // range; this stub stores any value as given.
        dragDecelerationFrictionCoef = coef;
    }

    public void setRotationEnabled(boolean enabled) {
        rotationEnabled = enabled;
    }

    public void setDrawHoleEnabled(boolean enabled) {
        drawHole = enabled;
    }

    public void setHoleColor(int color) {
        holeColor = color;
    }

    public void setTransparentCircleColor(int color) {
        transparentCircleColor = color;
    }

    public void setTransparentCircleAlpha(int alpha) {
        transparentCircleAlpha = alpha;
    }

    public void setHoleRadius(float percent) {
        holeRadius = percent;
    }

    public void setTransparentCircleRadius(float percent) {
        transparentCircleRadius = percent;
    }

    public void setRotationAngle(float angle) {
        rotationAngle = angle;
    }

    public void setHighlightPerTapEnabled(boolean enabled) {
        highlightPerTap = enabled;
    }

    public void setEntryLabelColor(int color) {
        entryLabelColor = color;
    }

    public void setCenterText(CharSequence text) {
        centerText = text == null ? "" : text;
    }

    public void setData(PieData data) {
        this.data = data;
        highlighted = null;
        invalidate();
    }

    public PieData getData() {
        return data;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        selectedListener = listener;
    }

    public void animateY(int durationMillis, Easing.EasingFunction easing) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setInterpolator(easing);
        animator.setDuration(durationMillis);
        animator.addUpdateListener(a -> {
            phaseY = (Float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    public void highlightValue(Highlight h) {
        highlightValue(h, false);
    }

    public void highlightValue(Highlight h, boolean callListener) {
        if (h != null && (data == null || h.getX() < 0 || h.getX() >= data.getDataSet().getEntryCount())) h = null;
        highlighted = h;
        if (callListener && selectedListener != null) {
            if (h == null) selectedListener.onNothingSelected();
            else selectedListener.onValueSelected(data.getDataSet().getEntryForIndex((int) h.getX()), h);
        }
        invalidate();
    }

    public Highlight getHighlightByTouchPoint(float x, float y) {
        if (data == null || data.getYValueSum() == 0) return null;
        computeGeometry();
        float dx = x - centerX, dy = y - centerY;
        if (Math.hypot(dx, dy) > radius) return null;
        float angle = (float) Math.toDegrees(Math.atan2(dy, dx));
        angle = ((angle - rotationAngle) % 360f + 360f) % 360f;
        PieDataSet set = data.getDataSet();
        float end = 0;
        for (int i = 0; i < set.getEntryCount(); i++) {
            end += Math.abs(set.getEntryForIndex(i).getY()) / data.getYValueSum() * 360f;
            if (angle < end) return new Highlight(i, set.getEntryForIndex(i).getY(), 0);
        }
        return null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!highlightPerTap || data == null) return super.onTouchEvent(event);
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            downY = event.getY();
        } else if (event.getActionMasked() == MotionEvent.ACTION_UP
                && Math.hypot(event.getX() - downX, event.getY() - downY) < ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
            Highlight h = getHighlightByTouchPoint(event.getX(), event.getY());
            highlightValue(h == null || h.equalTo(highlighted) ? null : h, true);
            performClick();
        }
        return true;
    }

    private List<LegendEntry> legendEntries() {
        List<LegendEntry> entries = new ArrayList<>();
        if (!legend.isEnabled()) return entries;
        if (!legend.getCustom().isEmpty() || data == null) return legend.getCustom();
        PieDataSet set = data.getDataSet();
        for (int i = 0; i < set.getEntryCount(); i++) {
            String label = set.getEntryForIndex(i).getLabel();
            entries.add(new LegendEntry(label == null ? "" : label, Legend.LegendForm.SQUARE, 8f, 3f, null, set.getColor(i)));
        }
        return entries;
    }

    // Lays out the legend column beside the pie and the pie in what is left, all inside the extra offsets.
    private float computeGeometry() {
        float d = getResources().getDisplayMetrics().density;
        float left = extraOffsets[0] * d, top = extraOffsets[1] * d;
        float right = getWidth() - extraOffsets[2] * d, bottom = getHeight() - extraOffsets[3] * d;
        List<LegendEntry> entries = legendEntries();
        paint.setTextSize(legend.getTextSize() * d);
        float rowHeight = paint.getFontSpacing() + legend.getYEntrySpace() * d, legendWidth = 0;
        for (LegendEntry e : entries) {
            legendWidth = Math.max(legendWidth, (e.formSize + legend.getXEntrySpace()) * d + paint.measureText(e.label));
        }
        // This stub always places the legend as one vertical column to the left or right of the
        // pie, unlike MPAndroidChart, where a horizontal legend runs in a row along the chosen
        // edge.
        if (legend.getHorizontalAlignment() == Legend.LegendHorizontalAlignment.RIGHT) {
            right -= legendWidth;
            legendX = right;
        } else {
            legendX = left;
            left += legendWidth;
        }
        float legendHeight = rowHeight * entries.size();
        legendY = legend.getVerticalAlignment() == Legend.LegendVerticalAlignment.TOP ? top + legend.getYOffset() * d
                : legend.getVerticalAlignment() == Legend.LegendVerticalAlignment.BOTTOM ? bottom - legendHeight
                : (top + bottom - legendHeight) / 2;
        centerX = (left + right) / 2;
        centerY = (top + bottom) / 2;
        radius = Math.max(0, Math.min(right - left, bottom - top) / 2);
        return rowHeight;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float d = getResources().getDisplayMetrics().density;
        float rowHeight = computeGeometry();
        float y = legendY;
        for (LegendEntry e : legendEntries()) {
            // Every form is drawn as a rectangle here: a LINE becomes a thin bar and a CIRCLE a
            // square, whereas MPAndroidChart draws CIRCLE forms as circles.
            float size = e.formSize * d, lineHeight = e.form == Legend.LegendForm.LINE ? e.formLineWidth * d : size;
            paint.setColor(e.formColor);
            canvas.drawRect(legendX, y + (rowHeight - lineHeight) / 2, legendX + size, y + (rowHeight + lineHeight) / 2, paint);
            paint.setColor(legend.getTextColor());
            canvas.drawText(e.label, legendX + size + legend.getXEntrySpace() * d, y + rowHeight - paint.descent(), paint);
            y += rowHeight;
        }
        // With no data this stub draws only the legend, unlike MPAndroidChart, which shows its
        // no-data text in the middle of an empty chart.
        if (data == null || data.getYValueSum() == 0) return;
        PieDataSet set = data.getDataSet();
        float shift = 12 * d, pieRadius = radius - shift, sum = data.getYValueSum(), angle = rotationAngle;
        float labelRadius = drawHole ? pieRadius * (1 + holeRadius / 100f) / 2 : pieRadius * 0.6f;
        paint.setTextSize(13 * d);
        paint.setTextAlign(Paint.Align.CENTER);
        for (int i = 0; i < set.getEntryCount(); i++) {
            PieEntry e = set.getEntryForIndex(i);
            float sweep = Math.abs(e.getY()) / sum * 360f * phaseY;
            float r = pieRadius + (highlighted != null && (int) highlighted.getX() == i ? shift : 0);
            oval.set(centerX - r, centerY - r, centerX + r, centerY + r);
            paint.setColor(set.getColor(i));
            canvas.drawArc(oval, angle, sweep, true, paint);
            double mid = Math.toRadians(angle + sweep / 2);
            float lx = centerX + (float) Math.cos(mid) * labelRadius, ly = centerY + (float) Math.sin(mid) * labelRadius;
            String value = usePercentValues ? String.format("%.1f %%", Math.abs(e.getY()) / sum * 100) : String.valueOf(e.getY());
            paint.setColor(data.getValueTextColor());
            canvas.drawText(value, lx, ly + paint.getFontSpacing(), paint);
            if (e.getLabel() != null) {
                paint.setColor(entryLabelColor);
                canvas.drawText(e.getLabel(), lx, ly, paint);
            }
            angle += sweep;
        }
        if (drawHole) {
            paint.setColor(transparentCircleColor);
            paint.setAlpha(transparentCircleAlpha);
            canvas.drawCircle(centerX, centerY, pieRadius * transparentCircleRadius / 100f, paint);
            paint.setColor(holeColor);
            canvas.drawCircle(centerX, centerY, pieRadius * holeRadius / 100f, paint);
            paint.setColor(Color.BLACK);
            canvas.drawText(centerText.toString(), centerX, centerY - (paint.ascent() + paint.descent()) / 2, paint);
        }
        paint.setTextAlign(Paint.Align.LEFT);
    }
}
