// Stand-in for GalleryFinal's photo screen: a grid of the device's images (or the camera), answering the GalleryFinal callback.
package cn.finalteam.galleryfinal;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.ImageView;

import cn.finalteam.galleryfinal.model.PhotoInfo;
import standin.MediaStoreGridActivity;

import java.util.ArrayList;

public class PhotoSelectActivity extends MediaStoreGridActivity {

    private final ColorDrawable placeholder = new ColorDrawable(Color.LTGRAY);

    @Override
    protected boolean takePhoto() {
        return getIntent().getBooleanExtra("take_photo", false);
    }

    @Override
    protected void onPermissionDenied() {
        GalleryFinal.callback.onHanlderFailure(GalleryFinal.requestCode, "没有权限");
    }

    @Override
    protected String title() {
        return "选择图片";
    }

    @Override
    protected int titleBarColor() {
        return GalleryFinal.coreConfig.themeConfig.titleBarBgColor;
    }

    @Override
    protected String okLabel() {
        return "确定";
    }

    @Override
    protected int selectedTint() {
        return (GalleryFinal.coreConfig.themeConfig.checkSelectedColor & 0x00FFFFFF) | 0x88000000;
    }

    @Override
    protected int selectLimit() {
        return GalleryFinal.functionConfig.mutiSelectMaxSize;
    }

    @Override
    protected void displayImage(String path, ImageView imageView, int size) {
        GalleryFinal.coreConfig.imageLoader.displayImage(this, path, imageView, placeholder, size, size);
    }

    @Override
    protected void deliver(ArrayList<String> selected) {
        if (!selected.isEmpty()) {
            ArrayList<PhotoInfo> result = new ArrayList<>();
            for (String path : selected) {
                PhotoInfo info = new PhotoInfo();
                info.setPhotoPath(path);
                result.add(info);
            }
            GalleryFinal.callback.onHanlderSuccess(GalleryFinal.requestCode, result);
        }
    }
}
