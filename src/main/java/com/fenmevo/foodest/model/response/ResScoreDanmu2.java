package com.fenmevo.foodest.model.response;

/**
 * Adds nothing, and its toString output still reads ResScoreBase.
 */
public class ResScoreDanmu2 extends ResScoreBase {
}
