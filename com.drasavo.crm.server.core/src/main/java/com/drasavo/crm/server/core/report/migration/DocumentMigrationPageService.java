/*
 * Lists stored documents for migration in three table pages: action-language,
 * process-step-language and knowledge-language documents. Each public method builds a query for
 * its param and returns the result of execute(formData, customColumns). The three queries share
 * one abstract base. It checks the read-template permission and, in postProcessData, replaces the
 * raw document bytes in each row with a format text and a placeholder-migrated flag. Each concrete
 * query selects documentContentKey, name, languageUid and the content bytes under
 * ALIAS_DOCUMENT_CONTENT, and only its tables and columns differ.
 */
package com.drasavo.crm.server.core.report.migration;

import com.drasavo.crm.db.bsiutl_;
import com.drasavo.crm.server.core.AbstractCoreServerSession;
import com.drasavo.crm.server.core.common.qb.IEntityPart;
import com.drasavo.crm.server.core.marketing.action.BsiActionLanguage_aliased;
import com.drasavo.crm.server.core.marketing.action.BsiAction_aliased;
import com.drasavo.crm.server.core.marketing.campaign.BsiCampaign_aliased;
import com.drasavo.crm.server.core.persistence.query.AbstractTablePageQuery;
import com.drasavo.crm.server.core.process.BsiUcStepLanguage_aliased;
import com.drasavo.crm.server.core.process.knowledge.BsiKnowledgeLanguage_aliased;
import com.drasavo.crm.shared.core.PartitionUid;
import com.drasavo.crm.shared.core.common.CoreFileUtility;
import com.drasavo.crm.shared.core.common.CustomColumnDescriptor;
import com.drasavo.crm.shared.core.common.security.CoreAccess;
import com.drasavo.crm.shared.core.common.security.DocumentMigrationDeveloperPermission;
import com.drasavo.crm.shared.core.report.DocxReportingEngine;
import com.drasavo.crm.shared.core.report.ReadTemplatePermission;
import com.drasavo.crm.shared.core.report.migration.AbstractDocumentMigrationTablePageData;
import com.drasavo.crm.shared.core.report.migration.ActionDocumentMigrationTablePageData;
import com.drasavo.crm.shared.core.report.migration.ActionDocumentMigrationTablePageParam;
import com.drasavo.crm.shared.core.report.migration.IDocumentMigrationPageService;
import com.drasavo.crm.shared.core.report.migration.KnowledgeDocumentMigrationTablePageData;
import com.drasavo.crm.shared.core.report.migration.KnowledgeDocumentMigrationTablePageParam;
import com.drasavo.crm.shared.core.report.migration.ProcessStepDocumentMigrationTablePageData;
import com.drasavo.crm.shared.core.report.migration.ProcessStepDocumentMigrationTablePageParam;
import com.drasavo.crm.shared.core.report.placeholder.PlaceholderDescription;

import java.io.File;
import java.util.List;
import java.util.Set;

import org.eclipse.core.runtime.Platform;
import org.eclipse.scout.commons.FileUtility;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.exception.VetoException;
import org.eclipse.scout.ql.IContribution;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.shared.TEXTS;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;
import org.eclipse.scout.service.AbstractService;

public class DocumentMigrationPageService extends AbstractService implements IDocumentMigrationPageService {

  /**
   * Every query selects the document bytes under this alias, and postProcessData removes the value
   * by the same name, so the select and the removal must stay in step.
   */
  protected static final String ALIAS_DOCUMENT_CONTENT = "aliasDocumentContent";

  /**
   * Shared permission check and row post-processing for the three migration queries; T ties each
   * query to its own page data type.
   */
  protected static abstract class AbstractDocumentMigrationTablePageQuery<T extends AbstractDocumentMigrationTablePageData> extends AbstractTablePageQuery<T> {

    @Override
    public void checkPermissions() throws ProcessingException {
      // The check runs against the current partition; without the permission the whole page is
      // refused with a veto, not returned empty.
      if (!CoreAccess.check(new ReadTemplatePermission(PartitionUid.get()))) {
        throw new VetoException(TEXTS.get("NotAllowedToSeeThisData"));
      }
    }

