/*
 * Registers the payment domain with the server: the query builder parts nested in
 * PaymentBuilderParts and CashFlowBuilderParts, the JPA entities for payments and their changes,
 * lists, positions and statuses with their partition paths and row-level constraints, the
 * row-level permission checks for payment permissions, and three domain adapters. Every initialize
 * override except initializeAdapters first calls super. A payment's row-level access is decided by
 * the business constraint applied to the payment's business key.
 */
package com.drasavo.crm.server.core.business.payment;

import com.drasavo.crm.server.core.business.BsiBusiness;
import com.drasavo.crm.server.core.domain.AbstractRowLevelConstraint;
import com.drasavo.crm.server.core.domain.AbstractServerDomain;
import com.drasavo.crm.server.core.domain.JPAEntityRegistrationBuilder;
import com.drasavo.crm.server.core.domain.RowLevelUtility;
import com.drasavo.crm.server.core.domain.ServerDomainRegistry;
import com.drasavo.crm.server.core.employee.report.CashFlowBuilderParts;
import com.drasavo.crm.shared.core.business.payment.CancelInvoicePermission;
import com.drasavo.crm.shared.core.business.payment.CreateCreateInvoicePermission;
import com.drasavo.crm.shared.core.business.payment.CreatePaymentPermission;
import com.drasavo.crm.shared.core.business.payment.DeletePaymentPermission;
import com.drasavo.crm.shared.core.business.payment.IPaymentDomain;
import com.drasavo.crm.shared.core.business.payment.PaymentDomainSupport;
import com.drasavo.crm.shared.core.business.payment.ReadPaymentPermission;
import com.drasavo.crm.shared.core.business.payment.UpdateInvoiceNoPermission;
import com.drasavo.crm.shared.core.business.payment.UpdatePaymentPermission;
import com.drasavo.crm.shared.core.domain.DomainRegistry;

import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.persistence.RowLevelAccessType;

public class PaymentServerDomain extends AbstractServerDomain implements IPaymentServerDomain {

  /**
   * Default wiring uses PaymentDomainSupport; the protected constructor lets subclasses supply
   * another IPaymentDomain.
   */
  public PaymentServerDomain() {
    this(new PaymentDomainSupport());
  }

  protected PaymentServerDomain(IPaymentDomain domainSupport) {
    super(domainSupport);
  }

  @Override
  protected void initializeQueryBuilder() {
    super.initializeQueryBuilder();
    // getDeclaredClasses returns every nested class of the holder, so each part declared inside it
    // is registered; the cash flow report's root part ICashFlowEntityPart is among them.
    ServerDomainRegistry.registerBuilderParts(PaymentBuilderParts.class.getDeclaredClasses());
    ServerDomainRegistry.registerBuilderParts(CashFlowBuilderParts.class.getDeclaredClasses());
  }

  @Override
  protected IPaymentDomain getDomainSupport() {
    // Narrows the type to IPaymentDomain, the type both constructors hand to super.
    return (IPaymentDomain) super.getDomainSupport();
  }

  @Override
  protected void initializeJPAEntities() {
    super.initializeJPAEntities();
    // Payments find their partition through their business (joinBusiness, then partitionUid) and
    // are the only entity here given a row-level constraint; the other four are registered with
    // none.
    ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder<BsiPayment>(BsiPayment.class)
        .accessCheckDefault()
        .partitionByManyToOne("joinBusiness", "partitionUid")
        .rowLevelConstraint(new BsiPaymentRowLevelConstraint())
        .build());
    // Changes and lists reach the partition via their item, then that item's business.
    ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder<BsiPaymentChange>(BsiPaymentChange.class)
        .accessCheckDefault()
        .partitionByManyToOneAndManyToOne("joinItem", "joinBusiness", "partitionUid")
        .noRowLevelConstraint()
        .build());
    ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder<BsiPaymentList>(BsiPaymentList.class)
        .accessCheckDefault()
        .partitionByManyToOneAndManyToOne("joinItem", "joinBusiness", "partitionUid")
        .noRowLevelConstraint()
        .build());
    ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder<BsiPaymentPosition>(BsiPaymentPosition.class)
        .accessCheckDefault()
        .partitionByManyToOneAndManyToOne("joinPayment", "joinBusiness", "partitionUid")
        .noRowLevelConstraint()
        .build());
    // Like the position entry above, partition resolution goes through payment and then business.
    ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder<BsiPaymentStatus>(BsiPaymentStatus.class)
        .accessCheckDefault()
        .partitionByManyToOneAndManyToOne("joinPayment", "joinBusiness", "partitionUid")
        .noRowLevelConstraint()
        .build());
  }

  @Override
  protected void initializeRowLevelPermissionChecks() {
    super.initializeRowLevelPermissionChecks();
    // Each check ties a permission and an access type to the attribute carrying the row key; the
    // six payment permissions below use paymentKey.
    easyRegisterRowLevelPermissionCheck(UpdateInvoiceNoPermission.class, RowLevelAccessType.UPDATE, "paymentKey");
    easyRegisterRowLevelPermissionCheck(UpdatePaymentPermission.class, RowLevelAccessType.UPDATE, "paymentKey");
    easyRegisterRowLevelPermissionCheck(DeletePaymentPermission.class, RowLevelAccessType.DELETE, "paymentKey");
    easyRegisterRowLevelPermissionCheck(CreateCreateInvoicePermission.class, RowLevelAccessType.UPDATE, "paymentKey");
    easyRegisterRowLevelPermissionCheck(CancelInvoicePermission.class, RowLevelAccessType.UPDATE, "paymentKey");
    easyRegisterRowLevelPermissionCheck(ReadPaymentPermission.class, RowLevelAccessType.SELECT, "paymentKey");
    // CreatePaymentPermission is checked for SELECT against businessKey instead of paymentKey.
    easyRegisterRowLevelPermissionCheck(CreatePaymentPermission.class, RowLevelAccessType.SELECT, "businessKey");
  }

  @Override
  protected void initializeAdapters() {
    // Registers three adapters; unlike the other initializers this one does not call super.
    DomainRegistry.registerAdapter(PaymentTimemachineServerDomainAdapter.class);
    DomainRegistry.registerAdapter(PaymentAttributeServerDomainAdapter.class);
    DomainRegistry.registerAdapter(PaymentDocumentServerDomainAdapter.class);
  }

  /**
   * Limits read, update and delete access on payment rows; createImpl builds the SQL condition for
   * a given table alias.
   */
  protected static class BsiPaymentRowLevelConstraint extends AbstractRowLevelConstraint {

    public BsiPaymentRowLevelConstraint() {
      super(BsiPayment.class,
          ReadPaymentPermission.class,
          UpdatePaymentPermission.class,
          DeletePaymentPermission.class
          );
    }

    @Override
    protected QL.ICondition createImpl(RowLevelAccessType accessType, String tableAlias, CharSequence keyAttribute, CharSequence partitionUidAttribute, CharSequence permissionName) {
      // Delegates to the business entity's constraint on the payment's businessKey foreign key,
      // passing access type, partition attribute and permission name through, so payment access
      // follows access to its business.
      BsiPayment_aliased payment = new BsiPayment_aliased(tableAlias);
      return RowLevelUtility.<BsiBusiness> constraintFor(BsiBusiness.class)
          .createConstraintOnForeignKey(
              accessType,
              payment.businessKey,
              partitionUidAttribute,
              permissionName);
    }

  } // end bsiPaymentRowLevelConstraint;

}
