package ads;

/** Schema object of the FirstSettingType field of AdSettingsMessage. */
public final class ProtoFieldInfoOne {
    public static final ProtoFieldInfoOne INSTANCE = new ProtoFieldInfoOne();
}
