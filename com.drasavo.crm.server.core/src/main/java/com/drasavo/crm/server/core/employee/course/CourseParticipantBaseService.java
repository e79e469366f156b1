/*
 * Stores and removes the links between courses and participants (BsiCoursePerson rows keyed by
 * CoursePersonKey), records who approved or confirmed each link, and sends notification mails for
 * every change. create inserts one link, and remove, approve and confirm each handle a batch of
 * keys. Each of them groups the affected persons by course with handleNotificationList and then
 * calls sendNotificationMail once per course. That method builds the recipients from a
 * semicolon-separated parameter plus the participant's advisors, leaving out the current user, and
 * sends one message per participant. No permissions are checked here;
 * CourseParticipantProcessService checks them before it delegates.
 */
package com.drasavo.crm.server.core.employee.course;

import com.drasavo.crm.server.core.AbstractCoreServerSession;
import com.drasavo.crm.server.core.domain.ServerDomainRegistry;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.person.IPersonBaseService;
import com.drasavo.crm.server.core.smtp.ICoreSmtpService;
import com.drasavo.crm.shared.core.common.CoreUtility;
import com.drasavo.crm.shared.core.configuration.parameter.PARAMETERS;
import com.drasavo.crm.shared.core.domain.DomainUtility;
import com.drasavo.crm.shared.core.employee.course.CourseKey;
import com.drasavo.crm.shared.core.employee.course.CourseParticipantFormData;
import com.drasavo.crm.shared.core.employee.course.CourseParticipantFormParam;
import com.drasavo.crm.shared.core.employee.course.CoursePersonKey;
import com.drasavo.crm.shared.core.employee.course.CourseRegistrationMailingRecipientParameter;
import com.drasavo.crm.shared.core.person.IPersonProcessService;
import com.drasavo.crm.shared.core.person.PersonKey;
import com.drasavo.crm.shared.core.user.UserKey;
import com.drasavo.crm.shared.core.user.UserLookupCall;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.StringTokenizer;

import javax.mail.Address;
import javax.mail.Message;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeMessage;
import javax.mail.internet.MimeUtility;

import org.eclipse.scout.commons.CompareUtility;
import org.eclipse.scout.commons.DateUtility;
import org.eclipse.scout.commons.MailUtility;
import org.eclipse.scout.commons.StringUtility;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.service.AbstractService;
import org.eclipse.scout.service.SERVICES;

public class CourseParticipantBaseService extends AbstractService implements ICourseParticipantBaseService {

  /**
   * Used only to log addresses that cannot be parsed while mail recipients are built.
   */
  IScoutLogger LOG = ScoutLogManager.getLogger(CourseParticipantBaseService.class);

  @Override
  public void prepareCreate(CourseParticipantFormParam param, AbstractFormData abstractFormData) throws ProcessingException {
    // The cast throws ClassCastException if the caller passes any other form data type.
    CourseParticipantFormData formData = (CourseParticipantFormData) abstractFormData;
    // Only prefills the course and participant fields from the parameter; nothing is read from or
    // written to the database.
    formData.getCourse().setValue(param.getCourseKey());
    formData.getParticipant().setValue(param.getPersonKey());
  }

  @Override
  public void create(AbstractFormData abstractFormData) throws ProcessingException {
    CourseParticipantFormData formData = (CourseParticipantFormData) abstractFormData;
    CoursePersonKey key = CoursePersonKey.createEx(formData.getCourse().getValue(), formData.getParticipant().getValue());
    // An existing link makes create return silently, with no mail, so a duplicate registration is
    // not an error at this level.
    if (JPA.get(BsiCoursePerson.class, key) != null) {
      return;
    }
    // The entity comes from the domain registry, gets the composite key, and only then is
    // persisted.
    BsiCoursePerson cp = ServerDomainRegistry.newJPAEntity(BsiCoursePerson.class);
    cp.setCompositeKey(key);
    JPA.persist(cp);

    // Only the one new participant is notified, under the course taken from the persisted entity.
    sendNotificationMail(cp.getCourseKey(), "Kursanmeldung", Collections.singleton(cp.getPersonKey()));
  }

