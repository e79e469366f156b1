/*
 * Creates, loads and stores advisor codes. ICodeBaseService handles the generic code data. The
 * advisor-specific flags and advised type live in a separate BsiUcAdvisor row, keyed by the code
 * uid. After each generic step, ensureConstraints clears the marketing flag for types other than
 * person or all. Only create reloads AdvisorCodeType, and it does so after both writes. Store
 * suppresses the reload in the base service and does not reload here.
 */
package com.drasavo.crm.server.core.advisor;

import com.drasavo.crm.server.core.configuration.code.ICodeBaseService;
import com.drasavo.crm.server.core.domain.ServerDomainRegistry;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.ProcessingInstructions;
import com.drasavo.crm.shared.core.advisor.AdvisedTypeCodeType;
import com.drasavo.crm.shared.core.advisor.AdvisorCodeFormData;
import com.drasavo.crm.shared.core.advisor.AdvisorCodeFormParam;
import com.drasavo.crm.shared.core.advisor.AdvisorCodeType;
import com.drasavo.crm.shared.core.domain.DomainRegistry;

import org.eclipse.scout.commons.BooleanUtility;
import org.eclipse.scout.commons.CompareUtility;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.services.common.code.CODES;
import org.eclipse.scout.service.AbstractService;
import org.eclipse.scout.service.SERVICES;

public class AdvisorCodeBaseService extends AbstractService implements IAdvisorCodeBaseService {

  @Override
  public void prepareCreate(AdvisorCodeFormParam param, AbstractFormData abstractFormData) throws ProcessingException {
    AdvisorCodeFormData formData = (AdvisorCodeFormData) abstractFormData;
    // With a template uid, the template code is loaded into the form. Its code and child uids are
    // then cleared, so saving produces a new code instead of overwriting the template.
    if (param.getTemplateCodeUid() != null) {
      // The load parameter is created in the same partition as the incoming create parameter.
      AdvisorCodeFormParam loadParam = DomainRegistry.newFormParam(AdvisorCodeFormParam.class, param.getPartitionUid());
      loadParam.setKey(param.getTemplateCodeUid());
      load(loadParam, formData);
      formData.setCodeUid(null);
      formData.setChildUid(null);
    }
    else {
      SERVICES.getService(ICodeBaseService.class).prepareCreate(param, formData);
    }
  }

  @Override
  public void create(AbstractFormData abstractFormData) throws ProcessingException {
    AdvisorCodeFormData formData = (AdvisorCodeFormData) abstractFormData;

    // the code type is reloaded once at the end
    SERVICES.getService(ICodeBaseService.class).create(formData, new ProcessingInstructions().set(ICodeBaseService.RELOAD_CODE_TYPE, false));

    // The marketing flag is corrected before the entity is filled, so the persisted value already
    // obeys the constraint.
    ensureConstraints(formData);

    BsiUcAdvisor ua = ServerDomainRegistry.newJPAEntity(BsiUcAdvisor.class);

    // The advisor row takes the code uid that is in the form data after the generic create has
    // run.
    ua.setKey(formData.getCodeUid());
    // BooleanUtility.nvl maps an unset checkbox (null) to false, so each flag is stored as an
    // explicit boolean.
    ua.setRequired(BooleanUtility.nvl(formData.getMandatory().getValue()));
    ua.setUniqueValue(BooleanUtility.nvl(formData.getUnique().getValue()));
    ua.setAccessCheckRole(BooleanUtility.nvl(formData.getApplicableForPermission().getValue()));
    ua.setMarketingRole(BooleanUtility.nvl(formData.getApplicableForMarketing().getValue()));
    ua.setPreselected(BooleanUtility.nvl(formData.getApplicableForPreselection().getValue()));
    ua.setAdvisedTypeUid(formData.getEntity().getValue());

    JPA.persist(ua);

    // The reload follows both the generic write and the advisor row, so the code type reflects the
    // complete new code.
    CODES.reloadCodeType(AdvisorCodeType.class);
  }

  @Override
  public void load(AdvisorCodeFormParam param, AbstractFormData abstractFormData) throws ProcessingException {
    AdvisorCodeFormData formData = (AdvisorCodeFormData) abstractFormData;

    SERVICES.getService(ICodeBaseService.class).load(param, formData);

    // With no advisor row, the flag fields keep whatever the generic load left in the form.
    BsiUcAdvisor ua = JPA.get(BsiUcAdvisor.class, param.getKey());
    if (ua != null) {
      formData.getMandatory().setValue(ua.isRequired());
      formData.getUnique().setValue(ua.isUniqueValue());
      formData.getApplicableForPermission().setValue(ua.isAccessCheckRole());
      formData.getApplicableForMarketing().setValue(ua.isMarketingRole());
      formData.getApplicableForPreselection().setValue(ua.isPreselected());
      formData.getEntity().setValue(ua.getAdvisedTypeUid());
    }

    // Also applied on load, so a non-person advisor code always shows marketing as false.
    ensureConstraints(formData);
  }

  @Override
  public void store(AbstractFormData abstractFormData) throws ProcessingException {
    AdvisorCodeFormData formData = (AdvisorCodeFormData) abstractFormData;

    SERVICES.getService(ICodeBaseService.class).store(formData, new ProcessingInstructions().set(ICodeBaseService.RELOAD_CODE_TYPE, false));

    ensureConstraints(formData);

    // Store works as an upsert. A missing advisor row is created with the code uid as its key and
    // then persisted. An existing row is only changed in place, with no persist call.
    BsiUcAdvisor ua = JPA.get(BsiUcAdvisor.class, formData.getCodeUid());
    boolean uaNotExists = (ua == null);
    if (uaNotExists) {
      ua = ServerDomainRegistry.newJPAEntity(BsiUcAdvisor.class);
      ua.setKey(formData.getCodeUid());
    }

    ua.setRequired(BooleanUtility.nvl(formData.getMandatory().getValue()));
    ua.setUniqueValue(BooleanUtility.nvl(formData.getUnique().getValue()));
    ua.setAccessCheckRole(BooleanUtility.nvl(formData.getApplicableForPermission().getValue()));
    ua.setMarketingRole(BooleanUtility.nvl(formData.getApplicableForMarketing().getValue()));
    ua.setPreselected(BooleanUtility.nvl(formData.getApplicableForPreselection().getValue()));
    ua.setAdvisedTypeUid(formData.getEntity().getValue());

    if (uaNotExists) {
      JPA.persist(ua);
    }
  }

  /**
   * Marketing applicability is only kept for advisors of persons (or of all types).
   */
  protected void ensureConstraints(AdvisorCodeFormData formData) {
    // A null or unmatched advised type counts as non-person, so the marketing flag is cleared in
    // that case as well.
    boolean isPerson = CompareUtility.isOneOf(formData.getEntity().getValue(), AdvisedTypeCodeType.AllCode.UID, AdvisedTypeCodeType.PersonCode.UID);
    if (!isPerson) {
      formData.getApplicableForMarketing().setValue(false);
    }
  }
}
