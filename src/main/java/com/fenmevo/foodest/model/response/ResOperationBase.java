/*
 * Holds a single int freshTotal, which is 0 until set, exposed through a getter, a setter and
 * toString.
 */
package com.fenmevo.foodest.model.response;

public class ResOperationBase {
    private int freshTotal;

    public int getFreshTotal() {
        return freshTotal;
    }

    public void setFreshTotal(int freshTotal) {
        this.freshTotal = freshTotal;
    }

    @Override
    public String toString() {
        return "ResOperationBase{" +
                "freshTotal=" + freshTotal +
                '}';
    }
}
