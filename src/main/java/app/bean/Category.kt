/*
 * Serializable category with an integer id and a name, defaulting to zero and empty.
 */
package app.bean

import java.io.Serializable

class Category : Serializable {
	var id: Int = 0
	var   catename  ="" //名字
}
