/*
 * Base fragment for MVP screens that inflates a layout chosen by the subclass, runs a fixed setup
 * sequence once the host activity exists, and routes content items to detail activities.
 * Subclasses supply the layout id and the init hooks. onActivityCreated calls the hooks in a fixed
 * order: subscription, view, data, then listener. goDstPage picks the target activity from
 * contentType and textType and always passes contentId as an intent extra; topic albums also
 * receive title, abstract and cover.
 */
package com.fenmevo.foodest.mvp.base

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.fenmevo.foodest.activity.AtyArticleDetail
import com.fenmevo.foodest.activity.AtyCookBookImgDetail
import com.fenmevo.foodest.activity.AtyCookBookVideoDetail
import com.fenmevo.foodest.activity.AtyEvaluatingImgDetail
import com.fenmevo.foodest.activity.AtyEvaluatingVideoDetail
import com.fenmevo.foodest.activity.AtyShopDisImgDetail
import com.fenmevo.foodest.activity.AtyShopDisVideoDetail
import com.fenmevo.foodest.activity.AtySpecialAlbum
import com.fenmevo.foodest.activity.AtyVideoDetail
import com.fenmevo.foodest.util_module.framework.mvp.base.impl.MvpBasePresenter
import com.fenmevo.foodest.util_module.framework.mvp.support.MvpSupportView
import com.fenmevo.foodest.util_module.framework.mvp.support.fragment.MvpFragment
import com.umeng.analytics.MobclickAgent

abstract class MvpCommonFragment<D, V : MvpSupportView<D>, P : MvpBasePresenter<V>> : MvpFragment<D, V, P>(){

    /**
     * Layout resource id for this fragment; returning 0 makes onCreateView fall back to the
     * superclass view.
     */
    protected abstract val contentViewSouceId: Int


    /**
     * Optional no-op hook, run last in the setup sequence, so listeners can rely on views and data
     * being initialised.
     */
    open protected fun initListener() {

    }

    protected abstract fun initView()

    protected abstract fun initData()

    protected abstract fun initSubscription()

    open override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs on every subclass creation: turns off the analytics SDK's automatic activity
        // duration tracking and switches its debug mode on.
        MobclickAgent.openActivityDurationTrack(false)
        MobclickAgent.setDebugMode(true)
    }

    open override fun
            onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return if (contentViewSouceId != 0) {
            // Inflated with a null parent, so the layout root's layout_ attributes are not
            // resolved against container; the fragment system attaches the returned view itself.
            inflater.inflate(contentViewSouceId, null)
        } else {
            super.onCreateView(inflater, container, savedInstanceState)
        }
    }

    open override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Subscriptions are set up before views and data, so data loaded in initData can be
        // delivered to subscribers that already exist.
        initSubscription()
        initView()
        initData()
        initListener()
    }

    /**
     * Fills the topic fields with empty strings, so a TOPIC item never takes the album branch (""
     * is not "1") and falls through to the textType checks.
     */
    fun goDstPage(contentType: String, textType: String, contentId: String) {
        goDstPage(contentType, textType, contentId, "", "", "", "")
    }

    /**
     * Unknown contentType values start nothing. For example, contentType "VIDEO" with textType
     * "RECIPE" opens AtyCookBookVideoDetail with only contentId.
     */
    fun goDstPage(contentType: String, textType: String, contentId: String,topicType:String,title:String,abs:String,imgCoverUrl: String?) {
        // INFORMATION items open the image or text screen for each textType; any other textType
        // falls back to AtyArticleDetail.
        if ("INFORMATION" == contentType) {
            if (textType == "GRAPHIC") {
                val intent = Intent(activity, AtyArticleDetail::class.java)
                intent.putExtra("contentId", contentId)
                startActivity(intent)
            } else if (textType == "RECIPE") {
                val intent = Intent(activity, AtyCookBookImgDetail::class.java)
                intent.putExtra("contentId", contentId)
                startActivity(intent)
            } else if (textType == "RESTAURANT") {
                val intent = Intent(activity, AtyShopDisImgDetail::class.java)
                intent.putExtra("contentId", contentId)
                startActivity(intent)
            } else if (textType == "EVALUATE") {
                val intent = Intent(activity, AtyEvaluatingImgDetail::class.java)
                intent.putExtra("contentId", contentId)
                startActivity(intent)
            }else {
                val intent = Intent(activity, AtyArticleDetail::class.java)
                intent.putExtra("contentId", contentId)
                startActivity(intent)
            }
        }else if ("VIDEO" == contentType) {
            // Same four textTypes as above but mapped to video screens; unknown textTypes fall
            // back to AtyVideoDetail.
            if (textType == "GRAPHIC") {
                val intent = Intent(activity, AtyVideoDetail::class.java)
                intent.putExtra("contentId", contentId)
                startActivity(intent)
            } else if (textType == "RECIPE") {
                val intent = Intent(activity, AtyCookBookVideoDetail::class.java)
                intent.putExtra("contentId", contentId)
                startActivity(intent)
            } else if (textType == "RESTAURANT") {
                val intent = Intent(activity, AtyShopDisVideoDetail::class.java)
                intent.putExtra("contentId", contentId)
                startActivity(intent)
            } else if (textType == "EVALUATE") {
                val intent = Intent(activity, AtyEvaluatingVideoDetail::class.java)
                intent.putExtra("contentId", contentId)
                startActivity(intent)
            } else {
                val intent = Intent(activity, AtyVideoDetail::class.java)
                intent.putExtra("contentId", contentId)
                startActivity(intent)
            }
        }else if ("TOPIC" == contentType) {
            // topicType "1" wins over textType; the album screen gets title, abs, a possibly null
            // imgCover and contentId.
            if ("1" == topicType) {
                val intent = Intent(activity, AtySpecialAlbum::class.java)
                intent.putExtra("title", title)
                intent.putExtra("abs", abs)
                intent.putExtra("imgCover", imgCoverUrl)
                intent.putExtra("contentId", contentId)
                startActivity(intent)
            }else if (textType == "GRAPHIC") {
                // Other topics pass isRecommendNeed false; RESTAURANT and EVALUATE have no topic
                // branch and open AtyArticleDetail.
                val intent = Intent(activity, AtyArticleDetail::class.java)
                intent.putExtra("contentId", contentId)
                intent.putExtra("isRecommendNeed", false)
                startActivity(intent)
            } else if (textType == "RECIPE") {
                val intent = Intent(activity, AtyCookBookImgDetail::class.java)
                intent.putExtra("contentId", contentId)
                intent.putExtra("isRecommendNeed", false)
                startActivity(intent)
            } else {
                val intent = Intent(activity, AtyArticleDetail::class.java)
                intent.putExtra("contentId", contentId)
                intent.putExtra("isRecommendNeed", false)
                startActivity(intent)
            }
        }
    }
}
