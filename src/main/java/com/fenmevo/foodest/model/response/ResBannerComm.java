/*
 * Empty ResBannerBase subclass; MyCallBack uses its distinct simple name as a cache key.
 */
package com.fenmevo.foodest.model.response;

public class ResBannerComm extends ResBannerBase {
}
