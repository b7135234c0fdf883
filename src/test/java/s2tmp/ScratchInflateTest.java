package s2tmp;

import android.app.Activity;
import android.view.View;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import at.ixvalor.android.databinding.FragmentWelcomeBinding;
import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ScratchInflateTest {
  @Test public void inflate() {
    androidx.appcompat.app.AppCompatActivity a = Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity.class).create().get();
    a.setTheme(at.ixvalor.android.R.style.AppTheme);
    FragmentWelcomeBinding b = FragmentWelcomeBinding.inflate(a.getLayoutInflater());
    a.setContentView(b.getRoot());
    assertEquals("Welcome to Ixvalor", b.label2.getText().toString());
    assertEquals("Register", b.btnRegister.getText().toString());
    assertNotNull(b.tbMain.getMenu().findItem(at.ixvalor.android.R.id.action_info));
    int c = com.google.android.material.color.MaterialColors.getColor(b.getRoot(), theme.R.attr.colorSystemBars);
    System.out.println("COLOR " + Integer.toHexString(c));
  }
}
