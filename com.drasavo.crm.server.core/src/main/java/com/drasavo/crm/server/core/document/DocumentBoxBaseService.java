/*
 * Connects a document table box in a form with IDocumentBaseService. loadDocuments appends one row
 * for each document attached to a join key, and storeDocuments walks the rows and creates, updates
 * or deletes documents according to each row's state. The box data is cast to
 * AbstractDocumentTableBoxData in both methods.
 */
package com.drasavo.crm.server.core.document;

import com.drasavo.crm.shared.core.document.AbstractDocumentTableBoxData;
import com.drasavo.crm.shared.core.document.AbstractDocumentTableBoxData.DocumentTable;
import com.drasavo.crm.shared.core.document.AbstractDocumentTableBoxData.DocumentTable.DocumentTableRowData;
import com.drasavo.crm.shared.core.document.DocumentData;
import com.drasavo.crm.shared.core.domain.IDomainKey;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractFormFieldData;
import org.eclipse.scout.service.AbstractService;
import org.eclipse.scout.service.SERVICES;

public class DocumentBoxBaseService extends AbstractService implements IDocumentBoxBaseService{

  @Override
  public void loadDocuments(AbstractFormFieldData boxData, IDomainKey joinKey) throws ProcessingException{
    DocumentTable table = ((AbstractDocumentTableBoxData) boxData).getDocumentTable();
    // Rows are appended to whatever the table already holds, and the documents arrive without
    // content.
    DocumentData[] documents = SERVICES.getService(IDocumentBaseService.class).getDocuments(joinKey);
    for(DocumentData doc : documents){
      DocumentTableRowData row = table.addRow();
      row.setDocumentData(doc);
    }
  }

  @Override
  public void storeDocuments(AbstractFormFieldData boxData, IDomainKey joinKey) throws ProcessingException{
    // Checked before any row is touched, so a null key changes nothing.
    if(joinKey == null){
      throw new IllegalArgumentException("key is null");
    }

    DocumentTable table = ((AbstractDocumentTableBoxData) boxData).getDocumentTable();
    IDocumentBaseService docBaseService = SERVICES.getService(IDocumentBaseService.class);

    for(DocumentTableRowData row : table.getRows()){
      DocumentData doc = row.getDocumentData();
      // Every row, whatever its state, gets the join key, so new documents attach to this item.
      doc.setItemKey(joinKey);
      // State 1 is inserted, 2 updated and 3 deleted; any other state is skipped.
      switch(row.getRowState()){
        // inserted
        case 1: {
          docBaseService.create(doc, false);
          // Content is dropped once saved so the bytes are not kept in the form data.
          doc.setContent(null);
          break;
        }
        // updated
        case 2: {
          docBaseService.store(doc, false);
          doc.setContent(null);
          break;
        }
        // deleted
        case 3: {
          doc.setContent(null);
          // Deleted rows without a key were never persisted, so there is nothing to remove;
          // removal is not forced, so row-level constraints apply.
          if (doc.getDocumentKey() != null) {
            docBaseService.remove(false, doc.getDocumentKey());
          }
          break;
        }
        default: {
          break;
        }
      }
    }
  }

}