    @Override
    public void postProcessData(T tablePageData) throws ProcessingException {
      boolean isSuperAdmin = Platform.inDevelopmentMode() || CoreAccess.check(new DocumentMigrationDeveloperPermission(PartitionUid.get()));
      for (AbstractDocumentMigrationTablePageData.AbstractDocumentMigrationTableRowData row : tablePageData.getRows()) {
        // Removing the custom column, not just reading it, takes the bytes out of the row once
        // they are classified; the cast requires the column to hold a byte array.
        byte[] documentContent = (byte[]) row.removeCustomColumnValue(ALIAS_DOCUMENT_CONTENT);
        // The bytes go into a File because both the zip check and the docx parser take a File.
        File file = CoreFileUtility.createFileFromContent(documentContent, "test");
        // A zip package is treated as docx, since a docx is a zip archive; any other content falls
        // to the legacy doc branch.
        if (FileUtility.isZipFile(file)) {
          row.setDocumentFormat("docx");
          DocxReportingEngine engine = new DocxReportingEngine();
          Set<PlaceholderDescription> placeholders = null;
          try {
            // Parsing happens in a try so that one broken document does not fail the whole page.
            placeholders = engine.parseDocumentForPlaceholders(file);
            // A docx counts as migrated as soon as one placeholder is found: a document with 3
            // placeholders gets true, one with 0 gets false.
            if (placeholders.size() > 0) {
              row.setPlaceholderMigrated(true);
            }
            else {
              row.setPlaceholderMigrated(false);
            }
          }
          catch (Exception e) {
            // A parse failure is absorbed per row: the row is marked not migrated and the format
            // reads "docx (" plus the localized Error text plus ")".
            row.setPlaceholderMigrated(false);
            row.setDocumentFormat("docx (" + TEXTS.get("Error") + ")");
          }
        }
        else {
          // Non-zip bytes are decoded with the platform default charset, only to test for a
          // leading "<html>" marker.
          String stringContent = new String(documentContent);
          if (stringContent.startsWith("<html>")) {
            // Unlike a docx parse error, which only marks its own row, html content aborts the
            // entire page with a veto.
            throw new VetoException("Encountered html files in CONTENT_DOC, invalid. Migration job seems to have failed.");
          }
          // Content that is neither zip nor html is reported as doc and is never flagged as
          // placeholder-migrated.
          row.setDocumentFormat("doc");
          row.setPlaceholderMigrated(false);
        }
      }
    }
  }

