/*
 * Declares a Scout service contract that loads ContactBean objects by contact number, by several
 * numbers at once through varargs, or by owning person or company.
 */
package com.drasavo.crm.shared.services.process.zalvovio;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;

import java.util.List;

public interface IContactService extends IService {

  ContactBean getContact(Long contactNr) throws ProcessingException;

  List<ContactBean> getContacts(Long... contactNrs) throws ProcessingException;

  List<ContactBean> getContactFromPerson(Long personNr) throws ProcessingException;

  List<ContactBean> getContactFromCompany(Long companyNr) throws ProcessingException;

}
