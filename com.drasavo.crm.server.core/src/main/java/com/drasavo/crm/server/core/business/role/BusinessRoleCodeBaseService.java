/*
 * Keeps business role codes on the server: the dependent-code service handles the code itself, and
 * this class keeps the matching BsiUcBusinessRole entity with its required, unique and
 * access-check flags. create, load and store each call ensureBusinessConstraints, which forces
 * unique and mandatory on for three role codes. prepareCreate either copies a template code
 * through load or hands off to the generic code service.
 */
package com.drasavo.crm.server.core.business.role;

import com.drasavo.crm.server.core.business.BsiUcBusinessRole;
import com.drasavo.crm.server.core.configuration.code.ICodeBaseService;
import com.drasavo.crm.server.core.configuration.code.dependent.IDependentCodeBaseService;
import com.drasavo.crm.server.core.domain.ServerDomainRegistry;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.business.role.BusinessRoleCodeFormData;
import com.drasavo.crm.shared.core.business.role.BusinessRoleCodeFormParam;
import com.drasavo.crm.shared.core.business.role.BusinessRoleCodeType;
import com.drasavo.crm.shared.core.domain.DomainRegistry;

import org.eclipse.scout.commons.BooleanUtility;
import org.eclipse.scout.commons.CompareUtility;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.service.AbstractService;
import org.eclipse.scout.service.SERVICES;

public class BusinessRoleCodeBaseService extends AbstractService implements IBusinessRoleCodeBaseService {

  @Override
  public void prepareCreate(BusinessRoleCodeFormParam param, AbstractFormData data) throws ProcessingException {
    BusinessRoleCodeFormData formData = (BusinessRoleCodeFormData) data;
    // With a template, the form is filled from that code. Then its code uid and child uid are
    // cleared, so the form describes a new code and not the template.
    if (param.getTemplateCodeUid() != null) {
      BusinessRoleCodeFormParam loadParam = DomainRegistry.newFormParam(BusinessRoleCodeFormParam.class, param.getPartitionUid());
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
  public void create(AbstractFormData data) throws ProcessingException {
    BusinessRoleCodeFormData formData = (BusinessRoleCodeFormData) data;
    // The business role entity is keyed by the form's code uid, which is read only after this
    // call, so the dependent code is created first.
    SERVICES.getService(IDependentCodeBaseService.class).create(formData);
    // business constraints
    ensureBusinessConstraints(formData);
    // store
    BsiUcBusinessRole br = ServerDomainRegistry.newJPAEntity(BsiUcBusinessRole.class);
    br.setKey(formData.getCodeUid());
    // BooleanUtility.nvl turns a null flag into false, so the entity never gets null flags from
    // the form.
    br.setRequired(BooleanUtility.nvl(formData.getMandatory().getValue()));
    br.setUniqueValue(BooleanUtility.nvl(formData.getUnique().getValue()));
    br.setAccessCheckRole(BooleanUtility.nvl(formData.getApplicableForPermission().getValue()));
    JPA.persist(br);
  }

  @Override
  public void load(BusinessRoleCodeFormParam param, AbstractFormData data) throws ProcessingException {
    BusinessRoleCodeFormData formData = (BusinessRoleCodeFormData) data;
    // The dependent-code load fills the general code fields first, and the role flags are then
    // laid over them.
    SERVICES.getService(IDependentCodeBaseService.class).load(param, formData);
    // get data
    BsiUcBusinessRole br = JPA.get(BsiUcBusinessRole.class, param.getKey());
    // map data
    if (br != null) {
      // With no BsiUcBusinessRole row for the key, the three flags keep whatever the dependent
      // load left.
      formData.getMandatory().setValue(br.isRequired());
      formData.getUnique().setValue(br.isUniqueValue());
      formData.getApplicableForPermission().setValue(br.isAccessCheckRole());
    }
    // The constraints are applied on load too, so the form shows unique and mandatory as set for
    // the fixed roles even if the stored row says otherwise.
    ensureBusinessConstraints(formData);
  }

  @Override
  public void store(AbstractFormData data) throws ProcessingException {
    BusinessRoleCodeFormData formData = (BusinessRoleCodeFormData) data;
    // store dependent
    SERVICES.getService(IDependentCodeBaseService.class).store(formData);
    // business constraints
    ensureBusinessConstraints(formData);
    // store data
    BsiUcBusinessRole br = JPA.get(BsiUcBusinessRole.class, formData.getCodeUid());
    // store updates the entity when one exists and creates one otherwise. Only a new entity is
    // passed to JPA.persist, and an entity found by JPA.get is changed in place.
    boolean brNotExists = (br == null);
    if (brNotExists) {
      br = ServerDomainRegistry.newJPAEntity(BsiUcBusinessRole.class);
      br.setKey(formData.getCodeUid());
    }
    br.setRequired(BooleanUtility.nvl(formData.getMandatory().getValue()));
    br.setUniqueValue(BooleanUtility.nvl(formData.getUnique().getValue()));
    br.setAccessCheckRole(BooleanUtility.nvl(formData.getApplicableForPermission().getValue()));
    if (brNotExists) {
      JPA.persist(br);
    }
  }

  /**
   * For the sales manager, project manager and customer codes, unique and mandatory are set to
   * true whatever the form held; other codes keep their values.
   */
  protected void ensureBusinessConstraints(BusinessRoleCodeFormData formData) {
    if (CompareUtility.isOneOf(formData.getCodeUid(), BusinessRoleCodeType.SalesManagerCode.UID, BusinessRoleCodeType.ProjectManagerCode.UID, BusinessRoleCodeType.CustomerCode.UID)) {
      formData.getUnique().setValue(true);
      formData.getMandatory().setValue(true);
    }
  }
}
