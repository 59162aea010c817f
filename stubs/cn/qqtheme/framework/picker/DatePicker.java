package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;

/** Stand-in for AndroidPicker's DatePicker (year-month-day mode): year, month and day wheels within a range. */
public class DatePicker extends WheelPicker {
    public static final int YEAR_MONTH_DAY = 0;

    public interface OnYearMonthDayPickListener {
        void onDatePicked(String year, String month, String day);
    }

    private int[] start = {1900, 1, 1};
    private int[] end = {2100, 12, 31};
    private final int[] selected = {2000, 1, 1};
    private OnYearMonthDayPickListener listener;
    private ListView monthWheel;
    private ListView dayWheel;

    public DatePicker(Activity activity, int mode) {
        super(activity);
    }

    public void setRangeStart(int year, int month, int day) {
        start = new int[]{year, month, day};
    }

    public void setRangeEnd(int year, int month, int day) {
        end = new int[]{year, month, day};
    }

    public void setSelectedItem(int year, int month, int day) {
        selected[0] = year;
        selected[1] = month;
        selected[2] = day;
    }

    public void setOnDatePickListener(OnYearMonthDayPickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void addWheels(LinearLayout row) {
        clamp();
        addWheel(row, numbers(start[0], end[0], "%d"), selected[0] - start[0], new Pick(0));
        monthWheel = addWheel(row, numbers(minMonth(), maxMonth(), "%02d"), selected[1] - minMonth(), new Pick(1));
        dayWheel = addWheel(row, numbers(minDay(), maxDay(), "%02d"), selected[2] - minDay(), new Pick(2));
    }

    @Override
    protected void onSubmit() {
        if (listener != null) {
            listener.onDatePicked(String.valueOf(selected[0]), String.format("%02d", selected[1]),
                    String.format("%02d", selected[2]));
        }
    }

    private class Pick implements AdapterView.OnItemClickListener {
        private final int part;

        Pick(int part) {
            this.part = part;
        }

        @Override public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            selected[part] = position + (part == 0 ? start[0] : part == 1 ? minMonth() : minDay());
            clamp();
            if (part == 0) refill(monthWheel, numbers(minMonth(), maxMonth(), "%02d"), selected[1] - minMonth());
            if (part < 2) refill(dayWheel, numbers(minDay(), maxDay(), "%02d"), selected[2] - minDay());
        }
    }

    private void clamp() {
        selected[0] = Math.max(start[0], Math.min(end[0], selected[0]));
        selected[1] = Math.max(minMonth(), Math.min(maxMonth(), selected[1]));
        selected[2] = Math.max(minDay(), Math.min(maxDay(), selected[2]));
    }

    private int minMonth() {
        return selected[0] == start[0] ? start[1] : 1;
    }

    private int maxMonth() {
        return selected[0] == end[0] ? end[1] : 12;
    }

    private int minDay() {
        return selected[0] == start[0] && selected[1] == start[1] ? start[2] : 1;
    }

    private int maxDay() {
        if (selected[0] == end[0] && selected[1] == end[1]) return end[2];
        return new GregorianCalendar(selected[0], selected[1] - 1, 1).getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    private static List<String> numbers(int from, int to, String format) {
        List<String> list = new ArrayList<>();
        for (int i = from; i <= to; i++) list.add(String.format(format, i));
        return list;
    }
}
