/*
 * Plain data holder for an evaluating category: id and title from the reply, plus a client flag,
 * each with a getter and setter.
 */
package com.fenmevo.foodest.model.response;

/**
 * One evaluating category; replace is set on the client.
 */
public class ResEvaluatingCategory {
    private String id;
    private String title;
    /**
     * replace defaults to false until setReplace is called.
     */
    private boolean replace;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isReplace() {
        return replace;
    }

    public void setReplace(boolean replace) {
        this.replace = replace;
    }
}
