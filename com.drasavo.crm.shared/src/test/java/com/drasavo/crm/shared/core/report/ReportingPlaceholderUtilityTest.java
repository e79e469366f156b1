/*
 * Parses an HTML text for placeholders and replaces only those that have a value, HTML-escaping
 * that value.
 */
package com.drasavo.crm.shared.core.report;

import static org.junit.Assert.assertEquals;

import com.drasavo.crm.shared.core.report.placeholder.PlaceholderDescription;
import java.util.Collections;
import org.junit.Test;

public class ReportingPlaceholderUtilityTest {

  @Test
  public void testReplacePlaceholdersHtml() {
    String html = "<p>$doc{c|CaseNo}, $doc{c|Missing}</p>";
    assertEquals(2, ReportingPlaceholderUtility.parseTextForPlaceholders(html).size());
    PlaceholderDescription caseNo = new PlaceholderDescription("CaseNo", ReportingPlaceholderType.ContributedVariable);
    // Only CaseNo has a value: "A&B" becomes "A&amp;B", while $doc{c|Missing} stays as written.
    assertEquals("<p>A&amp;B, $doc{c|Missing}</p>", ReportingPlaceholderUtility.replacePlaceholdersHtml(html, Collections.singletonMap(caseNo, new PlaceholderValue("A&B"))));
  }
}
