/*
 * Time-range picker bar for history screens. It has six preset buttons (all, today, yesterday, 7
 * days, 30 days, other) plus start and end labels that open a date-time picker. A preset or a
 * confirmed picker date writes the public startTime or endTime fields in epoch milliseconds and
 * refreshes the labels through setTime. A preset also highlights its button, and both then pass a
 * display label to the ClickListener. The caller reads the range back from the fields.
 * setClickListener must be called before the first such choice, because the handlers call the
 * listener without a null check.
 */
package com.renlanex.pos.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.github.florent37.singledateandtimepicker.dialog.SingleDateAndTimePickerDialog;
import com.renlanex.ListenerUtils;
import com.renlanex.pos.R;
import com.renlanex.pos.constant.ChooseTimeType;
import com.renlanex.pos.databinding.LayoutTimeChooseBinding;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.joda.time.DateTime;

public class HistoryTimeLayout extends LinearLayout {

    /**
     * Range start in epoch milliseconds; the all-time preset uses 0, the epoch, as its lower
     * bound.
     */
    public long startTime = 0;
    /**
     * Evaluated when the view is constructed, so until a preset is chosen the range ends at
     * creation time, not at the time it is read.
     */
    public long endTime = System.currentTimeMillis();


    private Context context;
    private LayoutTimeChooseBinding binding;
    private ClickListener clickListener;


    /**
     * Inflates attached to this layout, shows the default all-time range and highlights the ALL
     * preset before any listener exists.
     */
    public HistoryTimeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        binding = LayoutTimeChooseBinding.inflate(LayoutInflater.from(context), this, true);
        setTime();
        setTypeBtnColor(ChooseTimeType.ALL);
        ListenerUtils.setClickListener(v ->
                        onViewClicked(v),
                binding.timeAllText, binding.timeTodayText, binding.timeYesterdayText,
                binding.time7DaysText, binding.time30DaysText, binding.timeOtherText, binding.timeStartText, binding.timeEndText);

    }


    /**
     * Formats both fields as date only, in the default time zone, overwriting any minute-precision
     * text that the other-time mode put there.
     */
    public void setTime() {
        binding.timeStartText.setText(new DateTime(startTime).toString("yyyy-MM-dd"));
        binding.timeEndText.setText(new DateTime(endTime).toString("yyyy-MM-dd"));
    }


    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.timeAllText:
                binding.timeDetailLayout.setVisibility(GONE);
                startTime = 0;
                endTime = System.currentTimeMillis();
                setTime();
                setTypeBtnColor(ChooseTimeType.ALL);
                clickListener.setTime("全部时间");
                break;
            case R.id.timeTodayText:
                binding.timeDetailLayout.setVisibility(GONE);
                // Runs from midnight today in the default zone up to now; at 15:30 the range
                // covers 00:00 to 15:30.
                startTime = new DateTime().withMillisOfDay(0).getMillis();
                endTime = System.currentTimeMillis();
                setTime();
                setTypeBtnColor(ChooseTimeType.TODAY);
                clickListener.setTime("今天");
                break;
            case R.id.timeYesterdayText:
                binding.timeDetailLayout.setVisibility(GONE);
                // Covers the whole previous day, from its 00:00:00.000 to its 23:59:59.
                startTime = new DateTime().minusDays(1).withMillisOfDay(0).getMillis();
                endTime = new DateTime().minusDays(1).withHourOfDay(23).withMinuteOfHour(59).withSecondOfMinute(59).getMillis();
                setTime();
                setTypeBtnColor(ChooseTimeType.YESTERDAY);
                clickListener.setTime("昨天");
                break;
            case R.id.time7DaysText:
                binding.timeDetailLayout.setVisibility(GONE);
                // Starts at midnight seven days back, so the span is seven full days plus today so
                // far; the 30-day case below works the same way with 30.
                startTime = new DateTime().minusDays(7).withMillisOfDay(0).getMillis();
                endTime = System.currentTimeMillis();
                setTime();
                setTypeBtnColor(ChooseTimeType.SEVEN_DAY);
                clickListener.setTime("7天");
                break;
            case R.id.time30DaysText:
                binding.timeDetailLayout.setVisibility(GONE);
                startTime = new DateTime().minusDays(30).withMillisOfDay(0).getMillis();
                endTime = System.currentTimeMillis();
                setTime();
                setTypeBtnColor(ChooseTimeType.THIRTY_DAY);
                clickListener.setTime("30天");
                break;
            // Only reveals the start and end controls, with minute precision. The range fields and
            // the listener stay untouched until a picker confirms a date.
            case R.id.timeOtherText:
                setTypeBtnColor(ChooseTimeType.OTHER);
                binding.timeDetailLayout.setVisibility(VISIBLE);
                binding.timeStartText.setText(new DateTime(startTime).toString("yyyy-MM-dd HH:mm"));
                binding.timeEndText.setText(new DateTime(endTime).toString("yyyy-MM-dd HH:mm"));
                break;
            // The picker opens on the current startTime. On confirmation the chosen date becomes
            // startTime, setTime rewrites both labels in date-only form, and the listener receives
            // the other-time label.
            case R.id.timeStartText:
                new SingleDateAndTimePickerDialog.Builder(context)
                        .title("起始时间")
                        .defaultDate(new Date(startTime))
                        .setDayFormatter(new SimpleDateFormat("MM-dd", Locale.getDefault()))
                        .listener(date -> {
                            binding.timeEndText.setText(new DateTime(date).toString("yyyy-MM-dd HH:mm"));
                            startTime = new DateTime(date).getMillis();
                            setTime();
                            clickListener.setTime("其他时间");
                        }).display();
                break;
            // Mirrors the start picker for endTime, which is stored as picked, independently of
            // startTime.
            case R.id.timeEndText:
                new SingleDateAndTimePickerDialog.Builder(context)
                        .title("结束时间")
                        .defaultDate(new Date(endTime))
                        .setDayFormatter(new SimpleDateFormat("MM-dd", Locale.getDefault()))
                        .listener(date -> {
                            binding.timeEndText.setText(new DateTime(date).toString("yyyy-MM-dd HH:mm"));
                            endTime = new DateTime(date).getMillis();
                            setTime();
                            clickListener.setTime("其他时间");
                        }).display();
                break;
        }
    }


    /**
     * Highlights the preset whose array index equals type and resets the rest. The ChooseTimeType
     * constants must therefore match these array positions in order, from ALL first to OTHER last.
     */
    private void setTypeBtnColor(int type) {
        TextView[] textViews = {binding.timeAllText, binding.timeTodayText, binding.timeYesterdayText, binding.time7DaysText, binding.time30DaysText, binding.timeOtherText};
        for (int i = 0; i < textViews.length; i++) {
            if (i == type) {
                textViews[i].setBackgroundResource(R.drawable.square_green);
                textViews[i].setTextColor(ContextCompat.getColor(context, android.R.color.white));
            } else {
                textViews[i].setBackgroundResource(R.drawable.square_white_stoke);
                textViews[i].setTextColor(ContextCompat.getColor(context, R.color.colorText));
            }
        }
    }

    /**
     * Receives only a display label; the selected range itself is read from startTime and endTime.
     */
    public interface ClickListener {
        void setTime(String time);

    }


}
