/*
 * Carries the per-language content of an action: language, subject, body file and attachment
 * table. The loaded language key, the action key and the default-language flag travel with it as
 * plain properties. Each field is fetched by class through getFieldByClass, and the attachment
 * table narrows its rows to AttachmentTableRowData.
 */
package com.drasavo.crm.shared.core.marketing.action;

import java.io.File;

import org.eclipse.scout.rt.shared.services.common.file.RemoteFile;

import org.eclipse.scout.rt.shared.data.form.fields.tablefield.AbstractTableFieldBeanData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;
import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;

public class ActionLanguageFormData extends AbstractFormData {
  private static final long serialVersionUID = 1L;

  /**
   * Bean table data whose rows are all AttachmentTableRowData; the casts hold because createRow
   * and getRowType both name that class and must be changed together.
   */
  public static class AttachmentTable extends AbstractTableFieldBeanData {
    private static final long serialVersionUID = 1L;

    @Override
    public AttachmentTableRowData addRow() {
      return (AttachmentTableRowData) super.addRow();
    }

    @Override
    public AttachmentTableRowData addRow(int rowState) {
      return (AttachmentTableRowData) super.addRow(rowState);
    }

    @Override
    public AttachmentTableRowData createRow() {
      return new AttachmentTableRowData();
    }

    @Override
    public Class<? extends AbstractTableRowData> getRowType() {
      return AttachmentTableRowData.class;
    }

    @Override
    public AttachmentTableRowData[] getRows() {
      return (AttachmentTableRowData[]) super.getRows();
    }

    @Override
    public AttachmentTableRowData rowAt(int index) {
      return (AttachmentTableRowData) super.rowAt(index);
    }

    /**
     * One attachment: its key, its name and its content as bytes.
     */
    public static class AttachmentTableRowData extends AbstractTableRowData {
      private static final long serialVersionUID = 1L;

      private ActionLanguageAttachmentKey m_id;

      public ActionLanguageAttachmentKey getId() {
        return m_id;
      }
      /**
       * Holds the byte array reference as given, with no copy, so changes to the caller's array
       * show up here.
       */
      private byte[] m_content;

      public void setContent(byte[] content) {
        m_content = content;
      }

      public void setId(ActionLanguageAttachmentKey id) {
        m_id = id;
      }
      private String m_name;

      public void setName(String name) {
        m_name = name;
      }

      public byte[] getContent() {
        return m_content;
      }

      public String getName() {
        return m_name;
      }
    }
  }

  public AttachmentTable getAttachmentTable() {
    return getFieldByClass(AttachmentTable.class);
  }

  public static class Language extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  public Language getLanguage() {
    return getFieldByClass(Language.class);
  }
  /**
   * Key of the action language that was loaded; null when none is set.
   */
  private ActionLanguageKey m_loadedActionLanguageKey;

  public void setLoadedActionLanguageKey(ActionLanguageKey loadedActionLanguageKey) {
    m_loadedActionLanguageKey = loadedActionLanguageKey;
  }

  public ActionLanguageKey getLoadedActionLanguageKey() {
    return m_loadedActionLanguageKey;
  }
  private ActionKey m_actionKey;

  public ActionKey getActionKey() {
    return m_actionKey;
  }

  /**
   * Body value is a RemoteFile; a second RemoteFile, the word document, is kept beside the value
   * and is independent of it.
   */
  public static class Body extends AbstractValueFieldData<RemoteFile> {
    private static final long serialVersionUID = 1L;

    private RemoteFile m_wordDocument;

    public RemoteFile getWordDocument() {
      return m_wordDocument;
    }

    public void setWordDocument(RemoteFile wordDocument) {
      m_wordDocument = wordDocument;
    }
  }

  public Body getBody() {
    return getFieldByClass(Body.class);
  }
  /**
   * Primitive boolean, so it is false unless setDefaultLanguage(true) is called.
   */
  private boolean m_defaultLanguage;

  public boolean isDefaultLanguage() {
    return m_defaultLanguage;
  }

  public static class Subject extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public Subject getSubject() {
    return getFieldByClass(Subject.class);
  }

  public void setDefaultLanguage(boolean defaultLanguage) {
    m_defaultLanguage = defaultLanguage;
  }

  public void setActionKey(ActionKey actionKey) {
    m_actionKey = actionKey;
  }
}
