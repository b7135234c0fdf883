/*
 * Publishes layout view ids as public static ints, grouped by the binding that reads them. The
 * fields are not final, so callers read the current value at each use instead of a compile-time
 * constant, and a reassignment by any code is seen by every later reader.
 */
package app.refresh;

import at.ixvalor.android.R;

/**
 * View ids of the hand-written bindings in package viewbinding, read at each use.
 */
public final class ViewIds {
  // viewbinding.FormBinding
  public static int submitButton = R.id.submit_button;
  /**
   * Each field starts as the matching R.id value; nothing here caches or checks it, so a changed
   * value applies to the next lookup that reads the field.
   */
  public static int titleInput = R.id.title_input;
  public static int toolbar = R.id.toolbar;
  public static int inputLayout = R.id.input_layout;
  public static int loadingOverlay = R.id.loading_overlay;
  // viewbinding.SettingsBinding
  public static int settingsActionButton = R.id.settings_action_button;
  public static int firstCard = R.id.first_card;
  public static int secondCard = R.id.second_card;
  public static int thirdCard = R.id.third_card;
  public static int notificationsSwitch = R.id.notifications_switch;
  public static int marketingSwitch = R.id.marketing_switch;
  public static int settingsTitleText = R.id.settings_title_text;
  public static int settingsSubtitleText = R.id.settings_subtitle_text;
  public static int summaryText = R.id.summary_text;
  public static int statusText = R.id.status_text;
  public static int footerText = R.id.footer_text;
  public static int hintText = R.id.hint_text;
  public static int descriptionText = R.id.description_text;
  public static int captionText = R.id.caption_text;
  // detail and list screens (viewbinding.DetailBinding, ListBinding)
  public static int detailActionButton = R.id.detail_action_button;
  public static int detailTitleText = R.id.detail_title_text;
  public static int iconImage = R.id.icon_image;
  public static int detailSubtitleText = R.id.detail_subtitle_text;
  public static int bodyText = R.id.body_text;
  public static int detailLoadingOverlay = R.id.detail_loading_overlay;
  /**
   * The list fields share one heading with the detail fields above, but each is still a separate
   * id read on its own.
   */
  public static int listActionButton = R.id.list_action_button;
  public static int primaryText = R.id.primary_text;
  public static int secondaryText = R.id.secondary_text;
  public static int tertiaryText = R.id.tertiary_text;
  public static int quaternaryText = R.id.quaternary_text;
}
