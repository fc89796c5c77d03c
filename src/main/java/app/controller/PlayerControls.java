/*
 * Declares the playback and visibility calls that a player controller must implement.
 */
package app.controller;

public interface PlayerControls {

  void start();

  void seekTo(long position);

  void pause();

  void release();

  void show();

  void hide();
}
