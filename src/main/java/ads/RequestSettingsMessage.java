/*
 * A message with a presence bitmask, a nested ClientInfo, one long field and four int fields,
 * following the same base-class pattern of dispatch through dynamicMethod. A new instance starts
 * with maximum_ at 1000 and every other field at its Java default.
 */
package ads;

public final class RequestSettingsMessage extends ProtoMessage implements ProtoMessageOrBuilder {
    private static final RequestSettingsMessage DEFAULT_INSTANCE = new RequestSettingsMessage();
    private int bitField0_;
    private ClientInfo target_;
    private long minimum_;
    private int delta_;
    private int maximum_;
    private int base_;
    private int step_;

    static {
        ProtoMessage.registerDefaultInstance(RequestSettingsMessage.class, DEFAULT_INSTANCE);
    }

    public RequestSettingsMessage() {
        // Runs for every instance made here, including DEFAULT_INSTANCE and the instances from
        // case 3, so the default maximum is 1000 rather than 0.
        this.maximum_ = 1000;
    }

    @Override
    public final Object dynamicMethod(int method, Object arg1, Object arg2) {
        // The switch tests method - 1; any value outside the listed cases returns null.
        switch (method - 1) {
            default: {
                return null;
            }
            case 5: {
                return DEFAULT_INSTANCE;
            }
            case 4: {
                return new RequestBuilder(0);
            }
            case 3: {
                return new RequestSettingsMessage();
            }
            case 2: {
                Object[] objectArray = new Object[]{
                        "",
                        "",
                        RequestFieldInfo.INSTANCE,
                        "",
                        "",
                        "",
                        "",
                        ""
                };
                return new MessageSchemaInfo(DEFAULT_INSTANCE, "", objectArray);
            }
            case 0: {
                return (byte) 1;
            }
        }
    }

    public static RequestSettingsMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
