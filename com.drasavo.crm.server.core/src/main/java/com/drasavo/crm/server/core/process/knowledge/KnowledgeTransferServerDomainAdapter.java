/*
 * Moves knowledge entries between systems as configuration transfer items. prepareExport lists
 * every entry as a leaf under one group node. exportConfiguration turns a selected leaf into an
 * item. loadData supplies that item's form data, with table rows marked as inserted, dependencies
 * on matching processes, and the answer documents attached. On import, createNewDomainKey persists
 * an empty entity for a new key, and both createData and storeData save the form data through the
 * knowledge service. getGlobalKey, resolveDomainKey and assignGlobalKey translate between the
 * system-local KnowledgeKey and the globalKey column.
 */
package com.drasavo.crm.server.core.process.knowledge;

import com.drasavo.crm.server.core.common.qb.IQueryBuilder;
import com.drasavo.crm.server.core.configuration.io.AbstractConfigurationTransferServerDomainAdapter;
import com.drasavo.crm.server.core.configuration.io.ConfigurationExportSession;
import com.drasavo.crm.server.core.configuration.io.ConfigurationImportSession;
import com.drasavo.crm.server.core.configuration.io.DocumentContainerTransfer;
import com.drasavo.crm.server.core.configuration.io.IConfigurationTransferServerDomainAdapter;
import com.drasavo.crm.server.core.document.DocumentContainer;
import com.drasavo.crm.server.core.domain.ServerDomainRegistry;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.PartitionUid;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.configuration.io.ConfigurationTransferItem;
import com.drasavo.crm.shared.core.configuration.io.ConfigurationTransferNodeData;
import com.drasavo.crm.shared.core.domain.DomainRegistry;
import com.drasavo.crm.shared.core.process.knowledge.IKnowledgeObjectFacade;
import com.drasavo.crm.shared.core.process.knowledge.IKnowledgeProcessItemFacade;
import com.drasavo.crm.shared.core.process.knowledge.IKnowledgeProcessService;
import com.drasavo.crm.shared.core.process.knowledge.IKnowledgeQuestionAnswerItemFacade;
import com.drasavo.crm.shared.core.process.knowledge.IKnowledgeQuestionAnswerItemsFacade;
import com.drasavo.crm.shared.core.process.knowledge.KnowledgeFormParam;
import com.drasavo.crm.shared.core.process.knowledge.KnowledgeKey;
import com.drasavo.crm.shared.core.process.knowledge.KnowledgeTransferNodeData;

import java.io.IOException;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.persistence.HQuery;
import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractFormFieldData;
import org.eclipse.scout.rt.shared.data.form.fields.tablefield.AbstractTableFieldBeanData;
import org.eclipse.scout.rt.shared.services.common.file.RemoteFile;
import org.eclipse.scout.service.SERVICES;

public class KnowledgeTransferServerDomainAdapter extends AbstractConfigurationTransferServerDomainAdapter<KnowledgeKey, AbstractFormData> implements IConfigurationTransferServerDomainAdapter<KnowledgeKey> {

  @Override
  public void prepareExport(ConfigurationExportSession session, ConfigurationTransferNodeData rootNode) throws ProcessingException {
    // All entries go under a single KnowledgeTransferNodeData group node, which is created if the
    // root does not have one yet.
    ConfigurationTransferNodeData knowledgeNode = rootNode.getOrCreateNode(KnowledgeTransferNodeData.class);
    Object[][] data = SERVICES.getService(IKnowledgeProcessService.class).loadAllKnowhowTable();
    for (Object[] o : data) {
      // Each row is read as [key, display text]; a column of another type fails here with a
      // ClassCastException.
      KnowledgeKey key = (KnowledgeKey) o[0];
      String tableText = (String) o[1];

      ConfigurationTransferNodeData nodeData = new ConfigurationTransferNodeData();
      nodeData.setDomainKeyDescriptor(KnowledgeKey.DESCRIPTOR);
      nodeData.setLeaf(true);
      nodeData.setKey(key);
      nodeData.setDisplayText(tableText);
      knowledgeNode.getChildNodes().add(nodeData);
    }
  }

  @Override
  public void exportConfiguration(ConfigurationExportSession session, ConfigurationTransferNodeData domainNode) throws ProcessingException {
    // A node without a key, such as the group node, yields no item.
    if (domainNode.getKey() == null) {
      return;
    }

    // Because the item is fetched or created by key, exporting the same key twice reuses one item.
    ConfigurationTransferItem item = session.getItems().getOrCreateConfigurationTransferItem(domainNode.getKey());
    export(session, item);
  }

