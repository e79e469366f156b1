/*
 * Carries the values of a contact record in one form-data object: fourteen single-value field
 * holders, four tables of rows, and four plain properties kept outside the field set. Each typed
 * getter, such as getSubject, asks the base AbstractFormData for the holder instance of its inner
 * class, so callers read and write through that holder rather than through fields of this class.
 * The four table classes share one scheme: typed per-column accessors map a name to a fixed column
 * index. The generic getValueAt and setValueAt switch on that same index, so generic table code
 * and typed code see the same cells.
 */
package com.drasavo.crm.shared.services.process;

import com.drasavo.crm.shared.services.custom.SeriesPattern;
import com.drasavo.scout.shared.bsicase.BsiCaseBeanProperty;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;
import org.eclipse.scout.rt.shared.data.form.fields.tablefield.AbstractTableFieldData;

import java.util.Date;

public class ContactFormData extends AbstractFormData {

    private static final long serialVersionUID = 1L;
    /**
     * Held as a plain bean property beside the field data, so it travels with the form data but is
     * not one of the holders that getFieldByClass looks up.
     */
    private SeriesPattern seriesPattern;
    /**
     * These keys are Long rather than long, so null can stand for a value that has not been set.
     */
    private Long caseNr;
    private Long redFlagNr;
    private Long visitNr;

    /**
     * Both the getter and the setter of each of the four plain properties carry this annotation,
     * so a new property added here should carry it on both to match them.
     */
    @BsiCaseBeanProperty
    public SeriesPattern getSeriesPattern() {
        return seriesPattern;
    }

    @BsiCaseBeanProperty
    public void setSeriesPattern(SeriesPattern seriesPattern) {
        this.seriesPattern = seriesPattern;
    }

    @BsiCaseBeanProperty
    public Long getCaseNr() {
        return caseNr;
    }

    @BsiCaseBeanProperty
    public void setCaseNr(Long caseNr) {
        this.caseNr = caseNr;
    }

    @BsiCaseBeanProperty
    public Long getRedFlagNr() {
        return redFlagNr;
    }

    @BsiCaseBeanProperty
    public void setRedFlagNr(Long redFlagNr) {
        this.redFlagNr = redFlagNr;
    }

    @BsiCaseBeanProperty
    public Long getVisitNr() {
        return visitNr;
    }

    @BsiCaseBeanProperty
    public void setVisitNr(Long visitNr) {
        this.visitNr = visitNr;
    }

    /**
     * Field getters return the holder, not the value: read it with getSubject().getValue(), and
     * use isValueSet() to tell an untouched field from one explicitly set to null.
     */
    public Subject getSubject() {
        return getFieldByClass(Subject.class);
    }

    public ContactNo getContactNo() {
        return getFieldByClass(ContactNo.class);
    }

    public StartDate getStartDate() {
        return getFieldByClass(StartDate.class);
    }

    public EndDate getEndDate() {
        return getFieldByClass(EndDate.class);
    }

    public Status getStatus() {
        return getFieldByClass(Status.class);
    }

    public City getCity() {
        return getFieldByClass(City.class);
    }

    public ContactType getContactType() {
        return getFieldByClass(ContactType.class);
    }

    public ContactReason getContactReason() {
        return getFieldByClass(ContactReason.class);
    }

    public RegisteredBy getRegisteredBy() {
        return getFieldByClass(RegisteredBy.class);
    }

