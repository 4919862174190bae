package com.fenmevo.foodest.model.response;

/**
 * Adds nothing, and the inherited toString still labels its output ResLiveBase.
 */
public class ResLiveDetail extends ResLiveBase {
}
