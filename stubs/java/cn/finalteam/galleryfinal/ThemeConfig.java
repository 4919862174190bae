// Stand-in for GalleryFinal's ThemeConfig: the gallery's colours.
package cn.finalteam.galleryfinal;

public class ThemeConfig {

    int titleBarBgColor;
    int checkSelectedColor;

    public static class Builder {

        private final ThemeConfig config = new ThemeConfig();

        public Builder setTitleBarBgColor(int color) {
            config.titleBarBgColor = color;
            return this;
        }

        /**
         * The FAB and crop colours are dropped here, unlike GalleryFinal's builder, which stores
         * them.
         */
        public Builder setFabNornalColor(int color) {
            return this;
        }

        public Builder setFabPressedColor(int color) {
            return this;
        }

        public Builder setCheckSelectedColor(int color) {
            config.checkSelectedColor = color;
            return this;
        }

        public Builder setCropControlColor(int color) {
            return this;
        }

        public ThemeConfig build() {
            return config;
        }
    }
}
