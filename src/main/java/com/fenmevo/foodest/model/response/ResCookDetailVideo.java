package com.fenmevo.foodest.model.response;

/**
 * Desc 菜谱详情-视频实体
 */
public class ResCookDetailVideo extends ResCookDetailBase {

}
