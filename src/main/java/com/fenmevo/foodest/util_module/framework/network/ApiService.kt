package com.fenmevo.foodest.util_module.framework.network

import com.fenmevo.foodest.app.Constants

/**
 * An interface, as Retrofit.create requires of a service type.
 */
interface ApiService {

    companion object {
        /**
         * Seconds; used for both the read and the connect timeout.
         */
        val DEFAULT_TIMEOUT: Long = 30
        /**
         * The app's one server address; Retrofit refuses an empty base URL.
         */
        val API_SERVER_URL = Constants.BASE_URL
    }


}
