/*
 * Carries the data of a task form between layers as a serializable form data object. The series
 * pattern, red flag number and task number sit in plain fields of their own, while every other
 * value lives in an inner field data object fetched by its class. Twelve inner classes each hold a
 * single typed value. Two inner table classes, DocumentsTable and ChangesTable, store rows of
 * cells by column index. Each table pairs typed per-column accessors with generic getValueAt and
 * setValueAt methods that dispatch on the column number, so generic code and typed code read and
 * write the same cells.
 */
package com.drasavo.crm.shared.services.process;

import com.drasavo.crm.shared.services.custom.SeriesPattern;
import com.drasavo.scout.shared.bsicase.BsiCaseBeanProperty;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;
import org.eclipse.scout.rt.shared.data.form.fields.tablefield.AbstractTableFieldData;

import java.util.Date;

public class TaskFormData extends AbstractFormData {

    private static final long serialVersionUID = 1L;
    /**
     * Held as ordinary fields rather than as field data, so they are not reached through
     * getFieldByClass and stay null until a setter runs.
     */
    private SeriesPattern m_seriesPattern;
    private Long m_redFlagNr;
    private Long m_taskNr;

    /**
     * All six accessors of these bean properties carry BsiCaseBeanProperty; the setters store the
     * given reference as is, including null.
     */
    @BsiCaseBeanProperty
    public SeriesPattern getSeriesPattern() {
      return m_seriesPattern;
    }

    @BsiCaseBeanProperty
    public void setSeriesPattern(SeriesPattern seriesPattern) {
      m_seriesPattern = seriesPattern;
    }

    @BsiCaseBeanProperty
    public Long getRedFlagNr() {
      return m_redFlagNr;
    }

    @BsiCaseBeanProperty
    public void setRedFlagNr(Long redFlagNr) {
      m_redFlagNr = redFlagNr;
    }

    @BsiCaseBeanProperty
    public Long getTaskNr() {
      return m_taskNr;
    }

    @BsiCaseBeanProperty
    public void setTaskNr(Long taskNr) {
      m_taskNr = taskNr;
    }

    /**
     * Each field getter asks the inherited getFieldByClass for the instance of the named inner
     * class held by this form data; the getter keeps no state of its own, and the value lives in
     * that field object.
     */
    public Subject getSubject() {
        return getFieldByClass(Subject.class);
    }

    public DueDate getDueDate() {
        return getFieldByClass(DueDate.class);
    }

    public DateCompleted getDateCompleted() {
        return getFieldByClass(DateCompleted.class);
    }

    public TaskType getTaskType() {
        return getFieldByClass(TaskType.class);
    }

    public RegisteredBy getRegisteredBy() {
        return getFieldByClass(RegisteredBy.class);
    }

    public HighPriority getHighPriority() {
        return getFieldByClass(HighPriority.class);
    }

    public Responsible getResponsible() {
        return getFieldByClass(Responsible.class);
    }

    public Case getCase() {
        return getFieldByClass(Case.class);
    }

    public Project getProject() {
        return getFieldByClass(Project.class);
    }

    public Company getCompany() {
        return getFieldByClass(Company.class);
    }

    public ContactPerson getContactPerson() {
        return getFieldByClass(ContactPerson.class);
    }

    public Notes getNotes() {
        return getFieldByClass(Notes.class);
    }

    public DocumentsTable getDocumentsTable() {
        return getFieldByClass(DocumentsTable.class);
    }

    public ChangesTable getChangesTable() {
        return getFieldByClass(ChangesTable.class);
    }

    /**
     * Each value field is a non-static inner class, so an instance belongs to one enclosing
     * TaskFormData; the type argument fixes what the field holds, here a String.
     */
    public class Subject extends AbstractValueFieldData<String> {

        private static final long serialVersionUID = 1L;
    }

    public class DueDate extends AbstractValueFieldData<Date> {

        private static final long serialVersionUID = 1L;
    }

    public class DateCompleted extends AbstractValueFieldData<Date> {

        private static final long serialVersionUID = 1L;
    }

