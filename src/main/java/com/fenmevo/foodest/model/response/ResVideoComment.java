/*
 * Holds a list of ResDanmuBase entries behind a plain getter and setter, which store and return
 * the passed list reference.
 */
package com.fenmevo.foodest.model.response;

import java.util.List;

/**
 * @ClassName: ResVideoComment
 * @Description: 视频弹幕
 */

public class ResVideoComment {

    List<ResDanmuBase> commentList;

    public List<ResDanmuBase> getCommentList() {
        return commentList;
    }

    public void setCommentList(List<ResDanmuBase> commentList) {
        this.commentList = commentList;
    }
}
