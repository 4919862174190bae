package com.fenmevo.foodest.model.response;

/**
 * Desc 菜谱详情-图例实体
 */
public class ResCookDetailImg extends ResCookDetailBase{

}
