/*
 * Captures List<AbTestBean> as a runtime type so Gson can rebuild stored A/B test lists.
 */
package app.prefs

import app.bean3.PageSettings as AbTestBean
import com.google.gson.reflect.TypeToken

class AbTestListToken : TypeToken<List<AbTestBean>>()
