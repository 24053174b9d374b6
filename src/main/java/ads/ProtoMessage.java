package ads;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Base of the small protobuf-lite style messages: keeps each message class's default instance and
 * makes builders through dynamicMethod, which switches on its number - 1.
 */
public abstract class ProtoMessage {
    /** dynamicMethod's number for a new builder. */
    public static final int NEW_BUILDER = 5;
    public static final Map<Class<?>, ProtoMessage> DEFAULT_INSTANCES = new ConcurrentHashMap<>();

    public static void registerDefaultInstance(Class<?> type, ProtoMessage instance) {
        DEFAULT_INSTANCES.put(type, instance);
    }

    public final Object createBuilder() {
        return dynamicMethod(NEW_BUILDER, null, null);
    }

    public abstract Object dynamicMethod(int method, Object arg1, Object arg2);
}
