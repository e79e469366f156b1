/*
 * Moves documents between systems as part of configuration export and import. On export, loadData
 * wraps the entity, with its lazily fetched content forced in, in a DocumentTransferBean.
 * getGlobalKey supplies the key that identifies the document across systems, creating and storing
 * one the first time a document is exported. On import, resolveDomainKey maps a global key back to
 * a local document key, and createNewDomainKey persists an empty entity to get a fresh key.
 * createData and storeData copy the bean's fields onto the stored entity. assignGlobalKey writes
 * the global key column with a direct SQL update and requires exactly one changed row.
 */
package com.drasavo.crm.server.core.document;

import com.drasavo.crm.server.core.common.IGlobalKeyBaseService;
import com.drasavo.crm.server.core.common.qb.IQueryBuilder;
import com.drasavo.crm.server.core.configuration.io.AbstractConfigurationTransferServerDomainAdapter;
import com.drasavo.crm.server.core.configuration.io.ConfigurationExportSession;
import com.drasavo.crm.server.core.configuration.io.ConfigurationImportSession;
import com.drasavo.crm.server.core.domain.ServerDomainRegistry;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.configuration.io.ConfigurationTransferItem;
import com.drasavo.crm.shared.core.configuration.io.ConfigurationTransferNodeData;
import com.drasavo.crm.shared.core.document.DocumentKey;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.service.SERVICES;

public class DocumentTransferServerDomainAdapter extends AbstractConfigurationTransferServerDomainAdapter<DocumentKey, DocumentTransferBean> {

  @Override
  public void prepareExport(ConfigurationExportSession session, ConfigurationTransferNodeData nodeData) throws ProcessingException {
  }

  @Override
  protected DocumentTransferBean loadData(ConfigurationExportSession session, ConfigurationTransferItem transferItem, DocumentKey documentKey) throws ProcessingException {
    // A missing document yields null instead of a bean.
    BsiDocument document = JPA.get(BsiDocument.class, documentKey);

    // force load of document content
    if (document != null) {
      // Content is a lazily fetched LOB. Reading it here loads the bytes into the entity before
      // the entity is wrapped in the serializable bean.
      document.getContent();
    }

    return document != null ? new DocumentTransferBean(document) : null;
  }

  @Override
  protected void createData(ConfigurationImportSession session, ConfigurationTransferItem transferItem, DocumentTransferBean data) throws ProcessingException {
    // Create and update share one copy routine, so both look up the target entity by key.
    storeData(session, transferItem, data);
  }

  @Override
  protected void storeData(ConfigurationImportSession session, ConfigurationTransferItem transferItem, DocumentTransferBean data) throws ProcessingException {
    BsiDocument document = data.getDocument();

    // The target is looked up by the key of the incoming document, so an entity with that key must
    // already exist here.
    BsiDocument targetDocument = JPA.get(BsiDocument.class, document.getKey());

    // Key, version id and global key are not copied, so the target keeps its own values for them.
    targetDocument.setDocumentTypeUid(document.getDocumentTypeUid());
    targetDocument.setEvtOpen(document.getEvtOpen());
    targetDocument.setEvtCreate(document.getEvtCreate());
    targetDocument.setItemKey(document.getItemKey());
    targetDocument.setLocation(document.getLocation());
    targetDocument.setText(document.getText());
    targetDocument.setOpenUserKey(document.getOpenUserKey());
    targetDocument.setCreateUserKey(document.getCreateUserKey());
    targetDocument.setChangeUserKey(document.getChangeUserKey());
    targetDocument.setContent(document.getContent());
    targetDocument.setEvtChange(document.getEvtChange());
    targetDocument.setFileExtension(document.getFileExtension());
    targetDocument.setFileSize(document.getFileSize());
  }

  @Override
  public DocumentKey createNewDomainKey(ConfigurationImportSession session, ConfigurationTransferItem transferItem) throws ProcessingException {
    // The entity is persisted empty so the sequence generator assigns its key, which is returned
    // for the import to use.
    BsiDocument document = ServerDomainRegistry.newJPAEntity(BsiDocument.class);
    JPA.persist(document);
    return document.getKey();
  }

  @Override
  public String getGlobalKey(ConfigurationExportSession session, DocumentKey documentKey) throws ProcessingException {
    IQueryBuilder queryBuilder = ServerDomainRegistry.newQueryBuilder();
    BsiDocument_aliased d = new BsiDocument_aliased(queryBuilder.newAlias("d"));
    String globalKey
      = queryBuilder.getBinds().applyQueryParameters(JPA.createSQL92Query(String.class, QL.select(d.globalKey)
          .from(d.TABLE)
          .where(QL.eq(d.key, queryBuilder.getBinds().setDocumentKey(documentKey))))).uniqueResult();
    // Global keys are created lazily. The first export of a document generates one and writes it
    // back, and later exports read the stored value.
    if (globalKey == null) {
      globalKey = SERVICES.getService(IGlobalKeyBaseService.class).createGlobalKey();
      // The session is passed as null because this runs during export, where no import session
      // exists.
      assignGlobalKey(null, documentKey, globalKey);
    }
    return globalKey;
  }

  @Override
  public DocumentKey resolveDomainKey(String globalKey) throws ProcessingException {
    IQueryBuilder queryBuilder = ServerDomainRegistry.newQueryBuilder();
    BsiDocument_aliased d = new BsiDocument_aliased(queryBuilder.newAlias("d"));

    DocumentKey documentKey
      = queryBuilder.getBinds().applyQueryParameters(JPA.createSQL92Query(DocumentKey.class, QL.select(d.key)
          .from(d.TABLE)
          .where(QL.eq(d.globalKey, queryBuilder.getBinds().setString(globalKey))))).uniqueResult();
    // Null when no document carries the given global key.
    return documentKey;
  }

  @Override
  protected void assignGlobalKey(ConfigurationImportSession session, DocumentKey targetSystemDomainKey, String globalKey) throws ProcessingException {
    IQueryBuilder queryBuilder = ServerDomainRegistry.newQueryBuilder();
    CoreBinds binds = queryBuilder.getBinds();
    BsiDocument_aliased d = new BsiDocument_aliased(queryBuilder.newAlias("d"));
    // Updates the row directly by document key rather than through the loaded entity.
    int updated = binds.applyQueryParameters(JPA.createSQL92Query(QL.update(d.TABLE)
        .set(d.globalKey, binds.setString(globalKey))
        .where(QL.eq(d.key, binds.setDocumentKey(targetSystemDomainKey))))).executeUpdate();
    // Zero updated rows, as for a key with no row, raise a ProcessingException. So does more than
    // one updated row.
    if (updated != 1) {
      throw new ProcessingException("invalid number of updated items. expected 1, was " + updated);
    }
  }
}
