package com.drasavo.crm.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * Index names of attribute columns: the column adder creates the index under this name, so it must
 * fit every database (30 characters), be the same for the same column and differ between columns.
 */
public class CoreNamingUtilityTest {

  @Test
  public void indexNameIsUpperCaseAndLongNamesAreCutWithAChecksum() {
    // The expected names are the upper-cased table, then X (XF when the flag is true), then the
    // column; short names are not cut.
    assertEquals("BSI_PERSONX_YCOL_1", CoreNamingUtility.createPhysicalIndexNameForDynamicColumn("bsi_person", "ycol_1", false));
    assertEquals("BSI_PERSONXF_YCOL_1", CoreNamingUtility.createPhysicalIndexNameForDynamicColumn("bsi_person", "ycol_1", true));

    String a = CoreNamingUtility.createPhysicalIndexNameForDynamicColumn("BSI_COMPANY_ATTRIBUTE_VALUE", "CUSTOMER_SEGMENT_1", false);
    String b = CoreNamingUtility.createPhysicalIndexNameForDynamicColumn("BSI_COMPANY_ATTRIBUTE_VALUE", "CUSTOMER_SEGMENT_2", false);
    // Worked example: "BSI_COMPANY_ATTRIBUTE_" is 22 characters, plus 8 hex digits gives 30. Case
    // does not change the result, and columns that differ only in the cut part still get different
    // names.
    assertEquals(CoreNamingUtility.MAX_NAME_LENGTH, a.length());
    assertTrue(a, a.matches("BSI_COMPANY_ATTRIBUTE_[0-9A-F]{8}"));
    assertEquals(a, CoreNamingUtility.createPhysicalIndexNameForDynamicColumn("bsi_company_attribute_value", "customer_segment_1", false));
    assertNotEquals(a, b);
  }
}
