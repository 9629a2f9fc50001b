package com.seldeTia.app.di

/** `@Named` qualifier of the encrypted SharedPreferences binding (the container's ConfigStore prefs). */
const val STORAGE_ENCRYPTED = "storage_encrypted"
