/*
 * Reads and writes business product codes in three parts. The generic code record goes through
 * ICodeBaseService, one BsiUcProduct entity keyed by the code uid holds net price and image, and
 * one BsiUcProductLanguage entity per language row holds the description and its joined documents.
 * prepareCreate either copies a template code by loading it and marking every row as inserted, or
 * delegates to the generic service. create and store tell the code service not to reload the code
 * type; create reloads it once at the end, while store leaves that to its caller. Language rows
 * are written according to their row state, deletions first and then inserts and updates.
 */
package com.drasavo.crm.server.core.configuration.code;

import com.drasavo.crm.server.core.business.BsiUcProduct;
import com.drasavo.crm.server.core.business.product.BsiUcProductLanguage;
import com.drasavo.crm.server.core.document.IDocumentBaseService;
import com.drasavo.crm.server.core.document.IDocumentBoxBaseService;
import com.drasavo.crm.server.core.domain.ServerDomainRegistry;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.ProcessingInstructions;
import com.drasavo.crm.shared.core.business.product.BusinessProductCodeDocumentTableBoxData;
import com.drasavo.crm.shared.core.business.product.BusinessProductCodeFormData;
import com.drasavo.crm.shared.core.business.product.BusinessProductCodeFormData.LanguageTable;
import com.drasavo.crm.shared.core.business.product.BusinessProductCodeFormData.LanguageTable.LanguageTableRowData;
import com.drasavo.crm.shared.core.business.product.BusinessProductCodeFormParam;
import com.drasavo.crm.shared.core.business.product.BusinessProductCodeType;
import com.drasavo.crm.shared.core.business.product.UcProductLanguageKey;
import com.drasavo.crm.shared.core.document.AbstractDocumentTableBoxData.DocumentTable;
import com.drasavo.crm.shared.core.document.AbstractDocumentTableBoxData.DocumentTable.DocumentTableRowData;
import com.drasavo.crm.shared.core.domain.DomainRegistry;

import org.eclipse.scout.commons.CompareUtility;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.services.common.code.CODES;
import org.eclipse.scout.service.AbstractService;
import org.eclipse.scout.service.SERVICES;

public class BusinessProductCodeBaseService extends AbstractService implements IBusinessProductCodeBaseService {

  @Override
  public void prepareCreate(BusinessProductCodeFormParam param, AbstractFormData formData) throws ProcessingException {
    BusinessProductCodeFormData codeFormData = (BusinessProductCodeFormData) formData;
    // A template code uid means the new code starts as a copy of that code.
    if (param.getTemplateCodeUid() != null) {
      // it's a copy
      BusinessProductCodeFormParam loadParam = DomainRegistry.newFormParam(BusinessProductCodeFormParam.class, param.getPartitionUid());
      loadParam.setKey(param.getTemplateCodeUid());
      // Loads the template into the same form data that will be returned for creation.
      this.load(loadParam, codeFormData);
      // Clears the template's identifiers so the form data no longer refers to the template code.
      codeFormData.setCodeUid(null);
      codeFormData.setChildUid(null);
      LanguageTable languageTable = codeFormData.getLanguageTable();
      for (LanguageTableRowData row : languageTable.getRows()) {
        //insert new Rows
        row.setRowState(LanguageTableRowData.STATUS_INSERTED);
        DocumentTable documentTable = row.getDocumentTableBox().getDocumentTable();
        for (DocumentTableRowData documentRow : documentTable.getRows()) {
          //set the inserted Status to all imported document
          documentRow.setRowState(DocumentTableRowData.STATUS_INSERTED);
        }
      }

    }
    else {
      // Without a template, preparation is left entirely to the generic code service.
      SERVICES.getService(ICodeBaseService.class).prepareCreate(param, codeFormData);
    }
  }

  @Override
  public void create(AbstractFormData formData) throws ProcessingException {
    BusinessProductCodeFormData codeFormData = (BusinessProductCodeFormData) formData;
    // create Code
    SERVICES.getService(ICodeBaseService.class).create(codeFormData, new ProcessingInstructions().set(ICodeBaseService.RELOAD_CODE_TYPE, false));

    // create Product
    BsiUcProduct up = ServerDomainRegistry.newJPAEntity(BsiUcProduct.class);
    up.setKey(codeFormData.getCodeUid());
    up.setNetPrice(codeFormData.getBasePrice().getValue());
    up.setImage(codeFormData.getImageData());
    JPA.persist(up);

    saveLanguageSpecificData(codeFormData);
    // One reload after the product and language data are persisted.
    CODES.reloadCodeType(BusinessProductCodeType.class);
  }

