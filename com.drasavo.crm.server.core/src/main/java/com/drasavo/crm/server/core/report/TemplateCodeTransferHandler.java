/*
 * Moves template codes between systems as configuration transfer items. On export it lists the
 * active templates as child nodes of a template node. For each exported item it records
 * dependencies on referenced templates and streams every stored document pair into the session. It
 * also loads the template's form data with process, bar and reference data cleared and non-shared
 * sharing rows removed. On import the form data is created or stored through
 * ITemplateCodeProcessService. That service performs its own permission checks, and the handler
 * passes instructions that ignore unprocessed placeholders and remove document runtime
 * descriptors.
 */
package com.drasavo.crm.server.core.report;

import com.drasavo.crm.server.core.configuration.code.AbstractCodeTransferHandler;
import com.drasavo.crm.server.core.configuration.io.ConfigurationExportSession;
import com.drasavo.crm.server.core.configuration.io.ConfigurationImportSession;
import com.drasavo.crm.server.core.configuration.io.DocumentContainerTransfer;
import com.drasavo.crm.server.core.document.DocumentContainer;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.PartitionUid;
import com.drasavo.crm.shared.core.ProcessingInstructions;
import com.drasavo.crm.shared.core.common.CoreUtility;
import com.drasavo.crm.shared.core.configuration.code.ICoreCodeType;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.configuration.io.ConfigurationTransferItem;
import com.drasavo.crm.shared.core.configuration.io.ConfigurationTransferNodeData;
import com.drasavo.crm.shared.core.domain.DomainRegistry;
import com.drasavo.crm.shared.core.report.ContributionSharedUtility;
import com.drasavo.crm.shared.core.report.ITemplateCodeObjectFacade;
import com.drasavo.crm.shared.core.report.ITemplateCodeProcessService;
import com.drasavo.crm.shared.core.report.ITemplatePageService;
import com.drasavo.crm.shared.core.report.ITemplateSearchObjectFacade;
import com.drasavo.crm.shared.core.report.ITemplateSharingTemplateItemFacade;
import com.drasavo.crm.shared.core.report.ITemplateSharingTemplateItemsFacade;
import com.drasavo.crm.shared.core.report.TemplateCodeFormParam;
import com.drasavo.crm.shared.core.report.TemplateSearchFormData;
import com.drasavo.crm.shared.core.report.TemplateTablePageData;
import com.drasavo.crm.shared.core.report.TemplateTablePageParam;
import com.drasavo.crm.shared.core.report.TemplateTransferNodeData;

import java.util.List;
import java.util.Set;

import org.eclipse.scout.commons.BooleanUtility;
import org.eclipse.scout.commons.StringUtility;
import org.eclipse.scout.commons.TypeCastUtility;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.service.SERVICES;
import org.hibernate.ScrollableResults;

/**
 * The type argument is the payload that loadData produces on export and that createData or
 * storeData receive on import.
 */
public class TemplateCodeTransferHandler extends AbstractCodeTransferHandler<AbstractFormData> {

  @Override
  public void prepareExportCodeType(ConfigurationExportSession exportSession, ICoreCodeType codeType, ConfigurationTransferNodeData rootNode,
      ConfigurationTransferNodeData tableNode) throws ProcessingException {
    // only active templates are listed, below their own node
    tableNode = rootNode.getOrCreateNode(TemplateTransferNodeData.class);
    // Active=true is set through the object facade onto the search form data, and that form data
    // is then handed to the page service as the search filter.
    TemplateSearchFormData searchFormData = DomainRegistry.newFormData(TemplateSearchFormData.class);
    ITemplateSearchObjectFacade templateSearch = DomainRegistry.newObjectFacade(ITemplateSearchObjectFacade.class, searchFormData);
    templateSearch.setActive(true);

    TemplateTablePageParam pageParam = DomainRegistry.newPageParam(TemplateTablePageParam.class, PartitionUid.get());
    TemplateTablePageData pageData = (TemplateTablePageData) SERVICES.getService(ITemplatePageService.class).getTemplateTableData(pageParam, searchFormData, null);
    for (TemplateTablePageData.TemplateTableRowData row : pageData.getRows()) {
      ConfigurationTransferNodeData node = new ConfigurationTransferNodeData();
      node.setDomainKeyDescriptor(getDomainKeyDescriptor());
      // For example, a row named "Offer" with entity "Company" and description "Standard" yields
      // "Offer - Company - Standard".
      node.setDisplayText(StringUtility.join(" - ", row.getName(), row.getEntity(), row.getDescription()));
      node.setKey(row.getTemplateKey());
      // The row's sort value is cast to a double to become the node order.
      node.setOrder((Double) TypeCastUtility.castValue(row.getSort(), double.class));
      tableNode.getChildNodes().add(node);
    }
  }

