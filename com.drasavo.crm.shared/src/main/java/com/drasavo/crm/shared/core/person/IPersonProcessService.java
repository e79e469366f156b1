/*
 * Service contract for person records: a form life cycle of prepareCreate, create, load and store,
 * plus handleFieldChange, which receives the whole form data and returns updated form data. Beside
 * these come single lookups by person key or channel value, a few state changes on one person, and
 * the members inherited from IGlobalTextCodeProcessService.
 */
package com.drasavo.crm.shared.core.person;

import com.drasavo.crm.shared.core.company.CompanyKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractFormFieldData;
import com.drasavo.crm.shared.core.address.ElectronicAddressBean;
import com.drasavo.crm.shared.core.configuration.text.GlobalTextKey;
import com.drasavo.crm.shared.core.configuration.text.IGlobalTextCodeProcessService;
import org.eclipse.scout.service.IService;

public interface IPersonProcessService extends IService, IGlobalTextCodeProcessService {
  AbstractFormData prepareCreate(PersonFormParam param) throws ProcessingException;

  AbstractFormData create(AbstractFormData abstractFormData) throws ProcessingException;

  AbstractFormData load(PersonFormParam param) throws ProcessingException;

  AbstractFormData store(AbstractFormData abstractFormData) throws ProcessingException;

  /**
   * The changed field is passed as a class, not an instance, so the implementation finds it within
   * the form data by type.
   */
  AbstractFormData handleFieldChange(AbstractFormData abstractFormData, Class<? extends AbstractFormFieldData> changedField) throws ProcessingException;

  String getEmail(PersonKey personKey) throws ProcessingException;

  PersonKey getPersonKeyByChannelValue(String channelValue, Uid addressTypeUid) throws ProcessingException;

  CompanyKey getDefaultCompanyKey(PersonKey personKey) throws ProcessingException;

  String getLanguageIso(PersonKey personKey) throws ProcessingException;

  /**
   * Accepts any key convertible to a person key, unlike the single-key getters that take
   * PersonKey.
   */
  String[] getEmails(IConvertibleToPersonKey[] personKeys) throws ProcessingException;

  ElectronicAddressBean getMobile(PersonKey personKey) throws ProcessingException;

  void storeUniqueSocialMediaName(PersonKey personKey, String name, Uid addressChannelUid) throws ProcessingException;

  boolean setNoInteractionFlagOnPerson(PersonKey personKey) throws ProcessingException;

  boolean setPersonInactive(PersonKey personKey) throws ProcessingException;

  void addPersonToCurrentPartition(PersonKey personKey) throws ProcessingException;

  boolean isRemovePossible(GlobalTextKey... textKeys) throws ProcessingException;

  /**
   * The only method here without throws ProcessingException, so implementations cannot throw that
   * checked exception from it.
   */
  boolean isPotentialEmployee(PersonKey personKey);
}
