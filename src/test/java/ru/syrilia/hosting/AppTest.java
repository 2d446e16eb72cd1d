/*
 * Robolectric tests that check the generated R and BuildConfig classes against the packaged
 * manifest and resources. Each test reads an id from R, then resolves it through the application
 * context or its Resources. The test compares the result with a literal or with another R or
 * BuildConfig value. JUnit builds a new instance for each test method, so both fields are fetched
 * again every time.
 */
package ru.syrilia.hosting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import java.io.InputStream;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
  private final Context context = RuntimeEnvironment.getApplication();
  private final Resources res = context.getResources();

  @Test
  public void everyIdOfRNamesAPackagedResourceOfItsKindAndName() throws Exception {
    int count = 0;
    // Walks every nested resource class of R, such as string or style, and every public static int
    // field within it.
    for (Class<?> kind : R.class.getDeclaredClasses()) {
      for (Field field : kind.getFields()) {
        // A null receiver is allowed because R fields are static.
        int id = field.getInt(null);
        // Resource entry names of styles use dots where the R field names use underscores, so
        // Theme_App_SplashScreen is compared as Theme.App.SplashScreen.
        String name = kind.getSimpleName().equals("style") ? field.getName().replace('_', '.') : field.getName();
        assertEquals(kind.getSimpleName() + "/" + name, res.getResourceTypeName(id) + "/" + res.getResourceEntryName(id));
        count++;
      }
    }
    // This is the total number of fields across all kinds, so adding or removing any resource
    // changes the expected count.
    assertEquals(1051, count);
  }

  @Test
  public void manifestCarriesBuildConfigIdentity() throws Exception {
    PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_PERMISSIONS);
    ApplicationInfo app = context.getApplicationInfo();
    assertEquals(BuildConfig.APPLICATION_ID, info.packageName);
    assertEquals(BuildConfig.VERSION_NAME, info.versionName);
    assertEquals(BuildConfig.VERSION_CODE, info.getLongVersionCode());
    assertEquals(R.string.app_name, app.labelRes);
    assertEquals("Hosting", app.loadLabel(context.getPackageManager()).toString());
    assertEquals(R.mipmap.ic_launcher, app.icon);
    assertEquals(R.style.AppTheme, app.theme);
    // A null array means the manifest requests no permissions at all.
    assertNull(info.requestedPermissions);
  }

  @Test
  public void valuesResolveThroughR() {
    assertEquals("Hosting", context.getString(R.string.app_name));
    assertEquals(BuildConfig.VERSION_NAME, context.getString(R.string.expo_runtime_version));
    assertEquals("", context.getString(R.string.google_api_key));
    // The color is an ARGB int, so the 0xFF high byte means fully opaque.
    assertEquals(0xFF000000, context.getColor(R.color.colorPrimary));
    assertEquals(8081, res.getInteger(R.integer.react_native_dev_server_port));
  }

  @Test
  public void drawablesAndMipmapsLoad() {
    Drawable splash = context.getDrawable(R.drawable.splashscreen);
    assertEquals(1, splash.getIntrinsicWidth());
    assertNotNull(context.getDrawable(R.drawable.assets_icons_map_arrowblack));
    assertNotNull(context.getDrawable(R.mipmap.ic_launcher_round));
  }

  @Test
  public void rawFilesOpen() throws Exception {
    try (InputStream sound = res.openRawResource(R.raw.notification);
        InputStream font = res.openRawResource(R.raw.node_modules_expo_vectoricons_build_vendor_reactnativevectoricons_fonts_ionicons)) {
      // Both streams open but read -1 at once, so the packaged raw files hold zero bytes.
      assertEquals(-1, sound.read());
      assertEquals(-1, font.read());
    }
  }

  @Test
  public void splashThemeInheritsAppThemeAndSetsItsBackground() {
    // Applies the splash theme to the shared context before reading attributes, because
    // obtainStyledAttributes without a style id resolves against the current theme.
    context.setTheme(R.style.Theme_App_SplashScreen);
    TypedArray theme = context.obtainStyledAttributes(new int[] {
        android.R.attr.windowBackground, android.R.attr.colorPrimary, android.R.attr.colorPrimaryDark});
    assertEquals(R.drawable.splashscreen, theme.getResourceId(0, 0));
    assertEquals(R.color.colorPrimary, theme.getResourceId(1, 0));
    assertEquals(R.color.colorPrimaryDark, theme.getResourceId(2, 0));
    TypedArray editText = context.obtainStyledAttributes(R.style.ResetEditText, new int[] {android.R.attr.background});
    assertTrue(editText.hasValue(0));
  }
}
