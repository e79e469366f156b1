/*
 * Data model entities and attributes for payments. PaymentEntity is the root entity, keyed by
 * PaymentKey.DESCRIPTOR with PaymentKeyAttribute as its primary key. The business, company and
 * person payment entities get the same pair through the AbstractChildPaymentEntity constructor.
 * PAYMENT_ENTITIES lists these four entity classes in a fixed-size Arrays.asList list, so calling
 * add or remove on it throws UnsupportedOperationException. The attribute classes have empty
 * bodies and take their behaviour from their base classes.
 */
package com.drasavo.crm.shared.core.business.payment;

import com.drasavo.crm.shared.core.common.AbstractCoreDataModelEntity;
import com.drasavo.crm.shared.core.common.AbstractCoreDataModelEntityWithDomainKey;
import com.drasavo.crm.shared.core.common.AbstractCoreDataModelAttribute;
import com.drasavo.crm.shared.core.common.AbstractLastModifiedByAttribute;
import com.drasavo.crm.shared.core.common.AbstractLastModifiedOnAttribute;
import com.drasavo.crm.shared.core.common.AbstractRegisteredByAttribute;
import com.drasavo.crm.shared.core.common.AbstractRegisteredOnAttribute;
import com.drasavo.crm.shared.core.common.ICoreDataModelEntityWithDomainKey;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;
import org.eclipse.scout.rt.shared.data.model.IDataModelAttribute;
import java.util.Arrays;
import java.util.List;
import org.eclipse.scout.rt.shared.data.model.IDataModelEntity;

public class PaymentDataModelItems {
  /**
   * The entities with payment parts (a payment's own items are registered under each).
   */
  public static final List<Class<? extends IDataModelEntity>> PAYMENT_ENTITIES = Arrays.<Class<? extends IDataModelEntity>> asList(
      PaymentEntity.class, BusinessPaymentEntity.class, PersonPaymentEntity.class, CompanyPaymentEntity.class);

  /**
   * Adds nothing; the key descriptor and key attribute both come from AbstractChildPaymentEntity.
   */
  public static class BusinessPaymentEntity extends AbstractChildPaymentEntity {
    private static final long serialVersionUID = 1L;
  }

  /**
   * Like each attribute class here, it has an empty body, and all of its behaviour comes from
   * AbstractCoreDataModelAttribute.
   */
  public static class CompanyPaymentCountAttribute extends AbstractCoreDataModelAttribute {
    private static final long serialVersionUID = 1L;
  }

  public static class CompanyPaymentEntity extends AbstractChildPaymentEntity {
    private static final long serialVersionUID = 1L;
  }

  public static class PaymentAmountAttribute extends AbstractCoreDataModelAttribute {
    private static final long serialVersionUID = 1L;
  }

  public static class PaymentAmountOriginalAttribute extends AbstractCoreDataModelAttribute {
    private static final long serialVersionUID = 1L;
  }

  public static class PaymentBillingTypeAttribute extends AbstractCoreDataModelAttribute {
    private static final long serialVersionUID = 1L;
  }

  public static class PaymentCurrencyAttribute extends AbstractCoreDataModelAttribute {
    private static final long serialVersionUID = 1L;
  }

  public static class PaymentDateAttribute extends AbstractCoreDataModelAttribute {
    private static final long serialVersionUID = 1L;
  }

  public static class PaymentDunningDoneAttribute extends AbstractCoreDataModelAttribute {
    private static final long serialVersionUID = 1L;
  }

  public static class PaymentDunningDueAttribute extends AbstractCoreDataModelAttribute {
    private static final long serialVersionUID = 1L;
  }

  /**
   * Root payment entity. It wires the domain key by hand through the two overrides instead of
   * extending AbstractCoreDataModelEntityWithDomainKey, as the child entities do.
   */
  public static class PaymentEntity extends AbstractCoreDataModelEntity implements ICoreDataModelEntityWithDomainKey {
    private static final long serialVersionUID = 1L;

    /**
     * Returns the same PaymentKey.DESCRIPTOR that the child entities pass to their base, so all
     * four entities share one key domain.
     */
    @Override
    public IDomainKeyDescriptor getDomainKeyDescriptor() {
      return PaymentKey.DESCRIPTOR;
    }

    /**
     * Finds the key attribute by its class. PaymentKeyAttribute is also the class the child
     * constructor passes, so renaming it touches both places.
     */
    @Override
    public IDataModelAttribute getPrimaryKeyAttribute() {
      return getAttribute(PaymentKeyAttribute.class);
    }
  }

  /**
   * The protected constructor hands the payment key descriptor and key attribute class to the
   * base, so each subclass needs no code of its own.
   */
  public abstract static class AbstractChildPaymentEntity extends AbstractCoreDataModelEntityWithDomainKey {
    private static final long serialVersionUID = 1L;

    protected AbstractChildPaymentEntity() {
      super(PaymentKey.DESCRIPTOR, PaymentKeyAttribute.class);
    }
  }

  public static class PaymentInvoiceAmountAttribute extends AbstractCoreDataModelAttribute {
    private static final long serialVersionUID = 1L;
  }

  public static class PaymentInvoiceAmountExclTaxAttribute extends AbstractCoreDataModelAttribute {
    private static final long serialVersionUID = 1L;
  }

  public static class PaymentInvoiceAmountOriginalAttribute extends AbstractCoreDataModelAttribute {
    private static final long serialVersionUID = 1L;
  }

  public static class PaymentInvoiceAmountOriginalExclTaxAttribute extends AbstractCoreDataModelAttribute {
    private static final long serialVersionUID = 1L;
  }

  public static class PaymentInvoiceDateAttribute extends AbstractCoreDataModelAttribute {
    private static final long serialVersionUID = 1L;
  }

  public static class PaymentInvoiceNoAttribute extends AbstractCoreDataModelAttribute {
    private static final long serialVersionUID = 1L;
  }

  /**
   * Primary key attribute for the root payment entity and for the child payment entities.
   */
  public static class PaymentKeyAttribute extends AbstractCoreDataModelAttribute {
    private static final long serialVersionUID = 1L;
  }

  /**
   * Unlike the plain attributes, this attribute and the registered-by/on attributes extend
   * dedicated last modified and registered base classes.
   */
  public static class PaymentLastModifiedByAttribute extends AbstractLastModifiedByAttribute {
    private static final long serialVersionUID = 1L;
  }

  public static class PaymentLastModifiedOnAttribute extends AbstractLastModifiedOnAttribute {
    private static final long serialVersionUID = 1L;
  }

  public static class PaymentPaymentNoAttribute extends AbstractCoreDataModelAttribute {
    private static final long serialVersionUID = 1L;
  }

  public static class PaymentRegisteredByAttribute extends AbstractRegisteredByAttribute {
    private static final long serialVersionUID = 1L;
  }

  public static class PaymentRegisteredOnAttribute extends AbstractRegisteredOnAttribute {
    private static final long serialVersionUID = 1L;
  }

  public static class PaymentSentAttribute extends AbstractCoreDataModelAttribute {
    private static final long serialVersionUID = 1L;
  }

  public static class PersonPaymentCountAttribute extends AbstractCoreDataModelAttribute {
    private static final long serialVersionUID = 1L;
  }

  /**
   * Third child entity, keyed the same way as the business and company payment entities.
   */
  public static class PersonPaymentEntity extends AbstractChildPaymentEntity {
    private static final long serialVersionUID = 1L;
  }
}
