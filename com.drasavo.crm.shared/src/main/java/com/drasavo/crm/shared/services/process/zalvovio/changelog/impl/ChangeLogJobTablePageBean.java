/*
 * Formats job table rows into change-log text. Each row prints the job id, name, active flag, next
 * run date and pattern from columns 0, 2, 3, 4 and 6, followed by a blank line, and the base
 * helper trims the final blank line.
 */
package com.drasavo.crm.shared.services.process.zalvovio.changelog.impl;

import com.drasavo.crm.shared.services.process.zalvovio.changelog.base.ChangeLogAbstractBean;

import java.io.Serializable;
import java.util.Date;

public class ChangeLogJobTablePageBean extends ChangeLogAbstractBean implements Serializable {

  private static final long serialVersionUID = 1L;

  @Override
  public String getConfiguredFormatedValue(Object genericData) {

    String res = "";

    if (genericData != null && genericData instanceof Object[][]) {
      Object[][] data = (Object[][]) genericData;

      for (Object[] row : data) {
        res += "Job Id:   \t'" + row[0] + "'" + LS;
        res += "Job Name: \t'" + row[2] + "'" + LS;
        res += "Active:   \t'" + row[3] + "'" + LS;
        // Column 4 must hold a Date or null, or the cast throws. A null date becomes null in
        // formatDate, and concatenation then prints it as 'null'.
        res += "Next Run: \t'" + formatDate((Date) row[4]) + "'" + LS;
        res += "Pattern:  \t'" + row[6] + "'" + LS;
        res += LS;
      }
    }

    return removeLastLineSeparators(res);
  }

}
