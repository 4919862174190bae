// Stand-in for GalleryFinal's FunctionConfig: how many photos may be picked.
package cn.finalteam.galleryfinal;

public class FunctionConfig {

    int mutiSelectMaxSize = 9;

    public static class Builder {

        private final FunctionConfig config = new FunctionConfig();

        public Builder setMutiSelectMaxSize(int maxSize) {
            config.mutiSelectMaxSize = maxSize;
            return this;
        }

        /**
         * Preview and rotate flags are dropped here; GalleryFinal keeps them.
         */
        public Builder setEnablePreview(boolean enable) {
            return this;
        }

        public Builder setEnableRotate(boolean enable) {
            return this;
        }

        public FunctionConfig build() {
            return config;
        }
    }
}