    /**
     * TaskType, RegisteredBy, Responsible, Case, Company and ContactPerson carry Long values,
     * whereas Project below is typed String, so moving a value between Project and these fields
     * needs an explicit conversion.
     */
    public class TaskType extends AbstractValueFieldData<Long> {

        private static final long serialVersionUID = 1L;
    }

    public class RegisteredBy extends AbstractValueFieldData<Long> {

        private static final long serialVersionUID = 1L;
    }

    /**
     * Typed Boolean rather than boolean, so besides true and false the field can hold null, and
     * unboxing it unchecked would throw NullPointerException.
     */
    public class HighPriority extends AbstractValueFieldData<Boolean> {

        private static final long serialVersionUID = 1L;
    }

    public class Responsible extends AbstractValueFieldData<Long> {

        private static final long serialVersionUID = 1L;
    }

    public class Case extends AbstractValueFieldData<Long> {

        private static final long serialVersionUID = 1L;
    }

    public class Project extends AbstractValueFieldData<String> {

        private static final long serialVersionUID = 1L;
    }

    public class Company extends AbstractValueFieldData<Long> {

        private static final long serialVersionUID = 1L;
    }

    public class ContactPerson extends AbstractValueFieldData<Long> {

        private static final long serialVersionUID = 1L;
    }

    public class Notes extends AbstractValueFieldData<String> {

        private static final long serialVersionUID = 1L;
    }

    /**
     * Document rows with ten cells each, kept by the table base class and addressed by row and
     * column; the typed accessors below fix the layout 0 document number, 1 join number, 2 join
     * type uid, 3 name, 4 description, 5 document type, 6 registered on, 7 registered by, 8
     * changed on, 9 content.
     */
    public class DocumentsTable extends AbstractTableFieldData {

        private static final long serialVersionUID = 1L;

        /**
         * Must equal one more than the highest column index used below, 9, so a change to the
         * layout has to update this count, the accessors and both switch statements together.
         */
        @Override
        public int getColumnCount() {
          return 10;
        }

        /**
         * Each typed getter reads one fixed column and casts the stored cell to that column's
         * type; the row index is handed straight to getValueInternal without a check here.
         */
        public Long getDocumentNr(int row) {
          return (Long) getValueInternal(row, 0);
        }

        public void setDocumentNr(int row, Long documentNr) {
          setValueInternal(row, 0, documentNr);
        }

        public Long getJoinNr(int row) {
          return (Long) getValueInternal(row, 1);
        }

        public void setJoinNr(int row, Long joinNr) {
          setValueInternal(row, 1, joinNr);
        }

        public Long getJoinTypeUid(int row) {
          return (Long) getValueInternal(row, 2);
        }

        public void setJoinTypeUid(int row, Long joinTypeUid) {
          setValueInternal(row, 2, joinTypeUid);
        }

        public String getName(int row) {
          return (String) getValueInternal(row, 3);
        }

        public void setName(int row, String name) {
          setValueInternal(row, 3, name);
        }

        public String getDescription(int row) {
          return (String) getValueInternal(row, 4);
        }

        public void setDescription(int row, String description) {
          setValueInternal(row, 4, description);
        }

        public Long getDocumentType(int row) {
          return (Long) getValueInternal(row, 5);
        }

        public void setDocumentType(int row, Long documentType) {
          setValueInternal(row, 5, documentType);
        }

        public Date getRegisteredOn(int row) {
          return (Date) getValueInternal(row, 6);
        }

        public void setRegisteredOn(int row, Date registeredOn) {
          setValueInternal(row, 6, registeredOn);
        }

        public Long getRegisteredBy(int row) {
          return (Long) getValueInternal(row, 7);
        }

        public void setRegisteredBy(int row, Long registeredBy) {
          setValueInternal(row, 7, registeredBy);
        }

        public Date getChangedOn(int row) {
          return (Date) getValueInternal(row, 8);
        }

        public void setChangedOn(int row, Date changedOn) {
          setValueInternal(row, 8, changedOn);
        }

