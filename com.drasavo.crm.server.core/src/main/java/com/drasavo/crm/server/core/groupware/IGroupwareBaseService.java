/*
 * Declares the server-side operations for working with groupware interfaces: checking whether an
 * interface is available and how it stands, listing folders, emails, persons, tasks and
 * appointments, loading single PIM items or attachments, and changing items by setting read flags,
 * moving, deleting or updating address book entries. Most items are addressed through
 * GroupwareItemReference values, and the calls that search or report on a whole interface take its
 * Uid. Searches take generic AbstractFormData search forms. Every method declares
 * ProcessingException. The single constant is a processing-instruction key that callers can place
 * in the ProcessingInstructions handed to the item-loading methods.
 */
package com.drasavo.crm.server.core.groupware;

import com.drasavo.crm.shared.core.IProcessingInstructionKey;
import com.drasavo.crm.shared.core.ProcessingInstructionFactory;
import com.drasavo.crm.shared.core.ProcessingInstructions;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.groupware.AbstractLinkedGroupwareItemTableFieldData;
import com.drasavo.crm.shared.core.groupware.GroupwareLinkKey;
import com.drasavo.crm.shared.core.groupware.beans.GroupwareAppointmentHeader;
import com.drasavo.crm.shared.core.groupware.beans.GroupwareEmailHeader;
import com.drasavo.crm.shared.core.groupware.beans.GroupwareFolderHeader;
import com.drasavo.crm.shared.core.groupware.beans.GroupwareItemReference;
import com.drasavo.crm.shared.core.groupware.beans.GroupwarePersonHeader;
import com.drasavo.crm.shared.core.groupware.beans.GroupwareStatusSummary;
import com.drasavo.crm.shared.core.groupware.beans.GroupwareTaskHeader;
import com.drasavo.crm.shared.core.groupware.beans.MailboxReference;
import com.drasavo.crm.shared.core.groupware.beans.ReferencedAttachement;
import com.drasavo.crm.shared.core.pim.AbstractPIMItem;
import com.drasavo.crm.shared.core.pim.PIMAppointment;
import com.drasavo.crm.shared.core.pim.PIMMail;
import com.drasavo.crm.shared.core.pim.PIMPerson;
import com.drasavo.crm.shared.core.pim.PIMTask;
import com.drasavo.crm.shared.core.user.UserKey;

import java.util.Date;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.services.common.file.RemoteFile;

public interface IGroupwareBaseService {

  /**
   * Interface fields are implicitly public, static and final, so this key is created once under
   * the name "loadAttachments". Its Boolean value is read from the ProcessingInstructions passed
   * to the item getters.
   */
  IProcessingInstructionKey<Boolean> LOAD_ATTACHMENTS = ProcessingInstructionFactory.createPrimitiveBoolean("loadAttachments");

  /**
   * Answers with a primitive boolean for the given interface Uid. A failed check surfaces as a
   * ProcessingException, not as false.
   */
  boolean isInterfaceAvailable(Uid interfaceUid) throws ProcessingException;

  GroupwareStatusSummary getInterfaceStatusSummary(Uid interfaceUid) throws ProcessingException;

  GroupwareFolderHeader[] getFolders(GroupwareItemReference reference) throws ProcessingException;

  /**
   * Emails are listed per folder reference and filtered by a generic form data object, not by a
   * typed search facade.
   */
  GroupwareEmailHeader[] getEmails(GroupwareItemReference folderReference, AbstractFormData searchForm) throws ProcessingException;

  GroupwarePersonHeader[] getPersons(Uid interfaceUid, AbstractFormData searchForm) throws ProcessingException;

  GroupwareTaskHeader[] getTasks(Uid interfaceUid, AbstractFormData searchForm) throws ProcessingException;

  /**
   * The folder references are varargs, so callers may pass any number of folders, including none,
   * together with the start and end of the time window.
   */
  GroupwareAppointmentHeader[] getAppointments(Date start, Date end, GroupwareItemReference... folderReferences) throws ProcessingException;

  GroupwareFolderHeader getFolder(GroupwareItemReference reference) throws ProcessingException;

  /**
   * Takes and returns references as arrays, so several references can be resolved in one call.
   */
  GroupwareItemReference[] resolveReference(GroupwareItemReference... references) throws ProcessingException;

  GroupwareItemReference[] subscribeNotification(GroupwareItemReference... references) throws ProcessingException;

  /**
   * Mailboxes are looked up by interface Uid, email address and person Uid together.
   */
  MailboxReference[] getMailboxes(Uid interfaceUid, String emailAddress, Uid personUid) throws ProcessingException;

  /**
   * Returns the common AbstractPIMItem supertype for callers that do not know the item kind in
   * advance. The typed getters below return the concrete PIM classes.
   */
  AbstractPIMItem getPIMItem(GroupwareItemReference reference, ProcessingInstructions processingInstructions) throws ProcessingException;

  PIMMail getEmail(GroupwareItemReference reference, ProcessingInstructions processingInstructions) throws ProcessingException;

  /**
   * Returns the email as raw MIME bytes rather than as a PIMMail bean.
   */
  byte[] getEmailAsMimeMessage(GroupwareItemReference reference, ProcessingInstructions processingInstructions) throws ProcessingException;

  PIMAppointment getAppointment(GroupwareItemReference reference, ProcessingInstructions processingInstructions) throws ProcessingException;

  PIMTask getTask(GroupwareItemReference reference, ProcessingInstructions processingInstructions) throws ProcessingException;

  PIMPerson getPerson(GroupwareItemReference reference, ProcessingInstructions processingInstructions) throws ProcessingException;

  RemoteFile getAttachment(ReferencedAttachement reference) throws ProcessingException;

  void updateAddressbookEntries(Uid interfaceUid, PIMPerson... persons) throws ProcessingException;

  /**
   * Sets or clears the read flag on all given references in one call and returns an int result to
   * the caller.
   */
  int setMailReadFlag(boolean readFlag, GroupwareItemReference... references) throws ProcessingException;

  /**
   * Subscribes or unsubscribes the link identified by the key, depending on the boolean flag.
   */
  void setLinkSubscribedFlag(boolean subscribe, GroupwareLinkKey linkKey) throws ProcessingException;

  void moveItemsToFolder(GroupwareItemReference folderReference, GroupwareItemReference... references) throws ProcessingException;

  void deleteItems(GroupwareItemReference... references) throws ProcessingException;

  void storeLinkTable(AbstractLinkedGroupwareItemTableFieldData linkTable) throws ProcessingException;

  /**
   * Returns nothing, so any loaded rows can reach the caller only through the linkTable object
   * passed in. The caller must supply a non-null table for it to receive data.
   */
  void loadLinkTable(GroupwareLinkKey linkKey, Uid interfaceUid, Uid itemUid, UserKey userKey, AbstractLinkedGroupwareItemTableFieldData linkTable) throws ProcessingException;

  /**
   * Returns session descriptions as plain strings for one interface.
   */
  String[] getSessionsInfo(Uid interfaceUid) throws ProcessingException;

}
