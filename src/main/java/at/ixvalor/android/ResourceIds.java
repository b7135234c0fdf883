/*
 * Static, non-final int fields hold resource ids; two are literal values and two come from R.anim.
 */
package at.ixvalor.android;

public final class ResourceIds {

  public static int resourceIdFirst = 2130772004;
  public static int resourceIdSecond = 2130772005;
  // force app update (opened from BaseBindingActivity)
  public static int enterAnimation = R.anim.enter_animation;
  public static int exitAnimation = R.anim.exit_animation;
}
