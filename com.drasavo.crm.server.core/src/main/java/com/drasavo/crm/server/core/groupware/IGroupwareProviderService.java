/*
 * Declares what a single groupware provider must offer. Because each provider reports its own
 * interface Uid through getInterfaceUid, the item and search methods here take no interface Uid,
 * unlike IGroupwareBaseService. Searches use typed search facades for emails, persons and tasks
 * instead of generic form data. Bulk changes take plain arrays rather than varargs. Four methods
 * declare no ProcessingException, so they cannot throw that checked exception: getInterfaceUid,
 * resolveReference, getSessionsInfo and getInterfaceStatus.
 */
package com.drasavo.crm.server.core.groupware;

import com.drasavo.crm.shared.core.ProcessingInstructions;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.groupware.IGroupwareEmailSearchFacade;
import com.drasavo.crm.shared.core.groupware.IGroupwarePersonSearchFacade;
import com.drasavo.crm.shared.core.groupware.IGroupwareTaskSearchFacade;
import com.drasavo.crm.shared.core.groupware.beans.GroupwareAppointmentHeader;
import com.drasavo.crm.shared.core.groupware.beans.GroupwareEmailHeader;
import com.drasavo.crm.shared.core.groupware.beans.GroupwareFolderHeader;
import com.drasavo.crm.shared.core.groupware.beans.GroupwareItemReference;
import com.drasavo.crm.shared.core.groupware.beans.GroupwarePersonHeader;
import com.drasavo.crm.shared.core.groupware.beans.GroupwareStatusSummary;
import com.drasavo.crm.shared.core.groupware.beans.GroupwareTaskHeader;
import com.drasavo.crm.shared.core.groupware.beans.MailboxReference;
import com.drasavo.crm.shared.core.groupware.beans.ReferencedAttachement;
import com.drasavo.crm.shared.core.pim.PIMAppointment;
import com.drasavo.crm.shared.core.pim.PIMMail;
import com.drasavo.crm.shared.core.pim.PIMPerson;
import com.drasavo.crm.shared.core.pim.PIMTask;

import java.util.Date;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.services.common.file.RemoteFile;

public interface IGroupwareProviderService {
  /**
   * Identifies which groupware interface this provider serves. The rest of the contract carries no
   * Uid, so this value is the only link between a provider and its interface.
   */
  Uid getInterfaceUid();

  GroupwareFolderHeader[] getFolders(GroupwareItemReference folderReference) throws ProcessingException;

  /**
   * Filtering goes through IGroupwareEmailSearchFacade instead of the AbstractFormData used by
   * IGroupwareBaseService.getEmails.
   */
  GroupwareEmailHeader[] getEmails(GroupwareItemReference folderReference, IGroupwareEmailSearchFacade searchFacade) throws ProcessingException;

  GroupwarePersonHeader[] getPersons(IGroupwarePersonSearchFacade searchFacade) throws ProcessingException;

  GroupwareTaskHeader[] getTasks(IGroupwareTaskSearchFacade searchFacade) throws ProcessingException;

  /**
   * The varargs here are named mailbox references, whereas the base service names them folder
   * references.
   */
  GroupwareAppointmentHeader[] getAppointments(Date start, Date end, GroupwareItemReference... mailboxRefs) throws ProcessingException;

  /**
   * The argument order is email address first, then interface Uid, and no person Uid is taken.
   * This differs from IGroupwareBaseService.getMailboxes.
   */
  MailboxReference[] getMailboxes(String emailAddress, Uid groupwareInterfaceUid) throws ProcessingException;

  PIMMail getEmail(GroupwareItemReference reference, ProcessingInstructions processingInstructions) throws ProcessingException;

  byte[] getEmailAsMimeMessage(GroupwareItemReference reference, ProcessingInstructions processingInstructions) throws ProcessingException;

  PIMPerson getPerson(GroupwareItemReference reference, ProcessingInstructions processingInstructions) throws ProcessingException;

  PIMTask getTask(GroupwareItemReference reference, ProcessingInstructions processingInstructions) throws ProcessingException;

  PIMAppointment getAppointment(GroupwareItemReference reference, ProcessingInstructions processingInstructions) throws ProcessingException;

  GroupwareFolderHeader getFolderHeader(GroupwareItemReference folderReference) throws ProcessingException;

  /**
   * Takes a ReferencedAttachement and returns the attachment content as a Scout RemoteFile.
   */
  RemoteFile getAttachment(ReferencedAttachement refAttachement) throws ProcessingException;

  /**
   * Persons come in as varargs. The name says existing entries are updated and missing ones are
   * created.
   */
  void updateOrCreatePersons(PIMPerson... persons) throws ProcessingException;

  /**
   * Takes a plain array rather than varargs, so callers must build the array themselves.
   */
  int setMailReadFlag(boolean readFlag, GroupwareItemReference[] emails) throws ProcessingException;

  void moveItemsToFolder(GroupwareItemReference folderReference, GroupwareItemReference[] itemRefs) throws ProcessingException;

  void deleteItems(GroupwareItemReference[] itemRefs) throws ProcessingException;

  /**
   * Declares no checked exception, so implementations must handle any ProcessingException
   * themselves instead of throwing it.
   */
  GroupwareItemReference[] resolveReference(GroupwareItemReference... references);

  GroupwareItemReference[] subscribeNotification(GroupwareItemReference... references) throws ProcessingException;

  /**
   * Takes no arguments because the provider already knows its interface.
   */
  String[] getSessionsInfo();

  /**
   * @return the status of the interface
   */
  GroupwareStatusSummary getInterfaceStatus();

}
