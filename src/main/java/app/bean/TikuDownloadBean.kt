/*
 * Holds a single download address string, empty by default.
 */
package app.bean

import java.io.Serializable

/**
 * 题库下载地址
 */
class TikuDownloadBean : Serializable {
    var download_url = ""
}
