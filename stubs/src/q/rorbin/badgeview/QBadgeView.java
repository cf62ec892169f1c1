// Stand-in for q.rorbin badgeview (not served here): wraps the bound target in a FrameLayout and draws the badge
// number (hidden at 0, "99+" above 99) on the target's top-right corner.
package q.rorbin.badgeview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Draws a rounded badge at the bound target's top-right corner: bindTarget moves the target into a
 * new FrameLayout at its old index and layout params, with this view stacked over it; onMeasure
 * copies the target's size; a negative number draws an empty 8dp dot.
 */
public class QBadgeView extends View {
    private final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private View target;
    private int badgeNumber;

    public QBadgeView(Context context) {
        super(context);
        backgroundPaint.setColor(Color.parseColor("#E84E40"));
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(11 * getResources().getDisplayMetrics().density);
    }

    public QBadgeView bindTarget(View targetView) {
        if (targetView == target) return this;
        if (getParent() instanceof ViewGroup) ((ViewGroup) getParent()).removeView(this);
        target = targetView;
        if (targetView.getParent() instanceof ViewGroup) {
            ViewGroup parent = (ViewGroup) targetView.getParent();
            int index = parent.indexOfChild(targetView);
            ViewGroup.LayoutParams params = targetView.getLayoutParams();
            parent.removeView(targetView);
            FrameLayout container = new FrameLayout(getContext());
            parent.addView(container, index, params);
            container.addView(targetView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            container.addView(this, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        }
        return this;
    }

    public QBadgeView setBadgeNumber(int number) {
        badgeNumber = number;
        invalidate();
        return this;
    }

    public int getBadgeNumber() {
        return badgeNumber;
    }

    // Takes the target's size so the container wraps the target, not the badge.
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (target == null) super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        else setMeasuredDimension(target.getMeasuredWidth(), target.getMeasuredHeight());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (badgeNumber == 0) return;
        String text = badgeNumber < 0 ? "" : badgeNumber > 99 ? "99+" : String.valueOf(badgeNumber);
        float density = getResources().getDisplayMetrics().density;
        float height = badgeNumber < 0 ? 8 * density : textPaint.getFontSpacing() + 2 * density;
        float width = Math.max(height, textPaint.measureText(text) + 8 * density);
        float right = getWidth(), top = 0;
        canvas.drawRoundRect(right - width, top, right, top + height, height / 2, height / 2, backgroundPaint);
        canvas.drawText(text, right - width / 2, top + height / 2 - (textPaint.ascent() + textPaint.descent()) / 2, textPaint);
    }
}
