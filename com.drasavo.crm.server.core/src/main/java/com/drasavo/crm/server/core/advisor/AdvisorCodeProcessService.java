/*
 * Server-side process service for advisor codes. Each form entry point first checks a code
 * permission and throws a VetoException with a localized text when it fails, then hands the form
 * data to IAdvisorCodeBaseService. Create and store then reload AdvisorCodeType so that cached
 * codes pick up the change, and they return fresh form data that carries only the code uid.
 * loadAccountManagerRoleCodes reads the advisor code rows and copies per-code flags onto them from
 * a query over the advisor extension table joined to the code table.
 */
package com.drasavo.crm.server.core.advisor;

import com.drasavo.crm.server.core.configuration.code.BsiUc_aliased;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.advisor.AdvisedTypeCodeType;
import com.drasavo.crm.shared.core.advisor.AdvisorCodeFormData;
import com.drasavo.crm.shared.core.advisor.AdvisorCodeFormParam;
import com.drasavo.crm.shared.core.advisor.AdvisorCodeRow;
import com.drasavo.crm.shared.core.advisor.AdvisorCodeType;
import com.drasavo.crm.shared.core.advisor.IAdvisorCodeProcessService;
import com.drasavo.crm.shared.core.common.security.CoreAccess;
import com.drasavo.crm.shared.core.configuration.code.CreateCodePermission;
import com.drasavo.crm.shared.core.configuration.code.ICodePageService;
import com.drasavo.crm.shared.core.configuration.code.ReadCodePermission;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.configuration.code.UpdateCodePermission;
import com.drasavo.crm.shared.core.domain.DomainRegistry;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.exception.VetoException;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.shared.TEXTS;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.services.common.code.CODES;
import org.eclipse.scout.service.AbstractService;
import org.eclipse.scout.service.SERVICES;

public class AdvisorCodeProcessService extends AbstractService implements IAdvisorCodeProcessService {

  /**
   * Creation rights are checked against the partition given in the parameter, because no code
   * exists yet. The base service then fills an empty AdvisorCodeFormData.
   */
  public AbstractFormData prepareCreate(AdvisorCodeFormParam param) throws ProcessingException {
    if (!CoreAccess.check(new CreateCodePermission(param.getPartitionUid()))) {
      throw new VetoException(TEXTS.get("YouAreNotAuthorizedToPerformThisAction"));
    }
    AbstractFormData formData = DomainRegistry.newFormData(AdvisorCodeFormData.class);
    SERVICES.getService(IAdvisorCodeBaseService.class).prepareCreate(param, formData);
    return formData;
  }

  @Override
  public AbstractFormData create(AbstractFormData data) throws ProcessingException {
    AdvisorCodeFormData formData = (AdvisorCodeFormData) data;
    // Create rights are checked against the owner field of the submitted data, so the permission
    // follows whatever owner the caller put into it.
    if (!CoreAccess.check(new CreateCodePermission(formData.getOwner().getValue()))) {
      throw new VetoException(TEXTS.get("YouAreNotAuthorizedToPerformThisAction"));
    }
    SERVICES.getService(IAdvisorCodeBaseService.class).create(formData);
    // Reload AdvisorCode
    CODES.reloadCodeType(AdvisorCodeType.class);

    // return new form data
    AdvisorCodeFormData newFormData = DomainRegistry.newFormData(AdvisorCodeFormData.class);
    // Only the code uid is copied into the returned data, so a caller that needs the stored values
    // must load them again by that uid.
    newFormData.setCodeUid(formData.getCodeUid());
    return newFormData;
  }

  @Override
  public AbstractFormData load(AdvisorCodeFormParam param) throws ProcessingException {
    Uid key = param.getKey();
    // Read rights are checked per code key before anything is loaded.
    if (!CoreAccess.check(new ReadCodePermission(key))) {
      throw new VetoException(TEXTS.get("NotAllowedToSeeThisData"));
    }
    AbstractFormData formData = DomainRegistry.newFormData(AdvisorCodeFormData.class);
    SERVICES.getService(IAdvisorCodeBaseService.class).load(param, formData);
    return formData;
  }

