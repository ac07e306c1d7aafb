/*
 * Serializable configuration entry: a key and value with type, title and description.
 */
package app.bean

import java.io.Serializable

class ConfigBean:Serializable {
   var config_type=0
   var title=""
   var config_key=""
   var config_value=""
   var description=""
}