  @Override
  public int remove(CoursePersonKey... keys) throws ProcessingException {
    // A null or empty array returns 0 before any database access.
    if (keys == null || keys.length == 0) {
      return 0;
    }

    // Groups the deleted keys by course so that mail goes out once per course. For example, keys
    // (C1,P1), (C1,P2) and (C2,P1) produce two calls: C1 with {P1,P2} and C2 with {P1}.
    Map<CourseKey, Set<PersonKey>> notificationSet = new HashMap<>();
    int i = 0;
    for (CoursePersonKey key : keys) {
      // Only keys whose row was really deleted are counted and notified, so unknown keys add
      // nothing to the returned count.
      if (JPA.delete(BsiCoursePerson.class, key)) {
        i++;
        handleNotificationList(notificationSet, key);
      }
    }

    for (Map.Entry<CourseKey, Set<PersonKey>> entry : notificationSet.entrySet()) {
      sendNotificationMail(entry.getKey(), "Kursabmeldung", entry.getValue());
    }

    return i;
  }

  @Override
  public int approve(CoursePersonKey... keys) throws ProcessingException {
    if (keys == null || keys.length == 0) {
      return 0;
    }

    HashMap<CourseKey, Set<PersonKey>> notificationSet = new HashMap<>();
    int i = 0;
    for (CoursePersonKey key : keys) {
      BsiCoursePerson cp = JPA.get(BsiCoursePerson.class, key);
      if (cp != null) {
        // The row is stamped only if its approver differs from the current session's employee.
        // Approving the same key twice as the same employee returns 1 and then 0, and only the
        // first call sends mail.
        if (CompareUtility.notEquals(cp.getApproveEmployeeKey(), AbstractCoreServerSession.get().getEmployeeKey())) {
          cp.setApproveEmployeeKey(AbstractCoreServerSession.get().getEmployeeKey());
          i++;
          handleNotificationList(notificationSet, key);
        }
      }
    }

    for (Map.Entry<CourseKey, Set<PersonKey>> entry : notificationSet.entrySet()) {
      sendNotificationMail(entry.getKey(), "Kursbewilligung", entry.getValue());
    }
    return i;
  }

  @Override
  public int confirm(CoursePersonKey... keys) throws ProcessingException {
    if (keys == null || keys.length == 0) {
      return 0;
    }

    HashMap<CourseKey, Set<PersonKey>> notificationSet = new HashMap<>();
    int i = 0;
    for (CoursePersonKey key : keys) {
      BsiCoursePerson cp = JPA.get(BsiCoursePerson.class, key);
      if (cp != null) {
        // Works like approve, but on the confirming employee; a confirmation that is already the
        // current employee's is neither counted nor mailed.
        if (CompareUtility.notEquals(cp.getConfirmEmployeeKey(), AbstractCoreServerSession.get().getEmployeeKey())) {
          cp.setConfirmEmployeeKey(AbstractCoreServerSession.get().getEmployeeKey());
          i++;
          handleNotificationList(notificationSet, key);
        }
      }
    }

    for (Map.Entry<CourseKey, Set<PersonKey>> entry : notificationSet.entrySet()) {
      sendNotificationMail(entry.getKey(), "Kursbest\u00e4tigung", entry.getValue());
    }
    return i;
  }

  /**
   * Null arguments are ignored. The person set for a course is created on first use, and a person
   * added twice for one course appears once.
   */
  protected void handleNotificationList(Map<CourseKey, Set<PersonKey>> notification, CoursePersonKey key) {
    if (notification == null || key == null) {
      return;
    }
    Set<PersonKey> persons = notification.get(key.getCourseKey());
    if (persons == null) {
      persons = new HashSet<>();
      notification.put(key.getCourseKey(), persons);
    }
    persons.add(key.getPersonKey());
  }

