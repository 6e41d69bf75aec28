package com.pub.time_select;

import android.app.DatePickerDialog;
import android.content.Context;
import android.widget.TextView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Date picker bounded by a start and an end ("yyyy-MM-dd HH:mm"). On confirm it hands the chosen
 * time ("yyyy-MM-dd 00:00") to the ResultHandler, which fills the caller's field.
 */
public class CustomDatePickerDay {

    public interface ResultHandler {
        void handle(String time);
    }

    private final Context context;
    private final ResultHandler handler;
    private final Calendar startCalendar = Calendar.getInstance();
    private final Calendar endCalendar = Calendar.getInstance();

    public CustomDatePickerDay(Context context, ResultHandler handler, String startDate, String endDate, TextView textView) {
        this.context = context;
        this.handler = handler;
        startCalendar.setTime(parse(startDate, "yyyy-MM-dd HH:mm"));
        endCalendar.setTime(parse(endDate, "yyyy-MM-dd HH:mm"));
    }

    /**
     * A new SimpleDateFormat each call, since the class keeps parse state and cannot be shared
     * across threads. Text that does not parse gives the current moment instead of failing.
     */
    private static java.util.Date parse(String text, String pattern) {
        try {
            // parse stops at the pattern's end, so "2026-01-31 08:00" read with "yyyy-MM-dd" gives
            // the 31st at midnight.
            return new SimpleDateFormat(pattern, Locale.CHINA).parse(text);
        } catch (ParseException e) {
            return new java.util.Date();
        }
    }

    /**
     * Opens the picker at the given date ("yyyy-MM-dd", a time may follow); today when it does not
     * parse.
     */
    public void show(String date) {
        Calendar selected = Calendar.getInstance();
        selected.setTime(parse(date, "yyyy-MM-dd"));
        // The listener's month is 0-based: year 2026, month 0, day 5 becomes "2026-01-05 00:00".
        DatePickerDialog dialog = new DatePickerDialog(context, (view, year, month, dayOfMonth) -> {
            String day = String.format(Locale.CHINA, "%04d-%02d-%02d", year, month + 1, dayOfMonth);
            handler.handle(day + " 00:00");
        }, selected.get(Calendar.YEAR), selected.get(Calendar.MONTH), selected.get(Calendar.DAY_OF_MONTH));
        // The constructor's start and end bound what can be picked.
        dialog.getDatePicker().setMinDate(startCalendar.getTimeInMillis());
        dialog.getDatePicker().setMaxDate(endCalendar.getTimeInMillis());
        dialog.show();
    }

    /*
     * The platform's date dialog always shows the year, month and day wheels, no hour and minute
     * wheels, and does not loop: the form every caller asks for with these three settings.
     */
    public void showSpecificDate(boolean show) {
    }

    public void showSpecificTime(boolean show) {
    }

    public void setIsLoop(boolean isLoop) {
    }
}
