/*
 * Holds one task's content text and its score, both as strings, with accessors and a toString.
 */
package com.fenmevo.foodest.model.bean;

/**
 * 任务的每条内容
 */
public class TaskBean {

    private String taskContent;
    /**
     * The score is a String, so any arithmetic on it needs parsing first, and parsing fails on
     * non-numeric text.
     */
    private String taskScore;

    public String getTaskContent() {
        return taskContent;
    }

    public void setTaskContent(String taskContent) {
        this.taskContent = taskContent;
    }

    public String getTaskScore() {
        return taskScore;
    }

    public void setTaskScore(String taskScore) {
        this.taskScore = taskScore;
    }

    @Override
    public String toString() {
        return "TaskBean{" +
                "taskContent='" + taskContent + '\'' +
                ", taskScore='" + taskScore + '\'' +
                '}';
    }
}
