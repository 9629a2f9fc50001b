package com.seldeTia.app.data.repository

import settings.AppSettings

/**
 * The settings-only singleton SingletonProvider builds as id 61. It is not the call repository
 * (that one is app.call.tags.CallRepository over the call DAO, id 6, which the view-model providers
 * reach as A2.CallRepositoryImpl). No code in the tree calls a member of it, so it holds only the
 * settings.
 */
class CallRepositoryImpl(val settings: AppSettings)
