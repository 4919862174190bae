// Stand-in for GalleryFinal's CoreConfig.
package cn.finalteam.galleryfinal;

import android.content.Context;

public class CoreConfig {

    Context context;
    ImageLoader imageLoader;
    ThemeConfig themeConfig;

    public static class Builder {

        private final CoreConfig config = new CoreConfig();

        public Builder(Context context, ImageLoader imageLoader, ThemeConfig themeConfig) {
            config.context = context;
            config.imageLoader = imageLoader;
            config.themeConfig = themeConfig;
        }

        /**
         * Ignores the config, unlike GalleryFinal, which keeps it.
         */
        public Builder setFunctionConfig(FunctionConfig functionConfig) {
            return this;
        }

        public CoreConfig build() {
            return config;
        }
    }
}
