package app.ui.inquiries

suspend fun AutoSaveContact(
    viewModel: InquiriesViewModel,
    number: String,
    name: String,
) {
    // Passes the number and name straight through with no lookup or fallback.
    viewModel.messaging.x(number, name)
}
