/*
 * Holds one RequestSettingsMessage made at construction. The int argument is ignored, and build
 * returns that same instance every time.
 */
package ads;

/** Builds a RequestSettingsMessage. */
public final class RequestBuilder implements ProtoMessageOrBuilder {
    public final RequestSettingsMessage message = new RequestSettingsMessage();

    public RequestBuilder(int unused) {}

    public RequestSettingsMessage build() {
        return message;
    }
}
