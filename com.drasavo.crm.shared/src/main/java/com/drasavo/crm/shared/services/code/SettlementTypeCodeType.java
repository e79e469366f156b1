/*
 * Code type, id 609000, on AbstractSqlCodeType that declares two fixed invoice codes, each
 * labelled through Texts: individual (609001, order 10) and collective (609002, order 20).
 */
package com.drasavo.crm.shared.services.code;

import org.eclipse.scout.commons.annotations.Order;
import com.drasavo.crm.shared.Texts;
import org.eclipse.scout.rt.shared.services.common.code.AbstractCode;

@SuppressWarnings("localvariablename")
public class SettlementTypeCodeType extends AbstractSqlCodeType {
  private static final long serialVersionUID = 1L;

  /**
   * Private, unlike the nested IDs; inside each nested class its own public ID hides this one.
   */
  private static final long ID = 609000L;

  @Override
  public Long getId() {
    return ID;
  }

  @Order(10.0)
  public class IndividualInvoiceCode extends AbstractCode<Long> {
    private static final long serialVersionUID = 1L;
    public static final long  ID = 609001L;

    /**
     * Returns 609001, the inner ID, not the type's 609000.
     */
    @Override
    public Long getId() {
      return ID;
    }

    @Override
    public String getConfiguredText() {
      return Texts.get("IndividualInvoice");
    }

  }

  @Order(20.0)
  public class CollectiveInvoiceCode extends AbstractCode<Long> {
    private static final long serialVersionUID = 1L;
    public static final long  ID = 609002L;

    @Override
    public Long getId() {
      return ID;
    }

    @Override
    public String getConfiguredText() {
      return Texts.get("CollectivInvoice");
    }

  }
}