  protected void sendNotificationMail(CourseKey courseKey, String typeName, Set<PersonKey> participantPersonKeys) throws ProcessingException {
    // A null course, or no participants, means there is nothing to notify.
    if (participantPersonKeys == null || participantPersonKeys.isEmpty() || courseKey == null) {
      return;
    }

    // If the course no longer exists, no mail is sent and no error is raised.
    BsiCourse course = JPA.get(BsiCourse.class, courseKey);
    if (course == null) {
      return;
    }

    // The parameter addresses are parsed once, then copied into each participant's own recipient
    // set.
    Set<Address> parameterRecipients = new HashSet<Address>();

    // prepare recipients from parameter
    CourseRegistrationMailingRecipientParameter recipient = PARAMETERS.get(CourseRegistrationMailingRecipientParameter.class);
    if (recipient != null && StringUtility.hasText(recipient.getValue())) {
      // Each token is parsed on its own. An invalid address is logged and skipped, so one bad
      // entry does not stop the others.
      StringTokenizer t = new StringTokenizer(recipient.getValue(), ";");
      while (t.hasMoreTokens()) {
        try {
          String email = t.nextToken();
          parameterRecipients.add(new InternetAddress(email));
        }
        catch (Exception e) {
          LOG.error("invalid email-address while sending notification message", e);
        }
      }
    }

    IPersonBaseService baseService = SERVICES.getService(IPersonBaseService.class);
    IPersonProcessService processService = SERVICES.getService(IPersonProcessService.class);
    ICoreSmtpService smtpService = SERVICES.getService(ICoreSmtpService.class);

    // Sends a separate mail for each participant, because the advisor recipients differ from
    // person to person.
    for (PersonKey personKey : participantPersonKeys) {
      Set<Address> recipients = new HashSet<Address>();
      recipients.addAll(parameterRecipients);

      // add related advisors
      UserKey[] advisorUserKeys = baseService.getAdvisors(personKey);
      if (advisorUserKeys != null) {
        for (UserKey userKey : advisorUserKeys) {
          // The user whose session triggered the change is left out of the advisor recipients.
          if (!CompareUtility.equals(userKey, AbstractCoreServerSession.get().getUserKey())) {
            try {
              // Any failure to resolve or parse an advisor's address is logged, and that advisor
              // is skipped.
              String email = processService.getEmail(userKey.toPersonKey());
              recipients.add(new InternetAddress(email));
            }
            catch (Exception e) {
              LOG.error("invalid email-address while sending notification message", e);
            }
          }
        }
      }

      // no recipients: don't send a mail
      if (recipients.isEmpty()) {
        // A participant with neither parameter nor advisor recipients gets no mail at all.
        continue;
      }

      // Display text of the current user, which names the person who made the change in the mail
      // body.
      String username = CoreUtility.getKeyLookupText(new UserLookupCall(), AbstractCoreServerSession.get().getUserKey());

      try {
        // The subject is the label, the course display name, then "von" and the participant's
        // display name; String.valueOf turns a null label into "null" rather than failing.
        String subject = new StringBuilder(String.valueOf(typeName)).append(" ").append(course.getDisplayName()).append(" von ").append(DomainUtility.getDisplayName(personKey)).toString();
        String body = new StringBuilder("Die ").append(typeName).append(" für den Kurs ").append(course.getDisplayName()).append(" am ").append(DateUtility.formatDate(course.getEvtStart())).append(" wurde durch ").append(username).append(" geändert.").toString();
        MimeMessage message = MailUtility.createMimeMessage(body, null, null);
        // The subject is encoded as UTF-8 because labels such as the confirmation label contain
        // non-ASCII characters.
        message.setHeader("Subject", MimeUtility.encodeText(subject, "UTF-8", null));
        message.setRecipients(Message.RecipientType.TO, recipients.toArray(new Address[recipients.size()]));
        smtpService.sendMessage(message);
      }
      catch (ProcessingException e) {
        throw e;
      }
      catch (Exception e) {
        throw new ProcessingException("could not send mail.", e);
      }
    }
  }
}
