/*
 * Checks the status bookkeeping of ZalvovioWorkflowData step fields, keyed by
 * CaseStepField.createKeyFromField. The first test runs one sequence on the same data: load,
 * change, add, hide, remove all, add again and vacuum, checking each status after the step that
 * sets it. The second test checks that adding an identical line before the first one is saved
 * leaves the new line unsaved. It runs on both the plain class and an anonymous
 * AbstractZalvovioCRMWorkflowData subclass.
 */
package com.drasavo.crm.shared.services.workflows.adunoworkflows;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.drasavo.crm.shared.services.code.CaseStepFieldStatusCodeType;
import com.drasavo.crm.shared.services.common.workflow.CaseStepField;
import com.drasavo.crm.shared.services.workflows.adunoworkflows.oldspecificadapters.AbstractZalvovioCRMWorkflowData;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.scout.commons.CompositeObject;
import org.junit.Test;

public class ZalvovioWorkflowDataTest {

  /**
   * Maps field id to status; if two fields shared an id, the later one would overwrite the earlier
   * in the map.
   */
  private static Map<String, Long> statusByField(ZalvovioWorkflowData data) {
    Map<String, Long> result = new HashMap<String, Long>();
    for (CaseStepField f : data.getStepFields()) {
      result.put(f.getFieldId(), f.getStatus());
    }
    return result;
  }

  /**
   * The step fields of a case get their status as they are loaded, changed, added, hidden and removed, and
   * removed ones go on vacuum.
   */
  @Test
  public void tracksStepFieldStatus() throws Exception {
    ZalvovioWorkflowData data = new ZalvovioWorkflowData();
    // Simulates a field read from storage, with the ReadCode status.
    CaseStepField loaded = new CaseStepField(1L, "Name", CaseStepField.STRING_TYPE, "Hans", null, null, CaseStepFieldStatusCodeType.ReadCode.ID, 0);
    HashMap<CompositeObject, CaseStepField> stored = new HashMap<CompositeObject, CaseStepField>();
    // Stored under the key built from the field, so later adds for step 1 and Name find and
    // replace it.
    stored.put(CaseStepField.createKeyFromField(loaded), loaded);
    data.setStepFields(stored);

    // Name gets a new value for a stored field and becomes Changed; City is new and becomes
    // Inserted.
    data.addStepField(new CaseStepField(1L, "Name", "Fritz"));
    data.addStepField(new CaseStepField(1L, "City", "Bern"));
    data.addInvisibleStepField(new CaseStepField(1L, "Hidden", "x"));
    assertEquals(Long.valueOf(CaseStepFieldStatusCodeType.ChangedCode.ID), statusByField(data).get("Name"));
    assertEquals(Long.valueOf(CaseStepFieldStatusCodeType.InsertedCode.ID), statusByField(data).get("City"));

    // Removing all fields of step 1 marks City Removed, while the invisible field keeps its
    // Invisible status.
    data.removeAllStepFields(1L);
    assertEquals(Long.valueOf(CaseStepFieldStatusCodeType.RemovedCode.ID), statusByField(data).get("City"));
    assertEquals(Long.valueOf(CaseStepFieldStatusCodeType.InvisibleCode.ID), statusByField(data).get("Hidden"));

    // Adding a removed field back makes it Inserted again.
    data.addStepField(new CaseStepField(1L, "City", "Basel"));
    assertEquals(Long.valueOf(CaseStepFieldStatusCodeType.InsertedCode.ID), statusByField(data).get("City"));
    data.vacuumCaseStepFields();
    // After vacuum, two of the three field ids remain; which two is not asserted.
    assertEquals(2, data.getStepFields().size());
  }

  /**
   * A line added again with the same value before the first one was written still needs its write.
   */
  @Test
  public void identicalReplacementOfUnsavedLineStaysUnsaved() throws Exception {
    // The same checks run on both the base class and the abstract subclass.
    for (ZalvovioWorkflowData data : new ZalvovioWorkflowData[]{new ZalvovioWorkflowData(), new AbstractZalvovioCRMWorkflowData() {
    }}) {
      data.addStepField(new CaseStepField(1L, "City", "Bern"));
      CaseStepField again = new CaseStepField(1L, "City", "Bern");
      data.addStepField(again);
      // The second identical line must still be unsaved; the same holds for invisible lines below.
      assertFalse(again.getSaved());

      data.addInvisibleStepField(new CaseStepField(1L, "Hidden", "x"));
      CaseStepField hiddenAgain = new CaseStepField(1L, "Hidden", "x");
      data.addInvisibleStepField(hiddenAgain);
      assertFalse(hiddenAgain.getSaved());
    }
  }
}
