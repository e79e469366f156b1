/*
 * Formats partner bank rows into change-log text. Each row prints the client id, DIP, GSS-ID and
 * password values from columns 1 to 4 as they stand, followed by a blank line, and the base helper
 * trims the last blank line.
 */
package com.drasavo.crm.shared.services.process.zalvovio.changelog.impl;

import com.drasavo.crm.shared.services.process.zalvovio.changelog.base.ChangeLogAbstractBean;

import java.io.Serializable;

public class ChangeLogPartnerBankPasswordTablePageBean extends ChangeLogAbstractBean implements Serializable {

  private static final long serialVersionUID = 1L;

  @Override
  public String getConfiguredFormatedValue(Object genericData) {

    String res = "";

    // Returns an empty string for null or non-table input. Each row needs at least five elements,
    // and column 0 is not printed.
    if (genericData != null && genericData instanceof Object[][]) {
      Object[][] data = (Object[][]) genericData;
      for (Object[] row : data) {
        res += "Client Id: \t'" + row[1] + "'" + LS;
        res += "DIP:       \t'" + row[2] + "'" + LS;
        res += "GSS-ID:    \t'" + row[3] + "'" + LS;
        res += "Password:  \t'" + row[4] + "'" + LS;
        res += LS;
      }
    }

    return removeLastLineSeparators(res);
  }

}
