// Stand-in for the identity-verification SDK (KYC SDK): the session's models, one per model class.
package com.ixrerex.core.persistence

import com.ixrerex.core.model.StaticModel
import java.util.concurrent.ConcurrentHashMap

class DataManager {
    private val models = ConcurrentHashMap<Class<*>, StaticModel>()

    fun <T : StaticModel> get(modelClass: Class<T>): T? = modelClass.cast(models[modelClass])

    fun <T : StaticModel> put(modelClass: Class<T>, model: T) {
        models[modelClass] = model
    }
}
