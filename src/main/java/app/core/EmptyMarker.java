package app.core;

// Marker type for the extra constructor of FrameRenderedListener.
public final class EmptyMarker {}
