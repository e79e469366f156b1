package com.drasavo.crm.shared.services.lookup;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.eclipse.scout.rt.shared.services.lookup.LookupRow;
import org.junit.Test;

public class LocalLookupCallsTest {

  private static List<Object> keys(LookupRow[] rows) {
    List<Object> keys = new ArrayList<Object>();
    for (LookupRow r : rows) {
      keys.add(r.getKey());
    }
    return keys;
  }

  /**
   * The element lookup answers by key, by text (with wildcard) and all; the file column lookup shows the file
   * name of a path that is no URI.
   */
  @Test
  public void answersByKeyTextAndAll() throws Exception {
    EmesParentElementLookupCall elements = new EmesParentElementLookupCall();
    elements.setKey("card");
    assertEquals(1, elements.getDataByKey().length);
    elements.setText("att*");
    // The assertion also fixes the order of the text matches: "attachments" comes before
    // "attachment".
    assertEquals(Arrays.asList("attachments", "attachment"), keys(elements.getDataByText()));
    // Eleven elements in all.
    assertEquals(11, elements.getDataByAll().length);

    FileColumnLookupCall file = new FileColumnLookupCall();
    // The space makes the path no URI, so the name after the last slash is shown.
    file.setKey("/scans/my scan.tif");
    LookupRow[] rows = file.getDataByKey();
    assertEquals(1, rows.length);
    assertEquals("my scan.tif", rows[0].getText());
  }
}
