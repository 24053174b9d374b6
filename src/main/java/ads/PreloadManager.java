package ads;

/** Manages the preloading of ads; loaders keep it. */
public final class PreloadManager {}
