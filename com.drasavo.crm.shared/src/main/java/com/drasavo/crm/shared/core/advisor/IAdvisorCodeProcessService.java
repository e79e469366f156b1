/*
 * Service contract for advisor code forms. prepareCreate, create, load and store exchange
 * AbstractFormData. Two generic methods load account manager role codes as rows of the caller's
 * AdvisorCodeRow subtype; one of them also takes an advised type Uid.
 */
package com.drasavo.crm.shared.core.advisor;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import java.util.List;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.service.IService;

public interface IAdvisorCodeProcessService extends IService {
  AbstractFormData create(AbstractFormData data) throws ProcessingException;

  AbstractFormData load(AdvisorCodeFormParam param) throws ProcessingException;

  AbstractFormData store(AbstractFormData data) throws ProcessingException;

  <T extends AdvisorCodeRow> List<T> loadAccountManagerRoleCodes(Class<T> codeRowType) throws ProcessingException;

  <T extends AdvisorCodeRow> List<T> loadAccountManagerRoleCodes(Uid advisedType, Class<T> codeRowType) throws ProcessingException;

  AbstractFormData prepareCreate(AdvisorCodeFormParam param) throws ProcessingException;
}
