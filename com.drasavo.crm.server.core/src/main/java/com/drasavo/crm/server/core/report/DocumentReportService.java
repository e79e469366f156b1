/*
 * Finds a stored document attached to a domain item by its description, and optionally by file
 * extension, and returns it as a remote file. The query reads the document table. If more than one
 * row matches, a warning is logged and the first row is used. A file comes back only when that row
 * has both a file extension and content.
 */
package com.drasavo.crm.server.core.report;

import com.drasavo.crm.server.core.document.BsiDocument;
import com.drasavo.crm.server.core.document.BsiDocument_aliased;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.common.CoreFileUtility;
import com.drasavo.crm.shared.core.domain.IDomainKey;
import com.drasavo.crm.shared.core.report.IDocumentReportService;

import java.util.Date;
import java.util.List;

import org.eclipse.scout.commons.StringUtility;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.exception.VetoException;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.shared.services.common.file.RemoteFile;
import org.eclipse.scout.service.AbstractService;

public class DocumentReportService extends AbstractService implements IDocumentReportService {

  private static final IScoutLogger LOG = ScoutLogManager.getLogger(DocumentReportService.class);

  @Override
  public RemoteFile getDocumentByDescription(IDomainKey itemKey, String description, String... fileExtension) throws ProcessingException {

    // A null item key is rejected with a VetoException instead of running a query for a null key.
    if (itemKey == null) {
      throw new VetoException("Could not load document data.");
    }

    CoreBinds binds = new CoreBinds();
    // The alias "d" names the document table in the query below. It matches item key and
    // description exactly, and adds an IN condition on file extension only when at least one
    // extension is given.
    final BsiDocument_aliased aliasDocument = new BsiDocument_aliased("d");

    // @formatter:off
    List<BsiDocument> documents = binds.applyQueryParameters(JPA.createSQL92Query(
        BsiDocument.class,
        QL
        .select(aliasDocument.ALIAS)
        .from(aliasDocument.TABLE)
        .where(
            QL.eq(aliasDocument.itemKey, binds.setDomainKey(itemKey)),
            QL.eq(aliasDocument.text, binds.setString(description)),
            fileExtension != null && fileExtension.length > 0 ? QL.in(aliasDocument.fileExtension, binds.setList(fileExtension)) : null))).list();
    // @formatter:on

    if (documents == null || documents.isEmpty()) {
      // The method returns null, not an exception, when nothing matches.
      return null;
    }

    // The query sets no ordering, so when several documents share a description, which one comes
    // first depends on the database.
    if (documents.size() > 1 && LOG.isWarnEnabled()) {
      StringBuilder sb = new StringBuilder();
      sb.append("More then one file with the given description exists. ");
      sb.append("itemKey: ");
      sb.append(itemKey);
      sb.append("; ");
      sb.append("description: ");
      sb.append(description);
      if (fileExtension != null && fileExtension.length > 0) {
        sb.append(", ");
        sb.append("extensions: ");
        sb.append(StringUtility.join(", ", (Object[]) fileExtension));
      }
      LOG.warn(sb.toString());
    }

    BsiDocument doc = documents.get(0);
    // A document with an empty extension or no content counts as not found. For a document with
    // extension "pdf", the file is named "file.pdf" and gets its last-change time, or the current
    // time if none is set.
    if (!StringUtility.isNullOrEmpty(doc.getFileExtension()) && doc.getContent() != null) {
      return CoreFileUtility.createRemoteFile("file." + doc.getFileExtension(), doc.getEvtChange() == null ? new Date().getTime() : doc.getEvtChange().getTime(), doc.getContent());
    }
    else {
      return null;
    }
  }

}
