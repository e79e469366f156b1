/*
 * Server-side process service for dependent attribute codes. Each entry point checks a code
 * permission and throws a VetoException with a translated text if it is denied; otherwise it hands
 * the persistence work to IAttributeDependentCodeBaseService. After create and store it reloads
 * the code type class named in the form data, so cached codes reflect the change, and it returns a
 * new form data holding only the code uid. At initialization it registers two change listeners,
 * one for business attribute codes and one for company attribute codes, each reloading the
 * plan-specific attribute code type that depends on it.
 */
package com.drasavo.crm.server.core.configuration.attribute;

import com.drasavo.crm.server.core.configuration.code.dependent.IDependentCodeBaseService;
import com.drasavo.crm.shared.core.PartitionUid;
import com.drasavo.crm.shared.core.business.BusinessAttributeCodeType;
import com.drasavo.crm.shared.core.business.captureplan.CapturePlanBusinessAttributeCodeType;
import com.drasavo.crm.shared.core.common.security.CoreAccess;
import com.drasavo.crm.shared.core.company.CompanyAttributeCodeType;
import com.drasavo.crm.shared.core.company.targetplan.TargetPlanCompanyAttributeCodeType;
import com.drasavo.crm.shared.core.configuration.attribute.AttributeCodeRow;
import com.drasavo.crm.shared.core.configuration.attribute.AttributeDependentCodeFormData;
import com.drasavo.crm.shared.core.configuration.attribute.AttributeDependentCodeFormParam;
import com.drasavo.crm.shared.core.configuration.attribute.IAttributeCodeProcessService;
import com.drasavo.crm.shared.core.configuration.attribute.IAttributeDependentCodeProcessService;
import com.drasavo.crm.shared.core.configuration.code.AbstractCodeTypeChangedListener;
import com.drasavo.crm.shared.core.configuration.code.CreateCodePermission;
import com.drasavo.crm.shared.core.configuration.code.IPartitionedCodeTypeService;
import com.drasavo.crm.shared.core.configuration.code.ReadCodePermission;
import com.drasavo.crm.shared.core.configuration.code.UpdateCodePermission;
import com.drasavo.crm.shared.core.domain.DomainRegistry;

import java.util.List;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.exception.VetoException;
import org.eclipse.scout.rt.shared.TEXTS;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.services.common.code.CODES;
import org.eclipse.scout.service.AbstractService;
import org.eclipse.scout.service.SERVICES;
import org.osgi.framework.ServiceRegistration;

public class AttributeDependentCodeProcessService extends AbstractService implements IAttributeDependentCodeProcessService {

  @Override
  public void initializeService(ServiceRegistration serviceRegistration) {
    super.initializeService(serviceRegistration);
    // reload the capture plan business attributes whenever the business attributes change
    SERVICES.getService(IPartitionedCodeTypeService.class).addItemChangedListener(new AbstractCodeTypeChangedListener(BusinessAttributeCodeType.class) {
      @Override
      public void codeTypeChanged(long codeTypeId) {
        // The codeTypeId argument is not inspected, so any change notification for the listened
        // type reloads the whole dependent code type.
        CODES.reloadCodeType(CapturePlanBusinessAttributeCodeType.class);
      }
    });
    // reload the target plan company attributes whenever the company attributes change
    SERVICES.getService(IPartitionedCodeTypeService.class).addItemChangedListener(new AbstractCodeTypeChangedListener(CompanyAttributeCodeType.class) {
      @Override
      public void codeTypeChanged(long codeTypeId) {
        CODES.reloadCodeType(TargetPlanCompanyAttributeCodeType.class);
      }
    });
  }

  public AbstractFormData prepareCreate(AttributeDependentCodeFormParam formParam) throws ProcessingException {
    // The permission here is built from the partition in the param, whereas create() builds it
    // from the owner value in the form data.
    if (!CoreAccess.check(new CreateCodePermission(formParam.getPartitionUid()))) {
      throw new VetoException(TEXTS.get("YouAreNotAuthorizedToPerformThisAction"));
    }
    // The empty form data comes from the DomainRegistry and is filled in place by the base
    // service's prepareCreate.
    final AttributeDependentCodeFormData formData = DomainRegistry.newFormData(AttributeDependentCodeFormData.class);
    SERVICES.getService(IAttributeDependentCodeBaseService.class).prepareCreate(formParam, formData);
    return formData;
  }

