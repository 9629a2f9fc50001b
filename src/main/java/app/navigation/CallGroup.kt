package app.navigation

/** A section of the call list under one header; [LookupSource] kind 28 keys lazy items by the header. */
class CallGroup(val header: String)
