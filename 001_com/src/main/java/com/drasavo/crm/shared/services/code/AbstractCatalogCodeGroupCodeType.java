package com.drasavo.crm.shared.services.code;

import com.drasavo.commons.exception.ProcessingException;
import com.drasavo.commons.service.SERVICES;
import com.drasavo.crm.shared.services.wsconsumer.ICatalog2Service;
import com.drasavo.scout.shared.services.common.code.AbstractCodeType;
import com.drasavo.scout.shared.services.common.code.CodeRow;

public abstract class AbstractCatalogCodeGroupCodeType extends AbstractCodeType<CatalogCodeId> implements IExternalCodeType {

  private static final long serialVersionUID = 1L;
  public static final String VAMPIR = "VAMPIR";
  public static final String CATALOG = "CATALOG";

  @Override
  public CodeRow[] execLoadCodes() throws ProcessingException {
    // The code group is chosen by this type's CatalogCodeId.
    Object[][] data = SERVICES.getService(ICatalog2Service.class).getCodeGroupCodeTableData(getId());
    // Sorts by column 2, then by column 1.
    sortData(data, new int[]{2, 1});
    return createCodeRowArray(data, 1);
  }
}
