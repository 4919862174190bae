/*
 * An EditText subclass that adds no behaviour of its own; its three constructors only pass their
 * arguments to the matching EditText constructors.
 */
package com.fenmevo.foodest.myview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * 登录、注册等表单的输入框
 */
public class MyLoginEditText extends EditText {

    public MyLoginEditText(Context context) {
        super(context);
    }

    public MyLoginEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyLoginEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
