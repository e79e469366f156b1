/*
 * Hooks the payment domain into DomainRegistry and turns payment keys into display text.
 * initialize registers, in this order, five payment key descriptors, three code types, seven
 * permissions, the payment entities with their parent entities, and a fixed set of attributes on
 * each payment entity. getDisplayName resolves a PaymentKey through PaymentLookupCall and falls
 * back to null for any other key or when the lookup fails. getId returns the ID constant. All
 * registered state lives in the registry, and the loops read static entity lists published by the
 * business, person, company and payment data models.
 */
package com.drasavo.crm.shared.core.business.payment;

import com.drasavo.crm.shared.core.business.BusinessDataModelItems;
import com.drasavo.crm.shared.core.common.CoreUtility;
import com.drasavo.crm.shared.core.company.CompanyDataModelItems;
import com.drasavo.crm.shared.core.domain.DomainRegistry;
import com.drasavo.crm.shared.core.domain.IDomainKey;
import com.drasavo.crm.shared.core.person.PersonDataModelItems;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.rt.shared.data.model.IDataModelEntity;

/**
 * Shared support of the Payment domain: registers its keys, code types and permissions.
 */
public class PaymentDomainSupport implements IPaymentDomain {
  /**
   * Used only in getDisplayName, to record a lookup that threw a ProcessingException.
   */
  private static final IScoutLogger LOG = ScoutLogManager.getLogger(PaymentDomainSupport.class);
  /**
   * Domain identifier returned by getId; being public and static, it can be read without an
   * instance.
   */
  public static final int ID = 71411;

  @Override
  public int getId() {
    return ID;
  }

