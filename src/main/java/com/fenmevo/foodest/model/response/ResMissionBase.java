/*
 * Carries an int freshTotal and a String missionValue through plain accessors. toString prints
 * both, so after setting 3 and "5" it gives ResMissionBase{freshTotal=3, missionValue='5'}.
 */
package com.fenmevo.foodest.model.response;

public class ResMissionBase {
    private int freshTotal;
    private String missionValue;

    public int getFreshTotal() {
        return freshTotal;
    }

    public void setFreshTotal(int freshTotal) {
        this.freshTotal = freshTotal;
    }

    public String getMissionValue() {
        return missionValue;
    }

    public void setMissionValue(String missionValue) {
        this.missionValue = missionValue;
    }

    @Override
    public String toString() {
        return "ResMissionBase{" +
                "freshTotal=" + freshTotal +
                ", missionValue='" + missionValue + '\'' +
                '}';
    }
}
