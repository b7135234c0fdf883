package at.ixvalor.android.common.push;

/**
 * Push manager interface.
 *
 */
public interface PushManager {

  /**
   * Initialize push manager.
   */
  void init();

  /**
   * Adds a tag.
   *
   * @param tag The tag to add.
   */
  void addTag(String tag);
}
