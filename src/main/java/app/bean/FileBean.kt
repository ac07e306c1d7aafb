/*
 * Serializable holder pairing a file type code with a local path.
 */
package app.bean

import java.io.Serializable

class FileBean :Serializable {
   var type:Int= 0    /**图片*/
   var path:String = ""  /**本地地址*/
}
