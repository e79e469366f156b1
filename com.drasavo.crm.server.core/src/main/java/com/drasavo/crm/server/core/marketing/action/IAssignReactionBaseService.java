/*
 * Declares the server operations behind reactions on communications. They load reaction rows into
 * either a form field or a reaction-items facade, and fill a caller-supplied Uid-to-AttributeBean
 * map with dynamic attribute values. They also store a whole reaction table, which returns case
 * keys, or a single reaction, assign and remove reactions, and look up a follow-up action.
 * loadReactionTable and removeReaction each have two overloads: one works from form data and the
 * other from keys.
 */
package com.drasavo.crm.server.core.marketing.action;

import com.drasavo.crm.server.core.IServerService;
import com.drasavo.crm.shared.core.communication.CommunicationFormData;
import com.drasavo.crm.shared.core.communication.CommunicationFormParam;
import com.drasavo.crm.shared.core.communication.CommunicationKey;
import com.drasavo.crm.shared.core.configuration.attribute.AttributeBean;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.marketing.action.ActionKey;
import com.drasavo.crm.shared.core.marketing.action.IReactionItemsFacade;
import com.drasavo.crm.shared.core.process.pcase.CaseKey;
import com.drasavo.crm.shared.core.user.UserKey;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractFormFieldData;
import org.eclipse.scout.rt.shared.validate.IValidationStrategy;
import org.eclipse.scout.rt.shared.validate.InputValidation;

public interface IAssignReactionBaseService extends IServerService {

  /**
   * called only from AssignReactionBox
   * 
   * @param formData
   */
  void loadReactionTable(CommunicationFormParam param, AbstractFormFieldData formData) throws ProcessingException;

  /**
   * called only from Reaction tab
   * 
   * @param reactionItems
   */
  void loadReactionTable(CommunicationFormParam param, IReactionItemsFacade reactionItems) throws ProcessingException;

  /**
   * Special mechanism for dynamic attributes
   */
  void loadReactionAttributeValues(CommunicationKey key, Map<Uid, AttributeBean> uid2AttributeBeanMap) throws ProcessingException;

  /**
   * called only from Reaction tab
   * 
   * @param key
   * @param actionKey
   * @param reactionTable
   * @throws ProcessingException
   */
  CaseKey[] storeReactionTable(CommunicationKey key, ActionKey actionKey, CommunicationFormData.ReactionTable reactionTable) throws ProcessingException;

  /**
   * called only from Reaction tab
   * 
   * @param key
   * @param actionKey
   * @throws ProcessingException
   */
  void storeReaction(CommunicationKey key, ActionKey actionKey, Uid reactionUid, Uid statusUid, UserKey attributeUserUstUid, Date attributeDate, Long attributeNumber, BigDecimal attributeCHF, String attributeText, Date dueDate, Uid[] criterionUids, List<CaseKey> caseKeys) throws ProcessingException;

  /**
   * called only from AssignReactionBox
   * 
   * @param formData
   */
  @InputValidation(IValidationStrategy.PROCESS.class)
  int assignReaction(AbstractFormData formData) throws ProcessingException;

  /**
   * Like assignReaction, this form-data removal runs under the PROCESS input validation strategy
   * and returns an int. The key-based overload below carries no such annotation.
   */
  @InputValidation(IValidationStrategy.PROCESS.class)
  int removeReaction(AbstractFormData formData) throws ProcessingException;

  /**
   * Removes a reaction directly by communication key and reaction Uid, without form data, for
   * callers that only hold keys.
   */
  void removeReaction(CommunicationKey communicationKey, Uid reactionUid) throws ProcessingException;

  /**
   * Looks up the action that follows the given action for one reaction Uid and returns its
   * ActionKey.
   */
  ActionKey getFollowupActionKey(ActionKey actionKey, Uid reactionUid) throws ProcessingException;

}
