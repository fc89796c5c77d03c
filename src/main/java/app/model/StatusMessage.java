/*
 * Both constructors ignore their arguments, so an instance carries no state.
 */
package app.model;

public class StatusMessage {

  public StatusMessage(int nativeAdPosition, String text) {
  }

  public StatusMessage(String text) {
  }
}
