/*
 * Plain data holder pairing a point mission's action string with the user's state of it, held in a
 * nested bean.
 */
package com.fenmevo.foodest.model.response;

/**
 * One point mission and the user's state of it.
 */
public class ResPointMissions {
    private String action;
    /**
     * Null until set, so check it before calling getStatus.
     */
    private UserMissionBean userMission;

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public UserMissionBean getUserMission() {
        return userMission;
    }

    public void setUserMission(UserMissionBean userMission) {
        this.userMission = userMission;
    }

    /**
     * status 0 open, 1 done.
     */
    public static class UserMissionBean {
        /**
         * An int, so a status missing from the reply reads 0, the same as open.
         */
        private int status;

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }
}
