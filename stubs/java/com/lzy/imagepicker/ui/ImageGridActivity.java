// Stand-in for lzy ImagePicker's ImageGridActivity: a grid of the device's images (or the camera with "TAKE"), answering RESULT_CODE_ITEMS.
package com.lzy.imagepicker.ui;

import android.content.Intent;
import android.graphics.Color;
import android.widget.ImageView;
import android.widget.Toast;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;

import standin.MediaStoreGridActivity;

import java.util.ArrayList;

public class ImageGridActivity extends MediaStoreGridActivity {

    @Override
    protected boolean takePhoto() {
        return getIntent().getBooleanExtra("TAKE", false);
    }

    @Override
    protected void onPermissionDenied() {
        Toast.makeText(this, "权限被禁止，无法选择图片", Toast.LENGTH_SHORT).show();
    }

    @Override
    protected String title() {
        return "图片";
    }

    @Override
    protected int titleBarColor() {
        return Color.rgb(51, 51, 51);
    }

    @Override
    protected String okLabel() {
        return "完成";
    }

    @Override
    protected int selectedTint() {
        return Color.argb(136, 0, 0, 0);
    }

    @Override
    protected int selectLimit() {
        return ImagePicker.getInstance().getSelectLimit();
    }

    @Override
    protected boolean multiMode() {
        return ImagePicker.getInstance().isMultiMode();
    }

    @Override
    protected void displayImage(String path, ImageView imageView, int size) {
        ImagePicker.getInstance().getImageLoader().displayImage(this, path, imageView, size, size);
    }

    @Override
    protected void deliver(ArrayList<String> selected) {
        ArrayList<ImageItem> items = new ArrayList<>();
        for (String path : selected) {
            // Only path is filled here; the library's ImageItem also carries name, size, width,
            // height, MIME type and add time.
            ImageItem item = new ImageItem();
            item.path = path;
            items.add(item);
        }
        Intent data = new Intent();
        data.putExtra(ImagePicker.EXTRA_RESULT_ITEMS, items);
        setResult(ImagePicker.RESULT_CODE_ITEMS, data);
    }
}
