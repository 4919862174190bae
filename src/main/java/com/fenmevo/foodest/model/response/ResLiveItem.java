package com.fenmevo.foodest.model.response;

/**
 * Empty subclass of ResLiveBase; every field and accessor is inherited unchanged.
 */
public class ResLiveItem extends ResLiveBase {
}
