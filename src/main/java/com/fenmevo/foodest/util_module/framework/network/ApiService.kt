package com.fenmevo.foodest.util_module.framework.network

abstract class ApiService {

    companion object {
        /**
         * Seconds; used for both the read and the connect timeout.
         */
        val DEFAULT_TIMEOUT: Long = 30
        val API_SERVER_URL = ""
    }


}
