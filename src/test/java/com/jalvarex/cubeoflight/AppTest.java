/*
 * Uses Robolectric to check that the generated R and BuildConfig classes match the app's resource
 * folder and manifest. One test builds a resource table from the resource folder and resolves
 * every R id; the other parses the manifest and compares its package and version fields with
 * BuildConfig.
 */
package com.jalvarex.cubeoflight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import java.lang.reflect.Field;
import java.nio.file.Path;
import org.junit.Test;
import org.robolectric.manifest.AndroidManifest;
import org.robolectric.res.PackageResourceTable;
import org.robolectric.res.ResourcePath;
import org.robolectric.res.ResourceTableFactory;
import org.robolectric.res.android.ResTable_config;

public class AppTest {
  /**
   * This relative path resolves against the working directory, so the tests must run from the
   * module root.
   */
  private static final Path RES = Path.of("src/main/res");

  @Test
  public void everyIdInRResolvesToItsResource() throws Exception {
    PackageResourceTable table = new ResourceTableFactory().newResourceTable(
        BuildConfig.APPLICATION_ID, new ResourcePath(R.class, RES, null));
    for (Class<?> type : R.class.getDeclaredClasses()) {
      for (Field field : type.getFields()) {
        int id = field.getInt(null);
        // A default ResTable_config looks up the unqualified resource; the field name becomes the
        // failure message.
        assertNotNull(field.getName(), table.getValue(id, new ResTable_config()));
      }
    }
  }

  @Test
  public void manifestCarriesBuildConfigIdentity() {
    AndroidManifest manifest = new AndroidManifest(Path.of("src/main/AndroidManifest.xml"), RES, null);
    assertEquals(BuildConfig.APPLICATION_ID, manifest.getPackageName());
    assertEquals(BuildConfig.VERSION_CODE, manifest.getVersionCode());
    assertEquals(BuildConfig.VERSION_NAME, manifest.getVersionName());
  }
}
