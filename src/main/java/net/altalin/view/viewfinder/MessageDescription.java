package net.altalin.view.viewfinder;

/** A message that a view finder sends to its EventListener. */
public final class MessageDescription {

    private final MessageType type;

    public MessageDescription(MessageType type) {
        this.type = type;
    }

    public MessageType getType() {
        return type;
    }

}
