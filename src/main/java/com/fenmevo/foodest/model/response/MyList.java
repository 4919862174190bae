package com.fenmevo.foodest.model.response;

import java.util.List;

/**
 * Bus event carrying one parsed list and the class its items were parsed as.
 */
public class MyList {
    private List list;
    private Class clazz;

    public List getList() {
        return list;
    }

    public void setList(List list) {
        this.list = list;
    }

    public Class getClazz() {
        return clazz;
    }

    public void setClazz(Class clazz) {
        this.clazz = clazz;
    }
}
