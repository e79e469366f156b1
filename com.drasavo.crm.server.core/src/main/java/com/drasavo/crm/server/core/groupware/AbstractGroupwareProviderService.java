/*
 * Base for groupware provider services that turn backend items into the shared groupware beans and
 * give every interface method a do-nothing default. The protected helpers build header, reference
 * and mailbox beans, and most stamp them with getInterfaceUid(), which this class does not define
 * and so must come from the subclass. resolve links a referenced sender or recipient to a CRM
 * person by looking up its email address through IPersonProcessService. The defaults return empty
 * arrays, null, 0 or a DISABLED status, so a subclass overrides only what its backend supports.
 */
package com.drasavo.crm.server.core.groupware;

import com.drasavo.crm.server.core.AbstractCoreServerSession;
import com.drasavo.crm.shared.core.ProcessingInstructions;
import com.drasavo.crm.shared.core.address.AddressChannelCodeType;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.DomainUtility;
import com.drasavo.crm.shared.core.groupware.GroupwareItemTypeCodeType;
import com.drasavo.crm.shared.core.groupware.IGroupwareEmailSearchFacade;
import com.drasavo.crm.shared.core.groupware.IGroupwarePersonSearchFacade;
import com.drasavo.crm.shared.core.groupware.IGroupwareTaskSearchFacade;
import com.drasavo.crm.shared.core.groupware.beans.GroupwareAppointmentHeader;
import com.drasavo.crm.shared.core.groupware.beans.GroupwareConnectionStatus;
import com.drasavo.crm.shared.core.groupware.beans.GroupwareEmailHeader;
import com.drasavo.crm.shared.core.groupware.beans.GroupwareFolderHeader;
import com.drasavo.crm.shared.core.groupware.beans.GroupwareItemReference;
import com.drasavo.crm.shared.core.groupware.beans.GroupwarePersonHeader;
import com.drasavo.crm.shared.core.groupware.beans.GroupwareStatusSummary;
import com.drasavo.crm.shared.core.groupware.beans.GroupwareTaskHeader;
import com.drasavo.crm.shared.core.groupware.beans.MailboxReference;
import com.drasavo.crm.shared.core.groupware.beans.ReferencedAttachement;
import com.drasavo.crm.shared.core.groupware.beans.ReferencedPerson;
import com.drasavo.crm.shared.core.person.IPersonProcessService;
import com.drasavo.crm.shared.core.person.PersonKey;
import com.drasavo.crm.shared.core.pim.PIMAppointment;
import com.drasavo.crm.shared.core.pim.PIMMail;
import com.drasavo.crm.shared.core.pim.PIMPerson;
import com.drasavo.crm.shared.core.pim.PIMTask;

import java.util.Date;

import org.eclipse.scout.commons.StringUtility;
import org.eclipse.scout.rt.shared.services.common.file.RemoteFile;
import org.eclipse.scout.service.AbstractService;
import org.eclipse.scout.service.SERVICES;

public abstract class AbstractGroupwareProviderService extends AbstractService implements IGroupwareProviderService {

    /**
     * Prepare a GroupwareEmailHeader with the basic fields
     */
    protected GroupwareEmailHeader mailHeader(String emailNo, ReferencedPerson from, String subject, boolean isUnread, Date sendDate, String displayTo, String displayCc) {
        // The provider's interface uid goes into the constructor, so each header records which
        // provider produced it and can be routed back there for follow-up calls.
        GroupwareEmailHeader h = new GroupwareEmailHeader(emailNo, getInterfaceUid());
        h.setSender(from);
        h.setSubject(subject);
        h.setDateSent(sendDate);
        h.setDisplayTo(displayTo);
        h.setDisplayCc(displayCc);
        h.setUnread(isUnread);
        return h;
    }

    /**
     * Prepare a GroupWareFolderHeader with the basic fields
     */
    protected GroupwareFolderHeader folder(String folderNo, String name, int messageCount, int unreadMessageCount) {
        // Message and unread counts are taken as given, with no check that unread is at most the
        // total.
        GroupwareFolderHeader f = new GroupwareFolderHeader(folderNo, getInterfaceUid());
        f.setMessageCount(messageCount);
        f.setUnreadMessageCount(unreadMessageCount);
        f.setName(name);
        f.setUnreadMessageCount(unreadMessageCount);
        return f;
    }

    /**
     * Prepare a GroupwareTaskHeader with the basic fields
     */
    protected GroupwareTaskHeader taskHeader(String taskNo, String subject, Date dueDate, Date completedDate, boolean isPriority) {
        // A null completedDate is passed through unchanged; nothing here derives it from the due
        // date or the priority.
        GroupwareTaskHeader t = new GroupwareTaskHeader(taskNo, getInterfaceUid());
        t.setSubject(subject);
        t.setDueDate(dueDate);
        t.setCompletionDate(completedDate);
        t.setPriority(isPriority);
        return t;
    }

