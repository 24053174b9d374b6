/*
 * A message with two enum-like integer fields and a presence bitmask, following the protobuf-lite
 * message pattern of its base class. Values are stored offset by one: setters store value - 1 and
 * set a bit. Getters pass the stored value through a type's numberOf and report a 0 result as 1.
 * dynamicMethod is the hook the base class calls for the default instance, a builder, a new
 * instance, the schema info or a byte flag.
 */
package ads;

public final class AdSettingsMessage extends ProtoMessage implements ProtoMessageOrBuilder {
    private static final AdSettingsMessage DEFAULT_INSTANCE = new AdSettingsMessage();
    private int firstValue_;
    /**
     * Bit 1 marks the first value as set and bit 2 marks the second, independent of the stored
     * values themselves.
     */
    private int bitField0_;
    private int secondValue_;

    static {
        ProtoMessage.registerDefaultInstance(AdSettingsMessage.class, DEFAULT_INSTANCE);
    }

    public static ConfigBuilder newBuilder() {
        return (ConfigBuilder)DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    public final Object dynamicMethod(int method, Object arg1, Object arg2) {
        // The switch tests method - 1, so case 5 answers method 6. Any method value outside the
        // listed cases returns null.
        switch (method - 1) {
            default: {
                return null;
            }
            case 5: {
                return DEFAULT_INSTANCE;
            }
            case 4: {
                return new ConfigBuilder(null);
            }
            case 3: {
                return new AdSettingsMessage();
            }
            case 2: {
                Object[] objectArray = new Object[]{
                        "",
                        "",
                        ProtoFieldInfoOne.INSTANCE,
                        "",
                        ProtoFieldInfoTwo.INSTANCE
                };
                return new MessageSchemaInfo(DEFAULT_INSTANCE, "", objectArray);
            }
            case 0: {
                return (byte) 1;
            }
        }
    }

    public final boolean hasFirstValue() {
        return (this.bitField0_ & 1) != 0;
    }

    public final int getSecondValue() {
        int n = SecondSettingType.numberOf(this.secondValue_);
        // Example: setSecondValue(m, 3) stores 2, and this getter returns numberOf(2). Whenever
        // numberOf gives 0, the getter reports 1 instead.
        return n == 0 ? 1 : n;
    }

    public final int getFirstValue() {
        int n = FirstSettingType.numberOf(this.firstValue_);
        return n == 0 ? 1 : n;
    }

    public final boolean hasSecondValue() {
        return (this.bitField0_ & 2) != 0;
    }

    /**
     * Static, and mutates the given message in place, setting both the offset value and its
     * presence bit.
     */
    public static void setFirstValue(AdSettingsMessage message, int value) {
        message.firstValue_ = value - 1;
        message.bitField0_ |= 1;
    }

    public static void setSecondValue(AdSettingsMessage message, int value) {
        message.secondValue_ = value - 1;
        message.bitField0_ |= 2;
    }

    public static AdSettingsMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Returns the same shared instance as getDefaultInstance.
     */
    public static AdSettingsMessage getInstance() {
        return DEFAULT_INSTANCE;
    }
}
