/*
 * Looks up localized jalrator info texts whose keys end in a country code: each public method
 * passes its own key prefix to resolveText, which appends the code and reads the string from
 * StringResources. Button, subtitle and title therefore differ only in prefix, and each supported
 * country needs all three keys present.
 */
package app.jalrator;

import localization.StringResources;

public class JalratorInfoText {

  private final StringResources strings;

  public JalratorInfoText(final StringResources strings) {
    this.strings = strings;
  }

  /**
   * Key is prefix plus country code, e.g. "workflow.jalrator_info.btn_" and "AT" give
   * "workflow.jalrator_info.btn_AT"; a null code appends "null".
   */
  private String resolveText(final String formatter, final String countryCode) {
    final String key = formatter + countryCode;
    return this.strings.getString(key);
  }

  public String buttonText(final String countryCode) {
    return resolveText("workflow.jalrator_info.btn_", countryCode);
  }

  public String subtitleText(final String countryCode) {
    return resolveText("workflow.jalrator_info.label_subtitle_", countryCode);
  }

  public String titleText(final String countryCode) {
    return resolveText("workflow.jalrator_info.label_title_", countryCode);
  }
}
