/*
 * Carries one knowledge entry's data for an embedded form. The KnowledgeKey and identifier are
 * plain properties. The language, answer file, users, linked processes and documents are field
 * data that getFieldByClass looks up by their inner class. The two table fields narrow the Scout
 * table bean base to their own row classes, so addRow, getRows and rowAt return typed rows without
 * casts at the call site.
 */
package com.drasavo.crm.shared.core.process.knowledge;

import org.eclipse.scout.rt.shared.services.common.file.RemoteFile;
import com.drasavo.crm.shared.core.document.AbstractDocumentTableBoxData;
import org.eclipse.scout.rt.shared.data.form.fields.tablefield.AbstractTableFieldBeanData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;
import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.person.PersonKey;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;

public class KnowledgeEmbeddedFormData extends AbstractFormData {
  private static final long serialVersionUID = 1L;
  /**
   * Plain property, not field data, so it is read and written directly and not through a field's
   * value.
   */
  private KnowledgeKey m_knowledgeKey;

  public KnowledgeKey getKnowledgeKey() {
    return m_knowledgeKey;
  }

  private String m_identifier;

  public String getIdentifier() {
    return m_identifier;
  }

  public void setKnowledgeKey(KnowledgeKey knowledgeKey) {
    m_knowledgeKey = knowledgeKey;
  }

  public static class Language extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  /**
   * Returns this form's Language field data, whose value is the Uid of a language, read and
   * written through getValue and setValue on that field.
   */
  public Language getLanguage() {
    return getFieldByClass(Language.class);
  }

  public static class Answer extends AbstractValueFieldData<RemoteFile> {
    private static final long serialVersionUID = 1L;
  }

  /**
   * The answer value travels as a RemoteFile, so file content goes with the form data.
   */
  public Answer getAnswer() {
    return getFieldByClass(Answer.class);
  }

  /**
   * Table field whose rows each pair a PersonKey with a position string.
   */
  public static class UserTable extends AbstractTableFieldBeanData {
    private static final long serialVersionUID = 1L;

    @Override
    public UserTableRowData addRow() {
      return (UserTableRowData) super.addRow();
    }

    @Override
    public UserTableRowData addRow(int rowState) {
      return (UserTableRowData) super.addRow(rowState);
    }

    /**
     * createRow and getRowType must name the same row class, or the casts in addRow, getRows and
     * rowAt fail with ClassCastException.
     */
    @Override
    public UserTableRowData createRow() {
      return new UserTableRowData();
    }

    @Override
    public Class<? extends AbstractTableRowData> getRowType() {
      return UserTableRowData.class;
    }

    @Override
    public UserTableRowData[] getRows() {
      return (UserTableRowData[]) super.getRows();
    }

    @Override
    public UserTableRowData rowAt(int index) {
      return (UserTableRowData) super.rowAt(index);
    }

    /**
     * One user row, where both properties stay null until they are set.
     */
    public static class UserTableRowData extends AbstractTableRowData {
      private static final long serialVersionUID = 1L;

      private PersonKey m_person;

      public PersonKey getPerson() {
        return m_person;
      }

      public void setPerson(PersonKey person) {
        m_person = person;
      }

      private String m_position;

      public String getPosition() {
        return m_position;
      }

      public void setPosition(String position) {
        m_position = position;
      }
    }
  }

  public UserTable getUserTable() {
    return getFieldByClass(UserTable.class);
  }

  /**
   * Table field of linked processes, where each row holds a process Uid and a relation Uid.
   */
  public static class ProcessTable extends AbstractTableFieldBeanData {
    private static final long serialVersionUID = 1L;

    @Override
    public ProcessTableRowData addRow() {
      return (ProcessTableRowData) super.addRow();
    }

    @Override
    public ProcessTableRowData addRow(int rowState) {
      return (ProcessTableRowData) super.addRow(rowState);
    }

    /**
     * Kept in step with getRowType for the same reason as in UserTable: the typed accessors cast
     * to this class.
     */
    @Override
    public ProcessTableRowData createRow() {
      return new ProcessTableRowData();
    }

    @Override
    public Class<? extends AbstractTableRowData> getRowType() {
      return ProcessTableRowData.class;
    }

    @Override
    public ProcessTableRowData[] getRows() {
      return (ProcessTableRowData[]) super.getRows();
    }

    @Override
    public ProcessTableRowData rowAt(int index) {
      return (ProcessTableRowData) super.rowAt(index);
    }

    public static class ProcessTableRowData extends AbstractTableRowData {
      private static final long serialVersionUID = 1L;

      private Uid m_process;

      public Uid getProcess() {
        return m_process;
      }

      public void setProcess(Uid process) {
        m_process = process;
      }

      private Uid m_relation;

      public Uid getRelation() {
        return m_relation;
      }

      public void setRelation(Uid relation) {
        m_relation = relation;
      }
    }
  }

  public ProcessTable getProcessTable() {
    return getFieldByClass(ProcessTable.class);
  }

  /**
   * Reached like the other fields, and the nested DocumentsBox adds nothing to
   * AbstractDocumentTableBoxData.
   */
  public DocumentsBox getDocumentsBox() {
    return getFieldByClass(DocumentsBox.class);
  }

  public static class DocumentsBox extends AbstractDocumentTableBoxData {
    private static final long serialVersionUID = 1L;
  }
}
