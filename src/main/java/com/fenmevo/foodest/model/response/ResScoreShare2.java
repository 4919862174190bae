package com.fenmevo.foodest.model.response;

/**
 * Declares no members; its only state is the inherited missionValue.
 */
public class ResScoreShare2 extends ResScoreBase {
}
