/*
 * Checks permissions for business role codes and hands the work to IBusinessRoleCodeBaseService.
 * After create and store it reloads BusinessRoleCodeType and returns new form data that holds only
 * the code uid. loadBusinessRoleCodes reads the dependent code rows for code type 71098 and copies
 * each row's mandatory, unique and permission flags from its BsiUcBusinessRole entity.
 */
package com.drasavo.crm.server.core.business.role;

import static org.eclipse.scout.ql.QL.eq;
import static org.eclipse.scout.ql.QL.select;

import com.drasavo.crm.server.core.business.BsiUcBusinessRole;
import com.drasavo.crm.server.core.business.BsiUcBusinessRole_aliased;
import com.drasavo.crm.server.core.configuration.code.BsiUc_aliased;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.business.role.BusinessRoleCodeFormData;
import com.drasavo.crm.shared.core.business.role.BusinessRoleCodeFormParam;
import com.drasavo.crm.shared.core.business.role.BusinessRoleCodeRow;
import com.drasavo.crm.shared.core.business.role.BusinessRoleCodeType;
import com.drasavo.crm.shared.core.business.role.IBusinessRoleCodeProcessService;
import com.drasavo.crm.shared.core.common.security.CoreAccess;
import com.drasavo.crm.shared.core.configuration.code.CreateCodePermission;
import com.drasavo.crm.shared.core.configuration.code.ReadCodePermission;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.configuration.code.UpdateCodePermission;
import com.drasavo.crm.shared.core.configuration.code.dependent.IDependentCodeProcessService;
import com.drasavo.crm.shared.core.domain.DomainRegistry;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.exception.VetoException;
import org.eclipse.scout.rt.shared.TEXTS;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.services.common.code.CODES;
import org.eclipse.scout.service.AbstractService;
import org.eclipse.scout.service.SERVICES;

public class BusinessRoleCodeProcessService extends AbstractService implements IBusinessRoleCodeProcessService {

  public AbstractFormData prepareCreate(BusinessRoleCodeFormParam param) throws ProcessingException {
    // check access
    if (!CoreAccess.check(new CreateCodePermission(param.getPartitionUid()))) {
      throw new VetoException(TEXTS.get("YouAreNotAuthorizedToPerformThisAction"));
    }
    // create
    AbstractFormData formData = DomainRegistry.newFormData(BusinessRoleCodeFormData.class);
    SERVICES.getService(IBusinessRoleCodeBaseService.class).prepareCreate(param, formData);

    return formData;
  }

  @Override
  public AbstractFormData create(AbstractFormData data) throws ProcessingException {
    BusinessRoleCodeFormData formData = (BusinessRoleCodeFormData) data;
    // check access
    if (!CoreAccess.check(new CreateCodePermission(formData.getOwner().getValue()))) {
      throw new VetoException(TEXTS.get("YouAreNotAuthorizedToPerformThisAction"));
    }
    // create
    SERVICES.getService(IBusinessRoleCodeBaseService.class).create(formData);
    // The code type is reloaded after the write so that later CODES lookups see the new role.
    CODES.reloadCodeType(BusinessRoleCodeType.class);

    // The caller gets fresh form data that carries only the new code uid, not the submitted
    // fields.
    BusinessRoleCodeFormData newFormData = DomainRegistry.newFormData(BusinessRoleCodeFormData.class);
    newFormData.setCodeUid(formData.getCodeUid());
    return newFormData;
  }

  @Override
  public AbstractFormData load(BusinessRoleCodeFormParam param) throws ProcessingException {
    // check access
    Uid key = param.getKey();
    // Reading needs a read permission for this specific code key.
    if (!CoreAccess.check(new ReadCodePermission(key))) {
      throw new VetoException(TEXTS.get("NotAllowedToSeeThisData"));
    }

    // load
    AbstractFormData formData = DomainRegistry.newFormData(BusinessRoleCodeFormData.class);
    SERVICES.getService(IBusinessRoleCodeBaseService.class).load(param, formData);

    return formData;
  }

  @Override
  public AbstractFormData store(AbstractFormData data) throws ProcessingException {
    BusinessRoleCodeFormData formData = (BusinessRoleCodeFormData) data;
    // check access
    if (!CoreAccess.check(new UpdateCodePermission(formData.getCodeUid()))) {
      throw new VetoException(TEXTS.get("YouAreNotAllowedToChangeThisData"));
    }
    // store
    SERVICES.getService(IBusinessRoleCodeBaseService.class).store(formData);
    // As with create, the code type is reloaded so that cached codes show the stored flags.
    CODES.reloadCodeType(BusinessRoleCodeType.class);

    BusinessRoleCodeFormData newFormData = DomainRegistry.newFormData(BusinessRoleCodeFormData.class);
    newFormData.setCodeUid(formData.getCodeUid());
    return newFormData;
  }

  public <T extends BusinessRoleCodeRow> List<T> loadBusinessRoleCodes(Class<T> codeRowType) throws ProcessingException {
    // The dependent-code service loads the rows for code type 71098 into the caller's row class,
    // which is why T must extend BusinessRoleCodeRow.
    List<T> codeRows = SERVICES.getService(IDependentCodeProcessService.class).loadDependentCodes(71098L, codeRowType);

    // A null or empty list is returned unchanged and no query runs.
    if (codeRows != null && !codeRows.isEmpty()) {
      BsiUcBusinessRole_aliased ucBusinessRole = new BsiUcBusinessRole_aliased("UBR");
      BsiUc_aliased uc = new BsiUc_aliased("U");
      // One query loads all business role entities whose joined code row has code type 71098, so
      // no lookup is needed per row.
      List<BsiUcBusinessRole> businessRoles = JPA.createSQL92Query(BsiUcBusinessRole.class, select(ucBusinessRole.ALIAS)
          .from(ucBusinessRole.TABLE)
          .joinImplicit(ucBusinessRole.joinUc, uc.ALIAS)
          .where(eq(uc.codeType, 71098L))
          ).list();
      // The entities are indexed by key; if a key appeared twice, the later entity would replace
      // the earlier one.
      Map<Uid, BsiUcBusinessRole> ucBusinessRolesByUid = new HashMap<Uid, BsiUcBusinessRole>();
      for (BsiUcBusinessRole businessRole : businessRoles) {
        ucBusinessRolesByUid.put(businessRole.getKey(), businessRole);
      }

      for (BusinessRoleCodeRow row : codeRows) {
        BsiUcBusinessRole businessRole = ucBusinessRolesByUid.get(row.getKey());
        // Rows without a matching entity keep the flag values the dependent-code load gave them.
        if (businessRole != null) {
          row.setMandatory(businessRole.isRequired());
          row.setUnique(businessRole.isUniqueValue());
          row.setApplicableForPermission(businessRole.isAccessCheckRole());
        }
      }
    }
    return codeRows;
  }
}
