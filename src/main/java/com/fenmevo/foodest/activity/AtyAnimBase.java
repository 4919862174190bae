/*
 * A base activity that animates screen changes. Both start methods launch the next activity and
 * then apply a 200 ms fade on API 21 and above, or a right-slide pair below that. The back key
 * sets the matching exit animation before normal key handling.
 */
package com.fenmevo.foodest.activity;

import android.content.Intent;
import android.transition.Fade;
import android.view.KeyEvent;

import com.fenmevo.foodest.R;

public abstract class AtyAnimBase extends Aty_Base {

	/**
	 * 重写父类的监听方法，进行activity的动画处理
	 * ps：Enter transition放在startActivity（）或startActivityForResult（）后面
	 */
	@Override
	public void startActivity(Intent intent) {
		super.startActivity(intent);
		// Fade and window transitions exist only from API 21, so older devices fall back to
		// overridePendingTransition, which must follow the start call.
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
			getWindow().setEnterTransition(new Fade().setDuration(200));
		} else {
			overridePendingTransition(R.anim.base_slide_right_in,
					R.anim.base_slide_remain);
		}
	}
	@Override
	public void startActivityForResult(Intent intent, int requestCode) {
		super.startActivityForResult(intent, requestCode);
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
			getWindow().setEnterTransition(new Fade().setDuration(200));
		} else {
			overridePendingTransition(R.anim.base_slide_right_in,
					R.anim.base_slide_remain);
		}
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
			case KeyEvent.KEYCODE_BACK:
				if (android.os.Build.VERSION.SDK_INT>=android.os.Build.VERSION_CODES.LOLLIPOP) {
					getWindow().setExitTransition(new Fade().setDuration(200));
				} else {
					overridePendingTransition(0,
							R.anim.base_slide_right_out);
				}
				break;
		}
		return super.onKeyDown(keyCode, event);
	}

	protected void atyFinish() {
		// Sends a synthetic back key-down through onKeyDown. The exit animation and any back
		// handling a subclass adds then run as they would for the hardware key.
		onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
	}
}
