package com.fenmevo.foodest.model.response;

/**
 * Subclass of ResScoreBase with no fields or methods of its own.
 */
public class ResScoreRead extends ResScoreBase {
}