  /**
   * A new query object is built on each call because its aliases are created from that query's own
   * builder.
   */
  @Override
  public AbstractTablePageData getActionDocumentMigrationTableData(ActionDocumentMigrationTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException {
    ActionDocumentMigrationTablePageQuery pageQuery = new ActionDocumentMigrationTablePageQuery(param);
    return pageQuery.execute(formData, customColumns);
  }

  /**
   * Lists action-language documents, each named after its campaign and action.
   */
  protected static class ActionDocumentMigrationTablePageQuery extends AbstractDocumentMigrationTablePageQuery<ActionDocumentMigrationTablePageData> {
    private final ActionDocumentMigrationTablePageParam m_param;
    private final BsiAction_aliased m_action;
    private final BsiActionLanguage_aliased m_actionLanguage;
    private final BsiCampaign_aliased m_campaign;

    public ActionDocumentMigrationTablePageQuery(ActionDocumentMigrationTablePageParam param) {
      m_param = param;
      // The aliases a, al and c are created in the constructor, so they exist before
      // createQueryContribution refers to them.
      m_action = new BsiAction_aliased(getBuilder().newAlias("a"));
      m_actionLanguage = new BsiActionLanguage_aliased(getBuilder().newAlias("al"));
      m_campaign = new BsiCampaign_aliased(getBuilder().newAlias("c"));
    }

    public ActionDocumentMigrationTablePageParam getParam() {
      return m_param;
    }

    @Override
    public IEntityPart getRootEntityPart() {
      return null;
    }

    public BsiAction_aliased getAction() {
      return m_action;
    }

    public BsiActionLanguage_aliased getActionLanguage() {
      return m_actionLanguage;
    }

    public BsiCampaign_aliased getCampaign() {
      return m_campaign;
    }

    @Override
    public IContribution createQueryContribution() throws ProcessingException {
      // The name is bound through printf as "%s: %s": campaign "Spring" with action "Mailing"
      // gives "Spring: Mailing". The implicit joins link the language row to its action and the
      // action to its campaign. The where clause drops rows with a null key or no content, so
      // postProcessData only sees rows whose content is not SQL NULL.
      return QL
          .select(
              QL.col(getActionLanguage().actionKey, "documentContentKey"),
              QL.col(getBinds().printf("%s: %s", getCampaign().displayName, getAction().displayName), "name"),
              QL.col(getActionLanguage().languageUid, "languageUid"),
              QL.col(getAction().messageChannelUid, "messageChannel"),
              QL.col(getActionLanguage().contentDoc, ALIAS_DOCUMENT_CONTENT))
          .from(getActionLanguage().TABLE)
          .joinImplicit(getActionLanguage().joinAction, getAction().ALIAS)
          .joinImplicit(getAction().joinCampaign, getCampaign().ALIAS)
          .where(
              QL.ne(getActionLanguage().actionKey, QL.NULL_KEY),
              QL.isNotNull(getActionLanguage().contentDoc))
          .toContribution();
    }
  }

  @Override
  public AbstractTablePageData getProcessStepDocumentMigrationTableData(ProcessStepDocumentMigrationTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException {
    ProcessStepDocumentMigrationTablePageQuery pageQuery = new ProcessStepDocumentMigrationTablePageQuery(param);
    return pageQuery.execute(formData, customColumns);
  }

  /**
   * Lists process-step-language documents, keyed by step uid.
   */
  protected static class ProcessStepDocumentMigrationTablePageQuery extends AbstractDocumentMigrationTablePageQuery<ProcessStepDocumentMigrationTablePageData> {
    private final ProcessStepDocumentMigrationTablePageParam m_param;
    private final BsiUcStepLanguage_aliased m_stepLanguage;

    public ProcessStepDocumentMigrationTablePageQuery(ProcessStepDocumentMigrationTablePageParam param) {
      m_param = param;
      // The alias usl comes from this query's builder, as in the action query.
      m_stepLanguage = new BsiUcStepLanguage_aliased(getBuilder().newAlias("usl"));
    }

    public ProcessStepDocumentMigrationTablePageParam getParam() {
      return m_param;
    }

    @Override
    public IEntityPart getRootEntityPart() {
      return null;
    }

    public BsiUcStepLanguage_aliased getStepLanguage() {
      return m_stepLanguage;
    }

    @Override
    public IContribution createQueryContribution() throws ProcessingException {
      // The name is bsiutl_.ucText of the step uid, with the current session's language uid bound
      // as a parameter. The languageUid column still holds each document's own language. Rows
      // without a step uid or without content are excluded.
      return QL
          .select(
              QL.col(getStepLanguage().stepUid, "documentContentKey"),
              QL.col(bsiutl_.ucText(getStepLanguage().stepUid, getBinds().setUid(AbstractCoreServerSession.get().getLanguageUid())), "name"),
              QL.col(getStepLanguage().languageUid, "languageUid"),
              QL.col(getStepLanguage().contentDoc, ALIAS_DOCUMENT_CONTENT))
          .from(getStepLanguage().TABLE)
          .where(
              QL.ne(getStepLanguage().stepUid, QL.NULL_KEY),
              QL.isNotNull(getStepLanguage().contentDoc))
          .toContribution();
    }
  }

  @Override
  public AbstractTablePageData getKnowledgeDocumentMigrationTableData(KnowledgeDocumentMigrationTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException {
    KnowledgeDocumentMigrationTablePageQuery pageQuery = new KnowledgeDocumentMigrationTablePageQuery(param);
    return pageQuery.execute(formData, customColumns);
  }

  /**
   * Lists knowledge-language documents: the question text serves as the name and answerDoc as the
   * content.
   */
  protected static class KnowledgeDocumentMigrationTablePageQuery extends AbstractDocumentMigrationTablePageQuery<KnowledgeDocumentMigrationTablePageData> {
    private final KnowledgeDocumentMigrationTablePageParam m_param;
    /**
     * Holds the knowledge-language alias al, despite the field's name.
     */
    private final BsiKnowledgeLanguage_aliased m_actionLanguage;

    public KnowledgeDocumentMigrationTablePageQuery(KnowledgeDocumentMigrationTablePageParam param) {
      m_param = param;
      m_actionLanguage = new BsiKnowledgeLanguage_aliased(getBuilder().newAlias("al"));
    }

    public KnowledgeDocumentMigrationTablePageParam getParam() {
      return m_param;
    }

    @Override
    public IEntityPart getRootEntityPart() {
      return null;
    }

    public BsiKnowledgeLanguage_aliased getActionLanguage() {
      return m_actionLanguage;
    }

    @Override
    public IContribution createQueryContribution() throws ProcessingException {
      // Mirrors the other queries: the key is knowledgeKey, and rows with a null key or a null
      // answerDoc are filtered out.
      return QL
          .select(
              QL.col(getActionLanguage().knowledgeKey, "documentContentKey"),
              QL.col(getActionLanguage().question, "name"),
              QL.col(getActionLanguage().languageUid, "languageUid"),
              QL.col(getActionLanguage().answerDoc, ALIAS_DOCUMENT_CONTENT))
          .from(getActionLanguage().TABLE)
          .where(
              QL.ne(getActionLanguage().knowledgeKey, QL.NULL_KEY),
              QL.isNotNull(getActionLanguage().answerDoc))
          .toContribution();
    }
  }
}
