/*
 * Base for code types whose distribution partner codes come from ICatalog2Service instead of SQL;
 * the subclass's code type ID sets the two boolean flags sent to the service, and rows are sorted
 * on column 1 before conversion to code rows.
 */
package com.drasavo.crm.shared.services.code;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.SERVICES;
import com.drasavo.crm.shared.services.wsconsumer.ICatalog2Service;
import org.eclipse.scout.rt.shared.services.common.code.AbstractCodeType;
import org.eclipse.scout.rt.shared.services.common.code.CodeRow;

public abstract class AbstractDistributionPartnerCodeType extends AbstractCodeType<String> implements IExternalCodeType {

  private static final long serialVersionUID = 1L;

  protected static final String SHORT_NAME = "SHORT";
  protected static final String LONG_NAME = "LONG";
  protected static final String LONG_NAME_WITH_KEY = "LONG_WITH_KEY";

  public static final String DIP_VISECA = "206999013";
  public static final String DIP_ORANGE_1 = "201000049";
  public static final String DIP_ORANGE_2 = "206000036";
  public static final String DIP_BIRDIE_OPEN_1 = "202000089";
  public static final String DIP_BIRDIE_OPEN_2 = "206000028";
  public static final String DIP_GOLDEN_YEARS_1 = "202000097";
  public static final String DIP_GOLDEN_YEARS_2 = "206000085";

  @Override
  public CodeRow[] execLoadCodes() throws ProcessingException {
    // SHORT yields (true, false), LONG_WITH_KEY yields (false, true), LONG and every other ID,
    // null too, yield (false, false); the DIP constants play no part in loading.
    Object[][] data = SERVICES.getService(ICatalog2Service.class).getDistributionPartnerCodeTableData(SHORT_NAME.equals(getId()), LONG_NAME_WITH_KEY.equals(getId()));
    sortData(data, new int[]{1});
    return createCodeRowArray(data, 9);
  }
}
