/*
 * Carries the full editable state of one knowledge entry between form and server. It holds the
 * validity dates, owner, responsible user, activation and invalidation behaviour as value fields.
 * It also holds one question-answer row per language, plus linked processes, linked users, a
 * request counter and a lock info box. The key, global key, maximum validity period and semaphore
 * token are plain properties outside the field model. Each table field narrows the Scout table
 * bean base to its own row class. getQuestion reads across the question-answer rows to give the
 * entry a single question.
 */
package com.drasavo.crm.shared.core.process.knowledge;

import com.drasavo.crm.shared.core.person.PersonKey;
import org.eclipse.scout.rt.shared.services.common.file.RemoteFile;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractFormFieldData;
import java.util.Date;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.user.UserKey;
import org.eclipse.scout.rt.shared.data.form.fields.tablefield.AbstractTableFieldBeanData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;
import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import com.drasavo.crm.shared.core.common.semaphore.SemaphoreToken;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;

public class KnowledgeFormData extends AbstractFormData {
  private static final long serialVersionUID = 1L;

  /**
   * Start of validity, where a null value means no date has been entered.
   */
  public static class ValidFrom extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }

  public ValidFrom getValidFrom() {
    return getFieldByClass(ValidFrom.class);
  }

  public static class ValidTo extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }

  public ValidTo getValidTo() {
    return getFieldByClass(ValidTo.class);
  }

  /**
   * Primitive int, so it reads 0 until setMaxValidityPeriod is called, and it is not part of the
   * field data.
   */
  private int m_maxValidityPeriod;

  public int getMaxValidityPeriod() {
    return m_maxValidityPeriod;
  }

  public void setMaxValidityPeriod(int maxValidityPeriod) {
    m_maxValidityPeriod = maxValidityPeriod;
  }

  public static class Owner extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  public Owner getOwner() {
    return getFieldByClass(Owner.class);
  }

  public static class BehaviourOnInvalidate extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  public BehaviourOnInvalidate getBehaviourOnInvalidate() {
    return getFieldByClass(BehaviourOnInvalidate.class);
  }

  /**
   * Boxed Boolean, so besides true and false the value can be null when nothing is set.
   */
  public static class Active extends AbstractValueFieldData<Boolean> {
    private static final long serialVersionUID = 1L;
  }

  public Active getActive() {
    return getFieldByClass(Active.class);
  }

  /**
   * Table field with one row per language version of the entry, each holding the question, the
   * answer in three forms, documents and a status.
   */
  public static class QuestionAnswerTable extends AbstractTableFieldBeanData {
    private static final long serialVersionUID = 1L;

    @Override
    public QuestionAnswerTableRowData addRow() {
      return (QuestionAnswerTableRowData) super.addRow();
    }

    @Override
    public QuestionAnswerTableRowData addRow(int rowState) {
      return (QuestionAnswerTableRowData) super.addRow(rowState);
    }

    /**
     * Must name the same class as getRowType, because addRow, getRows and rowAt cast to
     * QuestionAnswerTableRowData.
     */
    @Override
    public QuestionAnswerTableRowData createRow() {
      return new QuestionAnswerTableRowData();
    }

    @Override
    public Class<? extends AbstractTableRowData> getRowType() {
      return QuestionAnswerTableRowData.class;
    }

    @Override
    public QuestionAnswerTableRowData[] getRows() {
      return (QuestionAnswerTableRowData[]) super.getRows();
    }

    @Override
    public QuestionAnswerTableRowData rowAt(int index) {
      return (QuestionAnswerTableRowData) super.rowAt(index);
    }

    /**
     * Each property starts as null, so a row may have no question, answer or language yet.
     */
    public static class QuestionAnswerTableRowData extends AbstractTableRowData {
      private static final long serialVersionUID = 1L;

      private RemoteFile m_answerHtmlDocument;

      public RemoteFile getAnswerHtmlDocument() {
        return m_answerHtmlDocument;
      }

      public void setAnswerHtmlDocument(RemoteFile answerHtmlDocument) {
        m_answerHtmlDocument = answerHtmlDocument;
      }

      private String m_answerPlainText;

      public String getAnswerPlainText() {
        return m_answerPlainText;
      }

      public void setAnswerPlainText(String answerPlainText) {
        m_answerPlainText = answerPlainText;
      }

      private RemoteFile m_answerWordDocument;

      public RemoteFile getAnswerWordDocument() {
        return m_answerWordDocument;
      }

      public void setAnswerWordDocument(RemoteFile answerWordDocument) {
        m_answerWordDocument = answerWordDocument;
      }

      /**
       * Each row carries its own nested document table box data, separate from any other row.
       */
      private DocumentTableBoxData m_documentTableBox;

      public DocumentTableBoxData getDocumentTableBox() {
        return m_documentTableBox;
      }

      public void setDocumentTableBox(DocumentTableBoxData documentTableBox) {
        m_documentTableBox = documentTableBox;
      }

      private String m_documents;

      public String getDocuments() {
        return m_documents;
      }

      public void setDocuments(String documents) {
        m_documents = documents;
      }

      private Uid m_language;

      public Uid getLanguage() {
        return m_language;
      }

      public void setLanguage(Uid language) {
        m_language = language;
      }

      private String m_question;

      public String getQuestion() {
        return m_question;
      }

      public void setQuestion(String question) {
        m_question = question;
      }

      private Uid m_status;

      public Uid getStatus() {
        return m_status;
      }

      public void setStatus(Uid status) {
        m_status = status;
      }
    }
  }

  public QuestionAnswerTable getQuestionAnswerTable() {
    return getFieldByClass(QuestionAnswerTable.class);
  }

  /**
   * @return the question of the first language that has one (the rows start with the default language)
   */
  public String getQuestion() {
    // Walks the rows in table order and returns the first question that is not null. For example,
    // questions [null, "Reset password?", "Passwort?"] give "Reset password?", while no rows or
    // all-null questions give null.
    for (QuestionAnswerTable.QuestionAnswerTableRowData row : getQuestionAnswerTable().getRows()) {
      if (row.getQuestion() != null) {
        return row.getQuestion();
      }
    }
    return null;
  }

  public static class LinkIdentifier extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public LinkIdentifier getLinkIdentifier() {
    return getFieldByClass(LinkIdentifier.class);
  }

  /**
   * Plain property, not field data, set by setKnowledgeKey and read by getKnowledgeKey further
   * down.
   */
  private KnowledgeKey m_knowledgeKey;

  public void setKnowledgeKey(KnowledgeKey knowledgeKey) {
    m_knowledgeKey = knowledgeKey;
  }

  private String m_globalKey;

  public String getGlobalKey() {
    return m_globalKey;
  }

  public void setGlobalKey(String globalKey) {
    m_globalKey = globalKey;
  }

  /**
   * Value field whose value is a UserKey and not a Uid like Owner.
   */
  public static class Responsible extends AbstractValueFieldData<UserKey> {
    private static final long serialVersionUID = 1L;
  }

  public Responsible getResponsible() {
    return getFieldByClass(Responsible.class);
  }

  public KnowledgeKey getKnowledgeKey() {
    return m_knowledgeKey;
  }

  /**
   * Table field of the processes the entry is linked to.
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
     * Must match getRowType, because the typed accessors cast to ProcessTableRowData.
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

      /**
       * Primitive boolean, so a new row reads false until setActive(true) is called.
       */
      private boolean m_active;

      public boolean getActive() {
        return m_active;
      }

      public void setActive(boolean active) {
        m_active = active;
      }

      private String m_primaryProcessId;

      public String getPrimaryProcessId() {
        return m_primaryProcessId;
      }

      public void setPrimaryProcessId(String primaryProcessId) {
        m_primaryProcessId = primaryProcessId;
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
   * Same row layout as the user table of KnowledgeEmbeddedFormData: a PersonKey and a position
   * string.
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
     * Must match getRowType, because the typed accessors cast to UserTableRowData.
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
   * Boxed Long, so the count is null until it is set, and not 0.
   */
  public static class NumberOfRequests extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
  }

  public NumberOfRequests getNumberOfRequests() {
    return getFieldByClass(NumberOfRequests.class);
  }

  private SemaphoreToken m_semaphore;

  public void setSemaphore(SemaphoreToken semaphore) {
    m_semaphore = semaphore;
  }

  /**
   * Group field data whose nested InfoLabel is reached in two steps,
   * getLockedByBox().getInfoLabel().
   */
  public LockedByBox getLockedByBox() {
    return getFieldByClass(LockedByBox.class);
  }

  public static class LockedByBox extends AbstractFormFieldData {
    private static final long serialVersionUID = 1L;

    public InfoLabel getInfoLabel() {
      return getFieldByClass(InfoLabel.class);
    }

    /**
     * String value field nested inside LockedByBox and not registered on the form directly.
     */
    public static class InfoLabel extends AbstractValueFieldData<String> {
      private static final long serialVersionUID = 1L;
    }
  }
}
