/*
 * Handles server-side logic for company type codes by layering company-specific data over the
 * generic code record. Each operation first passes the generic code fields to ICodeBaseService. It
 * then reads or writes the flags and default person role held in a BsiUcCompany entity keyed by
 * the same code uid. prepareCreate either copies an existing template code through load or fills
 * default flags, while create and store both write the extra data through storeCompanyTypeData,
 * which creates the entity when none exists yet. The two mapping helpers keep form data and entity
 * in step field by field, so any new flag has to be added to both.
 */
package com.drasavo.crm.server.core.company.code;

import com.drasavo.crm.server.core.company.BsiUcCompany;
import com.drasavo.crm.server.core.configuration.code.ICodeBaseService;
import com.drasavo.crm.server.core.domain.ServerDomainRegistry;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.ProcessingInstructions;
import com.drasavo.crm.shared.core.company.code.CompanyTypeCodeFormData;
import com.drasavo.crm.shared.core.company.code.CompanyTypeCodeFormParam;
import com.drasavo.crm.shared.core.company.code.CompanyTypeCodeType;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.DomainRegistry;

import org.eclipse.scout.commons.BooleanUtility;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.services.common.code.CODES;
import org.eclipse.scout.service.AbstractService;
import org.eclipse.scout.service.SERVICES;

public class CompanyTypeCodeBaseService extends AbstractService implements ICompanyTypeCodeBaseService {

  @Override
  public void prepareCreate(CompanyTypeCodeFormParam param, AbstractFormData data) throws ProcessingException {
    CompanyTypeCodeFormData formData = (CompanyTypeCodeFormData) data;

    // With a template uid, the new code starts as a copy of that code, loaded in the partition
    // given by the caller.
    if (param.getTemplateCodeUid() != null) {
      CompanyTypeCodeFormParam loadParam = DomainRegistry.newFormParam(CompanyTypeCodeFormParam.class, param.getPartitionUid());
      loadParam.setKey(param.getTemplateCodeUid());
      load(loadParam, formData);

      // Clearing both uids leaves the copied values but drops the template's identity, so the data
      // describes a code not yet stored.
      formData.setCodeUid(null);
      formData.setChildUid(null);
    }
    else {
      // decorate
      SERVICES.getService(ICodeBaseService.class).prepareCreate(param, formData);

      // Without a template, a new type starts with logo, target plan, installed base, group
      // structure and financial data switched on. Marketing, bank connection and default role stay
      // unset, which store later turns into false, false and null.
      formData.getLogo().setValue(true);
      formData.getTargetPlan().setValue(true);
      formData.getInstalledBase().setValue(true);

      formData.getGroupStructure().setValue(true);
      formData.getFinancialData().setValue(true);
    }
  }

  @Override
  public void create(AbstractFormData data) throws ProcessingException {
    CompanyTypeCodeFormData formData = (CompanyTypeCodeFormData) data;

    // decorate
    SERVICES.getService(ICodeBaseService.class).create(formData, new ProcessingInstructions().set(ICodeBaseService.RELOAD_CODE_TYPE, false));

    // The generic create ran with RELOAD_CODE_TYPE set to false, so the code type is reloaded once
    // here, after the company data has also been written.
    storeCompanyTypeData(formData);
    CODES.reloadCodeType(CompanyTypeCodeType.class);
  }

  @Override
  public void load(CompanyTypeCodeFormParam param, AbstractFormData data) throws ProcessingException {
    CompanyTypeCodeFormData formData = (CompanyTypeCodeFormData) data;

    // decorate
    SERVICES.getService(ICodeBaseService.class).load(param, formData);

    // If no company row exists for the code, the company fields of the form data are left as they
    // were.
    BsiUcCompany ucCompany = JPA.get(BsiUcCompany.class, formData.getCodeUid());
    if (ucCompany != null) {
      fromEntityBeanToFormData(ucCompany, formData);
    }
  }

  @Override
  public void store(AbstractFormData data) throws ProcessingException {
    CompanyTypeCodeFormData formData = (CompanyTypeCodeFormData) data;

    // decorate
    SERVICES.getService(ICodeBaseService.class).store(formData, new ProcessingInstructions().set(ICodeBaseService.RELOAD_CODE_TYPE, false));

    // Unlike create, this method does not reload the code type; the process service reloads it
    // after store.
    storeCompanyTypeData(formData);
  }

  protected void storeCompanyTypeData(CompanyTypeCodeFormData formData) throws ProcessingException {
    Uid uid = formData.getCodeUid();

    // Works as get-or-create. The first write for a code uid persists a new entity with that key,
    // and later writes find it again. In both cases the fields are copied onto the same instance
    // afterwards.
    BsiUcCompany ucCompany = JPA.get(BsiUcCompany.class, uid);
    if (ucCompany == null) {
      ucCompany = ServerDomainRegistry.newJPAEntity(BsiUcCompany.class);
      ucCompany.setKey(uid);
      JPA.persist(ucCompany);
    }

    fromFormDataToEntityBean(formData, ucCompany);
  }

  protected void fromEntityBeanToFormData(BsiUcCompany ucCompany, CompanyTypeCodeFormData formData) {
    formData.getLogo().setValue(ucCompany.isHasLogo());
    formData.getTargetPlan().setValue(ucCompany.isHasTargetPlan());
    formData.getInstalledBase().setValue(ucCompany.isHasInstalledBase());
    formData.getGroupStructure().setValue(ucCompany.isHasGroupStructure());
    formData.getFinancialData().setValue(ucCompany.isHasFinancialData());
    formData.getDefaultPersonRole().setValue(ucCompany.getDefaultPersonRoleUid());
    formData.getMarketing().setValue(ucCompany.isHasMarketing());
    formData.getBankConnection().setValue(ucCompany.isHasBankConnection());
  }

  protected void fromFormDataToEntityBean(CompanyTypeCodeFormData formData, BsiUcCompany ucCompany) {
    // BooleanUtility.nvl maps an unset flag to false, so none of these flags reaches the entity as
    // null. The default role uid is copied as is and may be null.
    ucCompany.setHasLogo(BooleanUtility.nvl(formData.getLogo().getValue()));
    ucCompany.setHasTargetPlan(BooleanUtility.nvl(formData.getTargetPlan().getValue()));
    ucCompany.setHasInstalledBase(BooleanUtility.nvl(formData.getInstalledBase().getValue()));
    ucCompany.setHasGroupStructure(BooleanUtility.nvl(formData.getGroupStructure().getValue()));
    ucCompany.setHasFinancialData(BooleanUtility.nvl(formData.getFinancialData().getValue()));
    ucCompany.setDefaultPersonRoleUid(formData.getDefaultPersonRole().getValue());
    ucCompany.setHasMarketing(BooleanUtility.nvl(formData.getMarketing().getValue()));
    ucCompany.setHasBankConnection(BooleanUtility.nvl(formData.getBankConnection().getValue()));
  }

}
