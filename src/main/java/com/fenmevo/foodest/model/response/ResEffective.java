package com.fenmevo.foodest.model.response;

/**
 * The user's effective points, posted for a bare value with no success tag.
 */
public class ResEffective {
    private String point;

    public ResEffective(String point) {
        this.point = point;
    }

    public String getPoint() {
        return point;
    }
}
