/*
 * Mutable, serializable pair of app ID strings carried by BaseAdListBean.
 */
package app.bean2

import java.io.Serializable

class AppIds : Serializable {
    var gromore_app_id = ""
    var ks_app_id = ""
}