  @Override
  public void initialize() {
    // Each DESCRIPTOR is the static constant of its key class; PaymentKey's, for example, ties the
    // class to the singular and plural names "Payment" and "Payments".
    DomainRegistry.registerDomainKeyDescriptor(PaymentChangeKey.DESCRIPTOR);
    DomainRegistry.registerDomainKeyDescriptor(PaymentKey.DESCRIPTOR);
    DomainRegistry.registerDomainKeyDescriptor(PaymentListKey.DESCRIPTOR);
    DomainRegistry.registerDomainKeyDescriptor(PaymentPositionKey.DESCRIPTOR);
    DomainRegistry.registerDomainKeyDescriptor(PaymentStatusKey.DESCRIPTOR);
    // Code types are registered by their class, not by an instance.
    DomainRegistry.registerCodeType(PaymentAttributeCodeType.class);
    DomainRegistry.registerCodeType(PaymentTermCodeType.class);
    DomainRegistry.registerCodeType(PaymentTypeCodeType.class);
    // Each permission class is registered once here; a permission class not listed here is not
    // registered by this domain.
    DomainRegistry.registerPermission(CancelInvoicePermission.class);
    DomainRegistry.registerPermission(CreateCreateInvoicePermission.class);
    DomainRegistry.registerPermission(CreatePaymentPermission.class);
    DomainRegistry.registerPermission(DeletePaymentPermission.class);
    DomainRegistry.registerPermission(ReadPaymentPermission.class);
    DomainRegistry.registerPermission(UpdateInvoiceNoPermission.class);
    DomainRegistry.registerPermission(UpdatePaymentPermission.class);
    // PaymentEntity is registered with null as its first argument, where the loops below pass an
    // entity of another domain, so it is the one payment entity not tied to a parent entity.
    DomainRegistry.registerDataModelEntity(null, PaymentDataModelItems.PaymentEntity.class);
    // One BusinessPaymentEntity registration per entry in BUSINESS_ENTITIES; the person and
    // company loops below repeat the pattern with their own list and payment entity class, and an
    // empty list adds nothing.
    for (Class<? extends IDataModelEntity> businessEntity : BusinessDataModelItems.BUSINESS_ENTITIES) {
      DomainRegistry.registerDataModelEntity(businessEntity, PaymentDataModelItems.BusinessPaymentEntity.class);
    }
    for (Class<? extends IDataModelEntity> personEntity : PersonDataModelItems.PERSON_ENTITIES) {
      DomainRegistry.registerDataModelEntity(personEntity, PaymentDataModelItems.PersonPaymentEntity.class);
    }
    for (Class<? extends IDataModelEntity> companyEntity : CompanyDataModelItems.COMPANY_ENTITIES) {
      DomainRegistry.registerDataModelEntity(companyEntity, PaymentDataModelItems.CompanyPaymentEntity.class);
    }
    // Each entity in PAYMENT_ENTITIES gets the same 22 attributes, so an attribute added inside
    // this loop is added to every payment entity at once, in the order of these calls.
    for (Class<? extends IDataModelEntity> paymentEntity : PaymentDataModelItems.PAYMENT_ENTITIES) {
      DomainRegistry.registerDataModelAttribute(paymentEntity, PaymentDataModelItems.PersonPaymentCountAttribute.class);
      DomainRegistry.registerDataModelAttribute(paymentEntity, PaymentDataModelItems.CompanyPaymentCountAttribute.class);
      DomainRegistry.registerDataModelAttribute(paymentEntity, PaymentDataModelItems.PaymentLastModifiedByAttribute.class);
      DomainRegistry.registerDataModelAttribute(paymentEntity, PaymentDataModelItems.PaymentLastModifiedOnAttribute.class);
      DomainRegistry.registerDataModelAttribute(paymentEntity, PaymentDataModelItems.PaymentRegisteredByAttribute.class);
      DomainRegistry.registerDataModelAttribute(paymentEntity, PaymentDataModelItems.PaymentRegisteredOnAttribute.class);
      DomainRegistry.registerDataModelAttribute(paymentEntity, PaymentDataModelItems.PaymentPaymentNoAttribute.class);
      DomainRegistry.registerDataModelAttribute(paymentEntity, PaymentDataModelItems.PaymentInvoiceNoAttribute.class);
      DomainRegistry.registerDataModelAttribute(paymentEntity, PaymentDataModelItems.PaymentSentAttribute.class);
      DomainRegistry.registerDataModelAttribute(paymentEntity, PaymentDataModelItems.PaymentAmountOriginalAttribute.class);
      DomainRegistry.registerDataModelAttribute(paymentEntity, PaymentDataModelItems.PaymentAmountAttribute.class);
      DomainRegistry.registerDataModelAttribute(paymentEntity, PaymentDataModelItems.PaymentInvoiceAmountOriginalExclTaxAttribute.class);
      DomainRegistry.registerDataModelAttribute(paymentEntity, PaymentDataModelItems.PaymentInvoiceAmountExclTaxAttribute.class);
      DomainRegistry.registerDataModelAttribute(paymentEntity, PaymentDataModelItems.PaymentInvoiceAmountOriginalAttribute.class);
      DomainRegistry.registerDataModelAttribute(paymentEntity, PaymentDataModelItems.PaymentInvoiceAmountAttribute.class);
      DomainRegistry.registerDataModelAttribute(paymentEntity, PaymentDataModelItems.PaymentDunningDueAttribute.class);
      DomainRegistry.registerDataModelAttribute(paymentEntity, PaymentDataModelItems.PaymentDunningDoneAttribute.class);
      DomainRegistry.registerDataModelAttribute(paymentEntity, PaymentDataModelItems.PaymentInvoiceDateAttribute.class);
      DomainRegistry.registerDataModelAttribute(paymentEntity, PaymentDataModelItems.PaymentDateAttribute.class);
      DomainRegistry.registerDataModelAttribute(paymentEntity, PaymentDataModelItems.PaymentCurrencyAttribute.class);
      DomainRegistry.registerDataModelAttribute(paymentEntity, PaymentDataModelItems.PaymentBillingTypeAttribute.class);
      DomainRegistry.registerDataModelAttribute(paymentEntity, PaymentDataModelItems.PaymentKeyAttribute.class);
    }
  }

  @Override
  public String getDisplayName(IDomainKey key) {
    // instanceof is false for null and for every other key class, so those cases skip the lookup
    // and return null.
    if (key instanceof PaymentKey) {
      try {
        // The text comes from the service that PaymentLookupCall names, IPaymentLookupService.
        return CoreUtility.getKeyLookupText(PaymentLookupCall.class, key);
      }
      catch (ProcessingException e) {
        // The failure is logged with the key and its cause instead of being rethrown, so a failing
        // lookup ends as a null display name that callers have to handle.
        LOG.warn("no text for " + key, e);
      }
    }
    return null;
  }
}
