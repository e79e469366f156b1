/*
 * Loads and stores the per-language content of an action. A BsiActionLanguage row, keyed by action
 * and language uid, holds the subject, the HTML and Word bodies and a default flag.
 * BsiActionLanguageAttachment rows are linked to it by the same two values. The form data
 * remembers the key it was loaded with. Both create and store go through storeInternal, which
 * first removes the old row and its attachments if the language has changed, then upserts the
 * language row and applies the attachment table according to each row's state.
 */
package com.drasavo.crm.server.core.marketing.action;

import com.drasavo.crm.server.core.domain.ServerDomainRegistry;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.common.CoreFileUtility;
import com.drasavo.crm.shared.core.marketing.action.ActionLanguageFormData;
import com.drasavo.crm.shared.core.marketing.action.ActionLanguageFormParam;
import com.drasavo.crm.shared.core.marketing.action.ActionLanguageKey;

import java.util.List;

import org.eclipse.scout.commons.CompareUtility;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.service.AbstractService;
import org.eclipse.scout.service.SERVICES;

public class ActionLanguageBaseService extends AbstractService implements IActionLanguageBaseService {

  /**
   * Sets only the action and the language; the loaded key stays unset, so storeInternal treats the
   * form as new and remove does nothing.
   */
  @Override
  public void prepareCreate(ActionLanguageFormParam param, AbstractFormData abstractFormData) throws ProcessingException {
    ActionLanguageFormData formData = (ActionLanguageFormData) abstractFormData;
    formData.setActionKey(param.getActionKey());
    formData.getLanguage().setValue(param.getLanguageUid());
  }

  @Override
  public void prepareCopy(ActionLanguageFormParam param, AbstractFormData preloadedFormData) throws ProcessingException {
    ActionLanguageFormData formData = (ActionLanguageFormData) preloadedFormData;
    // Clearing the loaded key makes the later store create a row for the new action instead of
    // removing or changing the source action's row.
    formData.setLoadedActionLanguageKey(null);
    formData.setActionKey(param.getActionKey());
    // Attachments not marked deleted become inserts. Their content is read from the source
    // attachment, because load fills only the id and name. Their id is then cleared, so
    // storeActionLanguageAttachment creates new rows for them.
    for (ActionLanguageFormData.AttachmentTable.AttachmentTableRowData row : formData.getAttachmentTable().getRows()) {
      // row state 3: deleted, 1: inserted
      if (row.getRowState() != 3) {
        row.setRowState(1);
        BsiActionLanguageAttachment entity = JPA.get(BsiActionLanguageAttachment.class, row.getId());
        if (entity != null) {
          row.setContent(entity.getContent());
        }
        row.setId(null);
      }
    }
  }

  @Override
  public void create(AbstractFormData abstractFormData) throws ProcessingException {
    ActionLanguageFormData formData = (ActionLanguageFormData) abstractFormData;
    storeInternal(formData);
  }

  @Override
  public void load(ActionLanguageFormParam param, AbstractFormData abstractFormData) throws ProcessingException {
    ActionLanguageFormData formData = (ActionLanguageFormData) abstractFormData;
    // The composite key is built from the action key and the language uid. The row must exist,
    // because fromEntityBeanToFormData reads it without a null check.
    BsiActionLanguage crmActionLanguage = JPA.get(BsiActionLanguage.class, ActionLanguageKey.createEx(param.getActionKey(), param.getLanguageUid()));
    fromEntityBeanToFormData(crmActionLanguage, formData);

    CoreBinds binds = new CoreBinds();
    // Attachments are selected by the same two columns. Only their key and name go into the table;
    // the content is left out.
    List<BsiActionLanguageAttachment> attachements =
    binds.applyQueryParameters(
       JPA.createSQL92Query(BsiActionLanguageAttachment.class,
           QL.select(QL.col("*")).
           from("BsiActionLanguageAttachment").
           where(
               QL.eq("actionKey", binds.setActionKey(param.getActionKey())),
               QL.eq("languageUid", binds.setUid(param.getLanguageUid()))
           )
       )
   ).list();
    for (BsiActionLanguageAttachment attachment : attachements) {
      ActionLanguageFormData.AttachmentTable.AttachmentTableRowData row = formData.getAttachmentTable().addRow();
      row.setId(attachment.getKey());
      row.setName(attachment.getName());
    }
  }

  @Override
  public void store(AbstractFormData abstractFormData) throws ProcessingException {
    ActionLanguageFormData formData = (ActionLanguageFormData) abstractFormData;
    storeInternal(formData);
  }

