package app.call.score

import app.data.InquiryRepository

/**
 * One of the two use cases over the app-update repository; [kind] 0 or 1 picks which. No code in
 * the tree calls a member of it, so it holds only what it is built from.
 */
class InquiryUseCase(val repo: InquiryRepository, val kind: Int)
