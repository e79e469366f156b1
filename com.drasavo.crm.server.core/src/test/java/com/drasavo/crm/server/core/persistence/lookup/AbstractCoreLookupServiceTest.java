/*
 * Tests createLookupRowArray through an anonymous subclass whose key and text lookups return empty
 * arrays, because only row building is checked.
 */
package com.drasavo.crm.server.core.persistence.lookup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import java.util.Arrays;
import java.util.List;

import org.eclipse.scout.rt.shared.services.lookup.LookupCall;
import org.eclipse.scout.rt.shared.services.lookup.LookupRow;
import org.junit.Test;

/**
 * The lookup rows the core lookups (legal entities, forward by phone) make from their result rows.
 */
public class AbstractCoreLookupServiceTest {

  private final AbstractCoreLookupService m_service = new AbstractCoreLookupService() {
    @Override
    public LookupRow[] getDataByKey(LookupCall call) {
      return LookupRow.EMPTY_ARRAY;
    }

    @Override
    public LookupRow[] getDataByText(LookupCall call) {
      return LookupRow.EMPTY_ARRAY;
    }
  };

  @Test
  public void rowTakesAllCellsOrThoseUpToTheMaxColumn() {
    // The first row has ten cells and ends in false, and the second row has three cells, the third
    // being "sort".
    List<Object[]> data = Arrays.asList(new Object[]{7L, "Miller", null, null, null, null, null, null, null, false}, new Object[]{8L, "Smith", "sort"});

    // With no max column, every cell is used, so the first row's trailing false makes it inactive.
    LookupRow[] all = m_service.createLookupRowArray(data, null);
    assertEquals(7L, all[0].getKey());
    assertEquals("Miller", all[0].getText());
    assertFalse(all[0].isActive());

    // With max column 1, only cells 0 and 1 are read, so "sort" does not become the icon id.
    LookupRow[] cut = m_service.createLookupRowArray(data, 1, null);
    assertEquals("Smith", cut[1].getText());
    assertNull(cut[1].getIconId());
  }
}
