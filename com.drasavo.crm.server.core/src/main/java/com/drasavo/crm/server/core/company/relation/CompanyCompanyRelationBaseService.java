/*
 * Performs the database work behind the company relation form: filling new form data from params,
 * loading an entity into form data, storing form data into an entity and deleting entities by key.
 * A relation is identified by a composite key of company, group company and relation type uid.
 * store therefore rebuilds the key from those three fields and, when it differs from the form's
 * key, replaces the old row. Custom attributes are loaded and stored through the attribute service
 * only after the form's key is set, because they are addressed by that key.
 */
package com.drasavo.crm.server.core.company.relation;

import com.drasavo.crm.server.core.configuration.attribute.IAttributeBaseService;
import com.drasavo.crm.server.core.domain.ServerDomainRegistry;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.company.CompanyKey;
import com.drasavo.crm.shared.core.company.relation.CompanyCompanyKey;
import com.drasavo.crm.shared.core.company.relation.CompanyCompanyRelationFormData;
import com.drasavo.crm.shared.core.company.relation.CompanyCompanyRelationFormParam;
import com.drasavo.crm.shared.core.configuration.code.Uid;

import java.math.BigDecimal;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.exception.VetoException;
import org.eclipse.scout.rt.shared.TEXTS;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.service.AbstractService;
import org.eclipse.scout.service.SERVICES;

public class CompanyCompanyRelationBaseService extends AbstractService implements ICompanyCompanyRelationBaseService {

  @Override
  public void prepareCreate(CompanyCompanyRelationFormParam param, AbstractFormData abstractFormData) {
    // Only copies the param's company, type and group into the fields; nothing is read from or
    // written to the database here.
    CompanyCompanyRelationFormData formData = (CompanyCompanyRelationFormData) abstractFormData;
    formData.getCompany()
        .setValue(param.getCompanyKey());
    formData.getType()
        .setValue(param.getTypeUid());
    formData.getGroup()
        .setValue(param.getGroupCompanyKey());
  }

  @Override
  public void load(CompanyCompanyRelationFormParam param, AbstractFormData abstractFormData) throws ProcessingException {
    CompanyCompanyRelationFormData formData = (CompanyCompanyRelationFormData) abstractFormData;

    BsiCompanyCompany companyCompany = JPA.get(BsiCompanyCompany.class, param.getCompanyCompanyKey());

    fromEntityBeanToFormData(companyCompany, formData);
    // Must run after fromEntityBeanToFormData, because the attribute lookup uses the form key set
    // there.
    loadCustomFormFieldData(formData);

  } // end load

  protected void fromEntityBeanToFormData(BsiCompanyCompany companyCompany, CompanyCompanyRelationFormData formData) throws ProcessingException {
    formData.setKey(companyCompany.getCompositeKey());
    formData.getCompany().setValue(companyCompany.getCompanyKey());
    formData.getGroup().setValue(companyCompany.getGroupCompanyKey());
    formData.getType().setValue(companyCompany.getRelationUid());
    formData.getNotes().setValue(companyCompany.getText());
    formData.getParticipationPercent().setValue(companyCompany.getSharePercentage());
  } // end fromEntityBeanToFormData

  protected void loadCustomFormFieldData(CompanyCompanyRelationFormData formData) throws ProcessingException {
    IAttributeBaseService svc = SERVICES.getService(IAttributeBaseService.class);
    svc.loadAttributeBean(formData.getKey(), formData);
  }

  /**
   * Only notes and share percentage are copied, because company, group and type are key columns
   * mapped read-only on the entity and change only through the composite key.
   */
  protected void fromFormDataToEntityBean(CompanyCompanyRelationFormData formData, BsiCompanyCompany companyCompany) throws ProcessingException {
    companyCompany.setText(formData.getNotes().getValue());
    companyCompany.setSharePercentage(formData.getParticipationPercent().getValue());
  } // end fromFormDataToEntityBean

  @Override
  public void store(AbstractFormData abstractFormData) throws ProcessingException {
    CompanyCompanyRelationFormData formData = (CompanyCompanyRelationFormData) abstractFormData;

    // The key comes from the current field values, for example company A, group B and type T2.
    CompanyCompanyKey companyCompanyKey = CompanyCompanyKey.createEx(formData.getCompany().getValue(), formData.getGroup().getValue(), formData.getType().getValue());
    BsiCompanyCompany companyCompanyNew = JPA.get(BsiCompanyCompany.class, companyCompanyKey);

    //check if current key edited is to update (lookup with old key) or there is a company company for new key
    if (companyCompanyNew != null && !companyCompanyNew.getCompositeKey().equals(formData.getKey())) {
      // A new form has no key, so any existing row under the new key is rejected. An edited form
      // is rejected when its key (A,B,T1) is changed to type T2 while a row (A,B,T2) already
      // exists.
      throw new VetoException(TEXTS.get("DataAlreadyExists"));
    }

    BsiCompanyCompany companyCompany = null;

    //if form key is set and differs from entity key it means it is an key change should only happen when type changes
    if (formData.getKey() != null && !formData.getKey().equals(companyCompanyKey)) {
      // A changed key becomes a delete plus an insert: the row under the old key (A,B,T1) is
      // removed here and a row under (A,B,T2) is created below.
      JPA.delete(BsiCompanyCompany.class, formData.getKey());
    }

    if (companyCompanyNew != null) {
      companyCompany = companyCompanyNew;
    }
    else {
      // The new entity gets its composite key before persist, since the key columns are written
      // only through it.
      companyCompany = ServerDomainRegistry.newJPAEntity(BsiCompanyCompany.class);
      companyCompany.setCompositeKey(companyCompanyKey);
      JPA.persist(companyCompany);
    }

    fromFormDataToEntityBean(formData, companyCompany);
    // The form key is updated before the attributes are stored, so that they land under the
    // possibly new key.
    formData.setKey(companyCompany.getCompositeKey());
    storeCustomFormFieldData(formData);
  }

  protected void storeCustomFormFieldData(CompanyCompanyRelationFormData formData) throws ProcessingException {
    IAttributeBaseService svc = SERVICES.getService(IAttributeBaseService.class);
    svc.storeAttributeBeanValues(formData.getKey(), formData);
  }

  @Override
  public int remove(CompanyCompanyKey... keys) {

    // Keys with no row are skipped, so the result counts only the rows actually deleted: three
    // keys with one unknown return 2.
    int deleteCount = 0;
    for (CompanyCompanyKey companyCompanyKey : keys) {
      BsiCompanyCompany companyCompany = JPA.get(BsiCompanyCompany.class, companyCompanyKey);
      if (companyCompany != null) {
        JPA.delete(companyCompany);
        deleteCount++;
      }
    }

    return deleteCount;
  } // end remove

}
