/*
 * Passes flag and msg unchanged to ResString and adds no state.
 */
package com.fenmevo.foodest.model.response;

public class ResStringShopDis extends ResString{


    /**
     * flag : "SUCCESS"
     * msg : ""
     */

    public ResStringShopDis(String flag, String msg) {
        super(flag, msg);
    }

}
