// Stand-in for lzy ImagePicker's CropImageView (only its Style enum).
package com.lzy.imagepicker.view;

public class CropImageView {

    public enum Style {
        RECTANGLE
    }
}
