package suggestions

import api.ApiClient

/**
 * Singleton of SingletonProvider 37, built from the Supabase client (id 38). No code in the tree
 * builds a caller of its members, so it holds only what it is built from.
 */
class AiSuggestionService(val apiClient: ApiClient)
