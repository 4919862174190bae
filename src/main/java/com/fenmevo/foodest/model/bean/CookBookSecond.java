/*
 * Holder that pairs a type name with a list of ResCookBookSecond entries, with plain accessors and
 * a toString that prints both.
 */
package com.fenmevo.foodest.model.bean;

import com.fenmevo.foodest.model.response.ResCookBookSecond;

import java.util.List;

/**
 * 二级食谱
 */
public class CookBookSecond {

    String typeName;
    /**
     * The setter stores the given list reference without copying it, and the getter returns that
     * same list; toString prints it through the list's own toString, or null when it is unset.
     */
    List<ResCookBookSecond> sencondList;

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public List<ResCookBookSecond> getSencondList() {
        return sencondList;
    }

    public void setSencondList(List<ResCookBookSecond> sencondList) {
        this.sencondList = sencondList;
    }

    @Override
    public String toString() {
        return "CookBookSecond{" +
                "typeName='" + typeName + '\'' +
                ", sencondList=" + sencondList +
                '}';
    }
}
