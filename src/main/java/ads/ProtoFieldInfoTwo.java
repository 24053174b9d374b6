package ads;

/** Schema object of the SecondSettingType field of AdSettingsMessage. */
public final class ProtoFieldInfoTwo {
    public static final ProtoFieldInfoTwo INSTANCE = new ProtoFieldInfoTwo();
}
