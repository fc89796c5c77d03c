/*
 * Declares no methods; SpeedItemClickListener casts its instance to FullscreenVideoView before
 * using it.
 */
package app.speed;

public interface PlaybackMarker {

}
