/*
 * Single shared empty body instance; the private constructor prevents creating any other.
 */
package at.ixvalor.android.common.net;

import androidx.annotation.Keep;

@Keep public class DummyBody {

  public static final DummyBody DUMMY_BODY = new DummyBody();

  private DummyBody() {
  }
}
