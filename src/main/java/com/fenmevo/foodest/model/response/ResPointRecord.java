/*
 * Holds point-record values: three int counters and a list of date strings, each with a getter and
 * a setter.
 */
package com.fenmevo.foodest.model.response;

import java.util.List;

public class ResPointRecord {

    private int keepCount;
    private int nextValue;
    private int todayValue;
    private List<String> dateRecord;

    public int getTodayValue() {
        return todayValue;
    }

    public void setTodayValue(int todayValue) {
        this.todayValue = todayValue;
    }

    public int getKeepCount() {
        return keepCount;
    }

    public void setKeepCount(int keepCount) {
        this.keepCount = keepCount;
    }

    public int getNextValue() {
        return nextValue;
    }

    public void setNextValue(int nextValue) {
        this.nextValue = nextValue;
    }

    public List<String> getDateRecord() {
        return dateRecord;
    }

    /**
     * Stores the caller's list itself rather than a copy, so later changes to that list show
     * through getDateRecord, and the reverse holds too.
     */
    public void setDateRecord(List<String> dateRecord) {
        this.dateRecord = dateRecord;
    }

    @Override
    public String toString() {
        // dateRecord prints through List.toString, for example [a, b], or as null when unset.
        return "ResPointRecord{" +
                "keepCount=" + keepCount +
                ", nextValue=" + nextValue +
                ", todayValue=" + todayValue +
                ", dateRecord=" + dateRecord +
                '}';
    }
}
