/*
 * Formats parameter rows into change-log text, printing the key from column 0 and the value from
 * column 2. Rows are separated by blank lines, and the trailing blank line is removed.
 */
package com.drasavo.crm.shared.services.process.zalvovio.changelog.impl;

import org.eclipse.scout.commons.StringUtility;
import com.drasavo.crm.shared.services.process.zalvovio.changelog.base.ChangeLogAbstractBean;

import java.io.Serializable;

public class ChangeLogParameterTablePageBean extends ChangeLogAbstractBean implements Serializable {

  private static final long serialVersionUID = 1L;

  @Override
  public String getConfiguredFormatedValue(Object genericData) {

    String res = "";

    if (genericData != null && genericData instanceof Object[][]) {
      Object[][] data = (Object[][]) genericData;
      for (Object[] row : data) {
        res += "key:   \t'" + row[0] + "'" + LS;
        res += "value: \t'" + row[2] + "'" + LS;
        res += LS;
      }
    }

    // Cuts the last four characters, the final CRLF pair. For one row ending "'v'\r\n\r\n" this
    // leaves "…'v'", so the following removeLastLineSeparators call normally finds nothing more to
    // strip.
    if (!StringUtility.isNullOrEmpty(res) && res.length() > 4) {
      res = res.substring(0, res.length() - 4);
    }

    return removeLastLineSeparators(res);
  }

}
