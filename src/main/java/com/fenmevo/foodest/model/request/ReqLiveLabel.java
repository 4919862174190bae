package com.fenmevo.foodest.model.request;

/**
 * Request body opening a live room with its labels.
 */
public class ReqLiveLabel {
    private String labels;

    public String getLabels() {
        return labels;
    }

    public void setLabels(String labels) {
        this.labels = labels;
    }
}
