/*
 * Server service contract for advisor assignments that tie a legal entity, an advisor user and a
 * Uid together. It loads and stores them as form data, or as an advisor table under a parent legal
 * entity. It can also store a single assignment from its three parts, and remove assignments given
 * arrays of each part, returning an int.
 */
package com.drasavo.crm.server.core.advisor;

import com.drasavo.crm.server.core.IServerService;
import com.drasavo.crm.shared.core.advisor.AbstractAdvisorTableData;
import com.drasavo.crm.shared.core.advisor.AdvisorFormParam;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;
import com.drasavo.crm.shared.core.legalentity.ILegalEntityKey;
import com.drasavo.crm.shared.core.user.UserKey;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;

public interface IAdvisorBaseService extends IServerService {
  void load(AdvisorFormParam advisorFormParam, AbstractFormData formData) throws ProcessingException;

  void store(AbstractFormData formData) throws ProcessingException;

  void store(ILegalEntityKey legalEntityKey, UserKey advisorUser, Uid uc) throws ProcessingException;

  int remove(ILegalEntityKey[] legalEntityKey, UserKey[] advisorUser, Uid[] uc) throws ProcessingException;

  void loadAdvisorTable(ILegalEntityKey legalEntityKey, IDomainKeyDescriptor parentDomainKeyDescriptor, AbstractAdvisorTableData tableData, boolean onlyUnset, UserKey userKey) throws ProcessingException;

  void storeAdvisorTable(ILegalEntityKey parentDomainKey, AbstractAdvisorTableData tableData) throws ProcessingException;
}
