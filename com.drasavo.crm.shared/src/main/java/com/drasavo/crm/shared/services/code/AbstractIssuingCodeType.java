/*
 * Loads issuing codes from the catalog web-service consumer and turns each returned table row into
 * a code row. getId() picks the table that is fetched, the rows are sorted, and then column 0 of
 * each row becomes the code id, column 2 the text and column 1 the external key, with every code
 * enabled.
 */
package com.drasavo.crm.shared.services.code;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.SERVICES;
import com.drasavo.crm.shared.services.wsconsumer.ICatalog2Service;
import org.eclipse.scout.rt.shared.services.common.code.AbstractCodeType;
import org.eclipse.scout.rt.shared.services.common.code.CodeRow;

public abstract class AbstractIssuingCodeType extends AbstractCodeType<IssuingCodeId> implements IExternalCodeType {
  private static final long serialVersionUID = 1L;

  @Override
  public CodeRow[] execLoadCodes() throws ProcessingException {
    ICatalog2Service catalogService = SERVICES.getService(ICatalog2Service.class);
    Object[][] data = catalogService.getIssuingCodeTableData(getId());
    // Columns 3 and 0 are passed as the sort columns before any row is copied, so this call fixes
    // the order of the returned array.
    sortData(data, new int[]{3, 0});
    CodeRow[] rows = new CodeRow[data.length];
    for (int i = 0; i < rows.length; i++) {
      try {
        rows[i] = new CodeRow(new Object[]{data[i][0].toString(), // code id
            data[i][2].toString(), // code text
            null, // icon id
            null, // notes
            null, // backgroundcolor
            null, // forecolor
            null, // font
            true, // enabled
            null, // parent code id
            data[i][1].toString(), // ext key
        });
      }
      catch (NullPointerException e) {
        // A null in column 0, 1 or 2 makes toString() throw, and the whole load then fails instead
        // of returning a partly filled array.
        throw new ProcessingException("Not all necessary code data available.", e);
      }
    }

    return rows;
  }

}
