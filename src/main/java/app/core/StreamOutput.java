/*
 * Where an extractor declares its tracks, ends the track list and hands over its seek map.
 */
package app.core;

public interface StreamOutput {
    TrackSink track(int id, int type);

    void endTracks();

    void seekMap(UnseekableMap seekMap);
}
