/*
 * Groups the five cookbook home lists (banners, hot categories, fresh items, labels and hot items)
 * into one object that is handed to the view whole. The presenter builds a single instance over
 * its own mutable lists and fills them in place.
 */
package com.fenmevo.foodest.mvp.cookbook

import com.fenmevo.foodest.model.response.ResBannerCookBook
import com.fenmevo.foodest.model.response.ResCookBookHot
import com.fenmevo.foodest.model.response.ResItemCookBookFresh
import com.fenmevo.foodest.model.response.ResItemCookBookHot
import com.fenmevo.foodest.model.response.ResLabelBase
import com.fenmevo.foodest.util_module.framework.network.BasicResponse
import java.util.ArrayList

data class CookbookDataBean(val bannerList: ArrayList<ResBannerCookBook>,
                            val hotCategoryList: ArrayList<ResCookBookHot>,
                            val freshList: ArrayList<ResItemCookBookFresh>,
                            val labelList: ArrayList<ResLabelBase>,
                            val hotList: ArrayList<ResItemCookBookHot>
)
    : BasicResponse<CookbookDataBean>()
