/*
 * Base for code types keyed by CatalogCodeId whose codes come from ICatalog2Service: the code type
 * ID itself selects the code group to fetch, and rows are sorted before conversion.
 */
package com.drasavo.crm.shared.services.code;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.SERVICES;
import com.drasavo.crm.shared.services.wsconsumer.ICatalog2Service;
import org.eclipse.scout.rt.shared.services.common.code.AbstractCodeType;
import org.eclipse.scout.rt.shared.services.common.code.CodeRow;

public abstract class AbstractCatalogCodeGroupCodeType extends AbstractCodeType<CatalogCodeId> implements IExternalCodeType {

  private static final long serialVersionUID = 1L;
  public static final String VAMPIR = "VAMPIR";
  public static final String CATALOG = "CATALOG";

  @Override
  public CodeRow[] execLoadCodes() throws ProcessingException {
    Object[][] data = SERVICES.getService(ICatalog2Service.class).getCodeGroupCodeTableData(getId());
    // Sorts on column 2 first, breaking ties on column 1.
    sortData(data, new int[]{2, 1});
    // Passes 1 here, where the client catalog types pass 9.
    return createCodeRowArray(data, 1);
  }
}
