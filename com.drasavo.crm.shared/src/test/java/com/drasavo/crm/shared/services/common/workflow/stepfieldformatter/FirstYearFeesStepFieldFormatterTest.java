/*
 * Checks that the first-year-fees formatter turns a summary table of step-field rows into fee text
 * by asking the lookup service. A dynamic proxy registered through TestServices stands for the
 * service, records every lookup call it receives and answers with one row. The recorded call is
 * inspected after the formatter returns. The service is unregistered in finally, so a failing
 * assertion does not leave it registered.
 */
package com.drasavo.crm.shared.services.common.workflow.stepfieldformatter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.drasavo.crm.shared.TestServices;
import com.drasavo.crm.shared.services.lookup.FirstYearFeesLookupCall;
import com.drasavo.crm.shared.services.lookup.IFirstYearFeesLookupService;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.scout.rt.shared.services.lookup.LookupRow;
import org.eclipse.scout.service.SERVICES;
import org.junit.Test;

public class FirstYearFeesStepFieldFormatterTest {

  /**
   * Builds a 12-column row with only the name, id and value columns set, at the indexes
   * IStepFieldFormatter defines; all other columns stay null.
   */
  private static Object[] row(String fieldName, String fieldId, String value) {
    Object[] r = new Object[12];
    r[IStepFieldFormatter.FIELD_NAME_INDEX] = fieldName;
    r[IStepFieldFormatter.FIELD_ID_INDEX] = fieldId;
    r[IStepFieldFormatter.VALUE_STRING_INDEX] = value;
    return r;
  }

  /**
   * The annual fee line of the summary is shown as the fee text the lookup finds for the client, customer
   * category, product and card scheme chosen in the other lines, priced for card type 5.
   */
  @Test
  public void formatsAnnualFeeFromOtherSummaryLines() throws Exception {
    // The FirstYearFees row's value F1 becomes the lookup key. The PlasticType row is present, but
    // the assertions expect it not to reach the call.
    Object[][] summary = {
        row("vClient", "ClientID", "12"),
        row("vCategory", "CustomerCategory", "PRIV"),
        row("vProduct", "ProductID", "4711"),
        row("vScheme", "CardSchema", "VISA"),
        row("vPlastic", "PlasticType", "GOLD"),
        row("vEmissionSC_FirstAnnualFee", "FirstYearFees", "F1")};
    List<FirstYearFeesLookupCall> calls = new ArrayList<FirstYearFeesLookupCall>();
    // Every method call on the proxy is recorded and answered with the single row F1 priced as CHF
    // 100.-.
    Object fees = TestServices.register(IFirstYearFeesLookupService.class, (proxy, method, args) -> {
      calls.add((FirstYearFeesLookupCall) args[0]);
      return new LookupRow[]{new LookupRow("F1", "CHF 100.-")};
    });
    try {
      assertEquals("CHF 100.-", new FirstYearFeesStepFieldFormatter().formatLine(summary, 5));
    }
    finally {
      SERVICES.unregister(fees);
    }
    // Only the first recorded call is checked.
    FirstYearFeesLookupCall call = calls.get(0);
    assertEquals("F1", call.getKey());
    assertEquals(5, call.getCardTypeForPrice());
    assertEquals("12", call.getClientID());
    assertEquals("VISA", call.getCardSchema());
    // The plastic type stays null even though the summary has a GOLD row.
    assertNull(call.getPlasticType());
  }
}
