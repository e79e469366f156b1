/*
 * Loads and stores the capture plan code form by delegating each part to
 * ICapturePlanCodeBaseService, guarded by read and update permissions of the current partition. A
 * load fills one new form data in three ordered steps: the base data from the param, then the
 * business part, then the company and person part. A store writes the business part, then the
 * company and person part. It returns a new form data that carries only the code uid. The class
 * also maps four built-in code uids to attribute definitions whose column names are read from the
 * Hibernate mapping of BsiBusiness.
 */
package com.drasavo.crm.server.core.business.captureplan;

import com.drasavo.crm.server.core.business.BsiBusiness;
import com.drasavo.crm.server.core.domain.ServerDomainRegistry;
import com.drasavo.crm.shared.core.PartitionUid;
import com.drasavo.crm.shared.core.business.captureplan.CapturePlanCodeFormData;
import com.drasavo.crm.shared.core.business.captureplan.CapturePlanCodeFormParam;
import com.drasavo.crm.shared.core.business.captureplan.ICapturePlanCodeProcessService;
import com.drasavo.crm.shared.core.business.captureplan.ReadCapturePlanCodePermission;
import com.drasavo.crm.shared.core.business.captureplan.UpdateCapturePlanCodePermission;
import com.drasavo.crm.shared.core.business.code.BusinessProbabilityCodeType;
import com.drasavo.crm.shared.core.common.security.CoreAccess;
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
import org.eclipse.scout.service.AbstractService;
import org.eclipse.scout.service.SERVICES;
import org.hibernate.persister.entity.AbstractEntityPersister;

public class CapturePlanCodeProcessService extends AbstractService implements ICapturePlanCodeProcessService {
  /**
   * Used only to report a code uid that getAttributeDefinitionForBuiltInCode does not handle.
   */
  private static final IScoutLogger LOG = ScoutLogManager.getLogger(CapturePlanCodeProcessService.class);

  @Override
  public AbstractFormData load(CapturePlanCodeFormParam param) throws ProcessingException {
    if (!CoreAccess.check(new ReadCapturePlanCodePermission(PartitionUid.get()))) {
      throw new VetoException(TEXTS.get("YouAreNotAllowedToReadThisData"));
    }
    // The three base-service calls below share this one instance and run in this order, each
    // adding its part to the same form data.
    CapturePlanCodeFormData formData = DomainRegistry.newFormData(CapturePlanCodeFormData.class);
    SERVICES.getService(ICapturePlanCodeBaseService.class).load(param, formData);
    SERVICES.getService(ICapturePlanCodeBaseService.class).loadBusiness(formData);
    SERVICES.getService(ICapturePlanCodeBaseService.class).loadCompanyAndPerson(formData);
    return formData;
  }

  @Override
  public AbstractFormData store(AbstractFormData abstractFormData) throws ProcessingException {
    // The cast comes before the permission check, so an argument of another form type fails with a
    // ClassCastException whatever the caller's rights.
    CapturePlanCodeFormData formData = (CapturePlanCodeFormData) abstractFormData;
    // Storing needs the update permission for the current partition, not the read permission.
    if (!CoreAccess.check(new UpdateCapturePlanCodePermission(PartitionUid.get()))) {
      throw new VetoException(TEXTS.get("YouAreNotAllowedToReadThisData"));
    }
    SERVICES.getService(ICapturePlanCodeBaseService.class).storeBusiness(formData);
    SERVICES.getService(ICapturePlanCodeBaseService.class).storeCompanyAndPerson(formData);
    // Only the code uid is copied into the returned form; every other field keeps the default that
    // DomainRegistry.newFormData gives it.
    CapturePlanCodeFormData newFormData = DomainRegistry.newFormData(CapturePlanCodeFormData.class);
    newFormData.setCodeUid(formData.getCodeUid());
    return newFormData;
  }

  /**
   * Returns null for any uid outside the four handled cases, so callers must check for null. The
   * column names come from the entity mapping, so a renamed column in the mapping is picked up
   * without changing this method.
   */
  public AttributeDefinition getAttributeDefinitionForBuiltInCode(Uid codeUid) {
    // The cast to AbstractEntityPersister is needed to reach getPropertyColumnNames. The metadata
    // is fetched once and shared by every case.
    AbstractEntityPersister classMetadata = (AbstractEntityPersister) ServerDomainRegistry.getDatabaseManager().getSql92SessionFactory().getSessionFactoryImplementor().getClassMetadata(BsiBusiness.class);

    // Each case looks up one BsiBusiness property and takes its first column name. The cases
    // differ in the property, the kind of definition, and the int argument passed (20, 30, 40 or
    // 10). The uid itself, converted to a string, is passed as a further argument.
    switch (Uid.intValue(codeUid)) {
      case 338937:
        String column0 = classMetadata.getPropertyColumnNames("evtStart")[0];
        return AttributeDefinition.createDateDefinition(column0, codeUid, String.valueOf(codeUid.unwrap()), false, false, true, 20, null, null, null, null, null, null, null);

      case 338938:
        String column1 = classMetadata.getPropertyColumnNames("evtFollowup")[0];
        return AttributeDefinition.createDateDefinition(column1, codeUid, String.valueOf(codeUid.unwrap()), false, false, true, 30, null, null, null, null, null, null, null);

      case 338934:
        String column2 = classMetadata.getPropertyColumnNames("launchProbabilityUid")[0];
        // Unlike the others, this definition carries a mapping built from
        // BusinessProbabilityCodeType, so its values are codes of that code type.
        return AttributeDefinition.createSmartfieldDefinition(column2, codeUid, String.valueOf(codeUid.unwrap()), false, false, true, 40, null, null, AttributeMappingDefinitionFactory.create(BusinessProbabilityCodeType.class), null, null, 1, 1);

      case 338935:
        String column3 = classMetadata.getPropertyColumnNames("netPrice")[0];
        return AttributeDefinition.createDecimalDefinition(column3, codeUid, String.valueOf(codeUid.unwrap()), false, false, true, 10, null, null, null, null, null, null);

      // An unhandled uid is logged as an error and then falls through to return null; no exception
      // is thrown.
      default:
        LOG.error("unexpected codeUid " + codeUid + "; possibly added a new built-in code to the codetype but did not add the code in this method?");
        break;
    }
    return null;
  }
}
