/*
 * Holds freshTotal, missionValue and showContentId through plain accessors that do no checks.
 */
package com.fenmevo.foodest.model.response;

/**
 * It repeats two fields of ResMissionBase without extending it, so an instance cannot be passed
 * where a ResMissionBase is expected.
 */
public class ResMissionCommentBase {
    private int freshTotal;
    private String missionValue;
    private String showContentId;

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

    public String getShowContentId() {
        return showContentId;
    }

    public void setShowContentId(String showContentId) {
        this.showContentId = showContentId;
    }

    @Override
    public String toString() {
        // Same output shape as ResMissionBase, plus showContentId, which is quoted like
        // missionValue.
        return "ResMissionCommentBase{" +
                "freshTotal=" + freshTotal +
                ", missionValue='" + missionValue + '\'' +
                ", showContentId='" + showContentId + '\'' +
                '}';
    }
}