  @Override
  public AbstractFormData store(AbstractFormData data) throws ProcessingException {
    AdvisorCodeFormData formData = (AdvisorCodeFormData) data;
    // Update rights are checked against the code uid carried by the submitted data.
    if (!CoreAccess.check(new UpdateCodePermission(formData.getCodeUid()))) {
      throw new VetoException(TEXTS.get("YouAreNotAllowedToChangeThisData"));
    }
    SERVICES.getService(IAdvisorCodeBaseService.class).store(formData);

    // Reload AdvisorCode
    CODES.reloadCodeType(AdvisorCodeType.class);

    // return new form data
    AdvisorCodeFormData newFormData = DomainRegistry.newFormData(AdvisorCodeFormData.class);
    newFormData.setCodeUid(formData.getCodeUid());
    return newFormData;
  }

  /**
   * Convenience overload that asks for rows of every advised type by passing the AllCode uid.
   */
  public <T extends AdvisorCodeRow> List<T> loadAccountManagerRoleCodes(Class<T> codeRowType) throws ProcessingException {
    return this.loadAccountManagerRoleCodes(AdvisedTypeCodeType.AllCode.UID, codeRowType);
  }

  public <T extends AdvisorCodeRow> List<T> loadAccountManagerRoleCodes(Uid advisedType, Class<T> codeRowType) throws ProcessingException {
    // Loads every code row of AdvisorCodeType as instances of codeRowType. The rows are enriched
    // in place and the same list is returned.
    List<T> codeRows = SERVICES.getService(ICodePageService.class).loadCodeDataByCodeTypeId(AdvisorCodeType.ID, codeRowType);
    // A null or empty list is returned unchanged and no query is run.
    if (codeRows != null && !codeRows.isEmpty()) {
      CoreBinds b = new CoreBinds();
      BsiUcAdvisor_aliased ucAdvisor = new BsiUcAdvisor_aliased("UA");
      BsiUc_aliased uc = new BsiUc_aliased("U");

      QL.ICondition onlyForAdvisedTypeCondition = null;
      // The advised-type filter is added only when the argument is not the AllCode uid constant,
      // compared with !=. Otherwise the condition stays null and the where clause names only the
      // code type. The uid is registered on b here, so this must run before b.applyQueryParameters
      // below.
      if (advisedType != AdvisedTypeCodeType.AllCode.UID) { // load rules only for specified advised type
        onlyForAdvisedTypeCondition = QL.eq(ucAdvisor.advisedTypeUid, b.setUid(advisedType));
      }

      List<BsiUcAdvisor> ucRows = b.applyQueryParameters(JPA.<BsiUcAdvisor> createSQL92Query(
          BsiUcAdvisor.class,
          QL.select(ucAdvisor.ALIAS)
              .from(ucAdvisor.TABLE)
              .joinImplicit(ucAdvisor.joinUc, uc.ALIAS)
              .where(
                  QL.eq(
                      uc.codeType,
                      AdvisorCodeType.ID),
                  onlyForAdvisedTypeCondition))).list();

      // Indexes the advisor rows by code key. If two rows shared a key, the later one would win.
      Map<Uid, BsiUcAdvisor> ucByCodeUid = new HashMap<Uid, BsiUcAdvisor>();
      for (BsiUcAdvisor uc_ : ucRows) {
        ucByCodeUid.put(uc_.getKey(), uc_);
      }

      // Code rows without a matching advisor row keep whatever flag values they were loaded with.
      for (T accountManagerRole : codeRows) {
        BsiUcAdvisor entity = ucByCodeUid.get(accountManagerRole.getKey());
        if (entity != null) {
          accountManagerRole.setAdvisedTypeUid(entity.getAdvisedTypeUid());
          accountManagerRole.setMandatory(entity.isRequired());
          accountManagerRole.setUnique(entity.isUniqueValue());
          accountManagerRole.setApplicableForMarketing(entity.isMarketingRole());
          accountManagerRole.setApplicableForPermission(entity.isAccessCheckRole());
          accountManagerRole.setApplicableForPreselection(entity.isPreselected());
        }

      }
    }
    return codeRows;
  }
}
