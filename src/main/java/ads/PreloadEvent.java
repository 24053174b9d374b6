package ads;

/** What a preload listener hears about. */
public final class PreloadEvent {}
