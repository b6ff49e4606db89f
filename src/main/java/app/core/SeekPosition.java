package app.core;

/**
 * Where an extractor asks the caller to continue reading; none of the extractors here set it.
 */
public final class SeekPosition {
}
