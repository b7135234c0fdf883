/*
 * Pairs a notification title with its message text, as built by NotificationTextBuilder.
 */
package app.push3;

class DisplayText {
  final String title, message;

  DisplayText(String title, String message) {
    this.title = title;
    this.message = message;
  }
}
