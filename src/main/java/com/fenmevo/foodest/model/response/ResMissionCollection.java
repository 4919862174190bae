package com.fenmevo.foodest.model.response;

/**
 * Empty subclass of ResMissionBase; it holds freshTotal and missionValue only.
 */
public class ResMissionCollection extends ResMissionBase {
}
