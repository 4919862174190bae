/*
 * Looks up each view that AtyForgetPwd uses by resource id and stores it, cast to the field's
 * type, in the target's field. unbind nulls the same twelve fields. bind must run once the
 * target's layout exists, because every lookup is required and fails if its id is absent.
 */
package com.fenmevo.foodest.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenmevo.foodest.R;
import com.fenmevo.foodest.myview.MyLoginEditText;

/**
 * The generic bound lets this binder fill any AtyForgetPwd subclass through the target parameter.
 */
public class AtyForgetPwd$$ViewBinder<T extends AtyForgetPwd> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        // findRequiredView throws if the id is not in the tree, and castView throws if the view is
        // not of the requested class. The quoted field name appears in either error.
        view = finder.findRequiredView(source, R.id.iv_background, "field 'ivBackground'");
        target.ivBackground = (ImageView) finder.castView(view, R.id.iv_background, "field 'ivBackground'");
        view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
        target.ivBack = (ImageView) finder.castView(view, R.id.iv_back, "field 'ivBack'");
        view = finder.findRequiredView(source, R.id.iv_back_white, "field 'ivBackWhite'");
        target.ivBackWhite = (ImageView) finder.castView(view, R.id.iv_back_white, "field 'ivBackWhite'");
        view = finder.findRequiredView(source, R.id.ll_left, "field 'llLeft'");
        target.llLeft = (LinearLayout) finder.castView(view, R.id.ll_left, "field 'llLeft'");
        view = finder.findRequiredView(source, R.id.tv_head_right, "field 'tvHeadRight'");
        target.tvHeadRight = (TextView) finder.castView(view, R.id.tv_head_right, "field 'tvHeadRight'");
        view = finder.findRequiredView(source, R.id.iv_head_right, "field 'ivHeadRight'");
        target.ivHeadRight = (ImageView) finder.castView(view, R.id.iv_head_right, "field 'ivHeadRight'");
        view = finder.findRequiredView(source, R.id.tv_head_title, "field 'tvHeadTitle'");
        target.tvHeadTitle = (TextView) finder.castView(view, R.id.tv_head_title, "field 'tvHeadTitle'");
        view = finder.findRequiredView(source, R.id.head_line, "field 'headLine'");
        // headLine is a plain View field, so no cast is applied.
        target.headLine = view;
        view = finder.findRequiredView(source, R.id.met_phone, "field 'metPhone'");
        // metPhone and metCode are cast to the custom MyLoginEditText, so the layout must declare
        // that class for both ids.
        target.metPhone = (MyLoginEditText) finder.castView(view, R.id.met_phone, "field 'metPhone'");
        view = finder.findRequiredView(source, R.id.met_code, "field 'metCode'");
        target.metCode = (MyLoginEditText) finder.castView(view, R.id.met_code, "field 'metCode'");
        view = finder.findRequiredView(source, R.id.tv_get_checkcode, "field 'tvGetCheckcode'");
        target.tvGetCheckcode = (TextView) finder.castView(view, R.id.tv_get_checkcode, "field 'tvGetCheckcode'");
        view = finder.findRequiredView(source, R.id.btn_enter, "field 'btnEnter'");
        target.btnEnter = (Button) finder.castView(view, R.id.btn_enter, "field 'btnEnter'");
    }

    @Override
    public void unbind(T target) {
        // Clears all twelve fields set in bind, so no views stay referenced after unbinding.
        target.ivBackground = null;
        target.ivBack = null;
        target.ivBackWhite = null;
        target.llLeft = null;
        target.tvHeadRight = null;
        target.ivHeadRight = null;
        target.tvHeadTitle = null;
        target.headLine = null;
        target.metPhone = null;
        target.metCode = null;
        target.tvGetCheckcode = null;
        target.btnEnter = null;
    }
}
