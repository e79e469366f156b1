/*
 * Server entry points for creating, reading, updating, deleting and counting deliveries. Each form
 * operation first checks the matching permission and throws a VetoException with a translated
 * message when the check fails. It then hands the work to the IDeliveryBaseService obtained from
 * SERVICES. New form data is created through DomainRegistry; create hands back only the delivery
 * key and store hands back an empty form. Deletion checks permission both for the whole request
 * and for every key, and counting queries the delivery table directly.
 */
package com.drasavo.crm.server.core.business.delivery;

import com.drasavo.crm.server.core.common.CoreServerUtility;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.PartitionUid;
import com.drasavo.crm.shared.core.business.BusinessKey;
import com.drasavo.crm.shared.core.business.delivery.CreateDeliveryPermission;
import com.drasavo.crm.shared.core.business.delivery.DeleteDeliveryPermission;
import com.drasavo.crm.shared.core.business.delivery.DeliveryFormData;
import com.drasavo.crm.shared.core.business.delivery.DeliveryFormParam;
import com.drasavo.crm.shared.core.business.delivery.DeliveryKey;
import com.drasavo.crm.shared.core.business.delivery.IDeliveryProcessService;
import com.drasavo.crm.shared.core.business.delivery.ReadDeliveryPermission;
import com.drasavo.crm.shared.core.business.delivery.UpdateDeliveryPermission;
import com.drasavo.crm.shared.core.common.ArrayUtility;
import com.drasavo.crm.shared.core.common.security.CoreAccess;
import com.drasavo.crm.shared.core.domain.DomainRegistry;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.exception.VetoException;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.shared.TEXTS;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.service.AbstractService;
import org.eclipse.scout.service.SERVICES;

public class DeliveryProcessService extends AbstractService implements IDeliveryProcessService {

  @Override
  public AbstractFormData prepareCreate(DeliveryFormParam param) throws ProcessingException {
    // Creation is authorized against the business the new delivery will belong to.
    if (!CoreAccess.check(new CreateDeliveryPermission(param.getBusinessKey()))) {
      throw new VetoException(TEXTS.get("YouAreNotAuthorizedToRegisterThisData"));
    }
    AbstractFormData formData = DomainRegistry.<DeliveryFormData> newFormData(DeliveryFormData.class);
    // The base service fills the new form data in place from the parameter.
    SERVICES.<IDeliveryBaseService> getService(IDeliveryBaseService.class).prepareCreate(param, formData);
    return formData;
  }

  @Override
  public AbstractFormData create(AbstractFormData abstractFormData) throws ProcessingException {
    DeliveryFormData formData = (DeliveryFormData) abstractFormData;
    if (!CoreAccess.check(new CreateDeliveryPermission(formData.getBusinessKey()))) {
      throw new VetoException(TEXTS.get("YouAreNotAuthorizedToRegisterThisData"));
    }
    SERVICES.<IDeliveryBaseService> getService(IDeliveryBaseService.class).store(formData);
    DeliveryFormData retFormData = DomainRegistry.<DeliveryFormData> newFormData(DeliveryFormData.class);
    // The reply carries only the delivery key read from the submitted form after storing, not its
    // other field values.
    retFormData.setDeliveryKey(formData.getDeliveryKey());
    return retFormData;
  }

  @Override
  public AbstractFormData load(DeliveryFormParam param) throws ProcessingException {
    // Reading is authorized per delivery key.
    if (!CoreAccess.check(new ReadDeliveryPermission(param.getDeliveryKey()))) {
      throw new VetoException(TEXTS.get("NotAllowedToSeeThisData"));
    }
    return SERVICES.<IDeliveryBaseService> getService(IDeliveryBaseService.class).load(param, DomainRegistry.newFormData(DeliveryFormData.class));
  }

  @Override
  public AbstractFormData store(AbstractFormData abstractFormData) throws ProcessingException {
    DeliveryFormData formData = (DeliveryFormData) abstractFormData;
    // Updates are authorized against the delivery key, whereas creation is authorized against the
    // business.
    if (!CoreAccess.check(new UpdateDeliveryPermission(formData.getDeliveryKey()))) {
      throw new VetoException(TEXTS.get("YouAreNotAllowedToChangeThisData"));
    }
    SERVICES.<IDeliveryBaseService> getService(IDeliveryBaseService.class).store(formData);
    // Callers get an empty form back, not the saved values.
    return DomainRegistry.newFormData(DeliveryFormData.class);
  }

  @Override
  public int remove(DeliveryKey... deliveryKeys) throws ProcessingException {
    // Nothing is deleted, and no permission is checked, when the array holds no non-null key.
    if (!ArrayUtility.containsAnyNonNullElement(deliveryKeys)) {
      return 0;
    }
    // a single distinct key is checked exactly, otherwise the general delete permission is required
    DeliveryKey tmpDeliveryKey = CoreServerUtility.getUnique(deliveryKeys);
    if (tmpDeliveryKey != null) {
      if (!CoreAccess.check(new DeleteDeliveryPermission(tmpDeliveryKey))) {
        throw new VetoException(TEXTS.get("YouAreNotAllowedToDeleteThisData"));
      }
    }
    else if (!CoreAccess.quickCheck(DeleteDeliveryPermission.class, PartitionUid.get())) {
      throw new VetoException(TEXTS.get("YouAreNotAllowedToDeleteThisData"));
    }
    int retVal = 0;
    IDeliveryBaseService baseSvc = SERVICES.getService(IDeliveryBaseService.class);
    // Each key is checked again; keys the caller may not delete are skipped silently and add
    // nothing to the count.
    for (DeliveryKey deliveryKey : deliveryKeys) {
      if (CoreAccess.check(new DeleteDeliveryPermission(deliveryKey))) {
        retVal += baseSvc.remove(deliveryKey);
      }
    }
    // Only a request for a single key reports a zero count as an error; with several keys the zero
    // count is returned.
    if (retVal == 0 && deliveryKeys.length == 1) {
      throw new VetoException(TEXTS.get("TheDataRecordCannotBeDeleted"));
    }
    return retVal;
  }
  
  @Override
  public long countDeliveriesFor(BusinessKey key) throws ProcessingException {
    // Counts the deliveries of one business with COUNT(1) over the aliased table, filtered on the
    // bound business key.
    BsiDelivery_aliased delivery = new BsiDelivery_aliased("d");
    CoreBinds b = new CoreBinds();
    return b.applyQueryParameters(
        JPA.createSQL92Query(Long.TYPE, QL.select(QL.count("1"))
            .from(delivery.TABLE)
            .where(QL.eq(delivery.businessKey, b.setBusinessKey(key)))))
        .uniqueResult();
  }
  
}
