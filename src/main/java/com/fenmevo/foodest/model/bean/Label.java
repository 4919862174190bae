package com.fenmevo.foodest.model.bean;

/**
 * One label in a label grid and whether it is selected.
 */
public class Label {
    private String labelName;
    private boolean selected;

    public String getLabelName() {
        return labelName;
    }

    public void setLabelName(String labelName) {
        this.labelName = labelName;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
