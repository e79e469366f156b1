/*
 * Base for code types whose client codes come from ICatalog2Service rather than a SQL table. The
 * subclass's code type ID chooses the two boolean flags passed to the service, and the returned
 * rows are sorted on column 1 before becoming code rows.
 */
package com.drasavo.crm.shared.services.code;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.SERVICES;
import com.drasavo.crm.shared.services.wsconsumer.ICatalog2Service;
import org.eclipse.scout.rt.shared.services.common.code.AbstractCodeType;
import org.eclipse.scout.rt.shared.services.common.code.CodeRow;

public abstract class AbstractCatalogClientDetailsCodeType extends AbstractCodeType<String> implements IExternalCodeType {

  private static final long serialVersionUID = 1L;

  protected static final String SHORT_NAME = "SHORT";
  protected static final String LONG_NAME = "LONG";
  protected static final String LONG_NAME_WITH_KEY = "LONG_WITH_KEY";

  public static final String CLIENT_ID_VISECA = "200010205";
  public static final String CLIENT_ID_RAIFFEISEN = "280000407";

  public static final String PAYER_IID_KEY = "231";

  @Override
  public CodeRow[] execLoadCodes() throws ProcessingException {
    // ID SHORT gives flags (true, false), LONG_WITH_KEY gives (false, true), and LONG or any other
    // ID, null included, gives (false, false).
    Object[][] data = SERVICES.getService(ICatalog2Service.class).getClientCodeTableData(SHORT_NAME.equals(getId()), LONG_NAME_WITH_KEY.equals(getId()));
    sortData(data, new int[]{1});
    return createCodeRowArray(data, 9);
  }
}
