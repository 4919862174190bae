/*
 * Builds and caches, per year and month, an array of DPInfo day records. Each record holds the day
 * number, a festival name from a fixed month-day table, and a flag for today. One shared instance
 * is reached through getInstance. Today starts from the device clock and can be replaced with
 * setToday, which empties the cache because every cached array has its today flags already set.
 * DatePicker reads these arrays both to size its grid and to draw it.
 */
package com.fenmevo.foodest.myview.mycalendar.calendars;

import com.fenmevo.foodest.myview.mycalendar.entities.DPInfo;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

/**
 * 日历数据：today and the DPInfo of each day of a month, cached per month.
 */
public class DPCManager {

    /**
     * Keys are month-day with no leading zeros, such as 3-8, which matches the key built in
     * obtainDPInfo.
     */
    private static final Map<String, String> FESTIVALS = new HashMap<>();

    static {
        FESTIVALS.put("1-1", "元旦");
        FESTIVALS.put("2-14", "情人节");
        FESTIVALS.put("3-8", "妇女节");
        FESTIVALS.put("3-12", "植树节");
        FESTIVALS.put("5-1", "劳动节");
        FESTIVALS.put("5-4", "青年节");
        FESTIVALS.put("6-1", "儿童节");
        FESTIVALS.put("8-1", "建军节");
        FESTIVALS.put("9-10", "教师节");
        FESTIVALS.put("10-1", "国庆节");
        FESTIVALS.put("12-25", "圣诞节");
    }

    private static DPCManager sManager;

    private final Map<String, DPInfo[]> cache = new HashMap<>();
    /**
     * todayMonth is 1-12, not the 0-based Calendar month.
     */
    private int todayYear, todayMonth, todayDay;

    private DPCManager() {
        Calendar c = Calendar.getInstance();
        todayYear = c.get(Calendar.YEAR);
        todayMonth = c.get(Calendar.MONTH) + 1;
        todayDay = c.get(Calendar.DAY_OF_MONTH);
    }

    public static DPCManager getInstance() {
        if (sManager == null) {
            sManager = new DPCManager();
        }
        return sManager;
    }

    /**
     * @param today year-month-day, for example "2017-05-08"
     */
    public void setToday(String today) {
        String[] parts = today.split("-");
        todayYear = Integer.valueOf(parts[0].trim());
        todayMonth = Integer.valueOf(parts[1].trim());
        // The day part is cut at its first non-digit, so "2017-05-08 10:00" gives 8. Input with
        // fewer than three dash-separated parts, or with non-numeric fields, throws.
        todayDay = Integer.valueOf(parts[2].trim().split("\\D")[0]);
        // Cached arrays still carry the old today flag, so they must be rebuilt.
        clearCache();
    }

    public void clearCache() {
        cache.clear();
    }

    /**
     * The days of the month, index 0 being day 1. month is 1-12.
     */
    public DPInfo[] obtainDPInfo(int year, int month) {
        String key = year + "-" + month;
        DPInfo[] infos = cache.get(key);
        if (infos == null) {
            Calendar c = Calendar.getInstance();
            c.clear();
            // Calendar months are 0-based, so month 5 is set as 4.
            c.set(year, month - 1, 1);
            // The array length is the real length of the month, for example 29 for February 2016.
            infos = new DPInfo[c.getActualMaximum(Calendar.DAY_OF_MONTH)];
            for (int i = 0; i < infos.length; i++) {
                DPInfo info = new DPInfo();
                info.strG = String.valueOf(i + 1);
                String festival = FESTIVALS.get(month + "-" + (i + 1));
                info.strF = festival == null ? "" : festival;
                info.isToday = year == todayYear && month == todayMonth && i + 1 == todayDay;
                infos[i] = info;
            }
            // Later calls return this same array, so any change a caller makes to its DPInfo
            // objects stays until the cache is cleared.
            cache.put(key, infos);
        }
        return infos;
    }
}
