/*
 * Pairs a showContentId with a missionValue, both Strings held through plain getters and setters.
 */
package com.fenmevo.foodest.model.response;

public class ResMissionShowBase {

    private String showContentId;
    private String missionValue;

    public String getShowContentId() {
        return showContentId;
    }

    public void setShowContentId(String showContentId) {
        this.showContentId = showContentId;
    }

    public String getMissionValue() {
        return missionValue;
    }

    public void setMissionValue(String missionValue) {
        this.missionValue = missionValue;
    }

    @Override
    public String toString() {
        // Prints missionValue before showContentId, the reverse of declaration order, for example
        // ResMissionShowBase{missionValue='a', showContentId='b'}.
        return "ResMissionShowBase{" +
                "missionValue='" + missionValue + '\'' +
                ", showContentId='" + showContentId + '\'' +
                '}';
    }
}
