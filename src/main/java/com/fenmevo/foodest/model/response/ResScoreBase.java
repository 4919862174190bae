/*
 * Holds a single String missionValue, null until set, with accessors and a toString that quotes
 * it.
 */
package com.fenmevo.foodest.model.response;

public class ResScoreBase {

    private String missionValue;

    public String getMissionValue() {
        return missionValue;
    }

    public void setMissionValue(String missionValue) {
        this.missionValue = missionValue;
    }

    @Override
    public String toString() {
        return "ResScoreBase{" +
                "missionValue='" + missionValue + '\'' +
                '}';
    }
}
