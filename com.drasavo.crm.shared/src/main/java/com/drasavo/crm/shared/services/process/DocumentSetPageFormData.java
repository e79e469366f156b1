/*
 * Holds a document set identifier and a page language identifier as plain bean properties.
 * Alongside them are two field entries, a Long language and a String HTML page, each fetched
 * through the inherited getFieldByClass with its inner class as key. The bean properties and
 * fields are separate storage, so setting m_pageLanguageId does not change the Language field.
 */
package com.drasavo.crm.shared.services.process;

import com.drasavo.scout.shared.bsicase.BsiCaseBeanProperty;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;

public class DocumentSetPageFormData extends AbstractFormDataFields {

  private static final long serialVersionUID = 1L;
  private Long m_pageLanguageId;
  private Long m_documentSetUid;

  @BsiCaseBeanProperty
  public Long getPageLanguageId() {

    return m_pageLanguageId;
  }

  @BsiCaseBeanProperty
  public void setPageLanguageId(Long pageLanguageId) {

    this.m_pageLanguageId = pageLanguageId;
  }

  @BsiCaseBeanProperty
  public Long getDocumentSetUid() {

    return m_documentSetUid;
  }

  @BsiCaseBeanProperty
  public void setDocumentSetUid(Long documentSetUid) {

    this.m_documentSetUid = documentSetUid;
  }

  public Language getLanguage() {

    return getFieldByClass(Language.class);
  }

  public HtmlPage getHtmlPage() {

    return getFieldByClass(HtmlPage.class);
  }

  public class Language extends AbstractValueFieldData<Long> {

    private static final long serialVersionUID = 1L;
  }

  public class HtmlPage extends AbstractValueFieldData<String> {

    private static final long serialVersionUID = 1L;
  }
}
