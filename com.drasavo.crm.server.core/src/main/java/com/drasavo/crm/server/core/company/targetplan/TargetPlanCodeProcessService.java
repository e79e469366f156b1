/*
 * Permission-checked entry point for the target plan settings. load checks read permission for the
 * current partition, creates empty form data and lets the base service fill it. store checks
 * update permission, delegates to the base service and reloads TargetPlanMatrixCodeType so cached
 * codes reflect the new frequencies. getAttributeDefinitionForBuiltInCode builds attribute
 * definitions for the two built-in codes it knows.
 */
package com.drasavo.crm.server.core.company.targetplan;

import com.drasavo.crm.shared.core.PartitionUid;
import com.drasavo.crm.shared.core.common.security.CoreAccess;
import com.drasavo.crm.shared.core.company.CompanyKey;
import com.drasavo.crm.shared.core.company.targetplan.ITargetPlanCodeProcessService;
import com.drasavo.crm.shared.core.company.targetplan.ReadTargetPlanCodePermission;
import com.drasavo.crm.shared.core.company.targetplan.TargetPlanCodeFormData;
import com.drasavo.crm.shared.core.company.targetplan.TargetPlanCodeFormParam;
import com.drasavo.crm.shared.core.company.targetplan.TargetPlanMatrixCodeType;
import com.drasavo.crm.shared.core.company.targetplan.UpdateTargetPlanCodePermission;
import com.drasavo.crm.shared.core.configuration.attribute.AttributeDefinition;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.AttributeMappingDefinitionFactory;
import com.drasavo.crm.shared.core.domain.DomainRegistry;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.exception.VetoException;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.rt.shared.TEXTS;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.services.common.code.CODES;
import org.eclipse.scout.service.AbstractService;
import org.eclipse.scout.service.SERVICES;

public class TargetPlanCodeProcessService extends AbstractService implements ITargetPlanCodeProcessService {

  private static final IScoutLogger LOG = ScoutLogManager.getLogger(TargetPlanCodeProcessService.class);

  @Override
  public AbstractFormData load(TargetPlanCodeFormParam param) throws ProcessingException {
    // The veto is thrown before any data is read.
    if (!CoreAccess.check(new ReadTargetPlanCodePermission(PartitionUid.get()))) {
      throw new VetoException(TEXTS.get("YouAreNotAllowedToReadThisData"));
    }

    TargetPlanCodeFormData formData = DomainRegistry.newFormData(TargetPlanCodeFormData.class);
    SERVICES.getService(ITargetPlanCodeBaseService.class).load(param, formData);
    return formData;
  }

  @Override
  public AbstractFormData store(AbstractFormData formData) throws ProcessingException {
    if (!CoreAccess.check(new UpdateTargetPlanCodePermission(PartitionUid.get()))) {
      throw new VetoException(TEXTS.get("YouAreNotAllowedToChangeThisData"));
    }

    SERVICES.getService(ITargetPlanCodeBaseService.class).store(formData);

    // The reload runs after the store, so the code cache sees the values just written.
    CODES.reloadCodeType(TargetPlanMatrixCodeType.class);

    // The caller gets new empty form data, not the values it passed in.
    return DomainRegistry.newFormData(TargetPlanCodeFormData.class);

  }

  public AttributeDefinition getAttributeDefinitionForBuiltInCode(Uid codeUid) {
    // The native column name stays null in both definitions built below.
    String nativeColumnName = null;
    // built-in codes of the target plan matrix code type
    switch (Uid.intValue(codeUid)) {
      case 395226:
        // This code gets a smartfield definition mapped to the CompanyKey descriptor.
        return AttributeDefinition.createSmartfieldDefinition(nativeColumnName, codeUid, String.valueOf(codeUid.unwrap()), false, false, true, 10, null, null, AttributeMappingDefinitionFactory.create(CompanyKey.DESCRIPTOR), null, null, 1, 1);

      case 395228:
        // This code gets a long-valued definition.
        return AttributeDefinition.createLongDefinition(nativeColumnName, codeUid, String.valueOf(codeUid.unwrap()), false, false, true, 20, null, null, null, null, null, null);

      default:
        // Any other code is logged as an error and yields null, so callers must handle a null
        // definition.
        LOG.error("unexpected codeUid " + codeUid + "; possibly added a new built-in code to the codetype but did not add the code in this method?");
        return null;
    }
  }

}