    /**
     * Prepare a GroupwareAppointmentHeader with the basic fields
     */
    protected GroupwareAppointmentHeader appointmentHeader(String appointmentNo, MailboxReference mailboxRef, String subject, String body, Date start, Date end, String location, boolean fullDay) {
        // Unlike the other headers, an appointment also carries the mailbox it came from, built
        // for example with mailboxReference.
        GroupwareAppointmentHeader a = new GroupwareAppointmentHeader(appointmentNo, getInterfaceUid(), mailboxRef);
        a.setSubject(subject);
        a.setBody(body);
        a.setStart(start);
        a.setEnd(end);
        a.setLocation(location);
        a.setFullDay(fullDay);
        return a;
    }

    /**
     * Prepare a GroupwarePersonHeader with the basic fields
     */
    protected GroupwarePersonHeader person(String personNo, String firstName, String lastName, String email, PersonKey crmPersonKey) {
        // crmPersonKey may be null when the groupware contact has not been matched to a CRM
        // person.
        GroupwarePersonHeader p = new GroupwarePersonHeader(personNo, getInterfaceUid());
        p.setFirstName(firstName);
        p.setLastName(lastName);
        p.setEmailAddress(email);
        p.setCrmPersonKey(crmPersonKey);
        return p;
    }

    /**
     * Prepare a ReferencedAttachement with the basic fields
     */
    protected ReferencedAttachement referencedAttachement(GroupwareItemReference parentReference, String attachmentNo, String displayName) {
        // The attachment keeps two references: the item it belongs to, and its own, built from
        // this provider's interface uid, the attachment item type and attachmentNo.
        ReferencedAttachement r = new ReferencedAttachement();
        r.setParentItem(parentReference);
        r.setDisplayName(displayName);
        r.setItemReference(new GroupwareItemReference(getInterfaceUid(), GroupwareItemTypeCodeType.AttachmentCode.UID, attachmentNo));
        return r;

    }

    /**
     * Prepare a ReferencedPerson with the basic fields
     */
    protected ReferencedPerson referencedPerson(GroupwareItemReference personReference, String displayName, String emailAddress, PersonKey personKey) {
        // Here the caller supplies the item reference instead of it being built from
        // getInterfaceUid(), so the person may point at an item of any provider. A null personKey
        // leaves the person to be resolved later by resolve.
        ReferencedPerson p = new ReferencedPerson();
        p.setItemReference(personReference);
        p.setDisplayName(displayName);
        p.setEmailAddress(emailAddress);
        p.setResolvedPerson(personKey);
        return p;
    }

    /**
     * Prepare a MailboxReference with the basic fields
     */
    protected MailboxReference mailboxReference(String mailboxNo, String displayName) {
        // Stamping the interface uid lets a mailbox picked from one provider's list be handed back
        // to that same provider.
        MailboxReference r = new MailboxReference();
        r.setInterfaceUid(getInterfaceUid());
        r.setMailboxNo(mailboxNo);
        r.setDisplayName(displayName);
        return r;
    }

    /**
     * Resolve the given ReferencedPerson by using the email address. Takes no action if the person was already resolved or if the email address is null
     */
    protected void resolve(ReferencedPerson person) throws org.eclipse.scout.commons.exception.ProcessingException {
        // Persons already resolved are skipped, so calling resolve again on the same object does
        // no repeat lookup. Without an email address there is nothing to search by.
        if (!person.isResolved() && person.getEmailAddress() != null) {
            // The address is searched as an email channel value, so a match needs a CRM person who
            // has this exact address stored as an email channel.
            PersonKey personKey = SERVICES.getService(IPersonProcessService.class).getPersonKeyByChannelValue(person.getEmailAddress(), AddressChannelCodeType.EmailCode.UID);
            person.setResolvedPerson(personKey);
            // The display name is replaced by the CRM person's display name only on a match.
            // Otherwise the name from the groupware item stays.
            if (person.isResolved()) {
                person.setDisplayName(DomainUtility.getDisplayName(person.getResolvedPerson()));
            }
            // The resolved flag follows whether the lookup found a key. When it found none the
            // flag ends up false, so a later call tries the lookup again.
            person.setResolved(person.getResolvedPerson() != null);
        }
    }

