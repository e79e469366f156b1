/*
 * Declares the server operations behind the single person-interest form and its bulk actions. A
 * parameter object opens a create or a load, and form data passes in and out of create, store and
 * field-change handling. Removal and assignment work directly on keys and Uids.
 */
package com.drasavo.crm.shared.core.person.interest;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.person.PersonKey;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractFormFieldData;
import org.eclipse.scout.service.IService;

public interface IPersonInterestProcessService extends IService {
  AbstractFormData prepareCreate(PersonInterestFormParam param) throws ProcessingException;

  AbstractFormData create(AbstractFormData formData) throws ProcessingException;

  AbstractFormData load(PersonInterestFormParam param) throws ProcessingException;

  AbstractFormData store(AbstractFormData formData) throws ProcessingException;

  /**
   * Removes the given interest Uids from one person and returns an int result.
   */
  int remove(PersonKey personKey, Uid[] interestUids) throws ProcessingException;

  /**
   * Removes by composite keys, each of which already pairs a person with an interest Uid.
   */
  int remove(PersonInterestKey[] personInterestKeys) throws ProcessingException;

  /**
   * personKeys is varargs, so callers may pass separate keys, an array, or none at all.
   */
  int assignInterest(Uid interestUid, PersonKey... personKeys) throws ProcessingException;

  /**
   * changedCls names the field data class whose value changed, so the service knows which field
   * triggered the call.
   */
  AbstractFormData handleFieldChange(AbstractFormData abstractFormData, Class<? extends AbstractFormFieldData> changedCls) throws ProcessingException;
}
