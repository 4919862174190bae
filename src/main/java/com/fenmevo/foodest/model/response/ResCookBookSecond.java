package com.fenmevo.foodest.model.response;

/**
 * Desc 菜谱推荐 非第一页
 */
public class ResCookBookSecond extends ResCookBookBase {
}
