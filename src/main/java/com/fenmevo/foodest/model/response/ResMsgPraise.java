package com.fenmevo.foodest.model.response;

/**
 * Subclass of ResMsg with no members of its own at all.
 */
public class ResMsgPraise extends ResMsg {
}