  @Override
  public AbstractFormData create(AbstractFormData formData) throws ProcessingException {
    // A form data of another type makes this cast throw ClassCastException; the transfer handler
    // passes data obtained from load().
    AttributeDependentCodeFormData attributeDependentCodeFormData = (AttributeDependentCodeFormData) formData;
    if (!CoreAccess.check(new CreateCodePermission(attributeDependentCodeFormData.getOwner().getValue()))) {
      throw new VetoException(TEXTS.get("YouAreNotAuthorizedToPerformThisAction"));
    }
    SERVICES.getService(IAttributeDependentCodeBaseService.class).create(attributeDependentCodeFormData);
    // The reload runs only after the base service has persisted the code, so the reloaded code
    // type contains it.
    CODES.reloadCodeTypes(attributeDependentCodeFormData.getCodeTypeClass());
    // return result
    AttributeDependentCodeFormData result = DomainRegistry.newFormData(AttributeDependentCodeFormData.class);
    // Only the code uid is returned, read from the input form data after create; no other field is
    // echoed back.
    result.setCodeUid(attributeDependentCodeFormData.getCodeUid());
    return result;
  }

  @Override
  public AbstractFormData load(AttributeDependentCodeFormParam formParam) throws ProcessingException {
    // Read permission is checked per code key, not per partition.
    if (!CoreAccess.check(new ReadCodePermission(formParam.getKey()))) {
      throw new VetoException(TEXTS.get("NotAllowedToSeeThisData"));
    }
    final AttributeDependentCodeFormData formData = DomainRegistry.newFormData(AttributeDependentCodeFormData.class);
    SERVICES.getService(IAttributeDependentCodeBaseService.class).load(formParam, formData);
    return formData;
  }

  @Override
  public AbstractFormData store(AbstractFormData formData) throws ProcessingException {
    AttributeDependentCodeFormData attributeDependentCodeFormData = (AttributeDependentCodeFormData) formData;
    // Both checks must pass: the update permission for this specific code uid, and a quick
    // class-level check for the current partition. If either fails, nothing is stored or reloaded
    // and a veto is thrown.
    if (CoreAccess.check(new UpdateCodePermission(attributeDependentCodeFormData.getCodeUid())) && CoreAccess.quickCheck(UpdateCodePermission.class, PartitionUid.get())) {
      SERVICES.getService(IAttributeDependentCodeBaseService.class).store(formData);
      CODES.reloadCodeTypes(attributeDependentCodeFormData.getCodeTypeClass());
      // return result
      AttributeDependentCodeFormData result = DomainRegistry.newFormData(AttributeDependentCodeFormData.class);
      result.setCodeUid(attributeDependentCodeFormData.getCodeUid());
      return result;
    }
    else {
      throw new VetoException(TEXTS.get("YouAreNotAllowedToChangeThisData"));
    }
  }

  /**
   * Rows are loaded by parentId through IAttributeCodeProcessService, then each row gets its
   * dependingOn value from one loadDependingOn call per row key. Five rows therefore mean five
   * extra lookups, and an empty list is returned untouched. The returned list is the loaded
   * instance with its rows modified in place.
   */
  public <T extends AttributeCodeRow> List<T> loadAttributeDependentCodeRows(long parentId, Class<T> entityClass) throws ProcessingException {
    List<T> result = SERVICES.getService(IAttributeCodeProcessService.class).loadAttributeCodeRows(parentId, entityClass);
    IDependentCodeBaseService dependentCodeBaseService = SERVICES.getService(IDependentCodeBaseService.class);
    for (T row : result) {
      row.setDependingOn(dependentCodeBaseService.loadDependingOn(row.getKey()));
    }
    return result;
  }

}
