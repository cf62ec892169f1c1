// Stand-in for SingleDateAndTimePicker (not served here): a plain dialog with a DatePicker and a 24-hour TimePicker,
// starting at the default date; OK hands the picked Date to the listener. The title shows the picked day in the day format.
package com.github.florent37.singledateandtimepicker.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TimePicker;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class SingleDateAndTimePickerDialog {

    public interface Listener {
        void onDateSelected(Date date);
    }

    public static class Builder {
        private final Context context;
        private String title = "";
        private Date defaultDate = new Date();
        private SimpleDateFormat dayFormatter = new SimpleDateFormat("EEE d MMM");
        private Listener listener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        public Builder defaultDate(Date date) {
            defaultDate = date;
            return this;
        }

        public Builder setDayFormatter(SimpleDateFormat formatter) {
            dayFormatter = formatter;
            return this;
        }

        public Builder listener(Listener listener) {
            this.listener = listener;
            return this;
        }

        public void display() {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(defaultDate);
            LinearLayout layout = new LinearLayout(context);
            layout.setOrientation(LinearLayout.VERTICAL);
            DatePicker datePicker = new DatePicker(context);
            TimePicker timePicker = new TimePicker(context);
            timePicker.setIs24HourView(true);
            timePicker.setCurrentHour(calendar.get(Calendar.HOUR_OF_DAY));
            timePicker.setCurrentMinute(calendar.get(Calendar.MINUTE));
            layout.addView(datePicker);
            layout.addView(timePicker);
            AlertDialog dialog = new AlertDialog.Builder(context)
                    .setTitle(title + "  " + dayFormatter.format(defaultDate))
                    .setView(layout)
                    .setNegativeButton(android.R.string.cancel, null)
                    .setPositiveButton(android.R.string.ok, (d, which) -> {
                        Calendar picked = Calendar.getInstance();
                        picked.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth(),
                                timePicker.getCurrentHour(), timePicker.getCurrentMinute(), 0);
                        picked.set(Calendar.MILLISECOND, 0);
                        if (listener != null) listener.onDateSelected(picked.getTime());
                    })
                    .create();
            datePicker.init(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH),
                    (view, year, month, day) -> {
                        Calendar day1 = Calendar.getInstance();
                        day1.set(year, month, day);
                        dialog.setTitle(title + "  " + dayFormatter.format(day1.getTime()));
                    });
            dialog.show();
        }
    }
}
