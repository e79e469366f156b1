package com.drasavo.crm.shared.core.marketing.action;

import org.eclipse.scout.rt.shared.data.form.fields.tablefield.AbstractTableFieldBeanData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;
import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;

public class ActionLanguageFormData extends AbstractFormData {
  private static final long serialVersionUID = 1L;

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

    public static class AttachmentTableRowData extends AbstractTableRowData {
      private static final long serialVersionUID = 1L;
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

  public static class Body extends AbstractValueFieldData<Object> {
    private static final long serialVersionUID = 1L;
  }

  public Body getBody() {
    return getFieldByClass(Body.class);
  }
  private Object m_body;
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
