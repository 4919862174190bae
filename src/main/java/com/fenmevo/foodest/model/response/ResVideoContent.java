package com.fenmevo.foodest.model.response;

/**
 * @ClassName: ResVideoContent
 * @Description: 视频内容数据对象
 */

public class ResVideoContent extends ResContentBase {

}
