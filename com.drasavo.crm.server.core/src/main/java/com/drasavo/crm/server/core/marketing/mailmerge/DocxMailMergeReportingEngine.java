/*
 * Mail merge variant of DocxReportingEngine that overrides applyChangesToJaxbElements with an
 * empty body, so that step of the base engine does nothing.
 */
package com.drasavo.crm.server.core.marketing.mailmerge;

import com.drasavo.crm.shared.core.report.DocxReportingEngine;

import org.docx4j.openpackaging.packages.WordprocessingMLPackage;

public class DocxMailMergeReportingEngine extends DocxReportingEngine {

  public DocxMailMergeReportingEngine(WordprocessingMLPackage wordMlPackage) {
    super(wordMlPackage);
  }

  @Override
  protected void applyChangesToJaxbElements() {
    // we do not manipulate the sdt's
  }
}
