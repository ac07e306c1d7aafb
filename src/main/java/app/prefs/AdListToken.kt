package app.prefs

import app.bean3.AdBean
import com.google.gson.reflect.TypeToken

/** 广告 TypeToken */
class AdListToken : TypeToken<List<AdBean>>()
