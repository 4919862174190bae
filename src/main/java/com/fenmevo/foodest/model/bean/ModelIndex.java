package com.fenmevo.foodest.model.bean;

/**
 * One entry of the index list.
 */
public class ModelIndex {
    private String modelName;

    public String getModelName() {
        return modelName;
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }
}
