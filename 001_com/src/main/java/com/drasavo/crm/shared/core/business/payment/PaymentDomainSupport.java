package com.drasavo.crm.shared.core.business.payment;

import com.drasavo.crm.shared.core.common.CoreUtility;
import com.drasavo.crm.shared.core.domain.DomainRegistry;
import com.drasavo.crm.shared.core.domain.IDomainKey;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.commons.logger.ScoutLogManager;

/**
 * Shared support of the Payment domain: registers its keys, code types and permissions.
 */
public class PaymentDomainSupport implements IPaymentDomain {
  private static final IScoutLogger LOG = ScoutLogManager.getLogger(PaymentDomainSupport.class);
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
    if (key instanceof PaymentKey) {
      try {
        return CoreUtility.getKeyLookupText(PaymentLookupCall.class, key);
      }
      catch (ProcessingException e) {
        LOG.warn("no text for " + key, e);
      }
    }
    return null;
  }
}
