/*
 * Captures List<AdBean> as a runtime type so Gson can rebuild the list stored under KEY_AD_POP.
 */
package app.prefs

import app.bean3.AdBean
import com.google.gson.reflect.TypeToken

class AdPopListToken : TypeToken<List<AdBean>>()
