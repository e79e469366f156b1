/*
 * Carries the values of an action form as a Scout form data object: the action number as a plain
 * property, eleven scalar value fields and two tables. Each field getter fetches the inner
 * field-data instance through getFieldByClass, so callers read and write values through the
 * returned object rather than through members of this class. Both table classes store cells by row
 * and column index. Their typed accessors, getColumnCount and the generic getValueAt/setValueAt
 * switches must agree on the same indices.
 */
package com.drasavo.crm.shared.services.process;

import org.eclipse.scout.commons.annotations.Order;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;
import org.eclipse.scout.rt.shared.data.form.fields.tablefield.AbstractTableFieldData;

import java.util.Date;

public class ActionFormData extends AbstractFormData {

  private static IScoutLogger logger = ScoutLogManager.getLogger(ActionFormData.class);
  private static final long serialVersionUID = 1L;

  /**
   * Key of the action, held as a plain property rather than as an inner field-data class, so
   * getFieldByClass never returns it and it stays null until setActionNr is called.
   */
  private Long m_actionNr;

  public Long getActionNr() {
    return m_actionNr;
  }

  public void setActionNr(Long value) {
    m_actionNr = value;
  }

  /**
   * Returns the instance of the inner Name class held by the base form data; the string value
   * itself is read and written through that object, not stored here.
   */
  public Name getName() {
    return getFieldByClass(Name.class);
  }

  public Campaign getCampaign() {
    return getFieldByClass(Campaign.class);
  }

  public Responsible getResponsible() {
    return getFieldByClass(Responsible.class);
  }

  public Type getType() {
    return getFieldByClass(Type.class);
  }

  public Status getStatus() {
    return getFieldByClass(Status.class);
  }

  public ReviewUntil getReviewUntil() {
    return getFieldByClass(ReviewUntil.class);
  }

  public PromotionalItem getPromotionalItem() {
    return getFieldByClass(PromotionalItem.class);
  }

  public Medium getMedium() {
    return getFieldByClass(Medium.class);
  }

  public StartDate getStartDate() {
    return getFieldByClass(StartDate.class);
  }

  public ClosingDate getClosingDate() {
    return getFieldByClass(ClosingDate.class);
  }

  public Notes getNotes() {
    return getFieldByClass(Notes.class);
  }

  /**
   * The table getters work like the scalar ones: each table instance is looked up by its class,
   * and its rows are filled through the returned object.
   */
  public ReactionsTable getReactionsTable() {
    return getFieldByClass(ReactionsTable.class);
  }

  public DocumentsTable getDocumentsTable() {
    return getFieldByClass(DocumentsTable.class);
  }

  @Order(10.0)
  public class Name extends AbstractValueFieldData<String> {

    private static final long serialVersionUID = 1L;
  }

  @Order(20.0)
  public class Campaign extends AbstractValueFieldData<Long> {

    private static final long serialVersionUID = 1L;
  }

  @Order(30.0)
  public class Responsible extends AbstractValueFieldData<Long> {

    private static final long serialVersionUID = 1L;
  }

  @Order(40.0)
  public class Type extends AbstractValueFieldData<Long> {

    private static final long serialVersionUID = 1L;
  }

  @Order(50.0)
  public class Status extends AbstractValueFieldData<Long> {

    private static final long serialVersionUID = 1L;
  }

  @Order(60.0)
  public class ReviewUntil extends AbstractValueFieldData<Date> {

    private static final long serialVersionUID = 1L;
  }

  @Order(70.0)
  public class PromotionalItem extends AbstractValueFieldData<Long> {

    private static final long serialVersionUID = 1L;
  }

  @Order(80.0)
  public class Medium extends AbstractValueFieldData<Long> {

    private static final long serialVersionUID = 1L;
  }

  @Order(90.0)
  public class StartDate extends AbstractValueFieldData<Date> {

    private static final long serialVersionUID = 1L;
  }

  @Order(100.0)
  public class ClosingDate extends AbstractValueFieldData<Date> {

    private static final long serialVersionUID = 1L;
  }

  @Order(110.0)
  public class Notes extends AbstractValueFieldData<String> {

    private static final long serialVersionUID = 1L;
  }

  /**
   * Reaction rows with six columns: 0 quantity, 1 reaction key, 2 reaction name, 3 workflow, 4
   * interest, 5 auto flag; every accessor pair and both switches below hard-code these indices.
   */
  @Order(120.0)
  public class ReactionsTable extends AbstractTableFieldData {

    private static final long serialVersionUID = 1L;

    /**
     * Must stay equal to the number of columns addressed below (indices 0 to 5); getValueAt
     * answers any index outside that range with null.
     */
    public int getColumnCount() {
      return 6;
    }
    
    /**
     * Casts the stored cell to Long, so a cell written with another type through setValueInternal
     * fails here with ClassCastException.
     */
    public Long getQuantity(int row) {
      return (Long) getValueInternal(row, 0);
    }

    public void setQuantity(int row, Long Id) {
      setValueInternal(row, 0, Id);
    }

    public Long getReaction(int row) {
      return (Long) getValueInternal(row, 1);
    }

    public void setReaction(int row, Long Reaction) {
      setValueInternal(row, 1, Reaction);
    }

    public String getReactionName(int row) {
      return (String) getValueInternal(row, 2);
    }

