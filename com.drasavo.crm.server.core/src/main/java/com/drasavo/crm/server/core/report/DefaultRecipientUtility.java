/*
 * Works out the default recipient and the default sender for a report about any domain object.
 * Persons and companies are themselves the recipient. For communications, tasks, tickets and
 * cases, a single-row query finds the linked person. For payments, the query joins the payment to
 * its business and returns that business's customer. The sender is the payment's business manager
 * for payments, and the current session's user for everything else.
 */
package com.drasavo.crm.server.core.report;

import com.drasavo.crm.server.core.AbstractCoreServerSession;
import com.drasavo.crm.server.core.business.BsiBusiness_aliased;
import com.drasavo.crm.server.core.business.payment.BsiPayment_aliased;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.business.BusinessKey;
import com.drasavo.crm.shared.core.business.payment.PaymentKey;
import com.drasavo.crm.shared.core.communication.CommunicationKey;
import com.drasavo.crm.shared.core.company.CompanyKey;
import com.drasavo.crm.shared.core.configuration.parameter.PARAMETERS;
import com.drasavo.crm.shared.core.domain.IDomainKey;
import com.drasavo.crm.shared.core.legalentity.ILegalEntityKey;
import com.drasavo.crm.shared.core.person.PersonKey;
import com.drasavo.crm.shared.core.process.pcase.CaseKey;
import com.drasavo.crm.shared.core.process.report.AnonymEmailCorrespondencePersonParameter;
import com.drasavo.crm.shared.core.task.TaskKey;
import com.drasavo.crm.shared.core.ticket.TicketKey;
import com.drasavo.crm.shared.core.user.UserKey;

import org.eclipse.scout.commons.exception.ProcessingException;

/**
 * The private constructor makes sure the class is only used through its static methods.
 */
public final class DefaultRecipientUtility {

  private DefaultRecipientUtility() {
    //is a utility class
  }

  /**
   * Returns null when no recipient can be found. That covers a business key, any key type not
   * tested here, and a null key, because instanceof is false for null.
   */
  public static ILegalEntityKey getDefaultRecipient(IDomainKey key) throws ProcessingException {

    if (key instanceof PersonKey) {
      return (PersonKey) key;
    }
    else if (key instanceof CompanyKey) {
      return (CompanyKey) key;
    }
    else if (key instanceof BusinessKey) {
      return null;
    }
    else if (key instanceof CommunicationKey) {
      CoreBinds binds = new CoreBinds();
      // The key is bound through CoreBinds, which puts its value into the query string by way of
      // the bind. applyQueryParameters then attaches the bound values before uniqueResult runs.
      PersonKey peronKey = binds.applyQueryParameters(
          JPA.createSQL92Query(
              PersonKey.class,
              "SELECT   personKey AS personNr " +
                  " FROM     BsiCommunication WHERE    key = " + binds.setCommunicationKey((
                      CommunicationKey) key))
          ).uniqueResult();
      return peronKey;

    }
    else if (key instanceof TaskKey) {
      CoreBinds binds = new CoreBinds();
      PersonKey peronKey = binds.applyQueryParameters(
          JPA.createSQL92Query(
              PersonKey.class,
              "SELECT   personKey AS personNr " +
                  " FROM     BsiTask WHERE    key = " + binds.setTaskKey((
                      TaskKey) key))
          ).uniqueResult();
      return peronKey;
    }
    else if (key instanceof TicketKey) {
      CoreBinds binds = new CoreBinds();
      // Tickets use their reportPersonKey column, not personKey as communications, tasks and cases
      // do.
      PersonKey peronKey = binds.applyQueryParameters(
          JPA.createSQL92Query(
              PersonKey.class,
              "SELECT   reportPersonKey AS personNr " +
                  " FROM     BsiTicket WHERE    key = " + binds.setTicketKey((
                      TicketKey) key))
          ).uniqueResult();
      return peronKey;
    }
    else if (key instanceof PaymentKey) {
      BsiBusiness_aliased b = new BsiBusiness_aliased("b");
      BsiPayment_aliased y = new BsiPayment_aliased("y");
      CoreBinds binds = new CoreBinds();
      // The result is a legal entity rather than a person, because a business's customer can be
      // either a person or a company.
      ILegalEntityKey data = binds.applyQueryParameters(JPA.createSQL92Query(
          ILegalEntityKey.class,
          "SELECT   " + b.customerKey + " AS customerKey " +
              "FROM     " + y + " , " + b + "  " +
              "WHERE    " + y.key + " = " + binds.setPaymentKey((PaymentKey) key) + " " +
              "AND      " + y.businessKey + " = " + b.key + " "
          )).uniqueResult();

      return data;
    }
    else if (key instanceof CaseKey) {
      CoreBinds binds = new CoreBinds();
      PersonKey reportPersonKey = binds.applyQueryParameters(
          JPA.createSQL92Query(
              PersonKey.class,
              "SELECT   personKey AS personNr " +
                  " FROM     BsiCase WHERE    key = " + binds.setCaseKey((
                      CaseKey) key))
          ).uniqueResult();
      // A case with no linked person falls back to the person set in the
      // AnonymEmailCorrespondencePersonParameter configuration parameter. So for a case, a
      // recipient comes back whenever that parameter has a value.
      if (reportPersonKey == null) {
        reportPersonKey = PARAMETERS.getValue(AnonymEmailCorrespondencePersonParameter.class);
      }
      return reportPersonKey;
    }

    return null;
  }

  /**
   * Only payment keys get a sender from the data; every other key, including null, gets the user
   * of the current session.
   */
  public static UserKey getDefaultSender(IDomainKey key) throws ProcessingException {

    if (key instanceof PaymentKey) {
      BsiBusiness_aliased b = new BsiBusiness_aliased("b");
      BsiPayment_aliased p = new BsiPayment_aliased("p");
      CoreBinds binds = new CoreBinds();
      // The payment is joined to its business through businessKey, and that business's
      // businessManagerUserKey becomes the sender.
      UserKey userKey = binds.applyQueryParameters(
          JPA.createSQL92Query(
              UserKey.class,
              "SELECT   " + b.businessManagerUserKey + " AS personNr  " +
                  "FROM     " + p + " , " +
                  "         " + b + "  " +
                  "WHERE    " + p.key + " = " + binds.setPaymentKey((PaymentKey) key) + " " +
                  "AND      " + p.businessKey + " = " + b.key
              )
          ).uniqueResult();

      return userKey;
    }
    return AbstractCoreServerSession.get().getUserKey();
  }

}