  @Override
  public Set<ConfigurationTransferItem> exportCodeItem(ConfigurationExportSession exportSession, ConfigurationTransferItem configurationTransferItem,
      Class<? extends ICoreCodeType> codeTypeClass) throws ProcessingException {
    // The base export runs first, and its result is returned unchanged. The rest of this method
    // only adds dependencies and documents to the session.
    Set<ConfigurationTransferItem> exportedItems = super.exportCodeItem(exportSession, configurationTransferItem, codeTypeClass);
    CoreBinds binds = new CoreBinds();
    Uid templateUid = (Uid) configurationTransferItem.getSourceSystemDomainKey();

    // These are the templates referenced by this one, read as refTemplateUid rows of
    // BsiUcTemplateRtTemplate.
    List<Uid> refTemplateUids = binds.applyQueryParameters(
        JPA.createSQL92Query(Uid.class,
            QL.select("refTemplateUid").
                from("BsiUcTemplateRtTemplate").
                where(
                    QL.eq(
                        "templateUid",
                        binds.setUid(
                            templateUid)))))
        .list();

    for (Uid refTemplateUid : refTemplateUids) {
      // Uids that ContributionSharedUtility recognizes as contributions are skipped; every other
      // reference becomes a dependency of this item in the export session.
      if (!ContributionSharedUtility.isContribution(refTemplateUid)) {
        exportSession.addDependency(configurationTransferItem, refTemplateUid);
      }
    }

    DocumentContainerTransfer dct = new DocumentContainerTransfer(exportSession);

    // The same binds object is reused, so clearing it keeps the first query's parameter out of the
    // second query.
    binds.clear();
    // There is one result row per BsiUcTemplateLanguage row. Scrolling with a fetch size of 1
    // reads the binary documents one row at a time instead of loading them all into a list.
    ScrollableResults documents = binds.applyQueryParameters(
        JPA.createSQL92Query(Uid.class,
            QL.select("document", "documentHtml").
                from("BsiUcTemplateLanguage").
                where(
                    QL.eq(
                        "templateUid",
                        binds.setUid(
                            templateUid)))))
        .setFetchSize(1)
        .scroll();

    try {
      while (documents.next()) {
        // Column 0 is document and column 1 is documentHtml, following the select order above.
        byte[] document = documents.getBinary(0);
        byte[] htmlDocument = documents.getBinary(1);
        DocumentContainer dc = new DocumentContainer(document, htmlDocument, null);
        dct.transfer(configurationTransferItem, dc);
      }
    }
    finally {
      // The scroll is closed in finally, so it is released even when a transfer throws.
      documents.close();
    }

    return exportedItems;
  }

  @Override
  protected AbstractFormData loadData(ConfigurationExportSession exportSession, ConfigurationTransferItem item, Uid key) throws ProcessingException {
    // The guard skips the code text lookup and string building when info logging is off.
    if (LOG.isInfoEnabled()) {
      LOG.info("Exporting template code form for " + key + " -> " + CoreUtility.getCodeText(key));
    }

    TemplateCodeFormParam exportCodeFormParam = DomainRegistry.newFormParam(TemplateCodeFormParam.class, PartitionUid.get());
    exportCodeFormParam.setKey(key);
    // The template is read for export without taking a lock.
    exportCodeFormParam.setAcquireLock(false);

    AbstractFormData formData = SERVICES.getService(ITemplateCodeProcessService.class).load(exportCodeFormParam);

    ITemplateCodeObjectFacade templateCodeFacade = DomainRegistry.newObjectFacade(ITemplateCodeObjectFacade.class, formData);

    // Template references and both bar item lists are cleared, only shared sharing rows are kept,
    // and the process uid is reset. The exported form data therefore carries none of these links.
    templateCodeFacade.clearTemplateReferenceItems();

    templateCodeFacade.clearDocumentTextblockBarTemplateItems();
    templateCodeFacade.clearDocumentTemplateBarTemplateItems();

    filterSharedTemplateTableRows(templateCodeFacade.getTextblockSharingTemplateItems());
    filterSharedTemplateTableRows(templateCodeFacade.getTextblockTemplateSharingTemplateItems());
    filterSharedTemplateTableRows(templateCodeFacade.getAppendixSharingTemplateItems());

    templateCodeFacade.setProcessUid(null);

    return formData;
  }

  /**
   * Any item whose isShared is null or false is removed, because BooleanUtility.nvl maps null to
   * false.
   */
  protected void filterSharedTemplateTableRows(ITemplateSharingTemplateItemsFacade templateTableFacade) {
    for (ITemplateSharingTemplateItemFacade item : templateTableFacade.getItems()) {
      if (!BooleanUtility.nvl(item.isShared())) {
        templateTableFacade.removeItem(item);
      }
    }
  }

  @Override
  protected void createData(ConfigurationImportSession importSession, ConfigurationTransferItem configurationTransferItem, AbstractFormData data) throws ProcessingException {
    // Import goes through the process service, so its create permission check applies. Both
    // instructions are set to true so that unprocessed placeholders are ignored and document
    // runtime descriptors are removed.
    SERVICES.getService(ITemplateCodeProcessService.class).create(data, new ProcessingInstructions().
        set(ITemplateCodeProcessService.IGNORE_UNPROCESSED_PLACEHOLDERS, true).
        set(ITemplateCodeProcessService.REMOVE_DOCUMENT_RUNTIME_DESCRIPTORS, true));
  }

  @Override
  protected void storeData(ConfigurationImportSession importSession, ConfigurationTransferItem configurationTransferItem, AbstractFormData data) throws ProcessingException {
    // Updating an existing template uses the same two instructions, and the process service checks
    // the update permission.
    SERVICES.getService(ITemplateCodeProcessService.class).store(data, new ProcessingInstructions().
        set(ITemplateCodeProcessService.IGNORE_UNPROCESSED_PLACEHOLDERS, true).
        set(ITemplateCodeProcessService.REMOVE_DOCUMENT_RUNTIME_DESCRIPTORS, true));
  }
}
