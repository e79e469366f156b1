/*
 * Service contract for advisor assignments: load fills form data from an AdvisorFormParam and
 * store saves it. remove takes arrays of legal entity keys, advisor user keys and role Uids and
 * returns an int.
 */
package com.drasavo.crm.shared.core.advisor;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.legalentity.ILegalEntityKey;
import com.drasavo.crm.shared.core.user.UserKey;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.service.IService;

public interface IAdvisorProcessService extends IService {
  AbstractFormData load(AdvisorFormParam param) throws ProcessingException;

  void store(AbstractFormData data) throws ProcessingException;

  int remove(ILegalEntityKey[] legalEntityKeys, UserKey[] advisorUserKeys, Uid[] roleUids) throws ProcessingException;
}
