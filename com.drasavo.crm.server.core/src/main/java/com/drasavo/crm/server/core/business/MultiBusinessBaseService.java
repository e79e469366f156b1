/*
 * Applies one set of edits to many businesses. load records the business keys and finds their
 * common type. store walks the keys one by one, locks each business with a semaphore, loads it,
 * applies only the fields whose box is checked, stores it and writes a timemachine change entry. A
 * business whose semaphore acquire or status check is vetoed, or which the user may not update, is
 * skipped and the loop goes on with the next key.
 */
package com.drasavo.crm.server.core.business;

import com.drasavo.crm.server.core.common.semaphore.ISemaphoreBaseService;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.timemachine.ITimemachineBaseService;
import com.drasavo.crm.shared.core.PartitionUid;
import com.drasavo.crm.shared.core.business.BusinessFormData;
import com.drasavo.crm.shared.core.business.BusinessFormParam;
import com.drasavo.crm.shared.core.business.BusinessKey;
import com.drasavo.crm.shared.core.business.MultiBusinessFormData;
import com.drasavo.crm.shared.core.business.MultiBusinessFormParam;
import com.drasavo.crm.shared.core.business.UpdateBusinessPermission;
import com.drasavo.crm.shared.core.business.facade.IBusinessObjectFacade;
import com.drasavo.crm.shared.core.common.CoreUtility;
import com.drasavo.crm.shared.core.common.security.CoreAccess;
import com.drasavo.crm.shared.core.common.semaphore.SemaphoreToken;
import com.drasavo.crm.shared.core.configuration.attribute.AttributeBean;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.DomainRegistry;

import java.util.List;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.exception.VetoException;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.service.AbstractService;
import org.eclipse.scout.service.SERVICES;

public class MultiBusinessBaseService extends AbstractService implements IMultiBusinessBaseService {

  @Override
  public void load(MultiBusinessFormParam input, final AbstractFormData formData0) throws ProcessingException {
    MultiBusinessFormData formData = (MultiBusinessFormData) formData0;
    formData.setBusinessKeys(input.getBusinessKeys());

    CoreBinds binds = new CoreBinds();
    // Selects the distinct type uids of all given businesses. For three businesses of types A, A
    // and B the list holds A and B, so no type is set; for A, A and A it holds only A, which
    // becomes the type.
    List<Uid> typeUids = binds.applyQueryParameters(JPA.createSQL92Query(Uid.class, QL.selectDistinct("typeUid").from("BsiBusiness").where(QL.in("key", binds.setList(formData.getBusinessKeys(), BusinessKey.class))))).list();
    // if the type is the same for all businesses use it
    formData.setBusinessTypeUid(typeUids.size() == 1 ? typeUids.get(0) : null);
  }

  @Override
  public void store(AbstractFormData formData0) throws ProcessingException {
    MultiBusinessFormData formData = (MultiBusinessFormData) formData0;
    ISemaphoreBaseService sbs = SERVICES.getService(ISemaphoreBaseService.class);
    IBusinessBaseService bbs = SERVICES.getService(IBusinessBaseService.class);
    ITimemachineBaseService tbs = SERVICES.getService(ITimemachineBaseService.class);
    for (BusinessKey businessKey : formData.getBusinessKeys()) {
      SemaphoreToken st = null;
      try {
        // The status check runs under the semaphore; a VetoException from either call releases any
        // acquired token and skips this business, while other exceptions end the whole loop with
        // earlier businesses already stored.
        st = sbs.acquire(businessKey);
        if (formData.getStatusBox().isChecked()) {
          bbs.checkTicket(businessKey, formData.getStatusBox().getValue());
        }
      }
      catch (VetoException e) {
        if (st != null) {
          sbs.release(st);
        }
        continue;
      }
      try {
      // Without update permission the business is left unchanged; the finally block still releases
      // its semaphore.
      if (CoreAccess.check(new UpdateBusinessPermission(businessKey))) {
        AbstractFormData bfd = DomainRegistry.newFormData(BusinessFormData.class);
        BusinessFormParam bfp = DomainRegistry.newFormParam(BusinessFormParam.class, PartitionUid.get());
        bfp.setBusinessKey(businessKey);
        bbs.loadFlat(bfp, bfd);
        bbs.loadCustomFormFieldData(bfp, bfd);
        // The snapshot is a deep copy made before any edit, so changes made through the facade to
        // bfd do not reach it and the timemachine entry sees the before and after states.
        AbstractFormData oldBfd = (AbstractFormData) CoreUtility.createDeepCopyBySerializing(bfd);
        IBusinessObjectFacade businessFacade = DomainRegistry.newObjectFacade(IBusinessObjectFacade.class, bfd);

        // Each box is applied only when checked; an unchecked box keeps the value loaded from the
        // business.
        if (formData.getCustomerBox().isChecked()) {
          businessFacade.setCustomerKey(formData.getCustomerBox().getValue());
        }
        if (formData.getStatusBox().isChecked()) {
          businessFacade.setStatusUid(formData.getStatusBox().getValue());
        }
        if (formData.getSalesPersonBox().isChecked()) {
          businessFacade.setSalesManagerUserKey(formData.getSalesPersonBox().getValue());
        }
        if (formData.getProjectManagerBox().isChecked()) {
          businessFacade.setProjectManagerUserKey(formData.getProjectManagerBox().getValue());
        }
        if (formData.getProbabilityRealisationBox().isChecked()) {
          businessFacade.setProbabilityRealisationUid(formData.getProbabilityRealisationBox().getValue());
        }
        if (formData.getProbabilityOwnBox().isChecked()) {
          businessFacade.setProbabilityOwnUid(formData.getProbabilityOwnBox().getValue());
        }
        if (formData.getStartDateBox().isChecked()) {
          businessFacade.setPeriodOfSaleFrom(formData.getStartDateBox().getValue());
        }
        if (formData.getEndDateBox().isChecked()) {
          businessFacade.setPeriodOfSaleTo(formData.getEndDateBox().getValue());
        }
        if (formData.getFollowUpDateBox().isChecked()) {
          businessFacade.setFollowUpDate(formData.getFollowUpDateBox().getValue());
        }
        // Copies each submitted attribute value onto the business's attribute with the same
        // attribute uid; nothing is copied when either list is null.
        if (formData.getAttributeBeans() != null && businessFacade.getAttributeBeans() != null) {
          for (AttributeBean newBean : formData.getAttributeBeans()) {
            for (AttributeBean bfdBean : businessFacade.getAttributeBeans()) {
              if (newBean.getAttributeDefinition().getAttributeUid() == bfdBean.getAttributeDefinition().getAttributeUid()) {
                bfdBean.setValue(newBean.getValue());
              }
            }
          }
        }

        bbs.storeFlat(bfd);
        bbs.storeCustomFormFieldData(bfd);

        // Written after both stores, comparing the snapshot with the edited data.
        tbs.createChangedEntry(oldBfd, bfd, businessFacade.getBusinessKey());
      }
      }
      finally {
        // Released here also when an exception is thrown after the acquire.
        sbs.release(st);
      }
    }
  }

}
