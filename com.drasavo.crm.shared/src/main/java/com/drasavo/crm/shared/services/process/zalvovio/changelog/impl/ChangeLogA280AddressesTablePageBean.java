/*
 * Formats address table rows into change-log text: each row gives clientId, active and address
 * from columns 0 to 2, followed by a blank line. The final blank-line separator is then trimmed by
 * the base helper.
 */
package com.drasavo.crm.shared.services.process.zalvovio.changelog.impl;

import com.drasavo.crm.shared.services.process.zalvovio.changelog.base.ChangeLogAbstractBean;

import java.io.Serializable;

public class ChangeLogA280AddressesTablePageBean extends ChangeLogAbstractBean implements Serializable {

  private static final long serialVersionUID = 1L;

  @Override
  public String getConfiguredFormatedValue(Object genericData) {

    String res = "";

    // Returns an empty string for null or anything that is not an Object[][]. Each row needs at
    // least three elements, or indexing throws.
    if (genericData != null && genericData instanceof Object[][]) {
      Object[][] data = (Object[][]) genericData;
      for (Object[] row : data) {
        res += "clientId: \t'" + row[0] + "'" + LS;
        res += "active:   \t'" + row[1] + "'" + LS;
        res += "address:  \t'" + row[2] + "'" + LS;
        res += LS;
      }
    }

    return removeLastLineSeparators(res);
  }

}