    public void setReactionName(int row, String ReactionName) {
      setValueInternal(row, 2, ReactionName);
    }

    public Long getWorkflow(int row) {
      return (Long) getValueInternal(row, 3);
    }

    public void setWorkflow(int row, Long Workflow) {
      setValueInternal(row, 3, Workflow);
    }

    public Long getInterest(int row) {
      return (Long) getValueInternal(row, 4);
    }

    public void setInterest(int row, Long Interest) {
      setValueInternal(row, 4, Interest);
    }

    public Boolean getAuto(int row) {
      return (Boolean) getValueInternal(row, 5);
    }

    public void setAuto(int row, Boolean Auto) {
      setValueInternal(row, 5, Auto);
    }

    /**
     * Generic read that dispatches by column to the typed getter, e.g. column 2 of row 0 yields
     * getReactionName(0); a column outside 0 to 5 returns null instead of throwing.
     */
    public Object getValueAt(int row, int column) {
      switch (column) {
        case 0:
          return getQuantity(row);
        case 1:
          return getReaction(row);
        case 2:
          return getReactionName(row);
        case 3:
          return getWorkflow(row);
        case 4:
          return getInterest(row);
        case 5:
          return getAuto(row);
        default:
          return null;
      }
    }

    /**
     * Generic write that casts value to the column's type before delegating, so a String passed
     * for column 0 raises ClassCastException; a column outside 0 to 5 matches no case and the
     * value is dropped without effect.
     */
    public void setValueAt(int row, int column, Object value) throws IllegalArgumentException {
      switch (column) {
        case 0:
          setQuantity(row, (Long) value);
          break;
        case 1:
          setReaction(row, (Long) value);
          break;
        case 2:
          setReactionName(row, (String) value);
          break;
        case 3:
          setWorkflow(row, (Long) value);
          break;
        case 4:
          setInterest(row, (Long) value);
          break;
        case 5:
          setAuto(row, (Boolean) value);
          break;
      }
    }
  }

  /**
   * Document rows with eight columns: 0 document number, 1 name, 2 description, 3 document type, 4
   * registration date, 5 registering person key, 6 change date, 7 content.
   */
  @Order(130.0)
  public class DocumentsTable extends AbstractTableFieldData {

    private static final long serialVersionUID = 1L;

    public int getColumnCount() {
      return 8;
    }

    public Long getDocumentNr(int row) {
      return (Long) getValueInternal(row, 0);
    }

    public void setDocumentNr(int row, Long Id) {
      setValueInternal(row, 0, Id);
    }

    public String getName(int row) {
      return (String) getValueInternal(row, 1);
    }

    public void setName(int row, String Name) {
      setValueInternal(row, 1, Name);
    }
    
    public java.lang.String getDescription(int row) {
      return (java.lang.String) getValueInternal(row, 2);
    }

    public void setDescription(int row, java.lang.String Description) {
      setValueInternal(row, 2, Description);
    }

    public Long getDocumentType(int row) {
      return (Long) getValueInternal(row, 3);
    }

    public void setDocumentType(int row, Long DocumentType) {
      setValueInternal(row, 3, DocumentType);
    }
    
    public Date getRegisteredOn(int row) {
      return (Date) getValueInternal(row, 4);
    }

    public void setRegisteredOn(int row, Date Date) {
      setValueInternal(row, 4, Date);
    }
    
    public Long getRegisteredBy(int row) {
      return (Long) getValueInternal(row, 5);
    }

    public void setRegisteredBy(int row, Long Person) {
      setValueInternal(row, 5, Person);
    }
    
    public Date getChangedDate(int row) {
      return (Date) getValueInternal(row, 6);
    }

    public void setChangedDate(int row, Date date) {
      setValueInternal(row, 6, date);
    }
    
    /**
     * Content has no fixed type, so any object can be stored in column 7; the cast to Object
     * changes nothing.
     */
    public Object getContent(int row) {
      return (Object) getValueInternal(row, 7);
    }

    public void setContent(int row, Object Content) {
      setValueInternal(row, 7, Content);
    }

    /**
     * Same dispatch as the reactions table, over columns 0 to 7; any other index returns null.
     */
    public Object getValueAt(int row, int column) {
      switch (column) {
        case 0:
          return getDocumentNr(row);
        case 1:
          return getName(row);
        case 2:
          return getDescription(row);
        case 3:
          return getDocumentType(row);
        case 4:
          return getRegisteredOn(row);
        case 5:
          return getRegisteredBy(row);
        case 6:
          return getChangedDate(row);
        case 7:
          return getContent(row);
        default:
          return null;
      }
    }

    public void setValueAt(int row, int column, Object value) throws IllegalArgumentException {
      switch (column) {
        case 0:
          setDocumentNr(row, (Long) value);
          break;
        case 1:
          setName(row, (String) value);
          break;
        case 2:
          setDescription(row, (String) value);
          break;
        case 3:
          setDocumentType(row, (Long) value);
          break;
        case 4:
          setRegisteredOn(row, (Date) value);
          break;
        case 5:
          setRegisteredBy(row, (Long) value);
          break;
        case 6:
          setChangedDate(row, (Date) value);
          break;
        // Unlike the other columns, content is passed on uncast, so this case cannot throw for a
        // value of the wrong type.
        case 7:
          setContent(row, value);
          break;
      }
    }
  }
}
