package com.fenmevo.foodest.model.response;

/**
 * Adds nothing to ResMsg; all of its state and behavior are inherited.
 */
public class ResMsgComment extends ResMsg {
}