    /**
     * Helper method to convert a plain text mail body to an HTML-encoded string.
     */
    protected String toHtmlBody(String plainText) {
        // Characters that have meaning in HTML are encoded, so the plain text shows as written
        // inside an HTML view and is not read as markup.
        return StringUtility.htmlEncode(plainText);
    }

    /**********************************************************************
     * Default Implementation
     **********************************************************************/

    @Override
    public GroupwareFolderHeader[] getFolders(GroupwareItemReference ref) throws org.eclipse.scout.commons.exception.ProcessingException {
        // Listing methods default to empty arrays rather than null, so callers can loop over the
        // result without a null check when the provider lacks the feature.
        return new GroupwareFolderHeader[] {};
    }

    @Override
    public GroupwareEmailHeader[] getEmails(GroupwareItemReference ref, IGroupwareEmailSearchFacade searchFacade) throws org.eclipse.scout.commons.exception.ProcessingException {
        return new GroupwareEmailHeader[] {};
    }

    @Override
    public byte[] getEmailAsMimeMessage(GroupwareItemReference ref, ProcessingInstructions instructions) throws org.eclipse.scout.commons.exception.ProcessingException {
        return new byte[] {};
    }

    @Override
    public GroupwarePersonHeader[] getPersons(IGroupwarePersonSearchFacade searchFacade) throws org.eclipse.scout.commons.exception.ProcessingException {
        return new GroupwarePersonHeader[] {};
    }

    @Override
    public MailboxReference[] getMailboxes(String searchFilter, Uid checkReadAccessFor) throws org.eclipse.scout.commons.exception.ProcessingException {
        return new MailboxReference[] {};
    }

    @Override
    public GroupwareTaskHeader[] getTasks(IGroupwareTaskSearchFacade searchFacade) throws org.eclipse.scout.commons.exception.ProcessingException {
        return new GroupwareTaskHeader[] {};
    }

    @Override
    public GroupwareAppointmentHeader[] getAppointments(Date minDate, Date maxDate, GroupwareItemReference... references) throws org.eclipse.scout.commons.exception.ProcessingException {
        return new GroupwareAppointmentHeader[] {};
    }

    @Override
    public PIMMail getEmail(GroupwareItemReference id, ProcessingInstructions processingInstructions) throws org.eclipse.scout.commons.exception.ProcessingException {
        // Single-item lookups default to null. Callers must treat null as "not available from this
        // provider".
        return null;
    }

    @Override
    public PIMPerson getPerson(GroupwareItemReference id, ProcessingInstructions processingInstructions) throws org.eclipse.scout.commons.exception.ProcessingException {
        return null;
    }

    /**
     * Writes and moves default to doing nothing, with no exception, so calling them on a provider
     * that lacks the feature looks like success.
     */
    @Override
    public void updateOrCreatePersons(PIMPerson... persons) throws org.eclipse.scout.commons.exception.ProcessingException {
    }

    @Override
    public PIMTask getTask(GroupwareItemReference taskNo, ProcessingInstructions processingInstructions) throws org.eclipse.scout.commons.exception.ProcessingException {
        return null;
    }

    @Override
    public PIMAppointment getAppointment(GroupwareItemReference itemNo, ProcessingInstructions processingInstructions) throws org.eclipse.scout.commons.exception.ProcessingException {
        return null;
    }

    @Override
    public GroupwareFolderHeader getFolderHeader(GroupwareItemReference folderNo) throws org.eclipse.scout.commons.exception.ProcessingException {
        return null;
    }

    @Override
    public RemoteFile getAttachment(ReferencedAttachement reference) throws org.eclipse.scout.commons.exception.ProcessingException {
        return null;
    }

    @Override
    public int setMailReadFlag(boolean isRead, GroupwareItemReference[] reference) throws org.eclipse.scout.commons.exception.ProcessingException {
        // The returned number is the count of items whose flag was changed. The default changes
        // none.
        return 0;
    }

    @Override
    public void moveItemsToFolder(GroupwareItemReference newFolderRef, GroupwareItemReference[] references) throws org.eclipse.scout.commons.exception.ProcessingException {
    }

    @Override
    public void deleteItems(GroupwareItemReference[] references) throws org.eclipse.scout.commons.exception.ProcessingException {
    }

    @Override
    public String[] getSessionsInfo() {
        // An empty array means the provider has no sessions to report.
        return new String[] {};
    }

    @Override
    public GroupwareStatusSummary getInterfaceStatus() {
        // The default status pairs this provider's uid with the user key of the current server
        // session and reports DISABLED. That needs an active session when it is called.
        return new GroupwareStatusSummary(getInterfaceUid(), AbstractCoreServerSession.get().getUserKey(), GroupwareConnectionStatus.DISABLED);
    }

}
