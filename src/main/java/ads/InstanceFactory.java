package ads;

/** Makes an instance from its providers. */
public interface InstanceFactory {
    Object get();
}
