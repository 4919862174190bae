/*
 * Pairs one evaluating category with the list of evaluating content items under it. Both
 * references are stored and returned as given, so callers share the same list object.
 */
package com.fenmevo.foodest.model.response;

import java.util.List;

public class ResEvaluatingType {

    private ResEvaluatingCategory category;
    private List<ResEvaluatingContent> evaluates;

    public ResEvaluatingCategory getCategory() {
        return category;
    }

    public void setCategory(ResEvaluatingCategory category) {
        this.category = category;
    }

    public List<ResEvaluatingContent> getEvaluates() {
        return evaluates;
    }

    public void setEvaluates(List<ResEvaluatingContent> evaluates) {
        this.evaluates = evaluates;
    }

    @Override
    public String toString() {
        // Both parts print through their own toString, and a null category or list prints as null.
        return "ResEvaluatingType{" +
                "category=" + category +
                ", evaluates=" + evaluates +
                '}';
    }
}
