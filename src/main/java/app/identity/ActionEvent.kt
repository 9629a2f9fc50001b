/*
 * Models action-stream events as a marker interface with one payload-bearing implementation, whose
 * text sits behind two nullable nested holders.
 */
package app.identity

/** An event of an action stream; only a [PayloadEvent] carries text content. */
interface ActionEvent

/** An event with a payload whose content text is read by the mapping collector (mode 20). */
class PayloadEvent(val payload: Payload?) : ActionEvent {
    class Payload(val content: Content?)

    class Content(val text: String?)
}
