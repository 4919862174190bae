package com.fenmevo.foodest.model.response;

/**
 * Subclass of ResMissionBase that declares no fields or methods itself.
 */
public class ResMissionPraiseHot extends ResMissionBase {
}
