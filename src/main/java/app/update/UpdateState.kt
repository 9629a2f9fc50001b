package app.update

import android.app.Application
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import androidx.core.content.pm.PackageInfoCompat
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import app.call.tags.SkippedUpdateManager
import app.navigation.RepositoryEntryPoint
import app.update.model.UpdateInfo
import com.seldeTia.app.R
import com.seldeTia.app.data.local.entity.SkippedUpdateEntity
import dagger.hilt.android.EntryPointAccessors
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.IOException

/**
 * View model of the update screen: asks the update server (the same request as
 * [SkippedUpdateManager.checkForUpdates]) for the latest version of the chosen channel and offers
 * it when it is newer than the installed one and not skipped; download opens the app's store
 * page, skip records the version in `skipped_updates`.
 */
class UpdateState(app: Application) : AndroidViewModel(app) {

    private val source: SkippedUpdateManager =
        EntryPointAccessors.fromApplication(app, RepositoryEntryPoint::class.java).updateRepository() as SkippedUpdateManager

    private val _update = MutableStateFlow<UpdateInfo?>(null)
    val update: StateFlow<UpdateInfo?> = _update.asStateFlow()

    private val _checking = MutableStateFlow(true)
    val checking: StateFlow<Boolean> = _checking.asStateFlow()

    private val _error = MutableStateFlow<String?>(null)
    val error: StateFlow<String?> = _error.asStateFlow()

    init {
        check()
    }

    fun check() {
        viewModelScope.launch {
            _checking.value = true
            _error.value = null
            try {
                _update.value = fetchLatest()
            } catch (e: Exception) {
                _error.value = e.message ?: e.toString()
            } finally {
                _checking.value = false
            }
        }
    }

    private suspend fun fetchLatest(): UpdateInfo? {
        val context = getApplication<Application>()
        val settings = source.syncManager.settings
        val url = SkippedUpdateManager.updateCheckUrl(context).toHttpUrl().newBuilder()
            .addQueryParameter("channel", settings.updateChannel.first())
            .build()
        val body = withContext(Dispatchers.IO) {
            OkHttpClient().newCall(Request.Builder().url(url).build()).execute().use { response ->
                if (!response.isSuccessful) throw IOException("Update check failed (HTTP ${response.code})")
                response.body?.string().orEmpty()
            }
        }
        val latest = source.syncManager.json.parseToJsonElement(body).jsonObject
        val versionCode = latest.getValue("versionCode").jsonPrimitive.int
        val versionName = latest["versionName"]?.jsonPrimitive?.content ?: versionCode.toString()
        val installed = PackageInfoCompat.getLongVersionCode(
            context.packageManager.getPackageInfo(context.packageName, 0),
        )
        if (versionCode <= installed || source.skippedUpdateDao.isSkipped(versionCode)) return null
        return UpdateInfo(versionCode, versionName)
    }

    /** Opens the app's store page (falls back to the web page when no store app is installed). */
    fun download() {
        val context = getApplication<Application>()
        val pkg = context.packageName
        val market = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$pkg")).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            context.startActivity(market)
        } catch (e: ActivityNotFoundException) {
            context.startActivity(
                Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$pkg"))
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK),
            )
        }
    }

    /** Never offers [info] again. */
    fun skip(info: UpdateInfo, onDone: () -> Unit) {
        viewModelScope.launch {
            source.skippedUpdateDao.insert(SkippedUpdateEntity(info.versionCode))
            _update.value = null
            onDone()
        }
    }
}
