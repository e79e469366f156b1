package com.drasavo.crm.shared.services.process.zalvovio.entities;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.SERVICES;
import com.drasavo.crm.shared.services.process.zalvovio.IAccountService;
import com.drasavo.crm.shared.services.process.zalvovio.ICaseService;
import com.drasavo.crm.shared.services.process.zalvovio.IPersonService;
import com.drasavo.crm.shared.services.process.zalvovio.PersonBean;

import java.util.List;

public class PersonEntity extends AbstractEntity<PersonBean> {

  protected PersonEntity() {
  }

  public PersonEntity(Long entityNr) throws ProcessingException {
    // If the service finds no person for this number, the entity is created anyway and exist()
    // returns false.
    setBean(SERVICES.getService(IPersonService.class).getPerson(entityNr));
  }

  /**
   * @return the account entities of this person, or null if no person bean exists
   * @throws ProcessingException
   */
  public List<AccountEntity> getAccounts() throws ProcessingException {
    // Null account beans from the service are dropped, so the list may be shorter than what the
    // service returned.
    return exist() ? AbstractEntity.importBeans(SERVICES.getService(IAccountService.class).getPersonAccountsList(getBean(PersonBean.class).getPersonNr()), AccountEntity.class) : null;
  }

  /**
   * @return A List of CaseEntity, of all cases related to this person, or null if no person bean exists
   * @throws ProcessingException
   */
  public List<CaseEntity> getCases() throws ProcessingException {
    // Null case beans from the service are dropped; an empty result gives an empty list, not null.
    return exist() ? AbstractEntity.importBeans(SERVICES.getService(ICaseService.class).getCasesFromPerson(getBean(PersonBean.class).getPersonNr()), CaseEntity.class) : null;
  }

  /**
   * @param query
   *          search pattern, e.g. first and last name, an initial and last name, or "" (all)
   * @return A List of PersonEntity, matching the search
   */
  public static List<PersonEntity> searchPerson(String query) throws ProcessingException {
    // Static, so it needs no existing person; unlike the instance getters it never returns null
    // for a missing bean.
    return AbstractEntity.importBeans(SERVICES.getService(IPersonService.class).searchPerson(query), PersonEntity.class);
  }
}
