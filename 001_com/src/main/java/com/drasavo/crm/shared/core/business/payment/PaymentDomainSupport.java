package com.drasavo.crm.shared.core.business.payment;

import com.drasavo.crm.shared.core.domain.DomainRegistry;
import com.drasavo.crm.shared.core.domain.IDomainKey;

/**
 * Shared support of the Payment domain: registers its keys, code types and permissions.
 */
public class PaymentDomainSupport implements IPaymentDomain {
  public static final int ID = 71411;

  @Override
  public int getId() {
    return ID;
  }

  @Override
  public void initialize() {
    DomainRegistry.registerDomainKeyDescriptor(PaymentChangeKey.DESCRIPTOR);
    DomainRegistry.registerDomainKeyDescriptor(PaymentKey.DESCRIPTOR);
    DomainRegistry.registerDomainKeyDescriptor(PaymentListKey.DESCRIPTOR);
    DomainRegistry.registerDomainKeyDescriptor(PaymentPositionKey.DESCRIPTOR);
    DomainRegistry.registerDomainKeyDescriptor(PaymentStatusKey.DESCRIPTOR);
    DomainRegistry.registerCodeType(PaymentAttributeCodeType.class);
    DomainRegistry.registerCodeType(PaymentTermCodeType.class);
    DomainRegistry.registerCodeType(PaymentTypeCodeType.class);
    DomainRegistry.registerPermission(CancelInvoicePermission.class);
    DomainRegistry.registerPermission(CreateCreateInvoicePermission.class);
    DomainRegistry.registerPermission(CreatePaymentPermission.class);
    DomainRegistry.registerPermission(DeletePaymentPermission.class);
    DomainRegistry.registerPermission(ReadPaymentPermission.class);
    DomainRegistry.registerPermission(UpdateInvoiceNoPermission.class);
    DomainRegistry.registerPermission(UpdatePaymentPermission.class);
  }

  @Override
  public String getDisplayName(IDomainKey key) {
    return key != null ? key.getDescriptor().getName() + " " + key : null;
  }
}