  @Override
  protected AbstractFormData loadData(ConfigurationExportSession session, ConfigurationTransferItem item, KnowledgeKey key) throws ProcessingException {
    // The param targets the current partition, turns off hit counting and locking, and includes
    // inactive categories.
    KnowledgeFormParam param = DomainRegistry.newFormParam(KnowledgeFormParam.class, PartitionUid.get());
    param.setKnowledgeKey(key);
    param.setUpdateHitCount(false);
    param.setAcquireLock(false);
    param.setShowOnlyActiveCategories(false);
    AbstractFormData formData = SERVICES.getService(IKnowledgeProcessService.class).load(param);

    for (AbstractFormFieldData fieldData : formData.getFields()) {
      // Only table field data is touched; all other field data keeps the state it was loaded with.
      if (fieldData instanceof AbstractTableFieldBeanData) {
        for (AbstractTableRowData rowData : ((AbstractTableFieldBeanData) fieldData).getRows()) {
          // mark every row as inserted
          rowData.setRowState(1);
        }
      }
    }

    IKnowledgeObjectFacade facade = DomainRegistry.newObjectFacade(IKnowledgeObjectFacade.class, formData);
    CoreBinds binds = new CoreBinds();
    for (IKnowledgeProcessItemFacade processItemFacade : facade.getProcessItems().getItems()) {
      // The binds are cleared on each pass so that each query carries only the current process
      // item's primaryProcessId.
      binds.clear();

      // Every BsiUcProcess key with a matching primaryProcessId becomes a dependency of this item;
      // if nothing matches, no dependency is added.
      HQuery<Uid> query = binds.applyQueryParameters(JPA.createSQL92Query(Uid.class,
          QL.select("key").from("BsiUcProcess").where(QL.eq("primaryProcessId", binds.setString(processItemFacade.getPrimaryProcessId()))))
      );

      for (Uid processUid : query.list()) {
        session.addDependency(item, processUid);
      }
    }

    IKnowledgeQuestionAnswerItemsFacade qaItems = facade.getQuestionAnswerItems();
    // One transfer object is shared by all answers of this item.
    DocumentContainerTransfer documentContainerTransfer = new DocumentContainerTransfer(session);
    for (IKnowledgeQuestionAnswerItemFacade qaItem : qaItems.getItems()) {

      RemoteFile wordFile = qaItem.getAnswerWordDocument();
      RemoteFile htmlZipFile = qaItem.getAnswerHtmlDocument();
      String plainText = qaItem.getAnswerPlainText();

      try {
        // A missing Word or HTML file is passed as null. An IOException from extractData is
        // rethrown as a ProcessingException, which stops the export of this item.
        DocumentContainer dc = new DocumentContainer(wordFile != null ? wordFile.extractData() : null, htmlZipFile != null ? htmlZipFile.extractData() : null, plainText);
        documentContainerTransfer.transfer(item, dc);
      }
      catch (IOException e) {
        throw new ProcessingException("", e);
      }
    }

    // The item is labelled with the entry's question text.
    item.setDisplayText(facade.getQuestion());

    return formData;
  }

  @Override
  protected void createData(ConfigurationImportSession session, ConfigurationTransferItem item, AbstractFormData formData) throws ProcessingException {
    // New and existing items are saved through the same store call, so any difference between
    // create and update lies in the form data.
    SERVICES.getService(IKnowledgeProcessService.class).store(formData);
  }

  @Override
  protected void storeData(ConfigurationImportSession session, ConfigurationTransferItem item, AbstractFormData formData) throws ProcessingException {
    SERVICES.getService(IKnowledgeProcessService.class).store(formData);
  }

  @Override
  public KnowledgeKey createNewDomainKey(ConfigurationImportSession session, ConfigurationTransferItem item) throws ProcessingException {
    // An otherwise empty BsiKnowledge is persisted only to obtain a fresh key on the target
    // system.
    BsiKnowledge k = ServerDomainRegistry.newJPAEntity(BsiKnowledge.class);
    JPA.persist(k);
    return k.getKey();
  }

  @Override
  public String getGlobalKey(ConfigurationExportSession session, KnowledgeKey key) throws ProcessingException {
    IQueryBuilder builder = ServerDomainRegistry.newQueryBuilder();
    BsiKnowledge_aliased knowledge = new BsiKnowledge_aliased(builder.newAlias("k"));

    // The query expects at most one row for the key.
    String globalKey = builder.getBinds().applyQueryParameters(JPA.createSQL92Query(String.class,
        QL.select(knowledge.globalKey)
            .from(knowledge.TABLE)
            .where(QL.eq(knowledge.key, builder.getBinds().setKnowledgeKey(key))))

    ).uniqueResult();

    return globalKey;
  }

  @Override
  public KnowledgeKey resolveDomainKey(String globalKey) throws ProcessingException {
    IQueryBuilder builder = ServerDomainRegistry.newQueryBuilder();
    BsiKnowledge_aliased knowledge = new BsiKnowledge_aliased(builder.newAlias("k"));

    // This is the reverse of getGlobalKey: it looks up the local key of the row holding the given
    // globalKey.
    KnowledgeKey key = builder.getBinds().applyQueryParameters(JPA.createSQL92Query(KnowledgeKey.class,
        QL.select(knowledge.key)
            .from(knowledge.TABLE)
            .where(QL.eq(knowledge.globalKey, builder.getBinds().setString(globalKey))))

    ).uniqueResult();

    return key;
  }

  @Override
  protected void assignGlobalKey(ConfigurationImportSession session, KnowledgeKey targetSystemDomainKey, String globalKey) throws ProcessingException {
    IQueryBuilder builder = ServerDomainRegistry.newQueryBuilder();
    CoreBinds binds = builder.getBinds();
    BsiKnowledge_aliased knowledge = new BsiKnowledge_aliased(builder.newAlias("k"));

    int updated = binds.applyQueryParameters(JPA.createSQL92Query(
        QL.update(knowledge.TABLE)
            .set(knowledge.globalKey, binds.setString(globalKey))
            .where(QL.eq(knowledge.key, binds.setKnowledgeKey(targetSystemDomainKey))))
    ).executeUpdate();

    // Exactly one row must change. For example, 0 updated rows (unknown key) or 2 both throw.
    if (updated != 1) {
      throw new ProcessingException("invalid number of updated items. expected 1, was " + updated);
    }
  }
}
