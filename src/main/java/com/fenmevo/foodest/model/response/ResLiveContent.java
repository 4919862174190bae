package com.fenmevo.foodest.model.response;

/**
 * Reply to opening a live room.
 */
public class ResLiveContent {
}
