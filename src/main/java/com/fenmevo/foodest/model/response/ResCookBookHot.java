package com.fenmevo.foodest.model.response;

/**
 * Desc 热门菜谱 第一页
 */
public class ResCookBookHot extends ResCookBookBase{
}
