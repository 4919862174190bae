package com.fenmevo.foodest.myview.mycalendar.entities;

/**
 * One day of the calendar: strG is the day number, strF the festival name ("" when none).
 */
public class DPInfo {
    public String strG;
    public String strF;
    public boolean isToday;
}