  @Override
  public void load(BusinessProductCodeFormParam param, AbstractFormData formData) throws ProcessingException {
    BusinessProductCodeFormData codeFormData = (BusinessProductCodeFormData) formData;
    SERVICES.getService(ICodeBaseService.class).load(param, codeFormData);

    // The product entity shares its key with the code uid loaded just above.
    BsiUcProduct up = JPA.get(BsiUcProduct.class, codeFormData.getCodeUid());

    codeFormData.getBasePrice().setValue(up.getNetPrice());
    codeFormData.setImageData(up.getImage());

    IDocumentBoxBaseService docSvc = SERVICES.getService(IDocumentBoxBaseService.class);
    // Each stored language record becomes one table row; its document box is created before
    // loadDocuments fills it using the record's composite key.
    for (BsiUcProductLanguage upl : BsiUcProductLanguage.find(codeFormData.getCodeUid(), null)) {
      LanguageTableRowData r = codeFormData.getLanguageTable().addRow();
      r.setDocumentTableBox(new BusinessProductCodeDocumentTableBoxData());
      docSvc.loadDocuments(r.getDocumentTableBox(), upl.getCompositeKey());
      r.setLanguage(upl.getLanguageUid());
      r.setDescription(upl.getTextLob());
    }
  }

  @Override
  public void store(AbstractFormData formData) throws ProcessingException {
    BusinessProductCodeFormData codeFormData = (BusinessProductCodeFormData) formData;
    SERVICES.getService(ICodeBaseService.class).store(codeFormData, new ProcessingInstructions().set(ICodeBaseService.RELOAD_CODE_TYPE, false));

    // update product
    BsiUcProduct up = JPA.get(BsiUcProduct.class, codeFormData.getCodeUid());
    // Without a product entity only the price and image update is skipped; language data is still
    // saved below.
    if (up != null) {
      up.setNetPrice(codeFormData.getBasePrice().getValue());
      // The image is written only when flagged as changed, so an untouched image is not
      // overwritten.
      if (codeFormData.isImageDataChanged()) {
        up.setImage(codeFormData.getImageData());
      }
    }
    saveLanguageSpecificData(codeFormData);
  }

  /**
   * Works in two passes over the same rows, and rows in any other state are ignored. Deleting
   * first matters when a language is removed and added again in one edit: for language DE the
   * delete pass drops the record and its documents, then the save pass creates a new DE record.
   */
  protected void saveLanguageSpecificData(BusinessProductCodeFormData formData) throws ProcessingException {
    // Remove
    for (LanguageTableRowData row : formData.getLanguageTable().getRows()) {
      if (row.getRowState() == LanguageTableRowData.STATUS_DELETED) {
        UcProductLanguageKey key = UcProductLanguageKey.createEx(formData.getCodeUid(), row.getLanguage());
        BsiUcProductLanguage upl = JPA.get(BsiUcProductLanguage.class, key);
        if (upl != null) {
          JPA.delete(upl);
        }
        // Joined documents are removed for the key even when no language record was found.
        SERVICES.getService(IDocumentBaseService.class).removeJoinedDocuments(true, key);
      }
    }
    // Save
    for (LanguageTableRowData row : formData.getLanguageTable().getRows()) {
      if (CompareUtility.isOneOf(row.getRowState(), LanguageTableRowData.STATUS_INSERTED, LanguageTableRowData.STATUS_UPDATED)) {
        UcProductLanguageKey k = UcProductLanguageKey.createEx(formData.getCodeUid(), row.getLanguage());
        BsiUcProductLanguage upl = JPA.get(BsiUcProductLanguage.class, k);
        // Behaves as an upsert: an INSERTED row whose record already exists is updated, and an
        // UPDATED row with no record gets a new one.
        if (upl == null) {
          upl = ServerDomainRegistry.newJPAEntity(BsiUcProductLanguage.class);
          upl.setCompositeKey(UcProductLanguageKey.createEx(formData.getCodeUid(), row.getLanguage()));
          // The entity is persisted with only its key; the description is set on it afterwards.
          JPA.persist(upl);
        }
        upl.setTextLob(row.getDescription());
        SERVICES.getService(IDocumentBoxBaseService.class).storeDocuments(row.getDocumentTableBox(), k);

      }
    }
  }
}
