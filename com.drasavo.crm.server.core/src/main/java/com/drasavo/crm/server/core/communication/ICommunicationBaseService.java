/*
 * Declares the server operations behind the communication form. Most calls take a
 * CommunicationFormParam with an AbstractFormData and either fill that data from storage or
 * persist it, section by section: flat fields, participants, reactions, custom fields and cases.
 * Removal works on varargs keys and returns an int. Other calls cover notifications, Twitter
 * unassignment, copying email content into notes, and field-change handling.
 */
package com.drasavo.crm.server.core.communication;

import com.drasavo.crm.server.core.IServerService;
import com.drasavo.crm.shared.core.communication.CommunicationFormParam;
import com.drasavo.crm.shared.core.communication.CommunicationKey;
import com.drasavo.crm.shared.core.communication.CommunicationReactionKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.emailimport.EmailMessageKey;
import com.drasavo.crm.shared.core.person.PersonKey;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractFormFieldData;

public interface ICommunicationBaseService extends IServerService {
  void prepareCreate(CommunicationFormParam formParam, AbstractFormData formData) throws ProcessingException;

  void create(AbstractFormData formData) throws ProcessingException;

  /**
   * Unlike the void section loaders, this loader returns an AbstractFormData.
   */
  AbstractFormData loadFlat(CommunicationFormParam formParam, AbstractFormData formData) throws ProcessingException;

  AbstractFormData storeFlat(AbstractFormData formData) throws ProcessingException;

  void loadParticipantTable(CommunicationFormParam formParam, AbstractFormData formData) throws ProcessingException;

  void storeParticipantTable(AbstractFormData formData) throws ProcessingException;

  void loadReactionTable(CommunicationFormParam formParam, AbstractFormData formData) throws ProcessingException;

  void storeReactionTable(AbstractFormData formData) throws ProcessingException;

  /**
   * This overload takes the communication key explicitly instead of only the form data.
   */
  void storeReactionTable(CommunicationKey key, AbstractFormData formData) throws ProcessingException;

  /**
   * The varargs parameter lets one call cover several communications.
   */
  void setNotifications(CommunicationKey... communicationKey) throws ProcessingException;

  void loadCustomFormFieldData(CommunicationFormParam formParam, AbstractFormData formData) throws ProcessingException;

  void storeCustomFormFieldData(AbstractFormData formData) throws ProcessingException;

  void validateAction(AbstractFormData formData) throws ProcessingException;

  int removeReactions(CommunicationReactionKey... reactionKeys) throws ProcessingException;

  int remove(CommunicationKey... communicationKeys) throws ProcessingException;

  /**
   * This overload adds a cascade flag before the keys.
   */
  int remove(boolean cascade, CommunicationKey... communicationKeys) throws ProcessingException;

  void updateUnassignTwitterCommunications(PersonKey personKey, Uid twitterGroupUid, String handle) throws ProcessingException;

  void copyEmailContentToCommunicationNotes(CommunicationKey communicationKey, EmailMessageKey emailMessageKey) throws ProcessingException;

  void loadCasesTable(CommunicationFormParam formParam, AbstractFormData formData) throws ProcessingException;

  /**
   * The field class identifies which form field changed, so the handler can react to that field.
   */
  void handleFieldChange(AbstractFormData formData, Class<? extends AbstractFormFieldData> fieldClass) throws ProcessingException;
}
