/*
 * Persists a SessionId as two PrefStore entries whose keys carry the applicationId prefix. save
 * writes the id and its timestamp. read loads both and returns SessionId.empty when either is
 * unset, else rebuilds it through create.
 */
package at.ixvalor.android.core.common.fraudassessment

class SharedPreferencesSessionIdStore(
    private val sharedPreferencesUtil: PrefStore,
    applicationId: String
) : SessionIdStore {

    private val sessionIdKey = "$applicationId.key_session_id"
    private val generatedAtKey = "$applicationId.key_session_id_generated_at"

    /**
     * A record counts as empty when the id is missing or the time is 0.
     */
    private fun isEmptyRecord(id: String?, generatedAt: Long) = id.isNullOrEmpty() || generatedAt == 0L

    override fun save(sessionId: SessionId) {
        sharedPreferencesUtil.writeString(sessionIdKey, sessionId.id)
        sharedPreferencesUtil.writeLong(generatedAtKey, sessionId.generatedAt)
    }

    override fun read(): SessionId {
        val id = sharedPreferencesUtil.readString(sessionIdKey, "")
        val generatedAt = sharedPreferencesUtil.readLong(generatedAtKey, 0L)

        // The read defaults '' and 0 map to empty here, so create's checks don't fail on a first
        // read.
        return if (isEmptyRecord(id, generatedAt)) {
            SessionId.empty
        } else {
            SessionId.create(id, generatedAt)
        }
    }
}
