/*
 * Scans the Word document, the zipped HTML and the plain text of a document container for
 * placeholders. Each placeholder that has a name is recorded as a dependency of the export item in
 * the export session. The three parts are scanned in that order, and each is skipped when empty.
 */
package com.drasavo.crm.server.core.configuration.io;

import com.drasavo.crm.server.core.document.DocumentContainer;
import com.drasavo.crm.shared.core.common.CoreFileUtility;
import com.drasavo.crm.shared.core.configuration.io.ConfigurationTransferItem;
import com.drasavo.crm.shared.core.report.DocxReportingEngine;
import com.drasavo.crm.shared.core.report.ReportingPlaceholderUtility;
import com.drasavo.crm.shared.core.report.placeholder.ISmartPlainPlaceholderProcessor;
import com.drasavo.crm.shared.core.report.placeholder.PlaceholderDescription;

import java.io.File;
import java.io.IOException;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import org.eclipse.scout.commons.FileUtility;
import org.eclipse.scout.commons.IOUtility;
import org.eclipse.scout.commons.StringUtility;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.exception.VetoException;

public class DocumentContainerTransfer {

  private final ConfigurationExportSession m_session;

  public DocumentContainerTransfer(ConfigurationExportSession session) {
    m_session = session;
  }

  public void transfer(ConfigurationTransferItem item, DocumentContainer documentContainer) throws ProcessingException {
    // A null or empty container adds no dependencies.
    if (documentContainer == null || documentContainer.isEmpty()) {
      return;
    }
    processWord(item, documentContainer);
    processHtml(item, documentContainer);
    processPlainText(item, documentContainer);
  }

  private void processWord(ConfigurationTransferItem item, DocumentContainer documentContainer) throws ProcessingException {
    if (documentContainer.getDocument() == null || documentContainer.getDocument().length <= 0) {
      return;
    }
    // The document bytes are written to a temporary file named tmp.doc, which is then parsed for
    // placeholders.
    Set<PlaceholderDescription> placeholders = new DocxReportingEngine().parseDocumentForPlaceholders(CoreFileUtility.createFileFromContent(documentContainer.getDocument(), "tmp.doc"));
    addDependenciesForPlaceholders(item, placeholders);
  }

  protected void processHtml(ConfigurationTransferItem item, DocumentContainer documentContainer) throws ProcessingException {
    if (documentContainer.getHtml() == null || documentContainer.getHtml().length <= 0) {
      return;
    }
    try {
      // The HTML bytes are expected to be a ZIP archive. They are decoded as UTF-8 only to reject
      // content that starts with a literal html tag.
      String stringContent = new String(documentContainer.getHtml(), "UTF-8");
      if (stringContent.startsWith("<html>")) {
        throw new VetoException("Assumed ZIP file, but got plain html file.");
      }
      File zip = CoreFileUtility.createFileFromContent(documentContainer.getHtml(), "html.zip");
      File dir = IOUtility.createTempDirectory("html_content");
      // The archive is extracted into a fresh temporary directory. Only the first .html file
      // returned by listFiles is scanned, and File.listFiles does not define an order.
      FileUtility.extractArchive(zip, dir);

      for (File f : dir.listFiles()) {
        if (f.isFile() && f.getName().endsWith(".html")) {
          String htmlText = CoreFileUtility.getContentAsString(f, "UTF-8");
          processTextHtmlInternal(item, htmlText);
          break;
        }
      }
    }
    catch (IOException e) {
      throw new ProcessingException("", e);
    }
  }

  protected void processPlainText(ConfigurationTransferItem item, DocumentContainer documentContainer) throws ProcessingException {
    // The plain text is passed through unchanged; blank text is skipped inside
    // processTextHtmlInternal.
    processTextHtmlInternal(item, documentContainer.getPlainText());
  }

  @SuppressWarnings("unchecked")
  protected void processTextHtmlInternal(ConfigurationTransferItem item, String text) throws ProcessingException {
    if (!StringUtility.hasText(text)) {
      return;
    }
    StringBuilder builder = new StringBuilder(text);
    @SuppressWarnings("rawtypes")
    final Set placeholders = new HashSet();
    // The callback only collects each placeholder description, and it works on a StringBuilder
    // copy of the text.
    ReportingPlaceholderUtility.processInText(builder, new ISmartPlainPlaceholderProcessor() {
      @Override
      public boolean processPlaceholder(StringBuilder sb, PlaceholderDescription placeholderDescription, int startPos, int endPos) {
        placeholders.add(placeholderDescription);
        return false;
      }
    });
    addDependenciesForPlaceholders(item, placeholders);
  }

  protected void addDependenciesForPlaceholders(ConfigurationTransferItem item, Set<PlaceholderDescription> placeholders) throws ProcessingException {
    for (PlaceholderDescription pd : placeholders) {
      if (pd.getName() != null) {
        // Placeholders without a name are skipped; each named one is added with an empty set.
        m_session.addDependency(item, pd.getName(), Collections.emptySet());
      }
    }
  }
}
