package com.fenmevo.foodest.model.response;

/**
 * Empty subclass of ResMsg that declares no fields or methods itself.
 */
public class ResMsgAty extends ResMsg {
}
