/*
 * Handles a Retrofit RxJava reply of type BasicResponse for a screen. A progress dialog may be
 * shown when the observer is built, and every onNext or onError closes it. A reply whose code is
 * "0" passes its data to the subclass's onSuccess. Any other code, null included, goes to onFail,
 * which toasts info or a default text. A thrown error is sorted by type into an ExceptionReason
 * and shown as a matching toast.
 */
package com.fenmevo.foodest.util_module.framework.network

import android.app.Activity
import android.text.TextUtils
import com.fenmevo.foodest.util_module.R
import com.fenmevo.foodest.util_module.framework.util.CommonDialogUtils
import com.fenmevo.foodest.util_module.framework.util.ToastUtils
import com.fenmevo.foodest.util_module.log.LogUtils
import com.google.gson.JsonParseException
import org.json.JSONException
import retrofit2.adapter.rxjava.HttpException
import rx.Observer
import java.io.InterruptedIOException
import java.net.ConnectException
import java.net.UnknownHostException
import java.text.ParseException

abstract class DefaultObserver<T> : Observer<BasicResponse<T>> {

    private val mActivity: Activity
    private val mDialogUtils: CommonDialogUtils
    private var mIsAddInStop = false

    /**
     * Always shows the progress dialog, so a later onNext or onError is needed to close it.
     */
    constructor(activity: Activity) {
        this.mActivity = activity
        mDialogUtils = CommonDialogUtils()
        mDialogUtils.showProgress(activity)
    }

    /**
     * Shows "Loading..." only when isShowLoading is true, but dismissProgress is still called
     * later either way.
     */
    constructor(activity: Activity,
                isShowLoading: Boolean) {
        this.mActivity = activity
        mDialogUtils = CommonDialogUtils()
        if (isShowLoading) {
            mDialogUtils.showProgress(activity, "Loading...")
        }
    }

    override fun onNext(response: BasicResponse<T>) {
        dismissProgress()
        // TextUtils.equals accepts null, so a null code fails this check and goes to onFail
        // instead of throwing.
        if (TextUtils.equals(response.code, "0")) {
            onSuccess(response.data)
        } else {//Biz error
            onFail(response)
        }
    }

    override fun onError(e: Throwable) {
        LogUtils.e("Retrofit " + e.message)
        dismissProgress()
        if (e is HttpException) {//bad network
            onException(ExceptionReason.BAD_NETWORK)
        } else if (e is ConnectException || e is UnknownHostException) {//connect error
            onException(ExceptionReason.CONNECT_ERROR)
        } else if (e is InterruptedIOException) {//connect timeout
            onException(ExceptionReason.CONNECT_TIMEOUT)
        } else if (e is JsonParseException || e is JSONException || e is ParseException) {//parse error
            onException(ExceptionReason.PARSE_ERROR)
        } else {
            onException(ExceptionReason.UNKNOWN_ERROR)//unknown error
        }
    }

    override fun onCompleted() {}

    private fun onException(reason: ExceptionReason) {
        when(reason){
            DefaultObserver.ExceptionReason.CONNECT_ERROR -> ToastUtils.show(R.string.connect_error, 0)
            DefaultObserver.ExceptionReason.CONNECT_TIMEOUT -> ToastUtils.show(R.string.connect_timeout, 0)
            DefaultObserver.ExceptionReason.BAD_NETWORK -> ToastUtils.show(R.string.bad_network, 0)
            DefaultObserver.ExceptionReason.PARSE_ERROR -> ToastUtils.show(R.string.parse_error, 0)
            else -> ToastUtils.show(R.string.unknown_error, 0)
        }
    }

    fun onFail(response: BasicResponse<T>) {
        val message = response.info
        // An info of null or "" falls back to the default message resource, so the !! below only
        // ever sees non-empty text.
        if (TextUtils.isEmpty(message)) {
            ToastUtils.show(R.string.response_return_error)
        } else {
            ToastUtils.show(message!!)
        }
    }

    abstract fun onSuccess(response: T?)

    enum class ExceptionReason {
        PARSE_ERROR,
        BAD_NETWORK,
        CONNECT_ERROR,
        CONNECT_TIMEOUT,
        UNKNOWN_ERROR
    }

    private fun dismissProgress() {
        mDialogUtils.dismissProgress()
    }

}
