package com.fenmevo.foodest.model.response;

/**
 * Adds nothing; its implicit constructor calls ResLabelBase's no-arg constructor.
 */
public class ResLabelVideo extends ResLabelBase {
}
