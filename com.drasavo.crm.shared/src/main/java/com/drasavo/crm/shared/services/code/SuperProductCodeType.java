/*
 * Builds a String-keyed code type whose rows come from
 * ICatalog2Service.getSuperProductCodeTableData and are turned into code rows by
 * createCodeRowArray. Two nested codes with fixed string ids are declared beside the loaded rows.
 */
package com.drasavo.crm.shared.services.code;

import org.eclipse.scout.commons.annotations.Order;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.SERVICES;
import com.drasavo.crm.shared.services.wsconsumer.ICatalog2Service;
import org.eclipse.scout.rt.shared.services.common.code.AbstractCode;
import org.eclipse.scout.rt.shared.services.common.code.AbstractCodeType;
import org.eclipse.scout.rt.shared.services.common.code.CodeRow;

public class SuperProductCodeType extends AbstractCodeType<String> implements IExternalCodeType {
  private static final long serialVersionUID = 1L;

  @Override
  public String getId() {
    // The id is the simple class name, SuperProductCodeType, so renaming the class changes the id
    // every lookup uses.
    return SuperProductCodeType.class.getSimpleName();
  }

  @Override
  public CodeRow[] execLoadCodes() throws ProcessingException {
    // The service is fetched and called again on every load; a ProcessingException from it passes
    // straight out of execLoadCodes.
    Object[][] data = SERVICES.getService(ICatalog2Service.class).getSuperProductCodeTableData();
    return createCodeRowArray(data, 1);
  }

  /**
   * Order 10 and 20 place the EURO code before the USD code, matching their ids 1010124 and
   * 1010134.
   */
  @Order(10d)
  public class VisaSevenRoyalGoldEURO extends AbstractCode<String> {
    private static final long serialVersionUID = 1L;

    public static final String ID = "1010124";

    @Override
    public String getId() {
      return ID;
    }
  }

  @Order(20d)
  public class VisaSevenRoyalGoldUSD extends AbstractCode<String> {
    private static final long serialVersionUID = 1L;

    public static final String ID = "1010134";

    @Override
    public String getId() {
      return ID;
    }
  }
}
