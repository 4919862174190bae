/*
 * Holds a server reply's code, data and info, each null until set; toString joins them, printing
 * any null as "null".
 */
package com.fenmevo.foodest.util_module.framework.network

//Response base
open class BasicResponse<D> {
    var code: String? = null
    var data: D? = null
    var info: String? = null

    override fun toString(): String {
        return "ResponseBase{" +
                "code='" + code + '\'' +
                ", data='" + data + '\'' +
                ", info='" + info + '\'' +
                '}'
    }
}
