/*
 * Declares server operations on action recipients: finding and inserting them, working out their
 * addresses, changing status and writing history, and moving them between actions. It also ties
 * recipients to follow-up actions and clears them when actions, addresses or legal entities
 * change. Input arrives as ActionRecipientBean values, and new rows are returned as
 * ActionRecipientKey values.
 */
package com.drasavo.crm.server.core.marketing.action.reviewstatus;

import com.drasavo.crm.server.core.IServerService;
import com.drasavo.crm.server.core.marketing.action.BsiAction;
import com.drasavo.crm.shared.core.address.AbstractAddressBean;
import com.drasavo.crm.shared.core.address.AddressKey;
import com.drasavo.crm.shared.core.communication.CommunicationKey;
import com.drasavo.crm.shared.core.company.CompanyKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.IDomainRootKey;
import com.drasavo.crm.shared.core.legalentity.ILegalEntityKey;
import com.drasavo.crm.shared.core.marketing.action.ActionKey;
import com.drasavo.crm.shared.core.marketing.action.ActionOutputType;
import com.drasavo.crm.shared.core.marketing.action.reviewstatus.ActionRecipientBean;
import com.drasavo.crm.shared.core.marketing.action.reviewstatus.ActionRecipientKey;
import com.drasavo.crm.shared.core.person.PersonKey;
import com.drasavo.crm.shared.core.user.UserKey;

import java.util.Date;
import java.util.List;

import org.eclipse.scout.commons.exception.ProcessingException;

public interface IReviewStatusSupportService extends IServerService {

  BsiActionRecipient findExactActionRecipient(ActionRecipientBean bean) throws ProcessingException;

  /**
   * The bean's constructor, as used by ReduceOnCompanyPreselectStrategy, takes action, person,
   * company and role. The other arguments supply the address, status and quantity, and the result
   * is the key of the new row.
   */
  ActionRecipientKey insertActionRecipient(Uid partitionUid, ActionRecipientBean bean, AddressKey addressKey, Uid statusUid, Integer quantity) throws ProcessingException;

  /**
   * The varargs overload handles many beans at once and returns an int. The overload below takes
   * one bean and returns its new ActionRecipientKey.
   */
  int computeAddressesAndInsertActionRecipient(boolean insertIfDuplicateExists, Uid defaultRoleUid, ActionRecipientBean... actionRecipientBeans) throws ProcessingException;

  ActionRecipientKey computeAddressesAndInsertActionRecipient(Uid roleUid, ActionRecipientBean actionRecipientBean, Integer quantity) throws ProcessingException;

  boolean updateActionRecipientStatus(ActionRecipientKey actionRecipientKey, Uid statusUid) throws ProcessingException;

  void removeFromFollowupAction(ActionKey actionKey, CommunicationKey followupActionKey) throws ProcessingException;

  void preselectForFollowupAction(ActionKey actionKey, CommunicationKey followupActionKey) throws ProcessingException;

  /**
   * This overload is built from scalar settings and returns an ActionKey. The overload below takes
   * a list of recipient keys and is the one ReallocateProcessService.storeReallocate calls.
   */
  ActionKey reallocate(ActionKey newActionKey, double quantity, ActionKey actionKey, UserKey userKey, ActionOutputType outputType, Uid communicationMediumUid, String title, Date victoryDate, Date evtPlannedDate) throws ProcessingException;

  void reallocate(ActionKey newActionKey, List<ActionRecipientKey> actionRecipients) throws ProcessingException;

  <T extends ILegalEntityKey> void mergeLegalEntity(T legalEntityKeyFrom, T legalEntityKeyTo) throws ProcessingException;

  void recomputeAddressesOfAction(BsiAction action) throws ProcessingException;

  void notifyNewAddressesAdded(IDomainRootKey itemKey) throws ProcessingException;

  void notifyAddressDeleted(AddressKey addressKey) throws ProcessingException;

  void removeAll(ActionKey actionKey) throws ProcessingException;

  void removeExecuted(boolean includeNotExecuted, IDomainRootKey customerRef) throws ProcessingException;

  /**
   * Takes the same recipient key and status that an IBsiActionRecipientHistory row stores.
   */
  void insertActionRecipientHistory(ActionRecipientKey actionRecipientKey, Uid statusUid) throws ProcessingException;

  AbstractAddressBean computeAddressForActionReceiver(ActionKey actionKey, PersonKey personKey, CompanyKey companyKey) throws ProcessingException;

  ActionAddressingConfiguration getActionAddressingConfiguration(BsiAction action) throws ProcessingException;

  Uid[] getAllowedCompanyTypeUids(Uid relationTypeUid) throws ProcessingException;

}
