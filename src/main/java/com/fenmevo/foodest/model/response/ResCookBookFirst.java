package com.fenmevo.foodest.model.response;

/**
 * Desc 菜谱推荐 第一页
 */
public class ResCookBookFirst extends ResCookBookBase {
}