  @Override
  public void remove(AbstractFormData abstractFormData) throws ProcessingException {
    ActionLanguageFormData formData = (ActionLanguageFormData) abstractFormData;
    // A form that was never loaded, or was copied, has nothing stored to remove.
    if (formData.getLoadedActionLanguageKey() == null) {
      return;
    }
    // Deletes by the loaded key, not the currently selected language. The bulk delete that follows
    // removes every attachment under that same action and language.
    JPA.delete(BsiActionLanguage.class, formData.getLoadedActionLanguageKey());

    CoreBinds binds = new CoreBinds();
    binds.applyQueryParameters(
        JPA.createSQL92Query(
            QL.deleteFrom("BsiActionLanguageAttachment").
            where(
                QL.eq("actionKey", binds.setActionKey(formData.getLoadedActionLanguageKey().getActionKey())), QL.eq("languageUid", binds.setUid(formData.getLoadedActionLanguageKey().getLanguageUid()))))
    ).executeUpdate();
  }

  protected void storeInternal(ActionLanguageFormData formData) throws ProcessingException {
    ActionLanguageKey actionLanguageKey = ActionLanguageKey.createEx(formData.getActionKey(), formData.getLanguage().getValue());

    // if the key has changed, remove crm action language with old key
    if (formData.getLoadedActionLanguageKey() != null && CompareUtility.notEquals(formData.getLoadedActionLanguageKey(), actionLanguageKey)) {
      remove(formData);
    }

    // Upsert: looks up the row by the current key and, if it is missing, creates and persists it
    // with that key. In both cases the field values are copied onto it afterwards.
    BsiActionLanguage crmActionLanguage = JPA.get(BsiActionLanguage.class, actionLanguageKey);
    if (crmActionLanguage == null) {
      crmActionLanguage = ServerDomainRegistry.newJPAEntity(BsiActionLanguage.class);
      crmActionLanguage.setCompositeKey(actionLanguageKey);
      JPA.persist(crmActionLanguage);
    }
    fromFormDataToEntityBean(formData, crmActionLanguage);

    ActionLanguageFormData.AttachmentTable att = formData.getAttachmentTable();
    storeActionLanguageAttachment(actionLanguageKey, att);
  }

  protected void fromFormDataToEntityBean(ActionLanguageFormData formData, BsiActionLanguage crmActionLanguage) throws ProcessingException {
    // The body value and its Word document are each turned into a byte array, one for each content
    // column.
    byte[] contentHtml = CoreFileUtility.getContentAsByteArray(formData.getBody().getValue());
    byte[] contentDoc = CoreFileUtility.getContentAsByteArray(formData.getBody().getWordDocument());
    crmActionLanguage.setDefaultLanguage(formData.isDefaultLanguage());
    crmActionLanguage.setSubject(formData.getSubject().getValue());
    crmActionLanguage.setContentHtml(contentHtml);
    crmActionLanguage.setContentDoc(contentDoc);
  }

  protected void fromEntityBeanToFormData(BsiActionLanguage crmActionLanguage, ActionLanguageFormData formData) throws ProcessingException {
    IActionBaseService svc = SERVICES.getService(IActionBaseService.class);
    formData.setLoadedActionLanguageKey(crmActionLanguage.getCompositeKey());
    // The boolean argument is true for the HTML content and false for the Word document when the
    // stored bytes are turned back into remote files.
    formData.getBody().setValue(svc.getActionLanguageOrReactionRemoteFile(crmActionLanguage.getContentHtml(), true));
    formData.getBody().setWordDocument(svc.getActionLanguageOrReactionRemoteFile(crmActionLanguage.getContentDoc(), false));
    formData.setDefaultLanguage(crmActionLanguage.isDefaultLanguage());
    formData.getLanguage().setValue(crmActionLanguage.getLanguageUid());
    formData.getSubject().setValue(crmActionLanguage.getSubject());
  }

  /**
   * Handles each table row by its state. State 3 deletes the stored attachment, but only if the
   * row has an id; a deleted row that was never saved is skipped. Any other state looks up the
   * attachment by id and creates one when none is found.
   */
  protected void storeActionLanguageAttachment(ActionLanguageKey actionLanguageKey, ActionLanguageFormData.AttachmentTable att) throws ProcessingException {
    for (ActionLanguageFormData.AttachmentTable.AttachmentTableRowData row : att.getRows()) {
      // row state 3: deleted, 0: not changed
      if (row.getRowState() == 3) {
        if (row.getId() != null) {
          JPA.delete(BsiActionLanguageAttachment.class, row.getId());
        }
      }
      else {
        BsiActionLanguageAttachment aLA = JPA.get(BsiActionLanguageAttachment.class, row.getId());
        if (aLA == null) {
          // A new attachment receives its content only here, at creation. Its generated key is
          // written back to the row and the state reset to 0, so the form reflects the saved
          // state. An existing attachment only has its name updated; its content is not rewritten.
          aLA = ServerDomainRegistry.newJPAEntity(BsiActionLanguageAttachment.class);
          aLA.setActionKey(actionLanguageKey.getActionKey());
          aLA.setLanguageUid(actionLanguageKey.getLanguageUid());
          aLA.setContent(row.getContent());
          JPA.persist(aLA);
          row.setId(aLA.getKey());
          row.setRowState(0);
        }
        aLA.setName(row.getName());
      }
    }
  }
}
