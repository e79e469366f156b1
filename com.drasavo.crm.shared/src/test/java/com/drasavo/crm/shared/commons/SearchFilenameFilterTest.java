/*
 * Test of SearchFilenameFilter used as the filter of File.list over a temporary folder.
 */
package com.drasavo.crm.shared.commons;

import static org.junit.Assert.assertArrayEquals;

import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class SearchFilenameFilterTest {

  @Rule
  public TemporaryFolder m_tmp = new TemporaryFolder();

  /**
   * Listing a folder with the filter keeps the files whose name starts with the search name.
   */
  @Test
  public void listsFilesStartingWithSearchName() throws Exception {
    // bas_lower.csv differs only in case and OTHER_BAS.csv has the name later on, so leaving both
    // out shows a case-sensitive prefix match.
    for (String name : new String[]{"BAS_2024_01.csv", "BAS_2024_02.csv", "bas_lower.csv", "OTHER_BAS.csv"}) {
      m_tmp.newFile(name);
    }
    SearchFilenameFilter filter = new SearchFilenameFilter();
    filter.setSearchFilename("BAS_");
    String[] found = m_tmp.getRoot().list(filter);
    // File.list returns no fixed order, so the result is sorted before comparing.
    Arrays.sort(found);
    assertArrayEquals(new String[]{"BAS_2024_01.csv", "BAS_2024_02.csv"}, found);
  }
}