    public Responsible getResponsible() {
        return getFieldByClass(Responsible.class);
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

    public ParticipantTable getParticipantTable() {
        return getFieldByClass(ParticipantTable.class);
    }

    public ChangesTable getChangesTable() {
        return getFieldByClass(ChangesTable.class);
    }

    public SiebelTable getSiebelTable() {
        return getFieldByClass(SiebelTable.class);
    }

    /**
     * Each inner class fixes only the value type of one field, and the class object itself is the
     * lookup key passed to getFieldByClass, so each getter above must name its own class.
     */
    public class Subject extends AbstractValueFieldData<String> {

        private static final long serialVersionUID = 1L;
    }

    public class ContactNo extends AbstractValueFieldData<String> {

        private static final long serialVersionUID = 1L;
    }

    /**
     * Start and end are kept as separate Date values, and nothing in this class checks that the
     * end comes after the start.
     */
    public class StartDate extends AbstractValueFieldData<Date> {

        private static final long serialVersionUID = 1L;
    }

    public class EndDate extends AbstractValueFieldData<Date> {

        private static final long serialVersionUID = 1L;
    }

    /**
     * Typed as Long, so the value is boxed and may be null, unlike a primitive.
     */
    public class Status extends AbstractValueFieldData<Long> {

        private static final long serialVersionUID = 1L;
    }

    public class City extends AbstractValueFieldData<String> {

        private static final long serialVersionUID = 1L;
    }

    public class ContactType extends AbstractValueFieldData<Long> {

        private static final long serialVersionUID = 1L;
    }

    public class ContactReason extends AbstractValueFieldData<Long> {

        private static final long serialVersionUID = 1L;
    }

    public class RegisteredBy extends AbstractValueFieldData<Long> {

        private static final long serialVersionUID = 1L;
    }

    public class Responsible extends AbstractValueFieldData<Long> {

        private static final long serialVersionUID = 1L;
    }

    public class Project extends AbstractValueFieldData<Long> {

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
     * Holds document rows in twelve columns addressed by index 0 to 11, and each named accessor
     * pair reads or writes exactly one of those indexes.
     */
    public class DocumentsTable extends AbstractTableFieldData {

        private static final long serialVersionUID = 1L;

        /**
         * Must equal the highest column index used below plus one (11 + 1 = 12), since it tells
         * generic code how many columns each row has.
         */
        @Override
        public int getColumnCount() {
            return 12;
        }

        public Long getDocumentNr(int row) {
            // getValueInternal returns Object, and this cast assumes a Long was stored at index 0.
            // The typed setter ensures that, but a value of another type written by other means
            // would make the cast throw ClassCastException.
            return (Long) getValueInternal(row, 0);
        }

        public void setDocumentNr(int row, Long documentNr) {
            setValueInternal(row, 0, documentNr);
        }

        public String getName(int row) {
            return (String) getValueInternal(row, 1);
        }

        public void setName(int row, String name) {
            setValueInternal(row, 1, name);
        }

        public Long getJoinNr(int row) {
            return (Long) getValueInternal(row, 2);
        }

        public void setJoinNr(int row, Long joinNr) {
            setValueInternal(row, 2, joinNr);
        }

        public Long getJoinTypeUid(int row) {
            return (Long) getValueInternal(row, 3);
        }

        public void setJoinTypeUid(int row, Long joinTypeUid) {
            setValueInternal(row, 3, joinTypeUid);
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
         * Content is the only column without a cast, so it may hold any object, and setValueAt
         * passes its value through unchanged.
         */
        public Object getContent(int row) {
            return getValueInternal(row, 9);
        }

        public void setContent(int row, Object content) {
            setValueInternal(row, 9, content);
        }

        public Boolean getInEDoks(int row) {
            return (Boolean) getValueInternal(row, 10);
        }

        public void setInEDoks(int row, Boolean inEDoks) {
            setValueInternal(row, 10, inEDoks);
        }

        public Boolean getInFDI(int row) {
            return (Boolean) getValueInternal(row, 11);
        }

        public void setInFDI(int row, Boolean inFDI) {
            setValueInternal(row, 11, inFDI);
        }

        /**
         * Maps a column index to its typed getter. For example, getValueAt(3, 5) calls
         * getDocumentType(3) and so reads index 5 of row 3. An index outside 0 to 11 returns null
         * instead of throwing.
         */
        @Override
        public Object getValueAt(int row, int column) {
            switch (column) {
                case 0: {
                    return getDocumentNr(row);
                }
                case 1: {
                    return getName(row);
                }
                case 2: {
                    return getJoinNr(row);
                }
                case 3: {
                    return getJoinTypeUid(row);
                }
                case 4: {
                    return getDescription(row);
                }
                case 5: {
                    return getDocumentType(row);
                }
                case 6: {
                    return getRegisteredOn(row);
                }
                case 7: {
                    return getRegisteredBy(row);
                }
                case 8: {
                    return getChangedOn(row);
                }
                case 9: {
                    return getContent(row);
                }
                case 10: {
                    return getInEDoks(row);
                }
                case 11: {
                    return getInFDI(row);
                }
                default: {
                    return null;
                }
            }
        }

        /**
         * Mirrors getValueAt by casting the value to the column's type and calling the typed
         * setter, so setValueAt(0, 6, date) stores date at index 6 of row 0. A value of the wrong
         * type throws ClassCastException at the cast, while an unknown column index is silently
         * ignored because the switch has no default.
         */
        @Override
        public void setValueAt(int row, int column, Object value) throws IllegalArgumentException {
            switch (column) {
                case 0: {
                    setDocumentNr(row, (Long) value);
                    break;
                }
                case 1: {
                    setName(row, (String) value);
                    break;
                }
                case 2: {
                    setJoinNr(row, (Long) value);
                    break;
                }
                case 3: {
                    setJoinTypeUid(row, (Long) value);
                    break;
                }
                case 4: {
                    setDescription(row, (String) value);
                    break;
                }
                case 5: {
                    setDocumentType(row, (Long) value);
                    break;
                }
                case 6: {
                    setRegisteredOn(row, (Date) value);
                    break;
                }
                case 7: {
                    setRegisteredBy(row, (Long) value);
                    break;
                }
                case 8: {
                    setChangedOn(row, (Date) value);
                    break;
                }
                // No cast here, matching the Object-typed content column.
                case 9: {
                    setContent(row, value);
                    break;
                }
                case 10: {
                    setInEDoks(row, (Boolean) value);
                    break;
                }
                case 11: {
                    setInFDI(row, (Boolean) value);
                    break;
                }
            }
        }
    }

    /**
     * Participant rows hold a person key at index 0, three Boolean flags at 1 to 3, and two
     * contact strings at 4 and 5.
     */
    public class ParticipantTable extends AbstractTableFieldData {

        private static final long serialVersionUID = 1L;

        @Override
        public int getColumnCount() {
            // Six columns, indexes 0 to 5, which must stay in step with the switch cases below.
            return 6;
        }

        public Long getPerson(int row) {
            return (Long) getValueInternal(row, 0);
        }

        public void setPerson(int row, Long person) {
            setValueInternal(row, 0, person);
        }

        public Boolean getParticipant(int row) {
            return (Boolean) getValueInternal(row, 1);
        }

        public void setParticipant(int row, Boolean participant) {
            setValueInternal(row, 1, participant);
        }

        public Boolean getDistributor(int row) {
            return (Boolean) getValueInternal(row, 2);
        }

        public void setDistributor(int row, Boolean distributor) {
            setValueInternal(row, 2, distributor);
        }

        public Boolean getEMailRecipient(int row) {
            return (Boolean) getValueInternal(row, 3);
        }

        public void setEMailRecipient(int row, Boolean eMailRecipient) {
            setValueInternal(row, 3, eMailRecipient);
        }

        public String getPhone(int row) {
            return (String) getValueInternal(row, 4);
        }

        public void setPhone(int row, String phone) {
            setValueInternal(row, 4, phone);
        }

        public String getEMail(int row) {
            return (String) getValueInternal(row, 5);
        }

        public void setEMail(int row, String eMail) {
            setValueInternal(row, 5, eMail);
        }

        /**
         * Uses the same dispatch as the documents table, and an index outside 0 to 5 returns null.
         */
        @Override
        public Object getValueAt(int row, int column) {
            switch (column) {
                case 0: {
                    return getPerson(row);
                }
                case 1: {
                    return getParticipant(row);
                }
                case 2: {
                    return getDistributor(row);
                }
                case 3: {
                    return getEMailRecipient(row);
                }
                case 4: {
                    return getPhone(row);
                }
                case 5: {
                    return getEMail(row);
                }
                default: {
                    return null;
                }
            }
        }

        /**
         * Unknown column indexes are ignored, and a value that does not match the column type
         * throws ClassCastException at the cast.
         */
        @Override
        public void setValueAt(int row, int column, Object value) throws IllegalArgumentException {
            switch (column) {
                case 0: {
                    setPerson(row, (Long) value);
                    break;
                }
                case 1: {
                    setParticipant(row, (Boolean) value);
                    break;
                }
                case 2: {
                    setDistributor(row, (Boolean) value);
                    break;
                }
                case 3: {
                    setEMailRecipient(row, (Boolean) value);
                    break;
                }
                case 4: {
                    setPhone(row, (String) value);
                    break;
                }
                case 5: {
                    setEMail(row, (String) value);
                    break;
                }
            }
        }
    }

    /**
     * Change rows with four columns, indexes 0 to 3.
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

        /**
         * Person is a String in this table, while in the participant table it is a Long, so person
         * values cannot be copied between the two tables without conversion.
         */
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

        public Long getInfo(int row) {
            return (Long) getValueInternal(row, 3);
        }

        public void setInfo(int row, Long info) {
            setValueInternal(row, 3, info);
        }

        /**
         * An index outside 0 to 3 yields null.
         */
        @Override
        public Object getValueAt(int row, int column) {
            switch (column) {
                case 0: {
                    return getType(row);
                }
                case 1: {
                    return getPerson(row);
                }
                case 2: {
                    return getDate(row);
                }
                case 3: {
                    return getInfo(row);
                }
                default: {
                    return null;
                }
            }
        }

        /**
         * For example, setValueAt(1, 2, d) casts d to Date and stores it at index 2 of row 1,
         * while a column of 4 or higher does nothing.
         */
        @Override
        public void setValueAt(int row, int column, Object value) throws IllegalArgumentException {
            switch (column) {
                case 0: {
                    setType(row, (Long) value);
                    break;
                }
                case 1: {
                    setPerson(row, (String) value);
                    break;
                }
                case 2: {
                    setDate(row, (Date) value);
                    break;
                }
                case 3: {
                    setInfo(row, (Long) value);
                    break;
                }
            }
        }
    }

    /**
     * Rows of two String columns forming attribute and value pairs, with the attribute at index 0
     * and the value at index 1.
     */
    public class SiebelTable extends AbstractTableFieldData {

        private static final long serialVersionUID = 1L;

        @Override
        public int getColumnCount() {
            return 2;
        }

        public String getAttribute(int row) {
            return (String) getValueInternal(row, 0);
        }

        public void setAttribute(int row, String attribute) {
            setValueInternal(row, 0, attribute);
        }

        public String getValue(int row) {
            return (String) getValueInternal(row, 1);
        }

        /**
         * Not the generic setValueAt: this writes only column 1 of the given row.
         */
        public void setValue(int row, String value) {
            setValueInternal(row, 1, value);
        }

        @Override
        public Object getValueAt(int row, int column) {
            switch (column) {
                case 0: {
                    return getAttribute(row);
                }
                case 1: {
                    return getValue(row);
                }
                default: {
                    return null;
                }
            }
        }

        /**
         * Only columns 0 and 1 take a value, any other index is ignored, and a non-String value
         * throws ClassCastException.
         */
        @Override
        public void setValueAt(int row, int column, Object value) throws IllegalArgumentException {
            switch (column) {
                case 0: {
                    setAttribute(row, (String) value);
                    break;
                }
                case 1: {
                    setValue(row, (String) value);
                    break;
                }
            }
        }
    }
}
