/*
 * Holds one lazily created BizScore that, when built, subscribes to ResString events on RxBus,
 * with subscription work on the io scheduler and delivery on the Android main thread.
 */
package com.fenmevo.foodest.business;

import com.fenmevo.foodest.model.response.ResString;
import com.fenmevo.foodest.rxandroid.rxbus.RxBus;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class BizScore {

    public BizScore(){
        initSub();
    }

    /**
     * volatile lets the double-checked locking in getInstance publish a fully built instance to
     * other threads.
     */
    private static volatile BizScore mBizScore;

    private List<Subscription> subs =new ArrayList<Subscription>();

    public static BizScore getInstance(){
        if(mBizScore==null){
            synchronized (BizScore.class){
                // The second null check inside the lock stops two threads from both constructing,
                // which would create two bus subscriptions.
                if(mBizScore==null)
                    mBizScore=new BizScore();
            }
        }
        return mBizScore;
    }

    private void initSub(){

        Subscription subResString= RxBus.getInstance().toObserverable(ResString.class)

                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResString>() {
                    @Override
                    public void call(ResString myList) {
                    }
                });

        subs.add(subResString);

    }
}
