/*
 * Builds one AdSettingsMessage created along with the builder. Each setter writes a setting
 * through the message's static setter and returns this so calls can chain.
 */
package ads;

/** Builds an AdSettingsMessage. */
public final class ConfigBuilder implements ProtoMessageOrBuilder {
    public final AdSettingsMessage message = new AdSettingsMessage();

    public ConfigBuilder(Object unused) {}

    public ConfigBuilder setFirstValue(int value) {
        AdSettingsMessage.setFirstValue(message, value);
        return this;
    }

    public ConfigBuilder setSecondValue(int value) {
        AdSettingsMessage.setSecondValue(message, value);
        return this;
    }

    /**
     * Returns the same instance, not a copy, so a setter called after build still changes the
     * message already returned.
     */
    public AdSettingsMessage build() {
        return message;
    }
}
