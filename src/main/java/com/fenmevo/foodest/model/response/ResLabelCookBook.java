package com.fenmevo.foodest.model.response;

/**
 * Declares no members; its implicit constructor needs ResLabelBase's no-arg constructor.
 */
public class ResLabelCookBook extends ResLabelBase {
}
