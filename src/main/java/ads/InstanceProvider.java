package ads;

/** Provides an instance. */
public interface InstanceProvider {
    Object get();
}