        /**
         * Content is the one untyped column, so the cast is redundant and any object can be stored
         * and returned.
         */
        public Object getContent(int row) {
          return (Object) getValueInternal(row, 9);
        }

        public void setContent(int row, Object content) {
          setValueInternal(row, 9, content);
        }

        /**
         * Maps a column index to the matching typed getter, so getValueAt(2, 3) calls getName(2)
         * and returns the String in row 2, column 3; an index outside 0 to 9 returns null instead
         * of throwing.
         */
        @Override
        public Object getValueAt(int row, int column) {
          switch (column) {
            case 0:
              return getDocumentNr(row);
            case 1:
              return getJoinNr(row);
            case 2:
              return getJoinTypeUid(row);
            case 3:
              return getName(row);
            case 4:
              return getDescription(row);
            case 5:
              return getDocumentType(row);
            case 6:
              return getRegisteredOn(row);
            case 7:
              return getRegisteredBy(row);
            case 8:
              return getChangedOn(row);
            case 9:
              return getContent(row);
            default:
              return null;
          }
        }

        /**
         * Mirror of getValueAt: the value is cast to the column's type before storing, so a wrong
         * type raises ClassCastException, column 9 accepts any object without a cast, and an index
         * outside 0 to 9 stores nothing.
         */
        @Override
        public void setValueAt(int row, int column, Object value) throws IllegalArgumentException {
          switch (column) {
            case 0:
              setDocumentNr(row, (Long) value);
              break;
            case 1:
              setJoinNr(row, (Long) value);
              break;
            case 2:
              setJoinTypeUid(row, (Long) value);
              break;
            case 3:
              setName(row, (String) value);
              break;
            case 4:
              setDescription(row, (String) value);
              break;
            case 5:
              setDocumentType(row, (Long) value);
              break;
            case 6:
              setRegisteredOn(row, (Date) value);
              break;
            case 7:
              setRegisteredBy(row, (Long) value);
              break;
            case 8:
              setChangedOn(row, (Date) value);
              break;
            case 9:
              setContent(row, value);
              break;
          }
        }

    }

    /**
     * Change rows with four cells: 0 type as Long, 1 person as String, 2 date, 3 info as Boolean;
     * getColumnCount returns 4 to match.
     */
    public class ChangesTable extends AbstractTableFieldData {

        private static final long serialVersionUID = 1L;

        @Override
        public int getColumnCount() {
          return 4;
        }

        public Long getType(int row) {
          return (Long) getValueInternal(row, 0);
        }

        public void setType(int row, Long type) {
          setValueInternal(row, 0, type);
        }

        public String getPerson(int row) {
          return (String) getValueInternal(row, 1);
        }

        public void setPerson(int row, String person) {
          setValueInternal(row, 1, person);
        }

        public Date getDate(int row) {
          return (Date) getValueInternal(row, 2);
        }

        public void setDate(int row, Date date) {
          setValueInternal(row, 2, date);
        }

        public Boolean getInfo(int row) {
          return (Boolean) getValueInternal(row, 3);
        }

        public void setInfo(int row, Boolean info) {
          setValueInternal(row, 3, info);
        }

        /**
         * Same dispatch as in DocumentsTable: getValueAt(0, 1) returns getPerson(0), and a column
         * other than 0 to 3 yields null.
         */
        @Override
        public Object getValueAt(int row, int column) {
          switch (column) {
            case 0:
              return getType(row);
            case 1:
              return getPerson(row);
            case 2:
              return getDate(row);
            case 3:
              return getInfo(row);
            default:
              return null;
          }
        }

        /**
         * Casts each value to its column type before storing, so a wrong type throws
         * ClassCastException, and any other column is skipped without effect.
         */
        @Override
        public void setValueAt(int row, int column, Object value) throws IllegalArgumentException {
          switch (column) {
            case 0:
              setType(row, (Long) value);
              break;
            case 1:
              setPerson(row, (String) value);
              break;
            case 2:
              setDate(row, (Date) value);
              break;
            case 3:
              setInfo(row, (Boolean) value);
              break;
          }
        }

    }
}
