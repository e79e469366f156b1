package com.drasavo.crm.server.core.marketing.action;

import com.drasavo.crm.server.core.IServerService;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.marketing.action.AbstractActionFormParam;
import com.drasavo.crm.shared.core.marketing.action.ActionAddressSelectionSegment;
import com.drasavo.crm.shared.core.marketing.action.ActionFormParam;
import com.drasavo.crm.shared.core.marketing.action.ActionKey;
import com.drasavo.crm.shared.core.marketing.action.reviewstatus.ActionRecipientBean;
import com.drasavo.crm.shared.core.marketing.action.reviewstatus.ActionRecipientKey;

import java.util.List;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractFormFieldData;
import org.eclipse.scout.rt.shared.services.common.file.RemoteFile;

/**
 * Service Interface to handle BO ActionBase
 */
public interface IActionBaseService extends IServerService {

  /**
   * Triggered on opening of detail form NEW
   */
  void prepareCreate(ActionFormParam param, AbstractFormData formData) throws ProcessingException;

  /**
   * Triggered on opening of detail form NEW (copy)
   */
  void prepareCopy(ActionFormParam param, AbstractFormData formData) throws ProcessingException;

  /**
   * Triggered on opening of detail form NEW
   */
  void create(AbstractFormData formData) throws ProcessingException;

  /**
   * Triggered on opening of detail form EDIT
   */
  void loadFlat(ActionFormParam param, AbstractFormData formData) throws ProcessingException;

  /**
   * Triggered on opening of detail form EDIT
   */
  void loadReactionAndLanguageTables(ActionFormParam param, AbstractFormData formData) throws ProcessingException;

  /**
   * Triggered on submission of detail form EDIT
   */
  void storeFlat(AbstractFormData formData) throws ProcessingException;

  /**
   * Triggered on submission of detail form EDIT
   */
  void storeReactionAndLanguageTables(AbstractFormData formData) throws ProcessingException;

  /**
   * Called from various service
   */
  void removeExecutedObjects(ActionKey key) throws ProcessingException;

  /**
   * Triggered on removal of page data NEW
   */
  int remove(boolean force, ActionKey... keysuppress) throws org.eclipse.scout.commons.exception.ProcessingException;

  /**
   * Loads the custom form field values of the action selected by the param into the given form
   * data.
   */
  void loadCustomFormFieldData(ActionFormParam param, AbstractFormData formData) throws ProcessingException;

  /**
   * Stores the custom form field values held in the form data; the counterpart of
   * loadCustomFormFieldData.
   */
  void storeCustomFormFieldData(AbstractFormData formData) throws ProcessingException;

  /**
   * Fills the language box field data for the action described by the param, which may be any
   * AbstractActionFormParam.
   */
  void loadActionLanguageBox(AbstractActionFormParam param, AbstractFormFieldData formData) throws ProcessingException;

  /**
   * Recomputes form data after a change of the given field class and returns the resulting form
   * data, which callers should use in place of the one passed in.
   */
  AbstractFormData handleFieldChange(AbstractFormData formData, Class<? extends AbstractFormFieldData> field) throws ProcessingException;

  /**
   * Loads the review status details of one action recipient identified by its key.
   */
  ActionRecipientBean loadActionRecipientBean(ActionRecipientKey key) throws ProcessingException;

  /**
   * Wraps the given body bytes into a RemoteFile; the flag selects whether the body belongs to a
   * reaction or to an action language.
   */
  RemoteFile getActionLanguageOrReactionRemoteFile(byte[] body, boolean reaction) throws org.eclipse.scout.commons.exception.ProcessingException;

  /**
   * Returns the segments stored for the given action and address selection segment uid.
   */
  List<ActionAddressSelectionSegment> loadAddressSelectionSegments(ActionKey actionKey, Uid addressSelectionSegment) throws ProcessingException;

  /**
   * Writes the given segments for the action and the address selection segment uid; the
   * counterpart of loadAddressSelectionSegments.
   */
  void storeAddressSelectionSegments(ActionKey actionKey, Uid addressSelectionSegment, ActionAddressSelectionSegment[] segment) throws ProcessingException;

  /**
   * Updates the status of an action (intended to be called stand alone and not inside another transaction).
   * 
   * @param actionKey
   * @param statusUid
   * @throws ProcessingException
   */
  void setStatusUidInSeparateTransaction(ActionKey actionKey, Uid statusUid) throws ProcessingException;
}
