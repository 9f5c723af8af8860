package com.video.cotton.fragment

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.scopeLife
import com.core.engine.support.AndroidUtils
import com.drake.net.Get
import com.drake.net.cache.CacheMode
import com.drake.net.utils.scopeNet
import com.google.gson.Gson
import com.video.cotton.bean.HomeDataList
import com.video.cotton.bean.RulesBean
import com.video.cotton.model.AppConfig
import com.video.cotton.model.ObjectBoxRepository
import org.json.JSONObject

class HomeViewModel : ViewModel(){
    val homeDataList by lazy {
        MutableLiveData<HomeDataList>()
    }

    val homeDataRef by lazy {
        MutableLiveData<Boolean>()
    }

    fun getHomeDataList() {
        scopeNet {
            val data = Get<HomeDataList>(AppConfig.getIndexUrl()) {
                // Network first; the cached copy is read only when the request fails, so an
                // offline start still shows the last home data.
                setCacheMode(CacheMode.REQUEST_THEN_READ)
            }.await()
            homeDataList.postValue(data)
        }.catch {
            // Any failure posts an empty list so observers still get a value
            homeDataList.postValue(HomeDataList())
        }
    }

    // Seeds the game rules (type 3) from the bundled asset when none are stored yet
    fun getGameRule(){
        scopeLife {
            val str = AndroidUtils.readAssetText("game_rule.json")
            // Only the object under "data" maps to RulesBean; a missing key throws before anything
            // is saved.
            val rules = JSONObject(str).getJSONObject("data").toString()
            val body = Gson().fromJson(rules, RulesBean::class.java)
            val oldRules = ObjectBoxRepository.listRulesByType(3)
            // Seeding runs only when no type-3 rules are stored, so a changed asset never replaces
            // rules already saved.
            if (oldRules.isEmpty()) {
                ObjectBoxRepository.saveRules(body.rules)
            }
        }
    }

    // Seeds the comic rules (type 2) from the bundled asset when none are stored yet
    fun getComicRule() {
        scopeLife {
            val str = AndroidUtils.readAssetText("comic.json")
            val rules = JSONObject(str).getJSONObject("data").toString()
            val body = Gson().fromJson(rules, RulesBean::class.java)
            val oldRules = ObjectBoxRepository.listRulesByType(2)
            // As with game rules, stored type-2 rules are kept unchanged.
            if (oldRules.isEmpty()) {
                ObjectBoxRepository.saveRules(body.rules)
            }
        }
    }

}
