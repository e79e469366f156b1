package com.drasavo.crm.shared.util.zalvovio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.Map;

import org.junit.Test;

public class ConverterUtilityTest {

  /**
   * The company type rules parameter is parsed into one configuration per control owner key; malformed rows
   * are skipped and a repeated key keeps the last rule.
   */
  @Test
  public void parsesCompanyTypeRules() throws Exception {
    // Fields per row are the control owner key, the auth options split at commas and trimmed, the
    // domicile flag and the Form K flag. "[]" is skipped, and the second AUTH row replaces the
    // first.
    Map<String, CompanyTypeConfiguration> rules = ConverterUtility.getConfigurations("[LISTED|HR, ZEK|true|false], [AUTH|NONE|false|true],[],[AUTH|NONE|false|false]");

    // Keys keep the order in which they first appear.
    assertEquals(Arrays.asList("LISTED", "AUTH"), Arrays.asList(rules.keySet().toArray()));
    CompanyTypeConfiguration listed = rules.get("LISTED");
    assertEquals(Arrays.asList("HR", "ZEK"), listed.getAuthOptions());
    assertTrue(listed.isDomicileCompany());
    assertFalse(listed.isRequiredFormK());
    // False comes from the last AUTH row; the first one said true.
    assertFalse(rules.get("AUTH").isRequiredFormK());
    // no control owner given: the empty configuration
    assertFalse(ConverterUtility.getInfo(null).isDomicileCompany());
  }
}
