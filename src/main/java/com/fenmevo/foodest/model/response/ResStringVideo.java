package com.fenmevo.foodest.model.response;

public class ResStringVideo extends ResString {

    /**
     * flag : "SUCCESS"
     * msg : video player page URL
     */

    public ResStringVideo(String flag, String msg) {
        // Passes both values straight to ResString; keeps no state of its own.
        super(flag, msg);
    }

}
