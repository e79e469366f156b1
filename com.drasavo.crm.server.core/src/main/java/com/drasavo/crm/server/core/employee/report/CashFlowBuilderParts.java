/*
 * Provides query-builder parts for the cash flow report over a single payment table. The entity
 * part creates the payment alias and uses the payment key as its primary attribute. Both field
 * parts reach that alias through getParent() and use the payment's evtInvoice column. They differ
 * only in their form-data type and the number passed to the base constructor.
 */
package com.drasavo.crm.server.core.employee.report;

import com.drasavo.crm.server.core.business.payment.BsiPayment_aliased;
import com.drasavo.crm.server.core.common.qb.AbstractColumnPartByField;
import com.drasavo.crm.server.core.common.qb.AbstractEntityPart;
import com.drasavo.crm.server.core.common.qb.IEntityPart;
import com.drasavo.crm.server.core.common.qb.IQueryBuilder;
import com.drasavo.crm.shared.core.report.CashFlowSearchFormData;

import org.eclipse.scout.rt.shared.data.model.DataModelConstants;

/**
 * Only a namespace for nested types; the private constructor prevents instances.
 */
public final class CashFlowBuilderParts implements DataModelConstants {

  private CashFlowBuilderParts() {
  }

  public static interface ICashFlowEntityPart extends IEntityPart {

    BsiPayment_aliased getPayment();

  }

  /**
   * Top-level entity with no parent; the FROM clause is just the aliased payment table, so each
   * row is one payment.
   */
  public static class CashFlowEntityPart extends AbstractCashFlowEntityPart<IEntityPart> implements ICashFlowEntityPart {

    public CashFlowEntityPart(IQueryBuilder builder) {
      super(builder, null);
    }

    @Override
    protected CharSequence tableClause() {
      return getPayment().TABLE;
    }

  }

  /**
   * Creates the payment alias once. Field parts must go through this instance so that their
   * columns refer to the same alias as the FROM clause.
   */
  public static abstract class AbstractCashFlowEntityPart<PARENT extends IEntityPart> extends AbstractEntityPart<PARENT> implements ICashFlowEntityPart {

    private final BsiPayment_aliased m_payment;

    protected AbstractCashFlowEntityPart(IQueryBuilder builder, PARENT parent) {
      super(builder, parent);

      m_payment = new BsiPayment_aliased(getBuilder().newAlias("p"));

    }

    @Override
    public BsiPayment_aliased getPayment() {
      return m_payment;
    }

    @Override
    public String getPrimaryAttribute() {
      return m_payment.key;
    }

  }

  /**
   * Maps the MonthFrom field onto the payment's evtInvoice column; column and constraint building
   * are left to the base class.
   */
  public static class CashFlowMonthFromFieldPart extends AbstractColumnPartByField<ICashFlowEntityPart, CashFlowSearchFormData.MonthFrom> {

    public CashFlowMonthFromFieldPart(ICashFlowEntityPart parent, CashFlowSearchFormData.MonthFrom data) {
      super(parent, data, 51);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getPayment().evtInvoice;
    }
  }

  /**
   * Maps MonthTo onto the same evtInvoice column as MonthFrom.
   */
  public static class CashFlowMonthToFieldPart extends AbstractColumnPartByField<ICashFlowEntityPart, CashFlowSearchFormData.MonthTo> {

    public CashFlowMonthToFieldPart(ICashFlowEntityPart parent, CashFlowSearchFormData.MonthTo data) {
      super(parent, data, 55);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getPayment().evtInvoice;
    }

  }

}
