/*
 * Service contract for user forms and user lookups. prepareCreate, create, load and store take and
 * return form data, and handleFieldChange takes form data together with the class of one field.
 * The remaining methods resolve users from person keys, set up the user ACL and list partition
 * uids.
 */
package com.drasavo.crm.shared.core.user;

import org.eclipse.scout.rt.shared.data.form.fields.AbstractFormFieldData;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.commons.exception.ProcessingException;
import com.drasavo.crm.shared.core.person.PersonKey;
import org.eclipse.scout.service.IService;

public interface IUserProcessService extends IService {

  AbstractFormData prepareCreate(UserFormParam formData) throws ProcessingException;

  AbstractFormData create(AbstractFormData input) throws ProcessingException;

  AbstractFormData load(UserFormParam formData) throws ProcessingException;

  AbstractFormData store(AbstractFormData input) throws ProcessingException;

  AbstractFormData handleFieldChange(AbstractFormData input, Class<? extends AbstractFormFieldData> fieldType) throws ProcessingException;

  /**
   * Unlike the form methods, resolveUserKey and isActiveUser declare no ProcessingException.
   */
  UserKey resolveUserKey(PersonKey personKey);

  boolean isActiveUser(PersonKey personKey);

  void initializeUserAcl() throws ProcessingException;

  Uid[] getUserPartitionUids() throws ProcessingException;
}
