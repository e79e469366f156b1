/*
 * Checks the conversions between activation-code-letter and post-return rows and the Object[][]
 * table form. An overview row goes to table data, a workflow table goes to
 * ActivationCodeLetterTableRowData, and a post-return table goes to PostReturnTableRowData. The
 * workflow table has no ACL code column, so its columns sit at different positions than in the
 * overview table.
 */
package com.drasavo.crm.shared.services.workflow.editVisecaOne;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.drasavo.crm.shared.services.process.zalvovio.ActivationCodeLetterTableRow;
import com.drasavo.crm.shared.services.process.zalvovio.VisecaOneOverviewData;

import java.util.Date;
import java.util.List;

import org.junit.Test;

public class VisecaOneConversionUtilsTest {

  /**
   * Activation code letters of the overview become table rows and workflow rows; a post return row with a
   * cell of the wrong type keeps that value unset.
   */
  @Test
  public void convertsOverviewRows() {
    // One letter with type, send date, ACL code, cardholder and the pending verification status
    // constant.
    ActivationCodeLetterTableRow letter = new ActivationCodeLetterTableRow();
    letter.setTypeOfLetter("RESET");
    letter.setSendDate(new Date(0));
    letter.setAclCode("X7Y8");
    letter.setCardholderName("Hans Muster");
    letter.setLetterVerificationStatus(CommonEditVisecaOneWorkflowData.PENDING_LETTER_VERIFICATION_STATUS);
    VisecaOneOverviewData overview = new VisecaOneOverviewData();
    overview.addActivationCodeLetterTableRow(letter);

    // In the converted overview table, column 3 holds the ACL code.
    Object[][] table = VisecaOneConversionUtils.convertActivationCodeLetterTableRows(overview.getAclTableRows());
    assertEquals("X7Y8", table[0][3]);
    // In the overview's own table data, column 4 holds the cardholder name.
    assertEquals("Hans Muster", overview.getAclTableData()[0][4]);

    // the workflow rows have no ACL code column
    List<ActivationCodeLetterTableRowData> rows = VisecaOneConversionUtils.convertActivationCodeLetterTableRows(
        new Object[][]{{"RESET", new Date(0), null, "Hans Muster", "Weg 1", "web", "GF-1", "agent", "VerificationPending"}});
    // The cardholder and the verification status are read from this nine-column workflow row.
    assertEquals("Hans Muster", rows.get(0).getCardholderName());
    assertEquals("VerificationPending", rows.get(0).getLetterVerificationStatus());

    // The opening date cell is given as a String, not the type the converter expects, so it stays
    // null while name and status are still read.
    List<PostReturnTableRowData> returns = VisecaOneConversionUtils.convertPostReturnTableRows(new Object[][]{{"GF-2", "Eva", "2024-01-01", "open"}});
    assertEquals("Eva", returns.get(0).getCardholderName());
    assertNull(returns.get(0).getOpeningDate());
    assertEquals("open", returns.get(0).getStatus());
  }
}
