/*
 * Base for code types that load client id rows from ICatalog2Service, sort them on column 1 and
 * turn them into code rows.
 */
package com.drasavo.crm.shared.services.code;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.SERVICES;
import com.drasavo.crm.shared.services.wsconsumer.ICatalog2Service;
import org.eclipse.scout.rt.shared.services.common.code.AbstractCodeType;
import org.eclipse.scout.rt.shared.services.common.code.CodeRow;

public abstract class AbstractCatalogClientIdCodeType extends AbstractCodeType<String> implements IExternalCodeType{

  private static final long serialVersionUID = 1L;

  @Override
  public String getId() {
    // No code type ID: returns null unless a subclass overrides it.
    return null;
  }

  @Override
  public CodeRow[] execLoadCodes() throws ProcessingException {
    Object[][] data = SERVICES.getService(ICatalog2Service.class).getClientIdTableData();
    sortData(data,new int[]{1});
    return createCodeRowArray(data, 9);
  }
}
