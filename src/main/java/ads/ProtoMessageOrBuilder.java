package ads;

/** A message or its builder. */
public interface ProtoMessageOrBuilder {}
