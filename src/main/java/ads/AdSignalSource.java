package ads;

/** Where ad signals come from. */
public interface AdSignalSource {}
